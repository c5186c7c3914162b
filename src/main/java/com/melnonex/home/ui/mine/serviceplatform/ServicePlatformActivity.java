/*
 * Works as the service menu and has no state of its own. Each of eight tappable views opens
 * another screen. Three of them, installation, repair and return, open AfterSaleActivity with a
 * type constant. The others use startToActivity with a fixed activity class. The layout comes from
 * getLayoutId, and the clicks arrive through the view binding.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.view.View;

import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.mine.ServiceHotlineActivity;

public class ServicePlatformActivity extends BaseActivity {

    @OnClick({R.id.item_platform_query_progress, R.id.tv_platform_installation, R.id.tv_platform_repair,
            R.id.tv_platform_electronic_manual, R.id.tv_platform_return, R.id.tv_platform_user_comment,
            R.id.tv_extended_warranty_service, R.id.item_platform_service_hotline})
    public void onViewClicked(View view) {
        // Every case ends in a navigation call, so this screen stays open underneath whatever it
        // starts.
        switch (view.getId()) {
            case R.id.item_platform_query_progress:
                // Opens the order list, which leaves out registration-type records.
                startToActivity(ServiceProgressActivity.class);
                break;
            // Installation, repair and return all open AfterSaleActivity and differ only by the
            // type passed. Another type sends that entry to a different mode.
            case R.id.tv_platform_installation:
                AfterSaleActivity.actionStart(this, AfterSaleActivity.TYPE_INSTALLATION);
                break;
            case R.id.tv_platform_repair:
                AfterSaleActivity.actionStart(this, AfterSaleActivity.TYPE_REPAIR);
                break;
            case R.id.tv_platform_electronic_manual:
                startToActivity(ElectronicManualCategoryActivity.class);
                break;
            case R.id.tv_platform_return:
                AfterSaleActivity.actionStart(this, AfterSaleActivity.TYPE_RETURN);
                break;
            case R.id.tv_platform_user_comment:
                startToActivity(UserCommentsActivity.class);
                break;
            case R.id.tv_extended_warranty_service:
                // The extended warranty entry opens the card screen instead of an after-sale form.
                startToActivity(ExtendedWarrantyCardActivity.class);
                break;
            case R.id.item_platform_service_hotline:
                startToActivity(ServiceHotlineActivity.class);
                break;
            // Reached only if an id that is not listed below is routed here.
            default:
                break;
        }
    }

    /**
     * The layout returned here has to contain all eight ids bound for clicks, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_platform;
    }
}
