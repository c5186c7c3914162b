/*
 * Connects ProductListActivity's three view fields to views looked up by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as that
 * source. Each lookup throws if the id is missing or the view has a different type.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.swipeProductList = Utils.findRequiredViewAsType(source, R.id.swipe_product_list, "field 'swipeProductList'", SwipeRefreshLayout.class);
    target.mEtSearchProduct = Utils.findRequiredViewAsType(source, R.id.et_search_product, "field 'mEtSearchProduct'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.swipeProductList = null;
    target.mEtSearchProduct = null;
  }
}
