/*
 * Lists devices for editing one room and marks those that already belong to the room given at
 * construction. Each row gets the product icon via Glide, a checkbox and status text set from the
 * room match, and the device's display name. Clicks on the checkbox reach the adapter's
 * child-click listener.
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

public class RoomDevicesAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
    /**
     * Room being edited; a null or empty id leaves every row unchecked.
     */
    private String roomId;

    public RoomDevicesAdapter(String roomId, int layoutResId, @Nullable List<Device> data) {
        super(layoutResId, data);
        this.roomId = roomId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        Glide.with(mContext).load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_room_icon));
        // Both branches set the checkbox and the label, so a recycled row never keeps another
        // device's state; a match shows "已添加" instead of the room name.
        if (!TextUtils.isEmpty(roomId) && roomId.equals(item.getRoomId())){
            helper.setChecked(R.id.cb_room_device,true).setText(R.id.tv_room_device_room,"已添加");
        }else {
            helper.setChecked(R.id.cb_room_device,false).setText(R.id.tv_room_device_room, item.getRoomName());
        }
        helper.setText(R.id.tv_room_device_name, TextUtils.isEmpty(item.getDeviceNickname())
                ? item.getProductName() : item.getDeviceNickname())
                .addOnClickListener(R.id.cb_room_device);
    }
}
