/*
 * Shows the home screen: the first home's name, background and location, a row of room tabs, and a
 * two-column grid of devices. All data comes from a HomeViewModel scoped to the activity, observed
 * with the view lifecycle. The room adapter is only built after the room list has been laid out,
 * because its item size depends on the list's measured height. That height is kept across
 * recreation through the saved state. Rooms and devices are re-requested on every resume, devices
 * also on pull-to-refresh, and clicks open the device, room, product or family screens.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.Room;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseFragment;
import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.di.Injectable;
import com.melnonex.home.ui.home.control.DeviceControlActivity;
import com.melnonex.home.ui.room.RoomManageActivity;
import com.melnonex.home.ui.wificonfig.ProductListActivity;
import com.melnonex.home.util.HomeBackgroundUtils;
import com.melnonex.home.util.ParseZipCodeUtils;
import com.melnonex.home.util.ViewUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment
        implements Injectable, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.cl_home_root)
    ConstraintLayout mClHomeRoot;
    @BindView(R.id.tv_home_family)
    TextView mTvHomeFamily;
    @BindView(R.id.tv_home_family_address)
    TextView mTvHomeFamilyAddress;
    @BindView(R.id.srl_home_device_list)
    SwipeRefreshLayout mSrlHomeDeviceList;
    @BindView(R.id.rv_home_room)
    RecyclerView mRvHomeRoom;
    @BindView(R.id.rv_home_device)
    RecyclerView mRvHomeDevice;
    @BindView(R.id.mbtn_add_device)
    Button mBtnAddDevice;

    @Inject
    public ViewModelFactory factory;
    /**
     * Taken from the activity, so other fragments of the same activity share this instance and its
     * data.
     */
    private HomeViewModel homeViewModel;

    private HomeDeviceAdapter homeDeviceAdapter;
    private HomeRoomAdapter homeRoomAdapter;
    /**
     * Zero means the room list has not been measured yet. A value restored from the saved state is
     * kept in place of a new measurement.
     */
    private int mRvRoomMeasureHeight = 0;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mRvRoomMeasureHeight = savedInstanceState.getInt("height");
        }
    }

    @Override
    protected void initView(View view) {

        // factory must already be injected by this point, since it supplies the view model.
        homeViewModel = ViewModelProviders
                .of(requireActivity(), factory)
                .get(HomeViewModel.class);

        mSrlHomeDeviceList.setOnRefreshListener(this);
        ViewUtils.setSwipeRefreshLayout(mSrlHomeDeviceList);
        //初始化设备recycleView
        homeDeviceAdapter = new HomeDeviceAdapter(R.layout.item_home_device, null);
        mRvHomeDevice.setLayoutManager(
                new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        mRvHomeDevice.setAdapter(homeDeviceAdapter);
        homeDeviceAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Device device = homeDeviceAdapter.getItem(position);
            if (device != null)
                DeviceControlActivity.actionStart(requireContext(), device);
        });


        // Posted so that it runs after layout, when getMeasuredHeight returns the real height.
        // Until it runs, homeRoomAdapter is null.
        mRvHomeRoom.post(() -> {
            if (mRvRoomMeasureHeight == 0) mRvRoomMeasureHeight = mRvHomeRoom.getMeasuredHeight();
            homeRoomAdapter = new HomeRoomAdapter(R.layout.item_home_room,
                    null, mRvRoomMeasureHeight);
            mRvHomeRoom.setAdapter(homeRoomAdapter);
            //最初添加“全部”选项卡
            homeViewModel.addAllRoom();
            //点击事件监听
            homeRoomAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                // The adapter's getItem returns null for an out-of-range position, so the click is
                // ignored then.
                Room room = homeRoomAdapter.getItem(position);
                if (room != null) {
                    //点击之后，改变
                    homeViewModel.setCurrentRoomId(room.getId());
                    homeRoomAdapter.setSelect(position);
                }
            });
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        homeViewModel.getRoomDeviceList().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) {
                return;
            }
            // The spinner follows the resource state and stops on both success and error.
            mSrlHomeDeviceList.setRefreshing(resource.status == Status.LOADING);
            // With no devices, the add button shows instead. The list uses INVISIBLE, so it still
            // takes its space in the layout.
            if (resource.data != null && resource.data.size() > 0) {
                mBtnAddDevice.setVisibility(View.GONE);
                homeDeviceAdapter.setNewData(resource.data);
                mSrlHomeDeviceList.setVisibility(View.VISIBLE);
            } else {
                mBtnAddDevice.setVisibility(View.VISIBLE);
                mSrlHomeDeviceList.setVisibility(View.INVISIBLE);
            }
        });
        // The first load happens here. onResume then asks again, so on first start the device list
        // is requested twice.
        homeViewModel.deviceList();


        homeViewModel.getRoomList().observe(getViewLifecycleOwner(), roomList -> {
            if (roomList == null) return;
            // A room list that arrives before the posted setup has created the adapter is not
            // shown by this observer.
            if (homeRoomAdapter != null)
                //重新设置roomList
                homeRoomAdapter.setNewData(roomList);

        });

        homeViewModel.getFamilyList().observe(getViewLifecycleOwner(), familyListResource -> {
            if (familyListResource == null || familyListResource.data == null) return;
            // The repository only publishes success with a non-empty list, and errors carry null
            // data, so index 0 exists here.
            Home home = familyListResource.data.get(0);
            //如果Family名称没有设置，则显示“欢迎回家”
            if (TextUtils.isEmpty(home.getHomeName())) {
                mTvHomeFamily.setText("欢迎回家");
            } else {
                mTvHomeFamily.setText(home.getHomeName());
            }
            // The home's icon value chooses the screen background through HomeBackgroundUtils.
            mClHomeRoot.setBackgroundResource(HomeBackgroundUtils.getDrawableById(home.getIcon()));
            //设置地址名称
            if (TextUtils.isEmpty(home.getAddress())) {
                mTvHomeFamilyAddress.setText("设置家庭位置，获得更多信息");
                return;
            }
            // The stored address is parsed together with the province and city lists. The
            // resulting province and city are shown separated by a space. Only the latest home's
            // observer stays.
            homeViewModel.getProvinceList().removeObservers(getViewLifecycleOwner());
            homeViewModel.getProvinceList().observe(getViewLifecycleOwner(), areaBeanResource -> {
                if (areaBeanResource == null || areaBeanResource.data == null) return;
                ProvinceAreaBean areaBean = areaBeanResource.data;
                ZipCodeResult result = ParseZipCodeUtils.parseCode(home.getAddress(),
                        areaBean.getProvinceList(), areaBean.getCityList());
                mTvHomeFamilyAddress.setText(result.getProvince() + " " + result.getCity());
            });
        });

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so a recreated fragment can size room items before a new measurement.
        outState.putInt("height", mRvRoomMeasureHeight);
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新请求
        homeViewModel.roomList();
        homeViewModel.deviceList();
    }

    @OnClick({R.id.tv_home_family, R.id.mbtn_add_device, R.id.ibtn_top_add_device,
            R.id.ibtn_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_setting:
                startActivity(new Intent(getContext(), RoomManageActivity.class));
                break;
            case R.id.ibtn_top_add_device:
            // Both the top add button and the empty-list add button open the product list.
            case R.id.mbtn_add_device:
                startActivity(new Intent(getContext(), ProductListActivity.class));
                break;
            case R.id.tv_home_family:
                startActivity(new Intent(getContext(), FamilyManageActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onRefresh() {
        homeViewModel.deviceList();
    }
}
