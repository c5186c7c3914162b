/*
 * Binds the after-sale service form's views to fields of an AfterSaleServiceActivity and later
 * releases them. The second constructor looks up each view by id under the given root, casts it to
 * the field's type and stores it on the target. Four of those views also get a click listener that
 * forwards to the activity's single onViewClicked method. A list of ten of the same views goes
 * into mViews. unbind must be called once, after binding, to clear the fields and detach the four
 * listeners.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;
import com.melnonex.home.widget.RedTipTextView;

public class AfterSaleServiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private AfterSaleServiceActivity target;

    /**
     * The four click-wired views are kept here only so unbind can remove their listeners without
     * looking them up again.
     */
    private View viewItemServiceBuyTime;
    private View viewItemServiceProductType;
    private View viewItemServiceDeviceStatus;
    private View viewLlServiceLivePicture;

    @UiThread
    public AfterSaleServiceActivity_ViewBinding(AfterSaleServiceActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must be
        // inside the activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleServiceActivity_ViewBinding(final AfterSaleServiceActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType fails with an exception naming the quoted field when the id
        // is missing or the view has the wrong class. Each lookup in this constructor is therefore
        // a hard requirement on the layout.
        target.mItemServiceContact = Utils.findRequiredViewAsType(source, R.id.item_service_contact, "field 'mItemServiceContact'", ItemView.class);
        target.mItemServiceContactNumber = Utils.findRequiredViewAsType(source, R.id.item_service_contact_number, "field 'mItemServiceContactNumber'", ItemView.class);
        target.mItemServiceBuyWay = Utils.findRequiredViewAsType(source, R.id.item_service_buy_way, "field 'mItemServiceBuyWay'", ItemView.class);
        // The view with id item_service_buy_time is stored in mItemServiceExpectedTime and is also
        // one of the clickable views.
        view = Utils.findRequiredView(source, R.id.item_service_buy_time, "field 'mItemServiceExpectedTime' and method 'onViewClicked'");
        target.mItemServiceExpectedTime = Utils.castView(view, R.id.item_service_buy_time, "field 'mItemServiceExpectedTime'", ItemView.class);
        viewItemServiceBuyTime = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not call the
        // handler twice. All four listeners call the same onViewClicked(View), which has to tell
        // the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mItemServiceAddress = Utils.findRequiredViewAsType(source, R.id.item_service_address, "field 'mItemServiceAddress'", ItemView.class);
        view = Utils.findRequiredView(source, R.id.item_service_product_type, "field 'mItemServiceProductType' and method 'onViewClicked'");
        target.mItemServiceProductType = Utils.castView(view, R.id.item_service_product_type, "field 'mItemServiceProductType'", ItemView.class);
        viewItemServiceProductType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mItemServiceProductModel = Utils.findRequiredViewAsType(source, R.id.item_service_product_model, "field 'mItemServiceProductModel'", ItemView.class);
        target.mTvServicePictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_picture_title, "field 'mTvServicePictureTitle'", TextView.class);
        target.mItemAfterSaleLivePicture = Utils.findRequiredViewAsType(source, R.id.item_after_sale_live_picture, "field 'mItemAfterSaleLivePicture'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.item_service_device_status, "field 'mItemServiceDeviceStatus' and method 'onViewClicked'");
        target.mItemServiceDeviceStatus = Utils.castView(view, R.id.item_service_device_status, "field 'mItemServiceDeviceStatus'", ItemView.class);
        viewItemServiceDeviceStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlServiceDeviceExamine = Utils.findRequiredViewAsType(source, R.id.ll_service_fault_examine, "field 'mLlServiceDeviceExamine'", LinearLayout.class);
        // Bound with TextView as the expected type even though the field name suggests an edit
        // box, so the layout view only needs to be a TextView.
        target.mEtServiceExamine = Utils.findRequiredViewAsType(source, R.id.et_service_examine, "field 'mEtServiceExamine'", TextView.class);
        target.mLlServiceShowPicture = Utils.findRequiredViewAsType(source, R.id.ll_service_show_picture, "field 'mLlServiceShowPicture'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_service_live_picture, "field 'mLlServiceLivePicture' and method 'onViewClicked'");
        target.mLlServiceLivePicture = Utils.castView(view, R.id.ll_service_live_picture, "field 'mLlServiceLivePicture'", LinearLayout.class);
        viewLlServiceLivePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvServiceFaultDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_fault_description_title, "field 'mTvServiceFaultDescriptionTitle'", RedTipTextView.class);
        target.mItemServiceFaultDescription = Utils.findRequiredViewAsType(source, R.id.item_service_fault_description, "field 'mItemServiceFaultDescription'", EditText.class);
        // Builds mViews in this fixed order (contact, contact number, live picture, buy way, buy
        // time, product model, address, product type, fault description, device status). Any code
        // that indexes into the list depends on this order, not on the order of the fields above.
        target.mViews = Utils.listOf(
          Utils.findRequiredView(source, R.id.item_service_contact, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_contact_number, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.ll_service_live_picture, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_buy_way, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_buy_time, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_product_model, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_address, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_product_type, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_fault_description, "field 'mViews'")
          ,Utils.findRequiredView(source, R.id.item_service_device_status, "field 'mViews'")
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing, so any later call
        // finds null and throws "Bindings already cleared.".
        AfterSaleServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mItemServiceContact = null;
        target.mItemServiceContactNumber = null;
        target.mItemServiceBuyWay = null;
        target.mItemServiceExpectedTime = null;
        target.mItemServiceAddress = null;
        target.mItemServiceProductType = null;
        target.mItemServiceProductModel = null;
        target.mTvServicePictureTitle = null;
        target.mItemAfterSaleLivePicture = null;
        target.mItemServiceDeviceStatus = null;
        target.mLlServiceDeviceExamine = null;
        target.mEtServiceExamine = null;
        target.mLlServiceShowPicture = null;
        target.mLlServiceLivePicture = null;
        target.mTvServiceFaultDescriptionTitle = null;
        target.mItemServiceFaultDescription = null;
        target.mViews = null;

        // Listeners are removed after the field clearing. If unbind is skipped, these anonymous
        // listeners keep a reference to the activity through the retained views.
        viewItemServiceBuyTime.setOnClickListener(null);
        viewItemServiceBuyTime = null;
        viewItemServiceProductType.setOnClickListener(null);
        viewItemServiceProductType = null;
        viewItemServiceDeviceStatus.setOnClickListener(null);
        viewItemServiceDeviceStatus = null;
        viewLlServiceLivePicture.setOnClickListener(null);
        viewLlServiceLivePicture = null;
    }
}
