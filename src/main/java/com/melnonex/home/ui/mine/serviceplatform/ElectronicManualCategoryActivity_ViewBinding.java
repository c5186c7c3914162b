/*
 * Binds and releases the two RecyclerView fields of ElectronicManualCategoryActivity. The
 * constructor looks each one up by id under a root view and casts it, and unbind clears them
 * again. The one-argument constructor uses the activity window's decor view as that root, so the
 * window must already hold the layout.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ElectronicManualCategoryActivity_ViewBinding implements Unbinder {
  private ElectronicManualCategoryActivity target;

  @UiThread
  public ElectronicManualCategoryActivity_ViewBinding(ElectronicManualCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicManualCategoryActivity_ViewBinding(ElectronicManualCategoryActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or its view is not a RecyclerView, and names the
    // field in the message.
    target.mRvManualProductCategories = Utils.findRequiredViewAsType(source, R.id.rv_manual_product_categories, "field 'mRvManualProductCategories'", RecyclerView.class);
    target.mRvManualProductByCategory = Utils.findRequiredViewAsType(source, R.id.rv_manual_product_by_category, "field 'mRvManualProductByCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicManualCategoryActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvManualProductCategories = null;
    target.mRvManualProductByCategory = null;
  }
}
