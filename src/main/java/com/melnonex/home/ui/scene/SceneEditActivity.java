/*
 * Shows one scene's icon and name and, in edit mode, its device tasks; changes are sent through
 * XJApiManager. The mode and Scene come from the intent. TYPE_ADD hides the task section and
 * offers a save item that creates the scene on the server, while TYPE_EDIT reloads the scene's
 * details on every resume. selectDeviceIds mirrors the device ids of the loaded details in adapter
 * order and is handed to SceneDeviceActivity so it can hide devices already used. A successful add
 * closes every activity registered with ActivityCollector and then reopens this screen in edit
 * mode.
 */
package com.melnonex.home.ui.scene;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Scene;
import cc.lormerel.lib.iotkit.bean.http.SceneAddRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDelRes;
import cc.lormerel.lib.iotkit.bean.http.SceneDetail;
import cc.lormerel.lib.iotkit.bean.http.SceneEditRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnonex.home.R;
import com.melnonex.home.adapter.SceneDevicesAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.SceneUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class SceneEditActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Values of the "type" extra. Any other value, including 0 when the extra is missing, takes
     * initView's edit branch but matches none of the TYPE_EDIT or TYPE_ADD checks elsewhere.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    @BindView(R.id.iv_scene_icon)
    ImageView ivSceneIcon;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.ll_scene_name)
    LinearLayout llSceneName;
    @BindView(R.id.btn_scene_task_add)
    ImageButton btnSceneTaskAdd;
    @BindView(R.id.rv_scene_device)
    RecyclerView rvSceneDevice;
    @BindView(R.id.btn_scene_delete)
    Button btnSceneDelete;
    @BindView(R.id.ll_scene_task)
    LinearLayout llSceneTask;

    /**
     * Set once in initView; picks between the add path and the edit path in most methods.
     */
    private int type;
    /**
     * Changed in place by the name and icon handlers before the change is sent.
     */
    private Scene scene;

    private SceneDevicesAdapter sceneDevicesAdapter;

    /**
     * Kept in the same order as the adapter's data, so deleteTask can remove the same position
     * from both.
     */
    private ArrayList<String> selectDeviceIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up tasks added or changed in screens started from here. In add mode there is no
        // server id and no adapter yet, so nothing is fetched.
        if (type == TYPE_EDIT) {
            getSceneDetail();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        scene = intent.getParcelableExtra("scene");
        type = intent.getIntExtra("type", 0);
        // Needs the "scene" extra, since changeSceneInfo reads it at once.
        changeSceneInfo();
        if (type == TYPE_ADD) {
            llSceneTask.setVisibility(View.INVISIBLE);
        } else {
            llSceneTask.setVisibility(View.VISIBLE);
            initSceneDevice();
        }
    }

    private void initSceneDevice() {
        sceneDevicesAdapter = new SceneDevicesAdapter(R.layout.item_scene_device, new ArrayList<>());
        rvSceneDevice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        rvSceneDevice.addItemDecoration(new CommonDecoration(this));
        rvSceneDevice.setAdapter(sceneDevicesAdapter);
        sceneDevicesAdapter.setEmptyView(emptyView);
        sceneDevicesAdapter.setOnItemChildClickListener(this);
    }

    private void getSceneDetail() {
        XJApiManager.getInstance().sceneDetail(scene.getId(), new ApiCallback<List<SceneDetail>>() {
            @Override
            public void onSuccess(List<SceneDetail> sceneDetails) {
                sceneDevicesAdapter.setNewData(sceneDetails);
                if (sceneDetails != null) {
                    // Clearing before refilling keeps the list from growing across resumes; a null
                    // reply leaves it unchanged.
                    selectDeviceIds.clear();
                    for (SceneDetail sd : sceneDetails) {
                        selectDeviceIds.add(sd.getDeviceId());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    private void changeSceneInfo() {
        ivSceneIcon.setImageResource(SceneUtils.getSceneIcon(scene.getIcon()));
        tvSceneName.setText(scene.getSceneName());
    }

    public static void actionStart(Context context, int type, Scene scene) {
        Intent intent = new Intent(context, SceneEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("scene", scene);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            addScene();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the scene on the server from the name and icon chosen so far. On success the server
     * id is copied into scene, every activity in ActivityCollector is finished, this one included,
     * and a new instance opens in edit mode. A null reply still shows the success toast but stays
     * on this screen.
     */
    private void addScene() {
        XJApiManager.getInstance().sceneAdd(scene.getSceneName(), scene.getIcon(), null,
                new ApiCallback<SceneAddRes>() {
                    @Override
                    public void onSuccess(SceneAddRes sceneAddRes) {
                        ToastUtils.showLong("添加成功");
                        if (sceneAddRes == null) {
                            return;
                        }
                        ActivityCollector.finishAll();
                        scene.setId(sceneAddRes.getId());
                        SceneEditActivity.actionStart(SceneEditActivity.this, TYPE_EDIT, scene);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only add mode has a save item; in edit mode each change is sent as soon as it is made.
        if (type == TYPE_ADD) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void deleteScene() {
        XJApiManager.getInstance().sceneDel(scene.getId(), new ApiCallback<SceneDelRes>() {
            @Override
            public void onSuccess(SceneDelRes sceneDelRes) {
                ToastUtils.showLong("删除成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("删除失败");
            }
        });
    }

    private void showDelDialog() {
        // 创建确认对话框
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定要删除场景吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        deleteScene();
                    }
                });
        normalDialog.setNegativeButton("取消", null);
        normalDialog.show();
    }

    private void showSceneNameDialog() {
        // Must be non-null because its length sets the cursor; a four-character name puts the
        // cursor at 4, after the last character.
        String originName = scene.getSceneName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_edit_dialog, null);
        EditText editText = view.findViewById(R.id.et_edit_dialog_content);
        editText.setText(originName);
        editText.setSelection(originName.length());
        builder.setTitle("场景名称")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is taken exactly as typed, empty or not.
                        scene.setSceneName(editText.getText().toString());
                        editScene();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick({R.id.btn_scene_delete, R.id.iv_scene_icon, R.id.ll_scene_name, R.id.btn_scene_task_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scene_delete: {
                // A scene in add mode has no server id yet, so the button does nothing.
                if (type == TYPE_ADD) {
                    return;
                }
                // A value of 0 blocks deletion with a toast; any other value goes on to the
                // confirm dialog.
                if (scene.getDeleteAble() == 0) {
                    ToastUtils.showLong("不能删除默认场景");
                    return;
                }
                showDelDialog();
                break;

            }
            case R.id.iv_scene_icon: {
                Intent intent = new Intent(this, SceneIconActivity.class);
                intent.putExtra("type", SceneIconActivity.TYPE_EDIT);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_scene_name:
                showSceneNameDialog();
                break;
            case R.id.btn_scene_task_add:
                // Passes the current ids so the picker hides devices already in the scene.
                SceneDeviceActivity.actionStart(this, scene.getId(), selectDeviceIds);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 counts; the new icon name arrives in the "scene_icon"
        // extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            scene.setIcon(data.getStringExtra("scene_icon"));
            editScene();
        }
    }

    private void editScene() {
        // In add mode the scene does not exist on the server yet, so changes stay local until save
        // and only the views are refreshed.
        if (type == TYPE_ADD) {
            changeSceneInfo();
            return;
        }
        XJApiManager.getInstance().sceneEdit(scene.getId(), scene.getSceneName(),
                scene.getIcon(), null,
                new ApiCallback<SceneEditRes>() {
                    @Override
                    public void onSuccess(SceneEditRes sceneEditRes) {
                        // The views change only after the server accepts the edit.
                        changeSceneInfo();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong("修改失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row body opens the task's function screen in edit mode with its stored cmd;
        // tapping the delete view asks for confirmation first.
        SceneDetail sd = (SceneDetail) adapter.getItem(position);
        if (view.getId() == R.id.cl_scene_device_content) {
            SceneFunctionActivity.actionStart(this, sd.getProductKey(), scene.getId(),
                    sd.getDeviceId(), SceneFunctionActivity.TYPE_EDIT, sd.getCmd());
        } else if (view.getId() == R.id.tv_scene_device_delete) {
            showSceneDeviceDelDialog(sd.getDeviceId(), position);
        }
    }

    private void showSceneDeviceDelDialog(String deviceId, int position) {
        // 创建确认对话框
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定要删除任务吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        deleteTask(deviceId, position);
                    }
                });
        normalDialog.setNegativeButton("取消", null);
        normalDialog.show();
    }

    /**
     * The position is captured when the dialog opens. On success that index is removed from both
     * selectDeviceIds and the adapter, which stay aligned because getSceneDetail fills them in the
     * same order.
     */
    private void deleteTask(String deviceId, int position) {
        XJApiManager.getInstance().sceneDelDevice(scene.getId(), deviceId,
                new ApiCallback<SceneDelDeviceRes>() {
                    @Override
                    public void onSuccess(SceneDelDeviceRes sceneDelDeviceRes) {
                        selectDeviceIds.remove(position);
                        sceneDevicesAdapter.remove(position);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
