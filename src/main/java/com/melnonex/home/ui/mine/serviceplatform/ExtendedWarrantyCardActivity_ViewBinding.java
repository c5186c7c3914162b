/*
 * Connects ExtendedWarrantyCardActivity to its layout. The constructor finds the card image and
 * the receive button, stores them on the activity, and sets a debouncing click listener on the
 * button and on the details text view; both listeners forward to onViewClicked. The two clicked
 * views are also kept here so unbind can remove their listeners. unbind then clears the activity's
 * fields and may run only once.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ExtendedWarrantyCardActivity_ViewBinding implements Unbinder {
  private ExtendedWarrantyCardActivity target;

  /**
   * The views that received listeners are held here only so unbind can detach those listeners.
   */
  private View btnReceiveResearchInsuranceCardView;

  private View tvViewCardDetailsView;

  @UiThread
  public ExtendedWarrantyCardActivity_ViewBinding(ExtendedWarrantyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendedWarrantyCardActivity_ViewBinding(final ExtendedWarrantyCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvExtendedCard = Utils.findRequiredViewAsType(source, R.id.iv_extended_card, "field 'mIvExtendedCard'", ImageView.class);
    // The button is found once as a plain View and then cast, because the same view serves both
    // the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_receive_research_insurance_card, "field 'mBtnReceiveResearchInsuranceCard' and method 'onViewClicked'");
    target.mBtnReceiveResearchInsuranceCard = Utils.castView(view, R.id.btn_receive_research_insurance_card, "field 'mBtnReceiveResearchInsuranceCard'", Button.class);
    btnReceiveResearchInsuranceCardView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap gives only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The details text has no field on the activity, so it is only found and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_view_card_details, "method 'onViewClicked'");
    tvViewCardDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedWarrantyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvExtendedCard = null;
    target.mBtnReceiveResearchInsuranceCard = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    btnReceiveResearchInsuranceCardView.setOnClickListener(null);
    btnReceiveResearchInsuranceCardView = null;
    tvViewCardDetailsView.setOnClickListener(null);
    tvViewCardDetailsView = null;
  }
}
