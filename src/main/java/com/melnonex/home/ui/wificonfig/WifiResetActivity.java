/*
 * Shows reset instructions for a product and lets the user go on to WifiPasswordActivity after
 * ticking a confirmation box. The product key comes from the launching intent. onCreate starts an
 * asynchronous ProductInfo request; on success it fills the image and tip text and keeps the
 * result for Next. Next is gated by the checkbox and also needs that request to have succeeded
 * before it moves on.
 */
package com.melnonex.home.ui.wificonfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.ProductInfo;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.bumptech.glide.Glide;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.LogUtil;
import com.melnonex.home.util.ToastUtils;

public class WifiResetActivity extends BaseActivity {

  @BindView(R.id.iv_wifi_reset_icon)
  ImageView ivWifiResetIcon;
  @BindView(R.id.tv_wifi_rest_tip)
  TextView tvWifiRestTip;
  @BindView(R.id.cb_confirm_above)
  CheckBox cbConfirmAbove;
  @BindView(R.id.btn_next)
  Button btnNext;

  /**
   * Null until the request in getProductInfo succeeds. Only that callback sets it, and Next reads
   * it.
   */
  private ProductInfo productInfo;
  /**
   * Taken from the "product_key" extra and passed unchecked to the product request.
   */
  private String productKey;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityCollector.addActivity(this);
    productKey = getIntent().getStringExtra("product_key");
    // The request returns asynchronously, so productInfo can still be null when Next is tapped.
    getProductInfo(productKey);
    initView();
  }

  private void initView() {
    // Next follows the checkbox. Its starting state comes from the layout, since nothing here
    // changes it until the box is toggled.
    cbConfirmAbove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        btnNext.setEnabled(isChecked);
      }
    });
  }

  private void getProductInfo(String productKey) {
    XJApiManager.getInstance().productInfo(productKey, new ApiCallback<ProductInfo>() {
      @Override
      public void onSuccess(ProductInfo data) {
        // showView returns early on a null result or a destroyed activity, but productInfo is
        // stored either way.
        showView(data);
        productInfo = data;
      }

      // On error productInfo stays null, so Next shows a toast instead of moving on.
      @Override
      public void onError(int code, String message) {

      }
    });
  }

  private void showView(ProductInfo productInfo) {
    // The isDestroyed check covers a response that arrives after the activity is gone, where
    // loading the image through Glide would fail.
    if (productInfo == null || isDestroyed()) {
      LogUtil.e("product is null");
      return;
    }
    // The image comes from the product's config-network image and the tip text from its
    // config-network character field.
    Glide.with(this).load(productInfo.getConfigNetworkImg()).into(ivWifiResetIcon);
    tvWifiRestTip.setText(productInfo.getConfigNetworkCharacter());
  }

  /**
   * The "product_key" key must match the one read in onCreate.
   */
  public static void actionStart(Context context, String productKey) {
    Intent intent = new Intent(context, WifiResetActivity.class);
    intent.putExtra("product_key", productKey);
    context.startActivity(intent);
  }

  @OnClick(R.id.btn_next)
  public void onViewClicked() {
    if (productInfo == null) {
      ToastUtils.showLong("productInfo is null¬");
      return;
    }
    // Passes the loaded ProductInfo on to the password screen, which relies on it being present.
    WifiPasswordActivity.actionStart(this, productInfo);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_reset;
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy, mirroring the registration made in onCreate.
    ActivityCollector.removeActivity(this);
    super.onDestroy();
  }
}
