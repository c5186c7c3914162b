/*
 * Finds DeviceManageActivity's three bound views by id under the given root (the decor view in the
 * one-argument form) and stores them in its fields; unbind sets them back to null. A view that is
 * missing or of the wrong type makes the lookup fail, and the error message names the field.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    target.mClDeviceManageRoot = Utils.findRequiredViewAsType(source, R.id.cl_device_manage_root, "field 'mClDeviceManageRoot'", ViewGroup.class);
    target.mSrlDeviceManage = Utils.findRequiredViewAsType(source, R.id.srl_device_manage, "field 'mSrlDeviceManage'", SwipeRefreshLayout.class);
    target.mRvDeviceManage = Utils.findRequiredViewAsType(source, R.id.rv_device_manage_list, "field 'mRvDeviceManage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    DeviceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClDeviceManageRoot = null;
    target.mSrlDeviceManage = null;
    target.mRvDeviceManage = null;
  }
}
