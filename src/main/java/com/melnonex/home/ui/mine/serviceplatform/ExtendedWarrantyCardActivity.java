/*
 * Shows whether the user holds an extended-warranty card by watching the after-sales order list
 * from AfterSaleViewModel. onCreate gets the view model and then starts observing. Each emitted
 * list is scanned for an order of the extended-warranty type, and setViewByHasCard swaps the card
 * background and shows or hides the receive button to match. The receive button opens the
 * registration record screen for a result, and an OK result runs observeData again. The details
 * link opens the card details screen.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrder;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.Resource;

import java.util.List;

public class ExtendedWarrantyCardActivity extends MyDaggerActivity {


    @BindView(R.id.iv_extended_card)
    ImageView mIvExtendedCard;
    @BindView(R.id.btn_receive_research_insurance_card)
    Button mBtnReceiveResearchInsuranceCard;
    private AfterSaleViewModel mAfterSaleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAfterSaleViewModel = viewModelProvider(AfterSaleViewModel.class);
        observeData();

    }

    private void observeData() {
        mAfterSaleViewModel.getAfterSalesOrderList().observe(this, new Observer<Resource<List<AfterSalesOrder>>>() {
            @Override
            public void onChanged(Resource<List<AfterSalesOrder>> listResource) {
                // A null resource or null data changes nothing, so the views keep their layout
                // state.
                if (listResource == null || listResource.data == null) return;
                boolean hasCard = false;
                // One match is enough. For example, orders typed [other, extended warranty, other]
                // stop at the second item with hasCard true. An empty list leaves hasCard false.
                for (AfterSalesOrder order : listResource.data) {
                    if (order.getType() == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_WARRANTY) {
                        hasCard = true;
                        break;
                    }
                }
                setViewByHasCard(hasCard);
            }
        });
    }

    private void setViewByHasCard(boolean hasCard) {
        // With a card, the button is made INVISIBLE, so it still takes its layout space, and the
        // "had" background is used. Without a card, the button shows and the "no" background is
        // used.
        if (hasCard) {
            mBtnReceiveResearchInsuranceCard.setVisibility(View.INVISIBLE);
            mIvExtendedCard.setBackgroundResource(R.drawable.bg_extentded_warranty_card_had);
        } else {
            mBtnReceiveResearchInsuranceCard.setVisibility(View.VISIBLE);
            mIvExtendedCard.setBackgroundResource(R.drawable.bg_extended_warranty_card_no);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extended_warranty_card;
    }

    @OnClick({R.id.btn_receive_research_insurance_card, R.id.tv_view_card_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_research_insurance_card:
                // Request code 1. onActivityResult does not check the code and reacts to any OK
                // result.
                startActivityForResult(new Intent(ExtendedWarrantyCardActivity.this, RegistrationEnrollmentRecordActivity.class), 1);
                break;
            case R.id.tv_view_card_details:
                startToActivity(ExtendedWarrantyCardDetailsActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes. A cancelled screen leaves the current card state as it is.
        if (resultCode == Activity.RESULT_OK) {
            observeData();
        }
    }
}
