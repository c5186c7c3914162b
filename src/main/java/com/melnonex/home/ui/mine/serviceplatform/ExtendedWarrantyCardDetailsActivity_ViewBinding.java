/*
 * ButterKnife binding for the warranty card screen. The constructor looks up each of the nine
 * views by id and assigns it to the matching activity field, and unbind() nulls them all along
 * with the target reference. The activity's fields hold views only between construction and
 * unbind().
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

/**
 * Binds the card rows and the empty notice. Every id is required.
 */
public class ExtendedWarrantyCardDetailsActivity_ViewBinding implements Unbinder {
  private ExtendedWarrantyCardDetailsActivity target;

  @UiThread
  public ExtendedWarrantyCardDetailsActivity_ViewBinding(ExtendedWarrantyCardDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendedWarrantyCardDetailsActivity_ViewBinding(ExtendedWarrantyCardDetailsActivity target,
      View source) {
    // Kept so unbind() knows which activity to clear.
    this.target = target;

    // Each lookup also throws when the view found is not of the stated class, so a layout change
    // must keep both the ids and the view types.
    target.mLlCardDetails = Utils.findRequiredViewAsType(source, R.id.ll_card_details, "field 'mLlCardDetails'", LinearLayout.class);
    target.mTvCardEmpty = Utils.findRequiredViewAsType(source, R.id.tv_card_empty, "field 'mTvCardEmpty'", TextView.class);
    target.mTvCardProduct = Utils.findRequiredViewAsType(source, R.id.tv_card_product, "field 'mTvCardProduct'", TextView.class);
    target.mTvCardModel = Utils.findRequiredViewAsType(source, R.id.tv_card_model, "field 'mTvCardModel'", TextView.class);
    target.mTvCardSn = Utils.findRequiredViewAsType(source, R.id.tv_card_sn, "field 'mTvCardSn'", TextView.class);
    target.mTvCardBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_card_buy_time, "field 'mTvCardBuyTime'", TextView.class);
    target.mTvCardBuyChannel = Utils.findRequiredViewAsType(source, R.id.tv_card_buy_channel, "field 'mTvCardBuyChannel'", TextView.class);
    target.mTvCardContact = Utils.findRequiredViewAsType(source, R.id.tv_card_contact, "field 'mTvCardContact'", TextView.class);
    target.mTvCardMobile = Utils.findRequiredViewAsType(source, R.id.tv_card_mobile, "field 'mTvCardMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedWarrantyCardDetailsActivity target = this.target;
    // A second unbind() throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCardDetails = null;
    target.mTvCardEmpty = null;
    target.mTvCardProduct = null;
    target.mTvCardModel = null;
    target.mTvCardSn = null;
    target.mTvCardBuyTime = null;
    target.mTvCardBuyChannel = null;
    target.mTvCardContact = null;
    target.mTvCardMobile = null;
  }
}
