/*
 * Holds login state for LoginActivity and exposes it as LiveData. SMS codes go through SMSSDK,
 * whose callback feeds verifyCodeResult and starts a 60-second countdown. Phone login, Wechat
 * login and replayed check results all funnel through addMainSource into loginToMainActivity,
 * which saves the token, user id and secret before emitting success. Wechat authorization through
 * ShareSDK leads to a server check that either logs in or emits a ReqLogin on wxLoginBindMobile
 * for binding. The SMS handler registered in the constructor is removed, and the timer cancelled,
 * in onCleared.
 */
package com.melnonex.home.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.CountDownTimer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.melnonex.home.AppExecutors;
import com.melnonex.home.data.http.CountDownStatus;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.http.XjError;
import com.melnonex.home.data.http.bean.MobThrowable;
import com.melnonex.home.data.http.bean.ReqForgetPassword;
import com.melnonex.home.data.http.bean.ReqLogin;
import com.melnonex.home.data.http.bean.ResLogin;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.repository.LoginRepository;
import com.melnonex.home.util.LogUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {
    private final LoginRepository mLoginRepository;
    private EventHandler eventHandler;
    /**
     * Written with postValue because it is fed from the SMS callback.
     */
    private MutableLiveData<Resource<String>> verifyCodeResult = new MutableLiveData<>();
    private CountDownTimer countDownTimer;
    private MutableLiveData<CountDownStatus> countDownData = new MutableLiveData<>();
    /**
     * Merges every login attempt. Sources are added per call, and each one emits LOADING, then
     * SUCCESS or ERROR.
     */
    private MediatorLiveData<Resource<Boolean>> loginToMainActivity = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> forgetPasswordLiveData = new MediatorLiveData<>();
    private MediatorLiveData<ReqLogin> wxLoginBindMobile = new MediatorLiveData<>();
    private final AppExecutors mAppExecutors;
    private final PreferenceStorage mStorage;

    @Inject
    public LoginViewModel(LoginRepository loginRepository, PreferenceStorage storage,
                          AppExecutors appExecutors) {
        mLoginRepository = loginRepository;
        mAppExecutors = appExecutors;
        mStorage = storage;
        initCountDownTimer();
        initEventHandler();
        SMSSDK.registerEventHandler(eventHandler); // 注册短信回调
    }

    private void initCountDownTimer() {
        // A single status object is reused for every tick and for the finish, so observers receive
        // the same instance with updated fields.
        final CountDownStatus countDownStatus = new CountDownStatus();
        // Runs for 60 seconds, ticking about once a second with the remaining milliseconds; then
        // onFinish marks the status finished.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownStatus.setFinish(false);
                countDownStatus.setMillisUntilFinished(millisUntilFinished);
                countDownData.setValue(countDownStatus);
            }

            @Override
            public void onFinish() {
                countDownStatus.setFinish(true);
                countDownData.setValue(countDownStatus);
            }
        };
    }

    private void initEventHandler() {
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The SDK reports a failure by passing a Throwable as data. Its message is parsed
                // as JSON into MobThrowable to get the detail text. Any exception during that
                // falls back to the generic 获取验证码失败 (failed to get the code).
                if (data instanceof Throwable) {
                    LogUtil.e(data.toString());
                    Throwable throwable = (Throwable) data;
                    try {
                        MobThrowable mobThrowable = new Gson().fromJson(throwable.getMessage(), MobThrowable.class);
                        verifyCodeResult.postValue(Resource.error(mobThrowable.getDetail()));
                    } catch (Exception e) {
                        verifyCodeResult.postValue(Resource.error("获取验证码失败"));
                    }
                } else {
                    // 2: verification code requested
                    if (event == 2) {
                        // The resend countdown starts only once the SDK confirms the request, not
                        // when the button is pressed.
                        countDownTimer.start();
                        verifyCodeResult.postValue(Resource.success("验证码获取成功"));
                    }
                }
            }
        };
    }

    public void login(String phone, String verifyCode) {
        addMainSource(mLoginRepository.login(phone, verifyCode));
    }


    /**
     * Maps the repository result to a fixed 设置成功 (set successfully) on success, or to the server
     * message on error. LOADING values are ignored.
     */
    public void forgetPassword(ReqForgetPassword reqForgetPassword) {
        LiveData<Resource<Object>> result = mLoginRepository.forgetPassword(reqForgetPassword);
        forgetPasswordLiveData.addSource(result, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status == Status.SUCCESS) {
                forgetPasswordLiveData.setValue(Resource.success("设置成功"));
            } else if (resource.status == Status.ERROR) {
                forgetPasswordLiveData.setValue(Resource.error(resource.message));
            }

        });
    }

    public void wxLogin(ReqLogin req) {
        addMainSource(mLoginRepository.thirdPartyLogin(req));
    }


    /**
     * Emits LOADING first so the activity shows its dialog, then asks ShareSDK to authorize and
     * fetch the user. An empty or unknown platform name returns right after that LOADING, with
     * nothing more emitted.
     */
    public void getWxPlatformInfo(String platformName) {
        loginToMainActivity.setValue(Resource.loading());
        if (platformName.isEmpty() || ShareSDK.getPlatform(platformName) == null) {
            return;
        }
        final Platform plat = ShareSDK.getPlatform(platformName);
        // removeAccount(true) drops any cached authorization, so each press authorizes again.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                final PlatformDb db = plat.getDb();
                final String unionid = (String) hashMap.get("unionid");
                // addSource and setValue in addWxLoginSource must run on the main thread, so the
                // work is posted to the main executor. onError and onCancel use postValue instead.
                mAppExecutors.getMainThread().execute(() -> {
                    addWxLoginSource(db, unionid);
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                loginToMainActivity.postValue(Resource.error(throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                loginToMainActivity.postValue(Resource.error("取消登陆"));
            }
        });
        // showUser(null) starts the authorization and the user-info request; the results arrive in
        // the listener above.
        plat.showUser(null);
    }

    /**
     * Success with data is replayed through addMainSource so credentials are stored like any other
     * login. The error whose message equals XjError.getErrorMsg(1003) instead emits a ReqLogin for
     * binding, and other errors end the login with that error.
     */
    private void addWxLoginSource(PlatformDb db, String unionid) {
        LiveData<Resource<ResLogin>> wxLoginLiveData = mLoginRepository.checkLogin(db.getUserId(), unionid);
        wxLoginBindMobile.addSource(wxLoginLiveData, resLoginResource -> {
            if (resLoginResource == null) {
                return;
            }
            if (resLoginResource.status == Status.SUCCESS) {
                if (resLoginResource.data != null) {
                    // Wrapping the value in its own LiveData lets addMainSource store the
                    // credentials just as it does for phone login. A SUCCESS with null data emits
                    // nothing.
                    MutableLiveData<Resource<ResLogin>> resourceMutableLiveData = new MutableLiveData<>();
                    resourceMutableLiveData.setValue(resLoginResource);
                    addMainSource(resourceMutableLiveData);
                }
            } else if (XjError.getErrorMsg(1003).equals(resLoginResource.message)) {
                // Gender defaults to M when the platform gives none and is upper-cased otherwise,
                // so f becomes F.
                ReqLogin request = new ReqLogin(db.getUserId(), unionid, db.getUserName(), db.getUserIcon(), db.getUserGender() == null ? "M" : db.getUserGender().toUpperCase());
                wxLoginBindMobile.setValue(request);
            } else if (resLoginResource.status == Status.ERROR) {
                loginToMainActivity.setValue(Resource.error(resLoginResource.message));
            }
        });
    }

    public MutableLiveData<ReqLogin> getThirdPartyInfo() {
        return wxLoginBindMobile;
    }

    /**
     * Each value first re-emits LOADING. On SUCCESS it stores the token, UUID and secret before
     * emitting success(true), so the activity reading storage.userId() sees the new id. A SUCCESS
     * with null data still emits success without touching storage. Each call attaches a new
     * source, and no source is ever removed.
     */
    private void addMainSource(LiveData<Resource<ResLogin>> liveData) {
        loginToMainActivity.addSource(liveData, resLoginResource -> {
            if (resLoginResource == null) {
                return;
            }
            loginToMainActivity.setValue(Resource.loading());
            if (resLoginResource.status == Status.SUCCESS) {
                if (resLoginResource.data != null) {
                    mStorage.setToken(resLoginResource.data.getToken());
                    mStorage.setUserId(resLoginResource.data.getUUId());
                    mStorage.setUserSecret(resLoginResource.data.getUserSecret());
                }
                loginToMainActivity.setValue(Resource.success(true));
            } else if (resLoginResource.status == Status.ERROR) {
                loginToMainActivity.setValue(Resource.error(resLoginResource.message));
            }
        });

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // SMSSDK holds the registered handler, and that handler refers to this view model's
        // LiveData and timer.
        SMSSDK.unregisterEventHandler(eventHandler);
        countDownTimer.cancel();
    }

    public CharSequence getUserPhone() {
        // Returns an empty string instead of null, so callers can take its length.
        return mStorage.getPhone() == null ? "" : mStorage.getPhone();
    }

    public LiveData<CountDownStatus> getCountDownData() {
        return countDownData;
    }

    public LiveData<Resource<Boolean>> getLoginToMainActivity() {
        return loginToMainActivity;
    }

    public LiveData<Resource<String>> forgetPasswordResult() {
        return forgetPasswordLiveData;
    }

    public LiveData<Resource<String>> getVerifyCodeResult() {
        return verifyCodeResult;
    }


    /**
     * The result is asynchronous: it arrives in eventHandler's afterEvent, not as a return value.
     * The first two arguments are the same for every request.
     */
    public void verifyCode(String username) {
        SMSSDK.getVerificationCode("16043703", "86", username);
    }
}
