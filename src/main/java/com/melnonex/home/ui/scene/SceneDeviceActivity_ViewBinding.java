/*
 * Assigns the activity's device recycler view from a root view and sets it back to null on unbind.
 * The one-argument constructor searches the window's decor view, so it only finds the view once
 * the content view is set. The lookup throws if the id is missing or is not a RecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class SceneDeviceActivity_ViewBinding implements Unbinder {
  private SceneDeviceActivity target;

  @UiThread
  public SceneDeviceActivity_ViewBinding(SceneDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneDeviceActivity_ViewBinding(SceneDeviceActivity target, View source) {
    this.target = target;

    target.rvSceneDevices = Utils.findRequiredViewAsType(source, R.id.rv_scene_devices, "field 'rvSceneDevices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSceneDevices = null;
  }
}
