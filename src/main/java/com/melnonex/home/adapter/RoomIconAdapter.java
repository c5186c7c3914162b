/*
 * Shows each Room only as its icon, mapping the room's icon value to a drawable through
 * RoomUtils.getRoomIcon; no text or clicks are bound, so the layout needs only the icon view.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.RoomUtils;

import java.util.List;

public class RoomIconAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {
    public RoomIconAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        helper.setImageResource(R.id.iv_room_icon, RoomUtils.getRoomIcon(item.getIcon()));
    }
}
