/*
 * Wires AfterSaleActivity to its layout. The constructor looks up each required view by id, casts
 * it and assigns it to the activity field. For the six clickable ids it also stores the view and
 * sets a listener that forwards to onViewClicked, and it fills titlesArray from resources. unbind
 * undoes this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AfterSaleActivity target;

  /**
   * These six views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131296552;

  private View view2131296543;

  private View view2131296551;

  private View view2131296549;

  private View view2131296547;

  private View view2131296323;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Searches from the window's decor view, so the activity content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTlAfterSaleType = Utils.findRequiredViewAsType(source, R.id.tl_after_sale_type, "field 'mTlAfterSaleType'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.item_after_sale_return_type, "field 'mItemAfterSaleReturnType' and method 'onViewClicked'");
    target.mItemAfterSaleReturnType = Utils.castView(view, R.id.item_after_sale_return_type, "field 'mItemAfterSaleReturnType'", ItemView.class);
    view2131296552 = view;
    // A debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemAfterSaleContact = Utils.findRequiredViewAsType(source, R.id.item_after_sale_contact, "field 'itemAfterSaleContact'", ItemView.class);
    target.itemAfterSaleContactNumber = Utils.findRequiredViewAsType(source, R.id.item_after_sale_contact_number, "field 'itemAfterSaleContactNumber'", ItemView.class);
    target.itemAfterSaleBuyWay = Utils.findRequiredViewAsType(source, R.id.item_after_sale_buy_way, "field 'itemAfterSaleBuyWay'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_after_sale_buy_time, "field 'itemAfterSaleExpectedTime' and method 'onViewClicked'");
    target.itemAfterSaleExpectedTime = Utils.castView(view, R.id.item_after_sale_buy_time, "field 'itemAfterSaleExpectedTime'", ItemView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemAfterSaleAddress = Utils.findRequiredViewAsType(source, R.id.item_after_sale_address, "field 'itemAfterSaleAddress'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_after_sale_product_type, "field 'itemAfterSaleProductType' and method 'onViewClicked'");
    target.itemAfterSaleProductType = Utils.castView(view, R.id.item_after_sale_product_type, "field 'itemAfterSaleProductType'", ItemView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_after_sale_live_picture, "field 'itemAfterSaleLivePicture' and method 'onViewClicked'");
    target.itemAfterSaleLivePicture = Utils.castView(view, R.id.item_after_sale_live_picture, "field 'itemAfterSaleLivePicture'", RelativeLayout.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemAfterSaleProductModel = Utils.findRequiredViewAsType(source, R.id.item_after_sale_product_model, "field 'mItemAfterSaleProductModel'", ItemView.class);
    target.mLlAfterSaleFaultDescription = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_fault_description, "field 'mLlAfterSaleFaultDescription'", LinearLayout.class);
    target.mLlAfterSaleShowPicture = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_show_picture, "field 'mLlAfterSaleShowPicture'", LinearLayout.class);
    target.itemAfterSaleFaultDescription = Utils.findRequiredViewAsType(source, R.id.item_after_sale_fault_description, "field 'itemAfterSaleFaultDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_after_sale_device_status, "field 'itemAfterSaleDeviceStatus' and method 'onViewClicked'");
    target.itemAfterSaleDeviceStatus = Utils.castView(view, R.id.item_after_sale_device_status, "field 'itemAfterSaleDeviceStatus'", ItemView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAfterSaleLivePicture = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_live_picture, "field 'mLlAfterSaleLivePicture'", LinearLayout.class);
    // The submit button has no field, so it is only found and given a listener, never cast.
    view = Utils.findRequiredView(source, R.id.btn_after_sale_determine, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Read from the resources of the source view's context; this is the array onCreate and
    // onTabSelected index into.
    target.titlesArray = source.getContext().getResources().getStringArray(R.array.titles_after_sales);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mTlAfterSaleType = null;
    target.mItemAfterSaleReturnType = null;
    target.itemAfterSaleContact = null;
    target.itemAfterSaleContactNumber = null;
    target.itemAfterSaleBuyWay = null;
    target.itemAfterSaleExpectedTime = null;
    target.itemAfterSaleAddress = null;
    target.itemAfterSaleProductType = null;
    target.itemAfterSaleLivePicture = null;
    target.mItemAfterSaleProductModel = null;
    target.mLlAfterSaleFaultDescription = null;
    target.mLlAfterSaleShowPicture = null;
    target.itemAfterSaleFaultDescription = null;
    target.itemAfterSaleDeviceStatus = null;
    target.mLlAfterSaleLivePicture = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // forwarding listeners.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
