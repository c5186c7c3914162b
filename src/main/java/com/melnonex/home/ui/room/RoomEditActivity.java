/*
 * Keeps a room's name, icon and device count in three fields, which changeRoomInfo copies to the
 * header labels. onCreate loads them from the intent that newIntent builds. In add mode the screen
 * then waits for the save item to call addRoom, while edit mode builds the device list and fills
 * it from deviceList. The name dialog and the icon picker both go through editRoom, and each
 * checkbox tap goes through onItemChildClick to addDevice or delDevice.
 */
package com.melnonex.home.ui.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.RoomAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomAddRes;
import cc.lormerel.lib.iotkit.bean.http.RoomDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.RoomEditRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.RoomDevicesAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.util.RoomUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen for a new room (TYPE_ADD) and an existing one (TYPE_EDIT). A new room keeps its name
 * and icon locally until it is saved with room/add. An existing room sends every change at once:
 * name and icon through room/edit, and each device checkbox through room/addDevice or
 * room/delDevice.
 */
public class RoomEditActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Values of the type extra. onCreate, the options menu and editRoom test only for TYPE_ADD, so
     * any other value, or a missing extra, behaves as TYPE_EDIT.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    @BindView(R.id.iv_room_icon)
    ImageView ivRoomIcon;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.rv_room_setting_devices)
    RecyclerView rvRoomSettingDevices;
    @BindView(R.id.ll_room_icon)
    LinearLayout llRoomIcon;
    @BindView(R.id.ll_room_name)
    LinearLayout llRoomName;
    @BindView(R.id.tv_room_device_count)
    TextView tvRoomDeviceCount;
    @BindView(R.id.view_room_edit)
    LinearLayout viewRoomEdit;

    private int type;
    /**
     * Null in add mode. Edit mode needs a non-null value, because onItemChildClick calls
     * roomId.equals.
     */
    private String roomId;
    private String roomIcon;
    private String roomName;
    /**
     * Starts from the intent and moves by one on each successful add or removal, so 3 becomes 4
     * after addDevice succeeds.
     */
    private int deviceCount;

    /**
     * Created only by initRoomDevices in edit mode, so it stays null in add mode.
     */
    private RoomDevicesAdapter roomDevicesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", TYPE_EDIT);
        roomId = intent.getStringExtra("room_id");
        roomIcon = intent.getStringExtra("room_icon");
        roomName = intent.getStringExtra("room_name");
        deviceCount = intent.getIntExtra("device_count", 0);
        // Runs in both modes, so the header shows the intent's name and icon before any request.
        changeRoomInfo();
        if (type == TYPE_ADD) {
            // A room without an id cannot hold devices yet, so the device section stays hidden
            // until the room exists.
            viewRoomEdit.setVisibility(View.GONE);
        } else {
            viewRoomEdit.setVisibility(View.VISIBLE);
            // The adapter has to exist before getDeviceList, whose success callback writes into
            // it.
            initRoomDevices();
            getDeviceList();
        }
    }

    /**
     * roomId is null for a new room. The caller of a TYPE_ADD start is told of the save through
     * RESULT_OK, so it can close as well.
     */
    public static Intent newIntent(Context context, int type, String roomId, String icon, String roomName,
                                   int deviceCount) {
        // These extra keys must match the ones onCreate reads, and changing one side alone leaves
        // that field at its default.
        Intent intent = new Intent(context, RoomEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_icon", icon);
        intent.putExtra("room_name", roomName);
        intent.putExtra("device_count", deviceCount);
        return intent;
    }

    /**
     * Starts the screen without a request code, so the RESULT_OK that addRoom sets reaches no
     * caller.
     */
    public static void actionStart(Context context, int type, String roomId, String icon, String roomName,
                                   int deviceCount) {
        context.startActivity(newIntent(context, type, roomId, icon, roomName, deviceCount));
    }

    private void initRoomDevices() {
        // The list starts empty and is replaced by getDeviceList.
        roomDevicesAdapter = new RoomDevicesAdapter(roomId, R.layout.item_room_device, new ArrayList<Device>());
        rvRoomSettingDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRoomSettingDevices.addItemDecoration(new CommonDecoration(this));
        rvRoomSettingDevices.setAdapter(roomDevicesAdapter);
        roomDevicesAdapter.setOnItemChildClickListener(this);
    }

    private void getDeviceList() {
        // Every device of the user is listed. Those already in this room come up checked.
        XJApiManager.getInstance().deviceList(new ApiCallback<List<Device>>() {
            @Override
            public void onSuccess(List<Device> devices) {
                if (isDestroyed())
                    return;
                // setNewData replaces the whole list, and the positions later passed to addDevice
                // and delDevice index into it.
                roomDevicesAdapter.setNewData(devices);
            }

            @Override
            public void onError(int code, String msg) {
                if (isDestroyed())
                    return;
                ToastUtils.showLong(msg);
            }
        });
    }

    private void changeRoomInfo() {
        ivRoomIcon.setImageResource(RoomUtils.getRoomIcon(roomIcon));
        tvRoomName.setText(roomName);
        tvRoomDeviceCount.setText(getString(R.string.room_device_count, deviceCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a new room has a save item. An existing room is saved change by change.
        if (type == TYPE_ADD) {
            // Without this item, add mode has no other path to addRoom.
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            addRoom();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addRoom() {
        // Sends the current fields, so a name or icon changed through editRoom in add mode is what
        // gets saved. For example, a preset room renamed in the dialog is created under the new
        // name. The home id comes from stored preferences.
        XJApiManager.getInstance().roomAdd(PreferenceStorageUtils.getHomeId(), roomName, roomIcon, null,
                new ApiCallback<RoomAddRes>() {
                    @Override
                    public void onSuccess(RoomAddRes roomAddRes) {
                        ToastUtils.showLong("添加成功");
                        // The result must be set before finish() for the caller's onActivityResult
                        // to receive RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The screen stays open, so the user can tap save again.
                        ToastUtils.showLong(msg);
                    }
                });
    }

    /**
     * A new room only changes locally. For an existing room the labels change once the server has
     * accepted the new name and icon.
     */
    private void editRoom(final String newName, final String newIcon) {
        // No request is made here because the room has no id yet, and addRoom sends these values
        // later.
        if (type == TYPE_ADD) {
            roomName = newName;
            roomIcon = newIcon;
            changeRoomInfo();
            return;
        }
        // Both name and icon are sent every time: a rename passes the current icon, and an icon
        // change passes the current name.
        XJApiManager.getInstance().roomEdit(roomId, newName, newIcon, null, new ApiCallback<RoomEditRes>() {
            @Override
            public void onSuccess(RoomEditRes roomEditRes) {
                // The fields change only after success, so a failed edit leaves the labels and
                // later requests on the old values.
                roomName = newName;
                roomIcon = newIcon;
                changeRoomInfo();
            }

            @Override
            public void onError(int code, String msg) {
                // The server's message is not shown here, only a fixed failure text.
                ToastUtils.showLong("修改失败");
            }
        });
    }

    private void showRoomNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_edit_dialog, null);
        final EditText editText = view.findViewById(R.id.et_edit_dialog_content);
        // roomName can be null when the intent had no name, and setSelection puts the cursor after
        // the existing text.
        if (roomName != null) {
            editText.setText(roomName);
            editText.setSelection(roomName.length());
        }
        builder.setTitle("房间名称")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        // AlertDialog closes after this handler either way, so an empty or
                        // spaces-only name shows the toast and the user must reopen the dialog.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showLong("房间名称不能为空");
                            return;
                        }
                        // An unchanged name still goes to editRoom, which in edit mode sends it to
                        // the server; only the icon path filters out unchanged values.
                        editRoom(name, roomIcon);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick({R.id.ll_room_icon, R.id.ll_room_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_room_icon: {
                Intent intent = new Intent(this, RoomIconActivity.class);
                // The current icon goes out under the same room_icon key that onActivityResult
                // reads back.
                intent.putExtra("room_icon", roomIcon);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_room_name:
                showRoomNameDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RoomIconActivity answers RESULT_OK on every way out, so an unchanged icon is not sent.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String icon = data.getStringExtra("room_icon");
            // An empty icon key is also dropped, so a result without the extra changes nothing.
            if (!TextUtils.isEmpty(icon) && !icon.equals(roomIcon)) {
                editRoom(roomName, icon);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views of the row are ignored here.
        if (view.getId() != R.id.cb_room_device) {
            return;
        }
        Device device = (Device) adapter.getItem(position);
        if (device == null) {
            return;
        }
        // The checkbox has already toggled itself. The row is rebound from the device afterwards,
        // so a failed request puts the box back.
        if (roomId.equals(device.getRoomId())) {
            delDevice(device, position);
        } else {
            addDevice(device, position);
        }
    }

    private void addDevice(final Device device, final int position) {
        XJApiManager.getInstance().roomAddDevice(roomId, device.getDeviceId(), new ApiCallback<RoomAddDeviceRes>() {
            @Override
            public void onSuccess(RoomAddDeviceRes roomAddDeviceRes) {
                // The Device object changes before notifyItemChanged so the row rebinds with the
                // new room, and the local database record is updated to match.
                device.setRoomId(roomId);
                device.setRoomName(roomName);
                AppDatabaseHelper.updateDeviceRoom(device.getDeviceId(), roomId, roomName);
                deviceCount++;
                changeRoomInfo();
                roomDevicesAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
                roomDevicesAdapter.notifyItemChanged(position);
            }
        });
    }

    private void delDevice(final Device device, final int position) {
        XJApiManager.getInstance().roomDelDevice(roomId, device.getDeviceId(), new ApiCallback<RoomDelDeviceRes>() {
            @Override
            public void onSuccess(RoomDelDeviceRes roomDelDeviceRes) {
                // Mirrors addDevice: the room fields are cleared on the object and in the
                // database, and the count drops by one, so 4 becomes 3.
                device.setRoomId(null);
                device.setRoomName(null);
                AppDatabaseHelper.updateDeviceRoom(device.getDeviceId(), null, null);
                deviceCount--;
                changeRoomInfo();
                roomDevicesAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
                roomDevicesAdapter.notifyItemChanged(position);
            }
        });
    }
}
