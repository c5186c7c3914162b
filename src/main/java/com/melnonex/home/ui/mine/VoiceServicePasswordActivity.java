/*
 * Lets a user set a new password through phone verification. One button requests a code for the
 * entered number, and another sends the number, code and new password as a forget-password
 * request. Both requests and their results go through a LoginViewModel, whose result and countdown
 * LiveData are observed in onCreate. The activity itself only shows messages and updates the code
 * button, and it sends each request only after local input checks pass.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.CountDownStatus;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.http.bean.ReqForgetPassword;
import com.melnonex.home.ui.LoginViewModel;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import javax.inject.Inject;

public class VoiceServicePasswordActivity extends MyDaggerActivity {


    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Created in onCreate from mModelFactory, so it is null until then, and every click handler
     * relies on onCreate having run.
     */
    LoginViewModel mLoginViewModel;

    @Inject
    ViewModelFactory mModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefills the number from stored preferences; this reads etPhoneNumber, so the base
        // onCreate must have bound the views already.
        etPhoneNumber.setText(PreferenceStorageUtils.getPhoneNumber());
        mLoginViewModel = ViewModelProviders.of(this, mModelFactory).get(LoginViewModel.class);
        // A null resource is ignored; on success the payload text is shown, otherwise the error
        // message is shown.
        mLoginViewModel.getVerifyCodeResult().observe(this, resource -> {
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    showMessage(resource.data);
                } else {
                    showMessage(resource.message);
                }
            }
        });

        mLoginViewModel.getCountDownData().observe(this, this::setCountDownView);

        mLoginViewModel.forgetPasswordResult().observe(this, resource -> {
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    showMessage(resource.data);
                } else {
                    showMessage(resource.message);
                }
            }
        });
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                String phone = etPhoneNumber.getText().toString().trim();
                if (checkPhone(phone)) {
                    mLoginViewModel.verifyCode(phone);
                }
                break;
            case R.id.btn_confirm:
                // The number is read again at confirm time, so an edit made after requesting the
                // code is the one sent with the request.
                String newPhone = etPhoneNumber.getText().toString().trim();
                String code = etVerifyCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordAgain = etPasswordAgain.getText().toString().trim();
                if (checkForgetParams(newPhone, code, password, passwordAgain)) {
                    ReqForgetPassword reqForgetPassword = new ReqForgetPassword();
                    reqForgetPassword.setMobile(newPhone);
                    reqForgetPassword.setVerify_code(code);
                    reqForgetPassword.setNew_password(password);
                    // The country code is fixed; nothing on this screen lets the user choose
                    // another.
                    reqForgetPassword.setCountry_code("86");
                    mLoginViewModel.forgetPassword(reqForgetPassword);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure, so only one toast appears: with an empty password and an
     * empty code, only the empty-password message is shown. The code must be exactly four
     * characters after trimming, and the two passwords must match exactly.
     */
    private boolean checkForgetParams(String phone, String verCode, String pwNew, String pwConfirm) {
        if (phone.isEmpty()) {
            ToastUtils.showLong("手机号不能为空");
            return false;
        }
        if (pwNew.isEmpty()) {
            ToastUtils.showLong("密码不能为空");
            return false;
        }
        if (!pwNew.equals(pwConfirm)) {
            ToastUtils.showLong("两次密码不一致");
            return false;
        }
        if (verCode.isEmpty()) {
            ToastUtils.showLong("请输入验证码");
            return false;
        }
        if (verCode.length() != 4) {
            ToastUtils.showLong("请输入4位验证码");
            return false;
        }
        return true;
    }

    /**
     * Worked example: with 59500 ms left, integer division gives 59 for the retry text and the
     * button stays disabled. Once the countdown is finished, the default label returns and the
     * button is enabled again.
     */
    private void setCountDownView(CountDownStatus status) {
        if (!status.isFinish()) {
            btnGetVerifyCode.setEnabled(false);
            String text = String
                    .format(getResources().getString(R.string.login_second_retry), status.getMillisUntilFinished() / 1000);
            btnGetVerifyCode.setText(text);
        } else {
            btnGetVerifyCode.setText(R.string.login_get_verify_code);
            btnGetVerifyCode.setEnabled(true);
        }
    }

    /**
     * Rejects only an empty number or one longer than 11 characters, so any non-empty number of up
     * to 11 characters, including a short one, passes.
     */
    private boolean checkPhone(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(R.string.login_phone_can_not_be_null);
            return false;
        }
        if (phoneNumber.length() > 11) {
            ToastUtils.showShort(R.string.login_phone_can_not_exceed_11);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_service_password;
    }
}
