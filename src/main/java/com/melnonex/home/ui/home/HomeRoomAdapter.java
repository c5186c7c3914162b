/*
 * Shows each room as a fixed-height row with its name over an icon, and marks one row as selected.
 * Row height is set when a row view is created, so that five rows fill the height passed in.
 * Selection lives in two position fields: setSelect updates them and refreshes the old and new
 * rows, and convert reads the current one to set the row's selected state and tint its icon.
 */
package com.melnonex.home.ui.home;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;
import com.melnonex.home.util.RoomUtils;
import com.melnonex.home.util.ScreenUtils;

import java.util.List;

public class HomeRoomAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {

    //一个屏幕显示的item数量
    private static final int SHOW_ITEM_COUNT = 5;

    /**
     * Both positions start at 0, so the first row is shown selected before setSelect is ever
     * called.
     */
    private int preSelectPosition = 0;
    private int curSelectPosition = 0;
    private int recycleViewHeight;//定义用于接收高度的变量


    public HomeRoomAdapter(int layoutResId, @Nullable List<Room> data, int recycleViewHeight) {
        super(layoutResId, data);
        this.recycleViewHeight = recycleViewHeight;
    }


    /**
     * Does nothing if the position is already selected. Otherwise it stores the new position
     * before notifying, so the rebind of both rows already sees the new selection. The previous
     * position is updated only after both rows are notified.
     */
    public void setSelect(int adapterPosition) {
        if (preSelectPosition == adapterPosition) {
            return;
        }
        curSelectPosition = adapterPosition;
        notifyItemChanged(curSelectPosition);
        notifyItemChanged(preSelectPosition);
        preSelectPosition = curSelectPosition;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Reserves 8dp for each of the five rows and splits the rest evenly, with integer
        // division. Example: a height of 1000px with 8dp = 24px gives (1000 - 120) / 5 = 176px per
        // row.
        lp.height = (recycleViewHeight - ScreenUtils.dp2px(8) * SHOW_ITEM_COUNT) / SHOW_ITEM_COUNT;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        View flRootHomeRoom = helper.getView(R.id.fl_root_home_room);
        TextView tvHomeRoom = helper.getView(R.id.tv_home_room);
        tvHomeRoom.setText(item.getRoomName());

        // This flag drives both the row's selected state and the icon tint, which uses the primary
        // colour when selected and grey otherwise. The top drawable is mutated before tinting so
        // that other users of the same drawable keep their colour.
        boolean selected = helper.getAdapterPosition() == curSelectPosition;
        flRootHomeRoom.setSelected(selected);

        //房间id为空表示“全部”，使用全部的图标，否则按房间类型取图标
        if (TextUtils.isEmpty(item.getId())) {
            tvHomeRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_all, 0, 0);
        } else {
            tvHomeRoom.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    RoomUtils.getRoomIcon(item.getIcon()), 0, 0);
        }

        //给顶部图标着色
        tvHomeRoom.getCompoundDrawables()[1].mutate()
                .setColorFilter(
                        new PorterDuffColorFilter(
                                ContextCompat.getColor(mContext,
                                        selected ? R.color.colorPrimary : R.color.color_3A3A3A),
                                PorterDuff.Mode.SRC_IN));
    }
}
