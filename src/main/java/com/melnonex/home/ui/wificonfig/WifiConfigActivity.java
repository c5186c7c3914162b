/*
 * Drives network setup for one device and then binds the device to the user's account. The
 * WifiConfigInfo passed through actionStart is read in onCreate and handed to XJWifiConfigManager.
 * A successful join yields an iotId, which bindDevice sends to the server together with the
 * product key. The screen shows the outcome by switching between the progress ring and the error
 * icon with the reconnect button. Setup is stopped on a bind error and again in onDestroy.
 */
package com.melnonex.home.ui.wificonfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.DeviceBindRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.wifi.WifiConfigInfo;
import cc.lormerel.lib.iotkit.wifi.WifiJoinCallback;
import cc.lormerel.lib.iotkit.wifi.XJWifiConfigManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.RingProgressBar;

public class WifiConfigActivity extends BaseActivity {

    @BindView(R.id.view_wifi_config_progress)
    RingProgressBar viewWifiConfigProgress;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_reconnect)
    Button btnReconnect;

    /**
     * Read once from the intent in onCreate. bindDevice later reads its product key, so the field
     * must be set before any join callback.
     */
    private WifiConfigInfo wifiConfigInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        wifiConfigInfo = getIntent().getParcelableExtra("wifi_config_info");
        // The 60000 passed here is the same value given to the progress ring as its duration
        // below.
        startWifiConfig(wifiConfigInfo);
        viewWifiConfigProgress.setMax(100);
        viewWifiConfigProgress.setDuration(60000);
        viewWifiConfigProgress.setProgress(100);
    }

    private void showSucceed() {
        ToastUtils.showLong(getString(R.string.wifi_config_succeed));
        ivError.setVisibility(View.INVISIBLE);
        tvStatus.setText(getString(R.string.wifi_config_succeed));
        viewWifiConfigProgress.setVisibility(View.VISIBLE);
        btnReconnect.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the progress ring and shows the error icon and reconnect button. The text is either a
     * fixed string or the server's message.
     */
    private void showFailed(String text) {
        ivError.setVisibility(View.VISIBLE);
        tvStatus.setText(text);
        viewWifiConfigProgress.setVisibility(View.INVISIBLE);
        btnReconnect.setVisibility(View.VISIBLE);
    }

    private void startWifiConfig(WifiConfigInfo wifiConfigInfo) {
        XJWifiConfigManager.getInstance().startWifiConfig(this, wifiConfigInfo, 60000, new WifiJoinCallback() {
            @Override
            public void onJoinSucceed(String iotId) {
                bindDevice(iotId);
            }

            @Override
            public void onJoinFailed(String code, String msg) {
                showFailed(getString(R.string.wifi_config_failed));
            }

            @Override
            public void onDeviceConnected() {

            }
        });
    }

    /**
     * On success, the screens registered with ActivityCollector are finished through finishAll. On
     * error, the message is shown and setup is stopped. A bound-by-other-user code also opens a
     * dialog that shows the device id.
     */
    private void bindDevice(String iotId) {
        XJApiManager.getInstance().deviceBind(wifiConfigInfo.getProductKey(), iotId, new ApiCallback<DeviceBindRes>() {
            @Override
            public void onSuccess(DeviceBindRes deviceBindRes) {
                showSucceed();
                ActivityCollector.finishAll();
            }

            @Override
            public void onError(int code, String msg) {
                showFailed(msg);
                XJWifiConfigManager.getInstance().stopWifiConfig();
                if (code == XJApiManager.ERROR_BOUND_BY_OTHER_USER) {
                    showBoundByOthers(iotId);
                }
            }
        });
    }

    /**
     * The dialog can't be cancelled, so the only way out is its button, which calls finishAll.
     */
    private void showBoundByOthers(String iotId) {
        new AlertDialog.Builder(this)
                .setTitle("连接失败，该设备已被其他用户绑定")
                .setMessage("设备ID：" + iotId)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCollector.finishAll();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void actionStart(Context context, WifiConfigInfo wifiConfigInfo) {
        Intent intent = new Intent(context, WifiConfigActivity.class);
        intent.putExtra("wifi_config_info", wifiConfigInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops setup even if it already ended or a bind error stopped it, so leaving the screen
        // mid-setup also stops it.
        XJWifiConfigManager.getInstance().stopWifiConfig();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config;
    }

    @OnClick(R.id.btn_reconnect)
    public void onViewClicked() {
        // Finishes the registered screens first, then starts a new ProductListActivity so the flow
        // restarts from choosing a product.
        ActivityCollector.finishAll();
        startToActivity(ProductListActivity.class);
    }
}
