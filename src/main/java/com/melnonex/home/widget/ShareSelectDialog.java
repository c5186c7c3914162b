/*
 * Bottom-anchored dialog offering two share targets. A tap on either passes the ShareSDK platform
 * name to the listener given through setShareSelectedListener, and cancel dismisses. A choice does
 * not dismiss the dialog, so the listener decides when it closes.
 */
package com.melnonex.home.widget;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melnonex.home.R;

/**
 * 分享选择：微信好友、朋友圈
 * The listener gets the ShareSDK platform name; the caller does the sharing.
 */
public class ShareSelectDialog extends CustomDimDialogFragment {

    private OnShareSelectedListener mListener;

    /**
     * Returns this dialog, so the call can be chained with show().
     */
    public ShareSelectDialog setShareSelectedListener(OnShareSelectedListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_select;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super has run, so the dialog and its window exist when the
        // gravity is applied.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @OnClick({R.id.share_wechat, R.id.share_wechat_comment, R.id.tv_share_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wechat:
                onShareSelected(Wechat.NAME);
                break;
            case R.id.share_wechat_comment:
                onShareSelected(WechatMoments.NAME);
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
        }
    }

    private void onShareSelected(String platform) {
        // With no listener set, a choice does nothing and the dialog stays open.
        if (mListener != null) {
            mListener.onShareSelected(platform);
        }
    }

    public interface OnShareSelectedListener {
        void onShareSelected(String platform);
    }
}
