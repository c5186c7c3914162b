/*
 * Forwards each device action from a screen to the injected DeviceRepository. Deletions and
 * nickname edits report back through two LiveData results that are passed into the repository. A
 * caller should therefore observe getDeleteResult or getUpdateNameResult before triggering the
 * matching click handler.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import cc.lormerel.lib.iotkit.bean.http.Device;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.repository.DeviceRepository;

import java.util.List;

import javax.inject.Inject;

public class DeviceManageViewModel extends ViewModel {
    /**
     * The same instance is passed on every delete call and returned by getDeleteResult, so one
     * observer covers all deletes.
     */
    private MutableLiveData<Resource<Integer>> deleteResult = new MutableLiveData<>();
    /**
     * Like deleteResult, this one instance is shared by every rename call and by
     * getUpdateNameResult.
     */
    private MutableLiveData<Resource<Integer>> updateNameResult = new MutableLiveData<>();
    private final DeviceRepository mDeviceRepository;

    @Inject
    public DeviceManageViewModel(DeviceRepository deviceRepository) {
        mDeviceRepository = deviceRepository;
    }

    public LiveData<Resource<List<Device>>> fetchDeviceList() {
        return mDeviceRepository.getDeviceList();
    }

    /**
     * The position is passed through unchanged; how it maps to a device is decided by
     * DeviceRepository.
     */
    public void onclickDeleteDevice(int position) {
        mDeviceRepository.removeDevice(position, deleteResult);
    }

    public void refreshDeviceList() {
        mDeviceRepository.deviceList();
    }

    public void onclickUpdateDevice(int position, String nickName) {
        mDeviceRepository.nickName(position, nickName, updateNameResult);
    }

    public LiveData<Resource<Integer>> getUpdateNameResult() {
        return updateNameResult;
    }

    public LiveData<Resource<Integer>> getDeleteResult() {
        return deleteResult;
    }
}
