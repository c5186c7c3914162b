/*
 * Shows the per-device function editor for a scene: it hosts a fragment chosen by product key and
 * command, and sends that fragment's command parameters to the scene service on save. actionStart
 * puts the product key, scene id, device id, mode and current command into the intent, and
 * onCreate reads them back. Tapping the save item asks the fragment for its parameters, then calls
 * sceneAddDevice or sceneEditDevice depending on the mode; both send the scene and device ids. The
 * activity registers with ActivityCollector so that a successful add can close every registered
 * screen at once.
 */
package com.melnonex.home.ui.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.SceneAddDeviceRes;
import cc.lormerel.lib.iotkit.bean.http.SceneEditDeviceRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.orhanobut.logger.Logger;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.base.BaseSceneFunctionFragment;
import com.melnonex.home.ui.scene.function.AttrManager;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.ToastUtils;

public class SceneFunctionActivity extends BaseActivity {

    /**
     * Mode values carried in the "type" extra. Any other value, including the 0 default when the
     * extra is absent, makes the save item do nothing.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    @BindView(R.id.fragment_scene_function_container)
    FrameLayout fragmentSceneFunctionContainer;
    private String productKey;
    private String deviceId;
    private String sceneId;
    private int type;
    private String cmd;
    private BaseSceneFunctionFragment baseSceneFunctionFragment;

    /**
     * The extra keys written here must match the keys read in onCreate. cmd is later passed to
     * AttrManager, which picks and fills the fragment.
     */
    public static void actionStart(Context context, String productKey, String sceneId, String deviceId, int type, String cmd) {
        Intent intent = new Intent(context, SceneFunctionActivity.class);
        intent.putExtra("product_key", productKey);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("type", type);
        intent.putExtra("cmd", cmd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        productKey = getIntent().getStringExtra("product_key");
        sceneId = getIntent().getStringExtra("scene_id");
        deviceId = getIntent().getStringExtra("device_id");
        type = getIntent().getIntExtra("type", 0);
        cmd = getIntent().getStringExtra("cmd");

        // The save path calls getCmdParams on this fragment, so AttrManager must return one for
        // this productKey and cmd. A recreated screen keeps the restored fragment with its edits.
        baseSceneFunctionFragment = (BaseSceneFunctionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_scene_function_container);
        if (baseSceneFunctionFragment == null) {
            baseSceneFunctionFragment = AttrManager.getFunctionFragment(productKey, cmd);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_scene_function_container, baseSceneFunctionFragment).commit();
        }

        switch (type) {
            case TYPE_ADD:
            case TYPE_EDIT:
                break;
            default:
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item starts a request. The result of super is returned for every item,
        // including save.
        if (item.getItemId() == R.id.action_save) {
            switch (type) {
                case TYPE_ADD:
                    sceneAddDevice();
                    break;
                case TYPE_EDIT:
                    sceneEditDevice();
                    break;
                default:
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the fragment's parameters for a device already in the scene. On success only this
     * screen closes.
     */
    private void sceneEditDevice() {
        String cmdParams = baseSceneFunctionFragment.getCmdParams();
        Logger.d(cmdParams);
        XJApiManager.getInstance().sceneEditDevice(sceneId, deviceId, cmdParams, 1, new ApiCallback<SceneEditDeviceRes>() {
            @Override
            public void onSuccess(SceneEditDeviceRes result) {
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failure leaves the screen open with the user's settings, so the save can be
                // tried again.
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    /**
     * Adds the device to the scene with the fragment's parameters.
     */
    private void sceneAddDevice() {
        String cmdParams = baseSceneFunctionFragment.getCmdParams();
        Logger.d(cmdParams);
        XJApiManager.getInstance().sceneAddDevice(sceneId, deviceId, cmdParams, 1, new ApiCallback<SceneAddDeviceRes>() {
            @Override
            public void onSuccess(SceneAddDeviceRes result) {
                // Unlike the edit path, success finishes every activity registered with
                // ActivityCollector, ending the whole add flow in one step rather than closing
                // only this screen.
                ActivityCollector.finishAll();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that ActivityCollector no longer holds this destroyed screen.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_function;
    }
}
