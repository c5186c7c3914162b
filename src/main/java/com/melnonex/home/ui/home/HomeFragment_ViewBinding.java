/*
 * Connects HomeFragment's annotated fields and its onClick method to views found in the given root
 * view. Every lookup is a required one, so a missing view or a wrong type stops the binding with
 * the description passed in. Four views forward clicks to target.onClick and are kept in fields.
 * unbind clears the fragment's view fields, removes those listeners and can only run once.
 */
package com.melnonex.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The view2131296947, view2131296674, view2131296501 and view2131296500 fields hold the
   * clickable views only so that unbind can detach their listeners.
   */
  private View view2131296947;

  private View view2131296674;

  private View view2131296501;

  private View view2131296500;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mClHomeRoot = Utils.findRequiredViewAsType(source, R.id.cl_home_root, "field 'mClHomeRoot'", ConstraintLayout.class);
    // tv_home_family is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_home_family, "field 'mTvHomeFamily' and method 'onClick'");
    target.mTvHomeFamily = Utils.castView(view, R.id.tv_home_family, "field 'mTvHomeFamily'", TextView.class);
    view2131296947 = view;
    // The debouncing listener suppresses further clicks that come in rapid succession, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_family_address, "field 'mTvHomeFamilyAddress'", TextView.class);
    target.mSrlHomeDeviceList = Utils.findRequiredViewAsType(source, R.id.srl_home_device_list, "field 'mSrlHomeDeviceList'", SwipeRefreshLayout.class);
    target.mRvHomeRoom = Utils.findRequiredViewAsType(source, R.id.rv_home_room, "field 'mRvHomeRoom'", RecyclerView.class);
    target.mRvHomeDevice = Utils.findRequiredViewAsType(source, R.id.rv_home_device, "field 'mRvHomeDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mbtn_add_device, "field 'mBtnAddDevice' and method 'onClick'");
    target.mBtnAddDevice = Utils.castView(view, R.id.mbtn_add_device, "field 'mBtnAddDevice'", Button.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two image buttons have no field in the fragment. They are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ibtn_top_add_device, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_setting, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the fragment.
    this.target = null;

    target.mClHomeRoot = null;
    target.mTvHomeFamily = null;
    target.mTvHomeFamilyAddress = null;
    target.mSrlHomeDeviceList = null;
    target.mRvHomeRoom = null;
    target.mRvHomeDevice = null;
    target.mBtnAddDevice = null;

    // Removing the listeners drops each view's reference to the fragment's onClick.
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
