/*
 * Keeps the home list and the room list of the first home as LiveData, filled by XJApiManager
 * callbacks on their results. A successful home list stores the first home's id in
 * PreferenceStorage. Through the mediator source registered in the constructor, it also starts a
 * room request for that same first home, so callers only need to request homes. Editing a home
 * reports into LiveData the caller supplies and then patches the cached list in place.
 * getFamilyList fetches lazily, only when nothing with data is cached.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.HomeEditRes;
import cc.lormerel.lib.iotkit.bean.http.Room;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.prefs.PreferenceStorage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FamilyRepository {
    private final XJApiManager mXjApiManager;
    private final PreferenceStorage mPreferenceStorage;

    //用于存储家庭list
    private final MutableLiveData<Resource<List<Home>>> familyList = new MutableLiveData<>();
    /**
     * A MediatorLiveData, so it can react to familyList changes as well as hold room results.
     */
    private final MediatorLiveData<Resource<List<Room>>> roomList = new MediatorLiveData<>();

    @Inject
    public FamilyRepository(XJApiManager xjApiManager, PreferenceStorage storage) {
        mXjApiManager = xjApiManager;
        mPreferenceStorage = storage;

        // Runs on every familyList change, including the re-post in refreshFamilyData, so an edit
        // also reloads the rooms. Error and null values are ignored here.
        roomList.addSource(familyList, listResource -> {
            if (listResource != null &&
                    listResource.status == Status.SUCCESS && listResource.data != null) {
                // Rooms always come from the first home in the list. This is the same home whose
                // id requestFamilyList saves.
                requestRoomList(listResource.data.get(0).getId());
            }
        });

    }

    public void requestFamilyList() {
        mXjApiManager.homeList(new ApiCallback<List<Home>>() {
            @Override
            public void onSuccess(List<Home> data) {
                // A null or empty list leaves familyList untouched, so observers keep the previous
                // value and no room request follows.
                if (data != null && data.size() > 0) {
                    mPreferenceStorage.setHomeId(data.get(0).getId());
                    familyList.setValue(Resource.success(data));
                }
            }

            @Override
            public void onError(int code, String msg) {
                familyList.setValue(Resource.error(msg));
            }
        });
    }

    public void editFamily(String id, String name, String icon, String address,
                    MutableLiveData<Resource<HomeEditRes>> data) {
        mXjApiManager.homeEdit(id, name, icon, address, null,
                new ApiCallback<HomeEditRes>() {
                    @Override
                    public void onSuccess(HomeEditRes res) {
                        data.setValue(Resource.success(res));
                        // Runs only after the edit succeeds, so the cached list never shows values
                        // the server rejected.
                        refreshFamilyData(id, name, icon, address);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        data.setValue(Resource.error(msg));
                    }
                });
    }

    /**
     * Mutates the matching Home object inside the current resource and posts the same resource
     * again to wake observers. Empty or null fields keep the old value. If the list is not loaded
     * successfully, nothing happens.
     */
    private void refreshFamilyData(String id, String name, String icon, String address) {
        Resource<List<Home>> familyListResource = familyList.getValue();
        if (familyListResource != null && familyListResource.status == Status.SUCCESS
                && familyListResource.data != null) {
            for (Home home : familyListResource.data) {
                // id is dereferenced here, so it must not be null once a successful list is
                // cached.
                if (id.equals(home.getId())) {
                    if (!TextUtils.isEmpty(name)) home.setHomeName(name);
                    if (!TextUtils.isEmpty(icon)) home.setIcon(icon);
                    if (!TextUtils.isEmpty(address)) home.setAddress(address);
                    break;
                }
            }
            // Posting the same object is what notifies observers, and it also triggers the room
            // reload set up in the constructor.
            familyList.setValue(familyListResource);
        }
    }

    public void requestRoomList(String homeId) {
        mXjApiManager.roomList(homeId, new ApiCallback<List<Room>>() {
            @Override
            public void onSuccess(List<Room> data) {
                roomList.setValue(Resource.success(data));
            }

            @Override
            public void onError(int code, String msg) {
                roomList.setValue(Resource.error(msg));
            }
        });
    }

    /**
     * 第一次调用时去数据
     */
    public LiveData<Resource<List<Home>>> getFamilyList() {
        Resource<List<Home>> listResource = familyList.getValue();
        // A cached error has null data, so a later call retries the request. A cached success is
        // returned without contacting the server.
        if (listResource == null || listResource.data == null) {
            requestFamilyList();
        }
        return familyList;
    }

    /**
     * Emptied on logout, so the next getFamilyList requests the next user's homes.
     */
    public void clearFamilyList() {
        familyList.setValue(null);
    }

    public LiveData<Resource<List<Room>>> getRoomList() {
        return roomList;
    }
}
