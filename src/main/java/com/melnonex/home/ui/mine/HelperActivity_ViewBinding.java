/*
 * Binds HelperActivity's tab bar and list fields to views found by id under a root view, and
 * clears them again in unbind. A lookup throws if a view is missing or has the wrong type.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target, View source) {
    this.target = target;

    target.mTlHelperTabs = Utils.findRequiredViewAsType(source, R.id.tl_helper_tabs, "field 'mTlHelperTabs'", TabLayout.class);
    target.mRvHelperList = Utils.findRequiredViewAsType(source, R.id.rv_helper_list, "field 'mRvHelperList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTlHelperTabs = null;
    target.mRvHelperList = null;
  }
}
