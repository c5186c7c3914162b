/*
 * Drives a phone-and-SMS-code login screen with a Wechat alternative. Network and SDK work is left
 * to LoginViewModel, and this class reacts to its LiveData. Clicks are validated here and
 * forwarded to the view model. The login stream shows or dismisses a shared loading dialog. On
 * success it signs into XJAccountManager with the user id the view model has already saved in
 * PreferenceStorage, then opens MainActivity. Another stream drives the resend countdown on the
 * verify-code button, and the third-party stream hands unbound Wechat accounts to WxLoginActivity.
 */
package com.melnonex.home.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.core.AccountCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import cn.sharesdk.wechat.friends.Wechat;

import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.CountDownStatus;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;
import com.melnonex.home.widget.LoadingDialog;

import javax.inject.Inject;

/**
 * 登录页面
 */
public class LoginActivity extends MyDaggerActivity {
    /**
     * Exact length a verify code must have; check rejects codes that are shorter and codes that
     * are longer.
     */
    private static final int MAX_LIMIT_VERIFY = 4;
    /**
     * One dialog instance is shared by every stream, so any outcome (error, account SDK result,
     * Wechat bind hand-off) can dismiss what LOADING showed.
     */
    LoadingDialog mLoadingDialog = new LoadingDialog(LoginActivity.this);
    LoginViewModel mLoginViewModel;
    @BindView(R.id.edTxt_login_username)
    AppCompatEditText edTxtLoginUsername;
    @BindView(R.id.edTxt_login_verify)
    AppCompatEditText edTxtLoginVerify;
    @BindView(R.id.tv_login_get_verify_code)
    TextView tvLoginVerifyCode;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @Inject
    ViewModelFactory mModelFactory;
    @Inject
    PreferenceStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLoginViewModel = ViewModelProviders.of(this, mModelFactory).get(LoginViewModel.class);
        edTxtLoginUsername.setText(mLoginViewModel.getUserPhone());
        // getUserPhone returns an empty string when no phone is saved, so the cursor goes to
        // position 0 instead of the length call failing on null.
        edTxtLoginUsername.setSelection(mLoginViewModel.getUserPhone().length());
        mLoginViewModel.getCountDownData().observe(this, this::setCountDownView);
        initProtocolView();
        mLoginViewModel.getLoginToMainActivity().observe(this, loginResource -> {
            if (loginResource == null) {
                return;
            }
            if (loginResource.status == Status.LOADING) {
                mLoadingDialog.show("登录中...");
            } else if (loginResource.status == Status.SUCCESS) {
                // storage.userId() is read here because addMainSource in the view model writes the
                // UUID to storage before it emits SUCCESS.
                XJAccountManager.getInstance().login(storage.userId(), new AccountCallback() {
                    @Override
                    public void onCompleted(boolean success, String s) {
                        // The dialog is dismissed only after the account SDK answers, so it covers
                        // both the server login and this second sign-in.
                        mLoadingDialog.dismiss();
                        if (!success) {
                            showMessage("登录失败");
                            return;
                        }
                        showMessage("登录成功");
                        startToActivity(MainActivity.class);
                        finish();
                    }
                });
            } else if (loginResource.status == Status.ERROR) {
                mLoadingDialog.dismiss();
                showMessage(loginResource.message);
            }
        });

        // On SUCCESS the text to show is carried in data; on errors it is carried in message.
        mLoginViewModel.getVerifyCodeResult().observe(this, verifyCodeResource -> {
            if (verifyCodeResource != null) {
                if (verifyCodeResource.status == Status.SUCCESS) {
                    showMessage(verifyCodeResource.data);
                } else {
                    showMessage(verifyCodeResource.message);
                }
            }
        });

        // This emits only when the server check says the Wechat account needs binding. The dialog
        // opened by the LOADING from getWxPlatformInfo is closed before leaving the screen.
        mLoginViewModel.getThirdPartyInfo().observe(this, reqLogin -> {
            mLoadingDialog.dismiss();
            WxLoginActivity.actionStart(this, reqLogin);
        });
    }

    /**
     * Makes the two bracketed titles inside the checkbox label clickable. Each span runs from the
     * title's index to that index plus its length: 《软件使用许可》 is 8 characters and 《隐私政策》 is 6, so a
     * label starting with the license title spans 0 to 8. The label must contain both titles
     * exactly, because the offsets come from indexOf.
     */
    private void initProtocolView() {
        String str = mCbProtocol.getText().toString();
        int licenseStart = str.indexOf("《软件使用许可》");
        int privacyStart = str.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan licenseSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebAgentActivity.actionStart(LoginActivity.this, "软件使用许可", "file:///android_asset/terms_service.html", true);
            }
        };

        spannableString.setSpan(licenseSpan, licenseStart, licenseStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebAgentActivity.actionStart(LoginActivity.this, "隐私政策", "file:///android_asset/terms_conditions.html", true);
            }
        };
        spannableString.setSpan(privacySpan, privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCbProtocol.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mCbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * While counting, the button is disabled and shows the whole seconds left: 59500 ms becomes 59
     * through integer division. On finish the original label and the enabled state come back.
     */
    private void setCountDownView(CountDownStatus status) {
        if (!status.isFinish()) {
            tvLoginVerifyCode.setEnabled(false);
            tvLoginVerifyCode.setText(String.format(getResources().getString(R.string.login_second_retry),
                    status.getMillisUntilFinished() / 1000));
        } else {
            tvLoginVerifyCode.setText(R.string.login_get_verify_code);
            tvLoginVerifyCode.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves three views and dispatches on the view id. Login and Wechat both require
     * the protocol checkbox to be checked. Requesting a code only needs a phone that passes
     * checkPhone.
     */
    @OnClick({R.id.btn_login_login, R.id.tv_login_get_verify_code,
            R.id.iv_login_wechat
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_login:
                if (!mCbProtocol.isChecked()) {
                    showMessage("请先同意软件使用许可和隐私政策");
                    return;
                }
                String phone = edTxtLoginUsername.getText().toString().trim();
                String verifyCode = edTxtLoginVerify.getText().toString().trim();
                if (!check(phone, verifyCode)) {
                    return;
                }
                mLoginViewModel.login(phone, verifyCode);
                break;
            case R.id.tv_login_get_verify_code:
                String p = edTxtLoginUsername.getText().toString().trim();
                if (!checkPhone(p)) {
                    return;
                }
                mLoginViewModel.verifyCode(p);
                break;
            case R.id.iv_login_wechat:
                if (!mCbProtocol.isChecked()) {
                    showMessage("请先同意软件使用许可和隐私政策");
                    return;
                }
                mLoginViewModel.getWxPlatformInfo(Wechat.NAME);
                break;
            default:
        }
    }

    /**
     * Checks in order and stops at the first failure, so only one toast shows: the phone first,
     * then an empty code, then a code that is not exactly 4 characters (for example '123' or
     * '12345').
     */
    private boolean check(String username, String verify) {
        if (!checkPhone(username)) {
            return false;
        }
        if (TextUtils.isEmpty(verify)) {
            ToastUtils.showShort(R.string.login_verify_can_not_be_null);
            return false;
        }
        if (verify.length() != MAX_LIMIT_VERIFY) {
            ToastUtils.showShort(R.string.login_verify_must_4);
            return false;
        }
        return true;
    }

    /**
     * Rejects only empty input and input over 11 characters; a 5-character or non-digit value
     * passes.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.login_phone_can_not_be_null);
            return false;
        }
        if (phone.length() > 11) {
            ToastUtils.showShort(R.string.login_phone_can_not_exceed_11);
            return false;
        }
        return true;
    }

}
