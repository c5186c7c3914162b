/*
 * Renders Room items as rows with an icon and a name: convert maps the room's stored icon value to
 * a drawable resource through RoomUtils.getRoomIcon and sets the room name beside it.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.RoomUtils;

import java.util.List;

public class RoomAddAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {
    public RoomAddAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        helper.setImageResource(R.id.iv_room_icon, RoomUtils.getRoomIcon(item.getIcon()))
                .setText(R.id.tv_room_name, item.getRoomName());
    }
}
