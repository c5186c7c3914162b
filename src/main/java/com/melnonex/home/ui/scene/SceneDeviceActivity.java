/*
 * Lists the devices that can still be added as tasks to a scene, and opens the function screen for
 * the tapped device. onCreate reads the scene id and the ids of devices already in the scene from
 * the intent, then fetches every device and shows only those whose id is not in that list. The
 * activity registers with ActivityCollector so that finishAll can close it, and removes itself in
 * onDestroy.
 */
package com.melnonex.home.ui.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.DevicesListSceneAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class SceneDeviceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_scene_devices)
    RecyclerView rvSceneDevices;

    private DevicesListSceneAdapter devicesListSceneAdapter;
    private String sceneId;
    /**
     * Ids already used by the scene's tasks. getDeviceList calls contains on it with no null
     * check, so a list must be passed to actionStart, even an empty one.
     */
    private List<String> selectedDeviceIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        sceneId = getIntent().getStringExtra("scene_id");
        selectedDeviceIds = getIntent().getStringArrayListExtra("device_ids");
        devicesListSceneAdapter = new DevicesListSceneAdapter(R.layout.item_scene_device_list, new ArrayList<>());
        rvSceneDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Shown by the adapter when the filtered list is empty, for example when every device is
        // already in the scene.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        rvSceneDevices.addItemDecoration(new CommonDecoration(this));
        rvSceneDevices.setAdapter(devicesListSceneAdapter);
        devicesListSceneAdapter.setEmptyView(emptyView);

        devicesListSceneAdapter.setOnItemClickListener(this);
        getDeviceList();
    }

    private void getDeviceList() {
        XJApiManager.getInstance().deviceList(new ApiCallback<List<Device>>() {
            @Override
            public void onSuccess(List<Device> devices) {
                // Example: with devices A, B and C and selected ids [B], the adapter gets [A, C].
                // A null reply gives an empty list, so the empty view shows.
                ArrayList<Device> devicesWithoutSelected = new ArrayList<>();
                if (devices != null) {
                    for (Device d : devices) {
                        if (!selectedDeviceIds.contains(d.getDeviceId())) {
                            devicesWithoutSelected.add(d);
                        }
                    }
                }
                devicesListSceneAdapter.setNewData(devicesWithoutSelected);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_device;
    }

    /**
     * The extra keys "scene_id" and "device_ids" must match the ones onCreate reads.
     */
    public static void actionStart(Context context, String sceneId, ArrayList<String> deviceIds) {
        Intent intent = new Intent(context, SceneDeviceActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putStringArrayListExtra("device_ids", deviceIds);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Device device = (Device) adapter.getItem(position);
        // The add path passes TYPE_ADD with an empty command. SceneEditActivity's edit path passes
        // TYPE_EDIT with the task's stored cmd.
        SceneFunctionActivity.actionStart(this, device.getProductKey(), sceneId, device.getDeviceId(),
                SceneFunctionActivity.TYPE_ADD, "");
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so finishAll no longer reaches this destroyed
        // activity.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
