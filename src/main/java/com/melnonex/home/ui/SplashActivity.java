/*
 * Chooses the first screen at launch from the stored login state. Without a token it opens the
 * guide or login screen and closes itself. With a token it signs the stored user into
 * XJAccountManager before opening MainActivity.
 */
package com.melnonex.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.core.AccountCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.MainActivity;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.LogUtil;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.util.ToastUtils;

import dagger.android.DaggerActivity;

import javax.inject.Inject;

public class SplashActivity extends DaggerActivity {

    @Inject
    PreferenceStorage preferenceStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferenceStorage is set only once super.onCreate has run, because DaggerActivity
        // injects members there.
        String token = preferenceStorage.getToken();
        LogUtil.d("token present:" + !TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            // Shows the guide until it has been completed once, and the login screen after that.
            if (!PreferenceStorageUtils.getGuideCompleted()) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
        } else {
            XJAccountManager.getInstance().login(preferenceStorage.userId(), new AccountCallback() {
                @Override
                public void onCompleted(boolean isSuccess, String errMsg) {
                    //小匠授权登录
                    if (isSuccess) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } else {
                        ToastUtils.showShort("初始化失败");
                        // On failure the toast stays visible for 1500 ms, then the activity closes
                        // without opening another screen.
                        new Handler().postDelayed(() -> {
                            finish();
                        }, 1500);
                    }
                }
            });
        }
    }
}
