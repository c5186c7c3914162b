/*
 * Holds the personal center data: a user info stream chosen once at construction, and a device
 * count derived from the repository's device list. Both are set up in the constructor, so
 * observers start from whatever the repositories have already loaded.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.repository.DeviceRepository;
import com.melnonex.home.repository.UserRepository;

import javax.inject.Inject;

public class MineViewModel extends ViewModel {
    private final UserRepository userRepository;

    private LiveData<Resource<ResUser>> userInfo;
    /**
     * Mirrors the size of the device list, and a null resource or null data counts as 0. For
     * example, a list of 4 devices gives 4.
     */
    private MediatorLiveData<Integer> deviceCount = new MediatorLiveData<>();

    @Inject
    public MineViewModel(UserRepository userRepository, DeviceRepository deviceRepository) {
        this.userRepository = userRepository;
        // Called from the constructor, so the cache check happens once per view model, not once
        // per observer.
        userInfo = fetchUser();
        deviceCount.addSource(deviceRepository.getDeviceList(), resource -> {
            if (resource == null || resource.data == null) {
                deviceCount.setValue(0);
            } else {
                deviceCount.setValue(resource.data.size());
            }
        });
    }

    // reuses the cached user when present, otherwise requests it again
    private LiveData<Resource<ResUser>> fetchUser() {
        // getValue() only inspects what is already held; it does not start a load.
        Resource<ResUser> resUserResource = userRepository.getUserInfo().getValue();
        return resUserResource != null && resUserResource.data != null
                ? userRepository.getUserInfo() : userRepository.userInfo();
    }

    LiveData<Resource<ResUser>> getUserInfo() {
        return userInfo;
    }

    public LiveData<Integer> getDeviceCount() {
        return deviceCount;
    }
}
