/*
 * Filter purchase screen for one device, which is passed in through the launch intent. One button
 * opens StoreActivity. The other opens FilterSettingOptionActivity with the same device.
 */
package com.melnonex.home.ui.home.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.mine.StoreActivity;

/**
 * @decription: 购买设备滤芯销售界面
 */
public class DeviceBuyFilterActivity extends BaseActivity {

    private Device mDevice;


    /**
     * 启动滤芯销售界面
     *
     * @param context 上下文对象
     * @param device  设备对象
     */
    public static void actionStart(Context context, Device device) {
        // The device is stored as a parcelable extra, and its key must match the one read in
        // onCreate.
        context.startActivity(new Intent(context, DeviceBuyFilterActivity.class)
                .putExtra("extra_device", device));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Is null if the activity was started without the extra. It is then passed on unchanged
        // when the settings button is tapped.
        mDevice = getIntent().getParcelableExtra("extra_device");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_buy_filter;
    }

    /**
     * The generated binding attaches these two ids, so it must change together with this list.
     */
    @OnClick({R.id.btn_filter_element_call_phone, R.id.btn_bought_goto_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_element_call_phone:
                startToActivity(StoreActivity.class);
                break;
            case R.id.btn_bought_goto_setting:
                FilterSettingOptionActivity.actionStart(this, mDevice);
                break;
        }
    }
}
