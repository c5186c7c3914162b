/*
 * Collects a feedback message. Tapping the contact, email or content row opens a dialog that edits
 * that row's value, and the submit button validates the values and sends them through
 * XJApiManager.feedbackAdd. The rows hold the values between edits, so submit reads whatever the
 * dialogs last wrote.
 */
package com.melnonex.home.ui.mine;

import android.annotation.SuppressLint;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.FeedbackAddRes;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.widget.ItemView;

/**
 * 留言
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.item_message_contact)
    ItemView mItemMessageContact;
    @BindView(R.id.item_message_email)
    ItemView mItemMessageEmail;
    @BindView(R.id.item_message_content)
    ItemView mItemMessageContent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }


    /**
     * One handler serves all four views, and the number passed to showInputDialog caps the
     * characters typed for each row, for example 200 for the content.
     */
    @OnClick({R.id.btn_submit_message, R.id.item_message_content, R.id.item_message_email, R.id.item_message_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_message_contact:
                showInputDialog(mItemMessageContact, 20, false);
                break;
            case R.id.item_message_email:
                showInputDialog(mItemMessageEmail, 32, false);
                break;
            case R.id.item_message_content:
                showInputDialog(mItemMessageContent, 200, false);
                break;
            case R.id.btn_submit_message:
                submitMessage();
                break;
            default:
        }
    }

    private void submitMessage() {
        String name = mItemMessageContact.getMessage();
        // The phone number comes from stored preferences, not from any field on this screen.
        String mobile = PreferenceStorageUtils.getPhoneNumber();
        String email = mItemMessageEmail.getMessage();
        String content = mItemMessageContent.getMessage();
        // Contact and content are required, while the email may be empty and is sent as it is.
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入留言内容");
            return;
        }
        XJApiManager.getInstance().feedbackAdd(name, mobile, email, content, new ApiCallback<FeedbackAddRes>() {
            @Override
            public void onSuccess(FeedbackAddRes t) {
                showMessage("留言成功");
                // Only the content is cleared after success, so contact and email stay filled for
                // another message.
                mItemMessageContent.setRightMessage("");
            }

            @Override
            public void onError(int code, String message) {
                // The server's message is shown unchanged.
                showMessage(message);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showInputDialog(ItemView itemView, int maxLength, boolean isNumberType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(itemView.getTitle());
        // The view is inflated with a null parent because the dialog supplies the container, and
        // SuppressLint silences the lint warning about that.
        View          view = getLayoutInflater().inflate(R.layout.dialog_stub_input, null, false);
        final EditText et  = view.findViewById(R.id.et_input_message);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        et.setFilters(filters);
        if (isNumberType) et.setInputType(InputType.TYPE_CLASS_PHONE);
        et.setText(itemView.getMessage());
        builder.setView(view);
        builder.setPositiveButton(R.string.ensure,
                (dialog, which) -> itemView.setRightMessage(et.getText().toString().trim()));
        builder.show();
    }
}
