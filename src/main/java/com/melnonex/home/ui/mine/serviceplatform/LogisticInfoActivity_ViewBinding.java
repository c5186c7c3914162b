/*
 * Looks up every view LogisticInfoActivity uses by id under a root view, casts each to its
 * declared type and assigns it to the matching field. unbind sets all of them back to null. Of the
 * ten single fields, eight are ItemView, the address is a TextView and the send-back block is a
 * LinearLayout. mViews is built from the same three ids as the first three fields, so it holds
 * those same views a second time, as a list.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class LogisticInfoActivity_ViewBinding implements Unbinder {
  private LogisticInfoActivity target;

  @UiThread
  public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // field name is used in that message.
    target.mItemServiceLogistics = Utils.findRequiredViewAsType(source, R.id.item_service_logistics, "field 'mItemServiceLogistics'", ItemView.class);
    target.mItemServiceLogisticsNo = Utils.findRequiredViewAsType(source, R.id.item_service_logistics_no, "field 'mItemServiceLogisticsNo'", ItemView.class);
    target.mItemServiceLogisticsContent = Utils.findRequiredViewAsType(source, R.id.item_service_logistics_content, "field 'mItemServiceLogisticsContent'", ItemView.class);
    target.mItemReturnContact = Utils.findRequiredViewAsType(source, R.id.item_return_contact, "field 'mItemReturnContact'", ItemView.class);
    target.mItemServiceReturnContactNumber = Utils.findRequiredViewAsType(source, R.id.item_service_return_contact_number, "field 'mItemServiceReturnContactNumber'", ItemView.class);
    // The address is a plain TextView, which is why the activity sets it with setText rather than
    // setRightMessage.
    target.mItemServiceReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_return_address, "field 'mItemServiceReturnAddress'", TextView.class);
    target.mItemServiceBackLogistics = Utils.findRequiredViewAsType(source, R.id.item_service_back_logistics, "field 'mItemServiceBackLogistics'", ItemView.class);
    target.mItemServiceBackLogisticsNo = Utils.findRequiredViewAsType(source, R.id.item_service_back_logistics_no, "field 'mItemServiceBackLogisticsNo'", ItemView.class);
    target.mItemServiceBackLogisticsContent = Utils.findRequiredViewAsType(source, R.id.item_service_back_logistics_content, "field 'mItemServiceBackLogisticsContent'", ItemView.class);
    target.mLlServiceBackLogistics = Utils.findRequiredViewAsType(source, R.id.ll_service_back_logistics, "field 'mLlServiceBackLogistics'", LinearLayout.class);
    // Found as plain Views without a cast, and listed in the order of the ids, which is the order
    // setViewsEnable walks.
    target.mViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.item_service_logistics, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.item_service_logistics_no, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.item_service_logistics_content, "field 'mViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticInfoActivity target = this.target;
    // Clearing the bindings twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemServiceLogistics = null;
    target.mItemServiceLogisticsNo = null;
    target.mItemServiceLogisticsContent = null;
    target.mItemReturnContact = null;
    target.mItemServiceReturnContactNumber = null;
    target.mItemServiceReturnAddress = null;
    target.mItemServiceBackLogistics = null;
    target.mItemServiceBackLogisticsNo = null;
    target.mItemServiceBackLogisticsContent = null;
    target.mLlServiceBackLogistics = null;
    // No listeners were set in this binding, so clearing the fields is all unbind has to do.
    target.mViews = null;
  }
}
