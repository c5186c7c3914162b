/*
 * Lists the rooms of the current home and reloads them on every resume and on every swipe. The
 * home id is read once in onCreate and reused by all list requests. Taps on row children are
 * routed by view id. The content area opens RoomEditActivity in edit mode with the room's id,
 * icon, name and device count. The delete label opens a confirmation dialog, and confirming it
 * calls the delete API and removes that row when the call succeeds. The add menu item opens
 * RoomAddActivity, and returning from it triggers the onResume reload.
 */
package com.melnonex.home.ui.room;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.bean.http.RoomDelRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.RoomManagerAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class RoomManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_room_manage)
    RecyclerView rvRoomManage;
    private RoomManagerAdapter roomManagerAdapter;
    private String homeId;
    @BindView(R.id.sw_room_manage)
    SwipeRefreshLayout swRoomManage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list starts empty, so rows appear only after the first list response arrives.
        roomManagerAdapter = new RoomManagerAdapter(R.layout.item_room_manager, new ArrayList<Room>());
        rvRoomManage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRoomManage.addItemDecoration(new CommonDecoration(this));
        rvRoomManage.setAdapter(roomManagerAdapter);
        roomManagerAdapter.setOnItemChildClickListener(this);
        // Read only once. onResume and onRefresh both reuse this value.
        homeId = PreferenceStorageUtils.getHomeId();
        swRoomManage.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows rooms that were added or edited in the screens started
        // from here.
        getRoomList(homeId);
    }

    /**
     * position is the row index captured when the dialog was opened, and the row at that index is
     * removed after the server confirms the delete.
     */
    private void deleteRoom(String id, final int position) {
        XJApiManager.getInstance().roomDel(id, new ApiCallback<RoomDelRes>() {
            @Override
            public void onSuccess(RoomDelRes res) {
                roomManagerAdapter.remove(position);
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    private void getRoomList(String homeId) {
        XJApiManager.getInstance().roomList(homeId, new ApiCallback<List<Room>>() {
            @Override
            public void onSuccess(List<Room> rooms) {
                // The response can arrive after the activity has been destroyed, and its views are
                // not touched in that case.
                if (isDestroyed())
                    return;

                swRoomManage.setRefreshing(false);
                // setNewData replaces the whole list, so any rows removed locally are replaced by
                // the server's current list.
                roomManagerAdapter.setNewData(rooms);
            }

            @Override
            public void onError(int code, String msg) {
                if (isDestroyed())
                    return;

                // On failure only the refresh spinner stops, and the rows already shown stay as
                // they were.
                swRoomManage.setRefreshing(false);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startToActivity(RoomAddActivity.class);
        }
        // Every item, including add, is still passed on to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These are two separate ifs, but a view has only one id, so at most one branch runs for a
        // tap.
        if (view.getId() == R.id.ll_room_content) {
            Room room = (Room) adapter.getItem(position);
            RoomEditActivity.actionStart(this, RoomEditActivity.TYPE_EDIT, room.getId(), room.getIcon(), room.getRoomName(), room.getDeviceCount());
        }
        if (view.getId() == R.id.tv_room_delete) {
            Room room = (Room) adapter.getItem(position);
            showDelDialog(room.getId(), position);

        }
    }

    private void showDelDialog(final String id, final int position) {
        // The negative button has a null listener, so it only dismisses the dialog and nothing is
        // deleted.
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                .setMessage("\u786e\u5b9a\u8981\u5220\u9664\u623f\u95f4\u5417\uff1f")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRoom(id, position);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in both the success callback and the error
        // callback of getRoomList.
        getRoomList(homeId);
    }
}
