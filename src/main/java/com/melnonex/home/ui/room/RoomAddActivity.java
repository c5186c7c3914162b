package com.melnonex.home.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.RoomAddAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.RoomUtils;

/**
 * Lets the user start a new room from one of the preset rooms. The chosen icon and default name
 * open RoomEditActivity in add mode, and this screen closes once the room is saved there.
 */
public class RoomAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_room_add)
    RecyclerView rvRoomAdd;
    private RoomAddAdapter roomAddAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomAddAdapter = new RoomAddAdapter(R.layout.item_room_add, RoomUtils.getRooms(this));
        rvRoomAdd.setLayoutManager(new GridLayoutManager(this, 4));
        rvRoomAdd.setAdapter(roomAddAdapter);
        roomAddAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Room room = (Room) adapter.getItem(position);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(RoomEditActivity.newIntent(this, RoomEditActivity.TYPE_ADD, null,
                room.getIcon(), room.getRoomName(), 0), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RoomManageActivity reloads its list when it comes back to the front.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
