/*
 * On submit, reads both fields trimmed and refuses an empty comment. Otherwise it posts both
 * values; on success it shows a toast and closes the screen, and on error it shows the server's
 * message and stays open so the user can try again.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AdviseAddRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;

/**
 * 用户意见: sends the user's comment with a contact through advise/add. The contact starts as the
 * stored phone number.
 */
public class UserCommentsActivity extends BaseActivity {
    @BindView(R.id.et_user_comments_contact)
    EditText mEtUserCommentsContact;
    @BindView(R.id.et_user_comments_content)
    EditText mEtUserCommentsContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so it relies on the base class having bound the views
        // by then.
        mEtUserCommentsContact.setText(PreferenceStorageUtils.getPhoneNumber());
    }

    @OnClick(R.id.btn_user_comments_submit)
    public void onViewClicked(View view) {
        String contact = mEtUserCommentsContact.getText().toString().trim();
        String content = mEtUserCommentsContent.getText().toString().trim();
        // Only the comment is required, and an empty contact is still sent as an empty string. A
        // comment of only spaces trims to empty and is refused.
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入您的意见");
            return;
        }
        XJApiManager.getInstance().adviseAdd(contact, content, new ApiCallback<AdviseAddRes>() {
            @Override
            public void onSuccess(AdviseAddRes adviseAddRes) {
                showMessage("提交成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }
}
