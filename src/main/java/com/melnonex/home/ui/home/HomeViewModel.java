/*
 * Keeps the home screen's room list and a device list filtered to the current room, both derived
 * from repository LiveData. The constructor registers a device change listener, which onCleared
 * removes. It also subscribes roomList to the repository room list, so that each successful load
 * gets an "all" room with an empty id placed at its front. deviceListByRoom is subscribed to the
 * device list and refiltered on every update, and setCurrentRoomId runs the same filter at once.
 * roomList() and deviceList() only start repository requests, and their results come back through
 * these sources.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.Room;

import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.repository.CityAreaRepository;
import com.melnonex.home.repository.DeviceRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 首页面的ViewModel
 */
public class HomeViewModel extends ViewModel {


    private final CityAreaRepository mCityAreaRepository;
    private final FamilyRepository mFamilyRepository;
    private final DeviceRepository deviceRepository;

    /**
     * Holds a plain list rather than a Resource, and is only set after a successful room load.
     */
    private MediatorLiveData<List<Room>> roomList = new MediatorLiveData<>();//房间list

    private MediatorLiveData<Resource<List<Device>>> deviceListByRoom = new MediatorLiveData<>();

    /**
     * Empty means no filter: every device is shown, matching the "all" room's empty id.
     */
    private String currentRoomId = "";//当前房间id

    private LiveData<Resource<List<Home>>> familyList;//家庭列表
    private final LiveData<Resource<List<Room>>> mRoomList;//房间列表


    @Inject
    public HomeViewModel(DeviceRepository deviceRepository, FamilyRepository familyRepository,
                         CityAreaRepository cityAreaRepository) {
        this.deviceRepository = deviceRepository;
        this.mCityAreaRepository = cityAreaRepository;
        deviceRepository.addDeviceChangeListener();

        this.mFamilyRepository = familyRepository;
        familyList = mFamilyRepository.getFamilyList();
        mRoomList = mFamilyRepository.getRoomList();//房间列表
        roomList.addSource(mRoomList, resource -> {//在roomList 中添加"全部"的房间
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                addAllRoom();

            }
        });

        deviceListByRoom.addSource(deviceRepository.getDeviceList(), resource -> {
            setRoomDeviceList();
        });
    }

    public void setCurrentRoomId(String roomId) {
        this.currentRoomId = roomId;
        setRoomDeviceList();
    }

    /**
     * Reads the repository's current device value rather than an emitted one. A null value, or a
     * successful one with null data, leaves the output unchanged. A status other than success is
     * passed through as is. On success, devices are kept only when their room id equals
     * currentRoomId. Example: with currentRoomId "r1" and device room ids r1, r2, r1, two devices
     * are published.
     */
    private void setRoomDeviceList() {
        Resource<List<Device>> listResource = deviceRepository.getDeviceList().getValue();
        if (listResource == null) return;
        if (listResource.status == Status.SUCCESS) {
            List<Device> deviceList = listResource.data;
            if (deviceList == null) return;

            if (TextUtils.isEmpty(currentRoomId)) {
                deviceListByRoom.setValue(Resource.success(deviceList));
            } else {

                List<Device> list = new ArrayList<>();
                for (Device device : deviceList) {

                    if (currentRoomId.equals(device.getRoomId())) {
                        list.add(device);
                    }
                }

                deviceListByRoom.setValue(Resource.success(list));
            }
        } else {
            deviceListByRoom.setValue(listResource);
        }
    }

    /**
     * @return 获取省份
     */
    public LiveData<Resource<ProvinceAreaBean>> getProvinceList() {
        return mCityAreaRepository.getProvinceList();
    }

    /**
     * 在room列表中添加“全部”
     */
    public void addAllRoom() {
        // A null resource yields a list holding only the "all" room. A non-null resource with
        // empty or null data publishes nothing.
        Resource<List<Room>> value = mRoomList.getValue();

        Room room = new Room();
        room.setId("");
        room.setRoomName("全部");

        if (value == null) {
            List<Room> data = new ArrayList<>();
            data.add(0, room);
            roomList.setValue(data);
        } else {
            List<Room> data = value.data;
            if (data != null && data.size() > 0) {
                // The room is inserted into the repository's own list, so checking the first id
                // keeps a re-emitted list from getting a second "all" entry.
                if (!"".equals(data.get(0).getId())) value.data.add(0, room);
                roomList.setValue(value.data);
            }
        }
    }

    public LiveData<Resource<List<Device>>> getRoomDeviceList() {
        return deviceListByRoom;
    }

    public LiveData<List<Room>> getRoomList() {
        return roomList;
    }

    public LiveData<Resource<List<Home>>> getFamilyList() {
        return familyList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        deviceRepository.removeDeviceChangeListener();
    }

    /**
     * Requests the rooms of the first home once the family list has data. Otherwise it only calls
     * the repository's getFamilyList.
     */
    public void roomList() {
        Resource<List<Home>> listResource = familyList.getValue();
        if (listResource != null && listResource.data != null && listResource.data.size() > 0) {
            mFamilyRepository.requestRoomList(listResource.data.get(0).getId());
        } else {
            mFamilyRepository.getFamilyList();
        }
    }

    public void deviceList() {
        deviceRepository.deviceList();
    }
}
