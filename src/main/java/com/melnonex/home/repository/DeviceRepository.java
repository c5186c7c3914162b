/*
 * Keeps the in-memory list of bound devices in one LiveData. User actions (unbind, rename) update
 * it through the API manager, and device change events arrive from the data manager, which the
 * singleton joins as a listener when it is constructed. deviceList() fills the LiveData from the
 * data manager's list. The other methods return early while the value or its list is null, so they
 * act only after that. Updates change the list in place and set the same Resource again to notify
 * observers.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.MutableLiveData;

import cc.lormerel.lib.iotkit.bean.http.Device;
import cc.lormerel.lib.iotkit.bean.http.DeviceNickRes;
import cc.lormerel.lib.iotkit.bean.http.DeviceUnbindRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.DeviceChangeListener;
import cc.lormerel.lib.iotkit.core.XJApiManager;
import cc.lormerel.lib.iotkit.core.XJDataManager;
import cc.lormerel.lib.iotkit.db.AppDatabaseHelper;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceRepository implements DeviceChangeListener {
    private final XJApiManager xjApiManager;
    /**
     * Written only with setValue, so every write must happen on the main thread.
     */
    private MutableLiveData<Resource<List<Device>>> deviceList = new MutableLiveData<>();

    @Inject
    public DeviceRepository(XJApiManager xjApiManager) {
        this.xjApiManager = xjApiManager;
        XJDataManager.getInstance().addDeviceChangeListener(this);
    }

    /** Registers it again, after removeDeviceChangeListener() or a logout cleared the listeners. */
    public void addDeviceChangeListener() {
        XJDataManager.getInstance().addDeviceChangeListener(this);
    }

    /**
     * Stops change events from reaching this repository until addDeviceChangeListener is called.
     */
    public void removeDeviceChangeListener() {
        XJDataManager.getInstance().removeDeviceChangeListener(this);
    }

    public void deviceList() {
        deviceList.setValue(Resource.loading());
        // Loading is set immediately before success, because the list comes synchronously from the
        // data manager.
        deviceList.setValue(Resource.success(XJDataManager.getInstance().getDeviceList()));
    }

    public MutableLiveData<Resource<List<Device>>> getDeviceList() {
        return deviceList;
    }


    /**
     * Unbinds the device at position in the current list and reports that position through
     * deviceResult. The position must be valid for the list. Nothing is reported when no list is
     * loaded or the entry is null.
     */
    public void removeDevice(int position, MutableLiveData<Resource<Integer>> deviceResult) {
        Resource<List<Device>> current = deviceList.getValue();
        if (current == null || current.data == null) {
            return;
        }
        Device device = current.data.get(position);
        if (device == null) {
            return;
        }
        xjApiManager.deviceUnbind(device.getProductKey(), device.getDeviceId(), new ApiCallback<DeviceUnbindRes>() {
            @Override
            public void onSuccess(DeviceUnbindRes unbindRes) {
                // The list is mutated in place, then the same Resource is set again so observers
                // are notified.
                // Removed by object, since a device added meanwhile shifts the positions.
                current.data.remove(device);
                deviceList.setValue(current);
                deviceResult.setValue(Resource.success(position));
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is passed on unchanged, and the list is left as it
                // was.
                deviceResult.setValue(Resource.error(msg));
            }
        });
    }


    /**
     * Renames the device at position. On success the in-memory object and the local database both
     * take the new nickname before observers are notified.
     */
    public void nickName(int position, String nickName, MutableLiveData<Resource<Integer>> deviceResult) {
        Resource<List<Device>> current = deviceList.getValue();
        if (current == null || current.data == null) {
            return;
        }
        Device device = current.data.get(position);
        if (device == null) {
            return;
        }
        xjApiManager.deviceNick(device.getDeviceId(), nickName, new ApiCallback<DeviceNickRes>() {
            @Override
            public void onSuccess(DeviceNickRes deviceNickRes) {
                device.setDeviceNickname(nickName);
                AppDatabaseHelper.updateDeviceNickname(device.getDeviceId(), nickName);
                deviceList.setValue(current);
                deviceResult.setValue(Resource.success(position));
            }

            @Override
            public void onError(int code, String msg) {
                deviceResult.setValue(Resource.error(msg));
            }
        });
    }


    @Override
    public void onDeviceStatusChange(Device device) {
        LogUtil.d(device.toString());
        Resource<List<Device>> current = deviceList.getValue();
        if (current == null || current.data == null) {
            return;
        }
        for (Device dev : current.data) {
            // Devices are matched by id, and only the first match takes the new attribute value.
            // The list is set again even when no device matched.
            if (dev.getDeviceId().equals(device.getDeviceId())) {
                dev.setAttrValue(device.getAttrValue());
                break;
            }
        }
        deviceList.setValue(current);
    }

    @Override
    public void onDeviceAdd(Device device) {
        Resource<List<Device>> current = deviceList.getValue();
        if (current == null || current.data == null) {
            return;
        }
        // New devices are prepended so they show first. The update is ignored until a list has
        // been loaded, and for a device the list already holds.
        for (Device dev : current.data) {
            if (dev.getDeviceId().equals(device.getDeviceId())) {
                return;
            }
        }
        current.data.add(0, device);
        deviceList.setValue(current);
    }

    @Override
    public void onDeviceDel(Device device) {

    }
}
