/*
 * Binds each Device to a device-manage row. Glide loads the product icon, DeviceUtil supplies the
 * shown name, and the delete and rename views are registered for child clicks, which
 * DeviceManageActivity handles by view id and position.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.DeviceUtil;

import java.util.List;

public class DeviceManageAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    public DeviceManageAdapter(int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        ImageView iconView = helper.getView(R.id.iv_device_manage_icon);
        Glide.with(mContext).load(item.getProductIcon()).into(iconView);

        // Without these registrations, the activity's child click listener would not fire for the
        // two buttons.
        helper.setText(R.id.tv_device_manage_name, DeviceUtil.getDisplayName(item))
                .addOnClickListener(R.id.tv_device_manage_delete)
                .addOnClickListener(R.id.tv_device_manage_update_name);
    }
}
