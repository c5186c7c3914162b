/*
 * Binds each Device to a list row: convert loads the product icon into the icon view with Glide
 * and shows the device's display name in the name view.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

public class DevicesListSceneAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    public DevicesListSceneAdapter(int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        Glide.with(mContext).load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_device_icon));
        // A null or empty nickname shows the product name instead, so a device with no nickname
        // still gets a label.
        helper.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getDeviceNickname())
                ? item.getProductName() : item.getDeviceNickname());

    }
}
