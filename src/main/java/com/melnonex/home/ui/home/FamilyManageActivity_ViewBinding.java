/*
 * Butter Knife binding for FamilyManageActivity. The constructor finds the name item, the address
 * item and the background list in the given root view and stores them in the activity's fields. It
 * also puts a debounced click listener on both items, which passes the tapped view to onClick.
 * unbind clears those fields and listeners, and it works only once.
 */
package com.melnonex.home.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class FamilyManageActivity_ViewBinding implements Unbinder {
  private FamilyManageActivity target;

  private View itemFamilyManageNameView;

  private View itemFamilyManageAddressView;

  @UiThread
  public FamilyManageActivity_ViewBinding(FamilyManageActivity target) {
    // Uses the window decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyManageActivity_ViewBinding(final FamilyManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is missing;
    // castView throws if the view is not an ItemView.
    view = Utils.findRequiredView(source, R.id.item_family_manage_name, "field 'mItemFamilyManageName' and method 'onClick'");
    target.mItemFamilyManageName = Utils.castView(view, R.id.item_family_manage_name, "field 'mItemFamilyManageName'", ItemView.class);
    itemFamilyManageNameView = view;
    // The debounce is shared by all DebouncingOnClickListener instances, so after any click,
    // further clicks are dropped until the main thread runs its posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both items call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_family_manage_address, "field 'mItemFamilyManageAddress' and method 'onClick'");
    target.mItemFamilyManageAddress = Utils.castView(view, R.id.item_family_manage_address, "field 'mItemFamilyManageAddress'", ItemView.class);
    itemFamilyManageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click binding here; its item clicks go through the adapter set up in
    // onCreate.
    target.mRvFamilyHomeBackground = Utils.findRequiredViewAsType(source, R.id.rv_family_home_background, "field 'mRvFamilyHomeBackground'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared and the activity no longer holds the views.
    FamilyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemFamilyManageName = null;
    target.mItemFamilyManageAddress = null;
    target.mRvFamilyHomeBackground = null;

    // Listeners are removed through the views saved at bind time, not found again.
    itemFamilyManageNameView.setOnClickListener(null);
    itemFamilyManageNameView = null;
    itemFamilyManageAddressView.setOnClickListener(null);
    itemFamilyManageAddressView = null;
  }
}
