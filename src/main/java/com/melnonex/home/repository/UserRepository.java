/*
 * Singleton repository that loads the current user's profile and submits profile edits through the
 * app API, each request wrapped as a network-only resource. userInfo starts a fresh request and
 * stores its LiveData in a field, which getUserInfo later returns.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.http.bean.ReqUserEdit;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.util.lifecycle.ApiResponse;
import com.melnonex.home.util.lifecycle.NetworkOnlyBoundResource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepository {
    private final XJApis xjApis;

    /**
     * Until userInfo() is first called this holds an empty MutableLiveData with no value.
     */
    private MutableLiveData<Resource<ResUser>> userInfo = new MutableLiveData<>();

    @Inject
    public UserRepository(XJApis xjApis) {
        this.xjApis = xjApis;
    }

    /**
     * Each call replaces the field, so observers of an earlier instance receive no results from
     * later requests.
     */
    public LiveData<Resource<ResUser>> userInfo() {
        userInfo = (MutableLiveData<Resource<ResUser>>) new NetworkOnlyBoundResource<ResUser>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResUser>>> createCall() {
                return xjApis.user();
            }
        }.asLiveData();

        return userInfo;
    }

    public LiveData<Resource<ResNoData>> editUserInfo(ReqUserEdit reqUserEdit) {
        return new NetworkOnlyBoundResource<ResNoData>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResNoData>>> createCall() {
                return xjApis.userEdit(reqUserEdit);
            }
        }.asLiveData();
    }

    /**
     * Returns the LiveData from the latest userInfo() call, or the initial empty one if there has
     * been none.
     */
    public MutableLiveData<Resource<ResUser>> getUserInfo() {
        return userInfo;
    }
}
