/*
 * Shows and edits the logistics of an after-sales order passed in as a Parcelable extra. onCreate
 * parses three JSON strings from the order with Gson: return-factory contact data, the customer's
 * outgoing logistics, and the send-back logistics. The send-back logistics appear only for
 * non-return orders with a non-empty value. The outgoing items start disabled; the first tap on
 * the edit menu item enables them and the second tap submits. submit validates the fields and
 * posts them as JSON through XJApiManager. On success it sets RESULT_OK with that JSON, and either
 * callback disables the fields and restores the menu title.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.google.gson.Gson;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.data.http.LogisticsBean;
import com.melnonex.home.data.http.bean.ResReturnFactoryInfo;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.ItemView;

import java.util.List;

public class LogisticInfoActivity extends BaseActivity {


    @BindView(R.id.item_service_logistics)
    ItemView mItemServiceLogistics;
    @BindView(R.id.item_service_logistics_no)
    ItemView mItemServiceLogisticsNo;
    @BindView(R.id.item_service_logistics_content)
    ItemView mItemServiceLogisticsContent;
    @BindView(R.id.item_return_contact)
    ItemView mItemReturnContact;
    @BindView(R.id.item_service_return_contact_number)
    ItemView mItemServiceReturnContactNumber;
    @BindView(R.id.tv_service_return_address)
    TextView mItemServiceReturnAddress;
    @BindView(R.id.item_service_back_logistics)
    ItemView mItemServiceBackLogistics;
    @BindView(R.id.item_service_back_logistics_no)
    ItemView mItemServiceBackLogisticsNo;
    @BindView(R.id.item_service_back_logistics_content)
    ItemView mItemServiceBackLogisticsContent;
    @BindView(R.id.ll_service_back_logistics)
    LinearLayout mLlServiceBackLogistics;
    /**
     * The three outgoing logistics items, toggled together by setViewsEnable. The return-factory
     * and send-back items are not in this list.
     */
    @BindViews({R.id.item_service_logistics, R.id.item_service_logistics_no, R.id.item_service_logistics_content})
    List<View> mViews;


    /**
     * Read from the intent in onCreate, and read again by onPrepareOptionsMenu and submit.
     */
    private AfterSalesOrderDetailRes mOrderDetail;

    /**
     * False while the fields are read-only. The edit item's next tap enables them when this is
     * false and submits when it is true.
     */
    private boolean editable = false;
    /**
     * Captured in onPrepareOptionsMenu so the request callbacks can reset the edit item's title.
     * It is null until the menu has been prepared.
     */
    private Menu mMenu;

    /**
     * Starts this screen for a result and passes the order under the key that onCreate reads.
     * After a successful submit, the caller receives the submitted JSON under "logistic".
     */
    public static void actionStartForResult(Activity activity, int requestCode, AfterSalesOrderDetailRes bean) {

        Intent intent = new Intent(activity, LogisticInfoActivity.class);

        intent.putExtra("orderDetail", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen opens read-only. Only the edit menu item enables these fields.
        setViewsEnable(false);
        mOrderDetail = getIntent().getParcelableExtra("orderDetail");

        String customerLogistics = mOrderDetail.getCustomerLogistics();
        String returnFactoryInfo = mOrderDetail.getReturnFactoryInfo();
        String sendBackLogistics = mOrderDetail.getSendBackLogistics();
        initReturnFactoryView(returnFactoryInfo);

        // Gson returns null for a null or empty string, so a missing value leaves the three items
        // blank.
        LogisticsBean logisticsBean = new Gson().fromJson(customerLogistics, LogisticsBean.class);
        if (logisticsBean != null) {
            mItemServiceLogistics.setRightMessage(logisticsBean.getLogistics());
            mItemServiceLogisticsNo.setRightMessage(logisticsBean.getNo());
            mItemServiceLogisticsContent.setRightMessage(logisticsBean.getContent());
        }
        // Return-type orders stop here, so their send-back section is neither shown nor filled.
        if (mOrderDetail.getType()==AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN) return;
        // The section is made visible for any non-empty string, even if parsing yields null and
        // the items stay blank.
        if (!TextUtils.isEmpty(sendBackLogistics)) {
            mLlServiceBackLogistics.setVisibility(View.VISIBLE);
            LogisticsBean backLogisticsBean = new Gson().fromJson(sendBackLogistics, LogisticsBean.class);
            if (backLogisticsBean != null) {
                mItemServiceBackLogistics.setRightMessage(backLogisticsBean.getLogistics());
                mItemServiceBackLogisticsNo.setRightMessage(backLogisticsBean.getNo());
                mItemServiceBackLogisticsContent.setRightMessage(backLogisticsBean.getContent());
            }
        }
    }


    /**
     * Fills the return contact, phone and address. A null or empty string parses to null, and the
     * views are left unchanged.
     */
    private void initReturnFactoryView(String returnFactory) {

        ResReturnFactoryInfo resReturnFactoryInfo = new Gson().fromJson(returnFactory, ResReturnFactoryInfo.class);
        if (resReturnFactoryInfo != null) {

            mItemReturnContact.setRightMessage(resReturnFactoryInfo.getLinkname());
            mItemServiceReturnContactNumber.setRightMessage(resReturnFactoryInfo.getMobile());
            mItemServiceReturnAddress.setText(resReturnFactoryInfo.getAddress());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        if (mOrderDetail.getStatus() == AfterSaleViewModel.STATUS_AFTER_SALES_COMPLETE) {
            menu.findItem(R.id.action_edit).setVisible(false);
        } else {
            menu.findItem(R.id.action_edit).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_edit) {
            // First tap: change the title, enable the three items and set editable. A later tap
            // while editable calls submit.
            if (!editable) {
                item.setTitle("完成");
                setViewsEnable(true);
                editable = true;
            } else {
                submit();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        String logistics = mItemServiceLogistics.getMessage();
        String logisticsNo = mItemServiceLogisticsNo.getMessage();
        String logisticsContent = mItemServiceLogisticsContent.getMessage();
        // Company and waybill number are required. Because these returns come before editable is
        // cleared, a failed check keeps the screen in edit mode.
        if (TextUtils.isEmpty(logistics)) {
            showMessage("请输入物流公司");
            return;
        }
        if (TextUtils.isEmpty(logisticsNo)) {
            showMessage("请输入运单号");
            return;
        }

        LogisticsBean bean = new LogisticsBean();
        bean.setLogistics(logistics);
        bean.setNo(logisticsNo);
        // Content is optional, and it is left unset on the bean when empty.
        if (!TextUtils.isEmpty(logisticsContent)) {
            bean.setContent(logisticsContent);
        }


        // editable turns off as the request goes out. Both callbacks set it to false as well.
        editable = false;
        // The same JSON string that is sent to the server is handed back to the caller on success.
        String json = new Gson().toJson(bean);
        XJApiManager.getInstance().afterSalesLogistics(mOrderDetail.getId(), json, new ApiCallback<AfterSalesOrderRes>() {
            @Override
            public void onSuccess(AfterSalesOrderRes data) {
                // Restores view mode and sets the result, but does not finish the activity, so the
                // caller gets the result when the user leaves.
                mMenu.findItem(R.id.action_edit).setTitle("修改");
                editable = false;
                setViewsEnable(false);
                ToastUtils.showShort("提交成功");
                setResult(Activity.RESULT_OK, new Intent().putExtra("logistic", json));
            }

            @Override
            public void onError(int code, String message) {
                // The typed text stays in the items, but they are disabled again. Retrying needs
                // another tap on edit.
                ToastUtils.showShort(message);

                setViewsEnable(false);
                mMenu.findItem(R.id.action_edit).setTitle("修改");
                editable = false;
            }
        });

    }

    /**
     * Touches only the three outgoing logistics items in mViews.
     */
    public void setViewsEnable(boolean enable) {
        for (View view : mViews) {
            view.setEnabled(enable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistic_info;
    }
}
