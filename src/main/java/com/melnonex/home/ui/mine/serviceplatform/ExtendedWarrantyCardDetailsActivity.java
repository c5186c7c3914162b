/*
 * Fills the warranty card screen with two chained requests. onCreate fetches the user's
 * after-sales orders, picks the first warranty-type order and hands its id to getCardDetail, which
 * requests that order's detail and copies its fields into the labels. setViewByHasCard is called
 * only when the list has no match or when a detail arrives, so until then both views keep the
 * visibility the layout gives them.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the extended warranty card, that is the product registration (order type 5) saved by
 * RegistrationEnrollmentRecordActivity. Without one, only the empty notice is shown.
 */
public class ExtendedWarrantyCardDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_card_details)
    LinearLayout mLlCardDetails;
    @BindView(R.id.tv_card_empty)
    TextView mTvCardEmpty;
    @BindView(R.id.tv_card_product)
    TextView mTvCardProduct;
    @BindView(R.id.tv_card_model)
    TextView mTvCardModel;
    @BindView(R.id.tv_card_sn)
    TextView mTvCardSn;
    @BindView(R.id.tv_card_buy_time)
    TextView mTvCardBuyTime;
    @BindView(R.id.tv_card_buy_channel)
    TextView mTvCardBuyChannel;
    @BindView(R.id.tv_card_contact)
    TextView mTvCardContact;
    @BindView(R.id.tv_card_mobile)
    TextView mTvCardMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_extended_warranty_card_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list gives the card's order id. The model is only in the order detail.
        XJApiManager.getInstance().afterSalesOrderList(new ApiCallback<List<AfterSalesOrder>>() {
            @Override
            public void onSuccess(List<AfterSalesOrder> orders) {
                // Callbacks can arrive after the screen has closed, and returning here keeps them
                // from writing into a destroyed activity's views.
                if (isDestroyed())
                    return;
                if (orders != null) {
                    // Only the first warranty order is used. For types [repair, warranty,
                    // warranty], only the second entry's id is requested.
                    for (AfterSalesOrder order : orders) {
                        if (order.getType() == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_WARRANTY) {
                            getCardDetail(order.getId());
                            return;
                        }
                    }
                }
                // Reached for a null list, an empty list, or a list with no warranty order.
                setViewByHasCard(false);
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    private void getCardDetail(int id) {
        XJApiManager.getInstance().afterSalesOrderDetail(id, new ApiCallback<AfterSalesOrderDetailRes>() {
            @Override
            public void onSuccess(AfterSalesOrderDetailRes data) {
                // A null detail returns with neither view switched, so the screen stays as the
                // layout left it.
                if (isDestroyed() || data == null)
                    return;
                mTvCardProduct.setText(data.getDeviceType());
                mTvCardModel.setText(data.getDeviceModel());
                mTvCardSn.setText(data.getSn());
                // buyTime is in epoch milliseconds, and 0 means it was never picked.
                if (data.getBuyTime() != 0L) {
                    // Built per call with the device locale. When buyTime is 0, this step is
                    // skipped and the label keeps its layout text.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    mTvCardBuyTime.setText(format.format(new Date(data.getBuyTime())));
                }
                mTvCardBuyChannel.setText(data.getBuyChannel());
                mTvCardContact.setText(data.getLinkname());
                mTvCardMobile.setText(data.getMobile());
                setViewByHasCard(true);
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Exactly one of the two views is visible after each call, and GONE also frees the hidden
     * view's space.
     */
    private void setViewByHasCard(boolean hasCard) {
        mLlCardDetails.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        mTvCardEmpty.setVisibility(hasCard ? View.GONE : View.VISIBLE);
    }
}
