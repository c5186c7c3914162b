/*
 * ButterKnife binding that sets target.mRvServiceProgress from the view tree, then clears it and
 * the target reference in unbind().
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

/**
 * Binds the order list only. Row clicks are wired by the activity through its adapter.
 */
public class ServiceProgressActivity_ViewBinding implements Unbinder {
  private ServiceProgressActivity target;

  @UiThread
  public ServiceProgressActivity_ViewBinding(ServiceProgressActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProgressActivity_ViewBinding(ServiceProgressActivity target, View source) {
    this.target = target;

    // Throws if rv_service_progress is absent or is not a RecyclerView.
    target.mRvServiceProgress = Utils.findRequiredViewAsType(source, R.id.rv_service_progress, "field 'mRvServiceProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProgressActivity target = this.target;
    // Guards against a second unbind(), which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvServiceProgress = null;
  }
}
