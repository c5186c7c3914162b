/*
 * Binds rooms for a management list: each row shows the room icon, name and a formatted device
 * count. Clicks on the row content and on the delete view go to the adapter's child-click
 * listener. Left swipe is allowed only for rooms whose deleteAble value is not 0.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.melnonex.home.R;
import com.melnonex.home.util.RoomUtils;

import java.util.List;

public class RoomManagerAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {
    public RoomManagerAdapter(int layoutResId, @Nullable List<Room> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        helper.setImageResource(R.id.iv_room_icon, RoomUtils.getRoomIcon(item.getIcon()))
                .setText(R.id.tv_room_name, item.getRoomName())
                .setText(R.id.tv_room_device_count, mContext.getString(R.string.room_device_count, item.getDeviceCount()))
                .addOnClickListener(R.id.tv_room_delete)
                .addOnClickListener(R.id.ll_room_content);
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.swipe_room_manager);
        // A deleteAble of 0 turns left swipe off and any other value turns it on; setting it in
        // both cases resets a recycled row.
        if (item.getDeleteAble()==0) {
            easySwipeMenuLayout.setCanLeftSwipe(false);
        }else {
            easySwipeMenuLayout.setCanLeftSwipe(true);

        }
    }
}
