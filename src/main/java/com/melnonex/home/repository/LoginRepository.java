/*
 * Issues the login-related requests through XJApis, each wrapped in a NetworkOnlyBoundResource so
 * callers observe a LiveData of Resource. Request bodies are built inside createCall from the
 * captured arguments. Each call returns a new LiveData, so a retry means calling the method again.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.http.bean.ReqCheckLogin;
import com.melnonex.home.data.http.bean.ReqForgetPassword;
import com.melnonex.home.data.http.bean.ReqLogin;
import com.melnonex.home.data.http.bean.ResLogin;
import com.melnonex.home.util.lifecycle.ApiResponse;
import com.melnonex.home.util.lifecycle.NetworkOnlyBoundResource;

import javax.inject.Inject;

public class LoginRepository {

    private final XJApis mXjApis;

    @Inject
    public LoginRepository(XJApis xjApis) {
        mXjApis = xjApis;
    }

    /**
     * Phone login: the mobile number and verification code go into one ReqLogin body.
     */
    public LiveData<Resource<ResLogin>> login(String mobile, String verifyCode) {
        return new NetworkOnlyBoundResource<ResLogin>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResLogin>>> createCall() {
                ReqLogin reqLogin = new ReqLogin();
                reqLogin.setMobile(mobile);
                reqLogin.setVerifyCode(verifyCode);
                return mXjApis.login(reqLogin);
            }
        }.asLiveData();
    }

    /**
     * Checks a third-party account by its open id and union id, with a result in the same ResLogin
     * shape as a normal login.
     */
    public LiveData<Resource<ResLogin>> checkLogin(String openId, String unionId) {
        return new NetworkOnlyBoundResource<ResLogin>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResLogin>>> createCall() {
                ReqCheckLogin reqCheckLogin = new ReqCheckLogin();
                reqCheckLogin.setOpen_id(openId);
                reqCheckLogin.setUnion_id(unionId);
                return mXjApis.checkLogin(reqCheckLogin);
            }
        }.asLiveData();
    }

    /**
     * The caller supplies the full request body, unlike login, which builds its own.
     */
    public LiveData<Resource<ResLogin>> thirdPartyLogin(ReqLogin reqLogin) {
        return new NetworkOnlyBoundResource<ResLogin>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResLogin>>> createCall() {
                return mXjApis.thirdPartyLogin(reqLogin);
            }
        }.asLiveData();
    }

    /**
     * The response data is typed only as Object.
     */
    public LiveData<Resource<Object>> forgetPassword(ReqForgetPassword reqForgetPassword) {
        return new NetworkOnlyBoundResource<Object>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<Object>>> createCall() {
                return mXjApis.forgetPassword(reqForgetPassword);
            }
        }.asLiveData();
    }

}
