/*
 * Lists the user's devices with swipe-to-refresh and per-row delete and rename, all driven by
 * DeviceManageViewModel. onCreate gets the view model before initView and observeData, since both
 * use it. Each emission of the list LiveData refills the adapter and is kept in deviceList. Rename
 * and delete run in the view model by position, and their results return that position so the
 * matching row is rebound or removed. With no devices, an empty view offers a button that opens
 * ProductListActivity.
 */
package com.melnonex.home.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.ui.wificonfig.ProductListActivity;
import com.melnonex.home.util.ViewUtils;

import java.util.List;

public class DeviceManageActivity extends MyDaggerActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first list emission arrives.
     */
    private List<Device> deviceList;
    @BindView(R.id.cl_device_manage_root)
    ViewGroup mClDeviceManageRoot;
    @BindView(R.id.srl_device_manage)
    SwipeRefreshLayout mSrlDeviceManage;
    @BindView(R.id.rv_device_manage_list)
    RecyclerView mRvDeviceManage;

    DeviceManageViewModel mDeviceManageViewModel;
    private DeviceManageAdapter mDeviceManageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceManageViewModel = viewModelProvider(DeviceManageViewModel.class);
        initView();
        observeData();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        mDeviceManageAdapter = new DeviceManageAdapter(R.layout.item_device_manage, null);
        ViewUtils.setSwipeRefreshLayout(mSrlDeviceManage);
        mSrlDeviceManage.setOnRefreshListener(this);

        mRvDeviceManage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Inflated without a parent because the adapter attaches the empty view itself; the lint
        // warning about this is suppressed.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_device_manage, null, false);
        emptyView.findViewById(R.id.btn_manage_add_device).setOnClickListener(v -> {
            startToActivity(ProductListActivity.class);
        });
        mDeviceManageAdapter.setEmptyView(emptyView);
        mRvDeviceManage.setAdapter(mDeviceManageAdapter);
        // The two ids match the child views the adapter registers with addOnClickListener; other
        // child clicks do nothing.
        mDeviceManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_device_manage_delete) {
                mDeviceManageViewModel.onclickDeleteDevice(position);
            } else if (view.getId() == R.id.tv_device_manage_update_name) {
                Device device = mDeviceManageAdapter.getItem(position);
                // getItem gives null for a position outside the data, and then no dialog opens.
                if (device == null) {
                    return;
                }
                showUpdateNameDialog(position, device.getDeviceNickname());
            }
        });
    }

    private void observeData() {
        mDeviceManageViewModel.fetchDeviceList().observe(this, listResource -> {
            if (listResource == null) {
                return;
            }
            // The spinner shows only while the status is LOADING and stops on success or error.
            mSrlDeviceManage.setRefreshing(listResource.status == Status.LOADING);

            // A refresh brings a new list, so every emission refills the adapter. The rename result
            // looks up its device here by index.
            deviceList = listResource.data;
            mDeviceManageAdapter.setNewData(listResource.data);
        });

        mDeviceManageViewModel.getUpdateNameResult().observe(this, data -> {
            // data.data is the position of the renamed device. The row is reset with the object at
            // that index in deviceList, so it shows whatever that object now holds.
            if (data == null || data.data == null) return;
            if (data.status == Status.SUCCESS) {
                Device device = deviceList.get(data.data);
                mDeviceManageAdapter.setData(data.data, device);
            }
        });

        mDeviceManageViewModel.getDeleteResult().observe(this, data -> {
            if (data == null || data.data == null) return;
            if (data.status == Status.SUCCESS) {
                // Only the removal at that position is announced to the adapter here.
                mDeviceManageAdapter.notifyItemRemoved(data.data);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showUpdateNameDialog(int position, String oldName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改设备名称");
        View view = getLayoutInflater().inflate(R.layout.dialog_stub_input, null, false);
        EditText editText = view.findViewById(R.id.et_input_message);
        editText.setText(oldName);
        builder.setView(view);
        builder.setPositiveButton(R.string.ensure, (dialog, which) -> {
            // The text is trimmed, so a blank entry reaches the view model as an empty string;
            // cancel only dismisses the dialog.
            mDeviceManageViewModel.onclickUpdateDevice(position, editText.getText().toString().trim());
        }).setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    public void onRefresh() {
        mDeviceManageViewModel.refreshDeviceList();
    }
}
