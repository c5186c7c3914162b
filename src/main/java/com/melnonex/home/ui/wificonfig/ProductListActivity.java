/*
 * Lists products from the server so the user can pick one to start network setup, and also offers
 * a camera QR scan. Tapping a product or scanning a device code opens WifiResetActivity, and
 * scanning a share code accepts the share and closes this screen. mProducts keeps the last full
 * list from the server, while the adapter shows either that list or a filtered copy made by the
 * search box. Camera access goes through ProductListActivityPermissionsDispatcher, which calls
 * back into needCamera, onShowRationale, onPermissionDenied or onNeverAskAgain.
 */
package com.melnonex.home.ui.wificonfig;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.DeviceShareAcceptRes;
import cc.lormerel.lib.iotkit.bean.http.Product;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.util.IotKitQrCodeUtils;
import cc.lormerel.lib.iotkit.util.ParseQrCodeCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melnonex.home.R;
import com.melnonex.home.adapter.ProductListAdapter;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.ActivityCollector;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.ViewUtils;
import com.melnonex.home.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ProductListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TextWatcher {
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.swipe_product_list)
    SwipeRefreshLayout swipeProductList;
    @BindView(R.id.et_search_product)
    EditText mEtSearchProduct;

    private ProductListAdapter productListAdapter;
    /**
     * Full list from the last successful load. It stays null until the first response arrives, and
     * until then search and clearing the box do nothing.
     */
    private List<Product> mProducts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the two calls must stay paired for the
        // collector to match the live screens.
        ActivityCollector.addActivity(this);
        // initView must run before getProductList, because the success callback writes into
        // productListAdapter.
        initView();
        getProductList();
        ViewUtils.setSwipeRefreshLayout(swipeProductList);
        swipeProductList.setOnRefreshListener(this);
    }

    private void getProductList() {
        // Clears the spinner as soon as the request is sent, not when it returns. An error leaves
        // mProducts and the shown list as they were.
        swipeProductList.setRefreshing(false);
        XJApiManager.getInstance().productList(new ApiCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> productList) {
                // The raw list is kept for later filtering. setNewData replaces whatever subset
                // the adapter showed, so an active search filter is dropped on reload.
                mProducts = productList;
                productListAdapter.setNewData(productList);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void initView() {
        productListAdapter = new ProductListAdapter(R.layout.item_product_list, new ArrayList<>());
        rvProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductList.addItemDecoration(new CommonDecoration(this));
        rvProductList.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter, so after a search the position refers to the
                // filtered list, not to mProducts.
                Product product = (Product) adapter.getItem(position);
                WifiResetActivity.actionStart(ProductListActivity.this, product.getProductKey());
            }
        });
        // Only the keyboard's search action triggers filtering. Other editor actions return false
        // and keep their default handling.
        mEtSearchProduct.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onQueryTextSubmit(v.getText().toString());
                return true;
            }
            return false;
        });
        mEtSearchProduct.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            // Goes through the dispatcher instead of calling needCamera directly, so the camera
            // permission is checked or requested first.
            ProductListActivityPermissionsDispatcher.needCameraWithPermissionCheck(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        getProductList();
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void needCamera() {
        // Request code 1 is the one onActivityResult tests for the scan result.
        startActivityForResult(new Intent(this, ScanQrCodeActivity.class), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        ProductListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onShowRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setPositiveButton("同意", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .setCancelable(false)
                .setMessage("请同意打开相机的权限")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onPermissionDenied() {
        ToastUtils.showLong(getString(R.string.scan_code_permission_tip));
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onNeverAskAgain() {
        ToastUtils.showLong("请在APP权限设置页面打开定位权限后再试");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data are ignored without any message.
        if (requestCode == 1 && data != null) {
            final Bundle bundle = data.getExtras();
            if (bundle == null) {
                ToastUtils.showLong("解析错误！");
                return;
            }
            // Only the success type reads the result string. A result_type of 2 shows a retry
            // toast, and any other value is ignored.
            if (bundle.getInt("result_type") == ScanQrCodeActivity.RESULT_SUCCESS) {
                String result = bundle.getString("result_string");
                if (result == null) {
                    ToastUtils.showLong("解析错误！");
                    return;
                }
                Logger.d("解析成功，result=" + result);
                parseQrCode(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showLong("解析失败 " + "请重新尝试!");
            }
        }
    }

    /**
     * The callback picks one of three outcomes from the scanned text. A device code opens
     * WifiResetActivity with the parsed id. A share code accepts the share and finishes this
     * screen on success, or shows the server message on error. Unparsable text shows an error
     * toast.
     */
    private void parseQrCode(final String result) {
        IotKitQrCodeUtils.parseQrCode(result, new ParseQrCodeCallback() {
            @Override
            public void onDeviceAdd(String deviceId) {
                WifiResetActivity.actionStart(ProductListActivity.this, deviceId);
            }

            @Override
            public void onDeviceShare(String shareCode) {
                XJApiManager.getInstance().deviceShareAccept(result, new ApiCallback<DeviceShareAcceptRes>() {
                    @Override
                    public void onSuccess(DeviceShareAcceptRes deviceShareAcceptRes) {
                        ToastUtils.showLong("添加成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
            }

            @Override
            public void onParseFailed() {
                ToastUtils.showLong("二维码解析错误");
            }
        });
    }

    /**
     * Keeps products whose name contains the query as an exact, case-sensitive substring, and
     * always drops products with a null name. Example: with names "Purifier A", "purifier B" and
     * null, the query "Puri" shows only "Purifier A", and an empty query shows both named
     * products. Returns true only when a filter was applied.
     */
    private boolean onQueryTextSubmit(String query) {
        if (productListAdapter == null || mProducts == null) {
            return false;
        }
        List<Product> productListCopy = new ArrayList<>();
        for (Product product : mProducts) {
            if (product.getProductName() != null && product.getProductName().contains(query)) {
                productListCopy.add(product);
            }
        }
        productListAdapter.setNewData(productListCopy);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing alone never filters; filtering waits for the search action. A blank box, checked
        // after trimming, restores the full list. Example: deleting "Puri" down to "" or "  "
        // brings back all of mProducts.
        if (TextUtils.isEmpty(s.toString().trim()) && mProducts != null) {
            productListAdapter.setNewData(mProducts);
        }
    }
}
