/*
 * Collects the Wi-Fi password for a product being set up and passes a WifiConfigInfo to
 * WifiConfigActivity. Each time the screen starts, WifiPasswordActivityPermissionsDispatcher
 * checks location permission. Once it is granted, needPermission stores the connected SSID in the
 * ssid field and enables Next only on a 2.4 GHz network. Next checks ssid and the typed password,
 * then builds the config from the productInfo carried by the launching intent. Until
 * needPermission has run, ssid stays null, so Next only shows a toast.
 */
package com.melnonex.home.ui.wificonfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.ProductInfo;
import cc.lormerel.lib.iotkit.wifi.WifiConfigInfo;
import cc.lormerel.lib.iotkit.wifi.XJWifiConfigManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.ToastUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The dispatcher class calls the permission-annotated methods below by name, so renaming or making
 * them private breaks it.
 */
@RuntimePermissions
public class WifiPasswordActivity extends BaseActivity {

  @BindView(R.id.tv_wifi_ssid)
  TextView tvWifiSsid;
  @BindView(R.id.et_wifi_password)
  EditText etWifiPassword;
  @BindView(R.id.btn_next)
  Button btnNext;
  @BindView(R.id.btn_switch_wifi)
  MaterialButton btnSwitchWifi;
  @BindView(R.id.tv_not_support_5g_wifi)
  TextView tvNotSupport5gWifi;
  /**
   * Read from the "product_info" extra in onCreate. skipWifiConfig uses it directly, so the screen
   * must be started with that extra, as actionStart does.
   */
  private ProductInfo productInfo;
  /**
   * Set only in needPermission. Until location permission is granted it stays null, which
   * skipWifiConfig treats as no connected Wi-Fi.
   */
  private String ssid;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with removeActivity in onDestroy.
    ActivityCollector.addActivity(this);
    productInfo = getIntent().getParcelableExtra("product_info");
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every onStart rather than once in onCreate, so returning to this screen, for example
    // after switchWifi, reads the SSID and band again.
    WifiPasswordActivityPermissionsDispatcher.needPermissionWithPermissionCheck(this);
  }

  /**
   * The "product_info" key must match the one read in onCreate.
   */
  public static void actionStart(Context context, ProductInfo productInfo) {
    Intent i = new Intent(context, WifiPasswordActivity.class);
    i.putExtra("product_info", productInfo);
    context.startActivity(i);
  }

  @OnClick({R.id.btn_next, R.id.btn_switch_wifi})
  public void onViewClicked(View view) {
    // The two ids differ, so at most one branch runs per click.
    if (view.getId() == R.id.btn_next) {
      skipWifiConfig();
    }
    if (view.getId() == R.id.btn_switch_wifi) {
      XJWifiConfigManager.getInstance().switchWifi(this);
    }
  }

  /**
   * Checks run in a fixed order: missing SSID, then empty password, then length. A 7-character
   * password stops at the length check, while one of exactly 8 characters passes.
   */
  private void skipWifiConfig() {
    if (TextUtils.isEmpty(ssid)) {
      ToastUtils.showLong("未检测到已连接的WiFi");
      return;
    }
    String password = etWifiPassword.getText().toString();
    if (TextUtils.isEmpty(password)) {
      ToastUtils.showLong("密码不能为空");
      return;
    }
    if (password.length() < 8) {
      ToastUtils.showLong("密码长度必须大于8位");
      return;
    }
    WifiConfigInfo wifiConfigInfo = new WifiConfigInfo();
    wifiConfigInfo.setProductKey(productInfo.getProductKey());
    // Only the "awss" type gets the fixed secret string; every other type uses the product's own
    // secret. equals is called on the type itself, so a null config type throws here.
    if (productInfo.getConfigNetworkType().equals("awss")) {
      wifiConfigInfo.setProductSecret("YOUR_PRODUCT_SECRET");
    } else {
      wifiConfigInfo.setProductSecret(productInfo.getProductSecret());
    }
    wifiConfigInfo.setSsid(ssid);
    wifiConfigInfo.setPassword(password);
    wifiConfigInfo.setConfigNetworkType(productInfo.getConfigNetworkType());
    WifiConfigActivity.actionStart(this, wifiConfigInfo);
  }

  @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION})
  void needPermission() {
    // Called only after the dispatcher confirms both location permissions, because reading the
    // connected SSID needs them.
    ssid = XJWifiConfigManager.getInstance().getSsid(this);
    tvWifiSsid.setText(getString(R.string.connected_wifi, ssid));
    // Once this has run, Next is usable only on a 2.4 GHz network. INVISIBLE keeps the warning's
    // space in the layout, so the screen does not shift when the network changes.
    if (XJWifiConfigManager.getInstance().is24GWifi(this)) {
      tvNotSupport5gWifi.setVisibility(View.INVISIBLE);
      btnNext.setEnabled(true);
    } else {
      tvNotSupport5gWifi.setVisibility(View.VISIBLE);
      btnNext.setEnabled(false);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result so the dispatcher can call needPermission, onNeverAskAgain or
    // onPermissionDenied.
    WifiPasswordActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * The dialog cannot be dismissed without a button. Agree re-issues the system request through
   * request.proceed; refuse goes to onPermissionDenied through request.cancel.
   */
  @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION})
  void onShowRationale(final PermissionRequest request) {
    new AlertDialog.Builder(this).setTitle("提示").setPositiveButton("同意", ((dialog, which) -> request.proceed()))
        .setNegativeButton("拒绝", ((dialog, which) -> request.cancel())).setCancelable(false)
        .setMessage("获取连接的WiFi信息需要获取您的定位权限，请点击同意。").show();
  }

  /**
   * Reached when the user refuses but can still be asked again on the next onStart.
   */
  @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION})
  void onPermissionDenied() {
    ToastUtils.showLong("请同意定位权限后再试");
  }

  /**
   * Reached when the system will no longer show the prompt, so only the app's permission settings
   * can grant it.
   */
  @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION})
  void onNeverAskAgain() {
    ToastUtils.showLong("请在APP权限设置页面打开定位权限后再试");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_password;
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy, mirroring the registration made after super.onCreate.
    ActivityCollector.removeActivity(this);
    super.onDestroy();
  }
}
