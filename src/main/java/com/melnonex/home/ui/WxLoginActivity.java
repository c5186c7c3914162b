/*
 * Finishes a WeChat login by binding a phone number. The login request arrives as a parcelable
 * extra, and the bind button copies the trimmed phone number and verification code into it before
 * passing it to the login view model. The input fields, check and the view model are inherited
 * from BaseLoginActivity.
 */
package com.melnonex.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.data.http.bean.ReqLogin;

/**
 * 微信登录绑定手机号
 */

public class WxLoginActivity extends BaseLoginActivity {


    /**
     * Read from the "mReqLogin" extra in onCreate; onClick writes into this same object.
     */
    private ReqLogin mReqLogin;

    public static void actionStart(Context context, ReqLogin reqLogin) {
        context.startActivity(new Intent(context, WxLoginActivity.class)
                .putExtra("mReqLogin", reqLogin));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionStart always puts this extra.
        mReqLogin = getIntent().getParcelableExtra("mReqLogin");


    }

    @OnClick(R.id.btn_wx_login_bind)
    public void onClick() {
        String username = edTxtLoginUsername.getText().toString().trim();
        String verifyCode = edTxtLoginVerify.getText().toString().trim();
        // When check rejects the input, nothing is sent.
        if (!check(username, verifyCode)) {
            return;
        }

        mReqLogin.setMobile(username);
        mReqLogin.setVerifyCode(verifyCode);
        mLoginViewModel.wxLogin(mReqLogin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login;
    }
}
