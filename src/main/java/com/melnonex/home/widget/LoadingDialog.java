package com.melnonex.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnonex.home.R;

/**
 * 统一管理 loading dialog
 *
 */

public class LoadingDialog {
    /**
     * Built lazily on the first show() and reused afterwards.
     */
    private Dialog mLoadingDialog;
    private final Context mContext;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    public void show(String msg) {
        if (mLoadingDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null, false);
            TextView textView = view.findViewById(R.id.loading_msg);
            textView.setText(msg);
            mLoadingDialog = new AlertDialog.Builder(mContext)
                    .setView(view)
                    .create();
            // Neither back nor an outside touch closes it; only dismiss() does.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
        // A reused dialog shows this call's message.
        ((TextView) mLoadingDialog.findViewById(R.id.loading_msg)).setText(msg);
    }

    public void dismiss() {
        // Calling dismiss before show, or twice in a row, does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
