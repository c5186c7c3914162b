/*
 * Lets the user pick a room icon from a four-column grid and sends the chosen icon key back to the
 * caller. It starts from the "room_icon" extra and shows that icon in the preview image. Each tap
 * on the grid updates both roomIcon and the preview. Leaving by the toolbar Up button or by the
 * back key returns roomIcon as RESULT_OK data under the same "room_icon" key.
 */
package com.melnonex.home.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.RoomIconAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.RoomUtils;

public class RoomIconActivity extends BaseActivity {

    @BindView(R.id.rv_room_icon)
    RecyclerView rvRoomIcon;
    private RoomIconAdapter roomIconAdapter;
    @BindView(R.id.iv_default_room_icon)
    ImageView ivDefaultRoomIcon;
    /**
     * The currently selected icon key. It is null if the launching intent had no "room_icon" extra
     * and nothing was tapped, and that null is then returned.
     */
    private String roomIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomIcon = getIntent().getStringExtra("room_icon");
        ivDefaultRoomIcon.setImageResource(RoomUtils.getRoomIcon(roomIcon));
        // The grid items come from RoomUtils.getRooms, and a tap stores the tapped item's getIcon
        // value as the selection.
        roomIconAdapter = new RoomIconAdapter(R.layout.item_room_icon, RoomUtils.getRooms(this));
        rvRoomIcon.setLayoutManager(new GridLayoutManager(this, 4));
        rvRoomIcon.setAdapter(roomIconAdapter);
        roomIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Room room = (Room) adapter.getItem(position);
                roomIcon = room.getIcon();
                ivDefaultRoomIcon.setImageResource(RoomUtils.getRoomIcon(roomIcon));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, so items other than Up are consumed without
        // reaching super.
        if (item.getItemId() == android.R.id.home) {
            // The result has to be set before finish so that it reaches the caller.
            setResult();
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, because that call finishes the activity.
        setResult();
        super.onBackPressed();
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("room_icon", roomIcon);
        setResult(RESULT_OK, intent);
    }
}
