/*
 * Shared login screen logic that validates phone and verify code input and reacts to the LiveData
 * of LoginViewModel. A code request runs from onViewClicked through checkPhone to verifyCode. The
 * view model's countdown then drives the button text and keeps the button disabled until it ends.
 * After a successful server login, the IoT account is logged in with the stored user id, and only
 * if that succeeds does MainActivity open in a new, cleared task. check is protected so subclasses
 * can validate phone and code together.
 */
package com.melnonex.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.core.AccountCallback;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.App;
import com.melnonex.home.MainActivity;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.http.CountDownStatus;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.widget.LoadingDialog;

import javax.inject.Inject;

public abstract class BaseLoginActivity extends MyDaggerActivity {
    /**
     * Exact length the verify code must have; check rejects any other length.
     */
    private static final int MAX_LIMIT_VERIFY = 4;

    @BindView(R.id.edTxt_login_username)
    AppCompatEditText edTxtLoginUsername;
    @BindView(R.id.edTxt_login_verify)
    AppCompatEditText edTxtLoginVerify;
    @BindView(R.id.tv_login_get_verify_code)
    TextView tvLoginVerifyCode;

    @Inject
    PreferenceStorage mStorage;
    /**
     * One dialog is shared by the login observer: shown on loading, dismissed on error or when the
     * IoT login completes.
     */
    LoadingDialog mLoadingDialog = new LoadingDialog(this);

    protected LoginViewModel mLoginViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLoginViewModel = viewModelProvider(LoginViewModel.class);
        // Observers are tied to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        mLoginViewModel.getLoginToMainActivity().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            // Each LOADING emission calls show again on the same dialog.
            if (resource.status == Status.LOADING) {
                mLoadingDialog.show("登录中...");
            } else if (resource.status == Status.SUCCESS) {
                // After the server login succeeds, the IoT account is logged in with the stored
                // user id. The dialog stays up until that finishes, and navigation happens
                // only when it succeeds.
                XJAccountManager.getInstance().login(mStorage.userId(),
                        new AccountCallback() {
                    @Override
                    public void onCompleted(boolean success, String message) {
                        mLoadingDialog.dismiss();
                        if (!success) {
                            showMessage("登录失败");
                            return;
                        }

                        Intent intent = new Intent(App.getInstance(), MainActivity.class);
                        // 清除上次跳转任务栈添加标记
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().getApplicationContext().startActivity(intent);
                        showMessage("登录成功");
                    }
                });
            } else if (resource.status == Status.ERROR) {
                // A server error shows its message and closes the dialog; no IoT login is
                // attempted.
                showMessage(resource.message);
                mLoadingDialog.dismiss();
            }
        });

        mLoginViewModel.getVerifyCodeResult().observe(this, resource -> {
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    // On success the data itself is shown, so the view model's success payload is
                    // text for the user.
                    showMessage(resource.data);
                } else {
                    showMessage(resource.message);
                }
            }
        });

        // Each countdown tick updates the verify code button through setCountDownView.
        mLoginViewModel.getCountDownData().observe(this, this::setCountDownView);
    }

    private void setCountDownView(CountDownStatus status) {
        // While counting, the button is disabled so no second code can be requested; the remaining
        // milliseconds are divided by 1000, for example 42000 becomes 42, and shown in the retry
        // string.
        if (!status.isFinish()) {
            tvLoginVerifyCode.setEnabled(false);
            tvLoginVerifyCode.setText(String.format(getResources().getString(R.string.login_second_retry),
                    status.getMillisUntilFinished() / 1000));
        } else {
            tvLoginVerifyCode.setText(R.string.login_get_verify_code);
            tvLoginVerifyCode.setEnabled(true);
        }
    }

    /**
     * Bound by Butter Knife to the verify code view; the switch has only that one case.
     */
    @OnClick(R.id.tv_login_get_verify_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_get_verify_code:
                // Trimmed first, so surrounding spaces do not count toward the 11-character limit.
                String phone = edTxtLoginUsername.getText().toString().trim();
                if (!checkPhone(phone)) return;

                mLoginViewModel.verifyCode(phone);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: phone, then an empty
     * code, then length; for example a code "123" gets the length message.
     */
    protected boolean check(String phone, String verify) {
        if (!checkPhone(phone)) {
            return false;
        }

        if (TextUtils.isEmpty(verify)) {
            ToastUtils.showShort(R.string.login_verify_can_not_be_null);
            return false;
        }

        if (TextUtils.isEmpty(verify) || verify.length() != MAX_LIMIT_VERIFY) {
            ToastUtils.showShort(R.string.login_verify_must_4);
            return false;
        }
        return true;
    }

    /**
     * Only emptiness and an upper bound of 11 characters are checked; for example "12345" passes
     * and a 12-character input fails.
     */
    protected boolean checkPhone(String phone) {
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
