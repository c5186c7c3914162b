/*
 * Binds Device rows for a BaseQuickAdapter list: icon, display name, status label and room name.
 * The status comes from parsing the device's attribute JSON into DeviceData. Only the "on" label
 * counts as on, and every other case greys the row's texts, divider, icon and background. Each
 * bind sets all of these views in both states, so a recycled row never keeps the styling of its
 * previous item.
 */
package com.melnonex.home.ui.home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melnonex.home.App;
import com.melnonex.home.R;
import com.melnonex.home.data.DeviceData;

import java.util.List;

public class HomeDeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    /**
     * One Gson instance is reused for every row instead of being created per bind.
     */
    private Gson mGson;

    /**
     * Read once when the class loads, through App.getInstance(), so the application object must
     * exist before this adapter is first used.
     */
    private static final int COLOR_OFF = ContextCompat.getColor(App.getInstance(), R.color.color_19000000);

    public HomeDeviceAdapter(int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
        mGson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder holder, Device item) {

        ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon);
        ConstraintLayout cl = holder.getView(R.id.cl_root_home_device);
        Glide.with(mContext)
                .load(item.getProductIcon())
                .into(ivDeviceIcon);
        // The nickname wins when present, and otherwise the product name is shown.
        if (!TextUtils.isEmpty(item.getDeviceNickname())) {
            holder.setText(R.id.tv_device_name, item.getDeviceNickname());
        } else {
            holder.setText(R.id.tv_device_name, item.getProductName());
        }
        String deviceStatus = getDeviceStatus(item);
        holder.setText(R.id.tv_device_status, deviceStatus);
        // A device without a room shows no room name, also in a recycled row.
        holder.setText(R.id.tv_device_room, TextUtils.isEmpty(item.getRoomId()) ? "" : item.getRoomName());
        // Offline and off both count as not on, so both are shown greyed.
        boolean isOn = "已开启".equals(deviceStatus);
        setDeviceStatusColor(isOn, cl);
    }

    /**
     * The views are looked up inside the row's root layout on each bind. Each view gets a value in
     * both branches, which keeps recycled rows consistent.
     */
    private void setDeviceStatusColor(boolean isOn, ConstraintLayout cl) {
        TextView mTvDeviceName = cl.findViewById(R.id.tv_device_name);
        TextView mTvDeviceStatus = cl.findViewById(R.id.tv_device_status);
        TextView mTvDeviceRoom = cl.findViewById(R.id.tv_device_room);
        View mDividerView = cl.findViewById(R.id.view_dividing_line);
        ImageView mIvDeviceIcon = cl.findViewById(R.id.iv_device_icon);
        //设备未开启时置灰
        mTvDeviceName.setTextColor(isOn ? Color.BLACK : Color.GRAY);
        mTvDeviceStatus.setTextColor(isOn ? Color.BLACK : Color.GRAY);
        mTvDeviceRoom.setTextColor(isOn ? Color.BLACK : Color.GRAY);

        mDividerView.setBackgroundColor(isOn ?
                Color.BLACK : COLOR_OFF);
        // A transparent colour with SRC_ATOP leaves the icon unchanged, while COLOR_OFF tints it.
        mIvDeviceIcon.setColorFilter(isOn ?
                Color.TRANSPARENT : COLOR_OFF, PorterDuff.Mode.SRC_ATOP);
        cl.setBackgroundResource(isOn ? R.drawable.raised_device_background :
                R.drawable.raised_device_background_off);
    }



    /**
     * The offline check comes first, so an offline device whose switch is 1 still reads as
     * offline. Any parse failure also falls through to the off label, including a null attribute
     * string, where deviceData is null and the call throws.
     */
    private String getDeviceStatus(Device device) {
        String jsonString = device.getAttrValue();
        try {
            DeviceData deviceData = mGson.fromJson(jsonString, DeviceData.class);
            if (!deviceData.getOnlineStatus()) {
                return "已离线";
            }
            if (deviceData.getSwitch() == 1) {
                return "已开启";
            }
        } catch (Exception ignored) {
        }
        return "已关闭";
    }
}
