/*
 * Each instance owns one progress dialog that is built lazily and cannot be cancelled by the user.
 * The first show() inflates the layout and creates the AlertDialog, and later calls reuse it.
 * dismiss() hides the dialog only when it is showing.
 */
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
    private Dialog mLoadingDialog;
    private TextView mMessageView;
    /**
     * Context used to inflate and build the dialog; this object keeps it for its whole lifetime.
     */
    private final Context mContext;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    public void show(String msg) {
        if (mLoadingDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null, false);
            mMessageView = view.findViewById(R.id.loading_msg);
            mLoadingDialog = new AlertDialog.Builder(mContext)
                    .setView(view)
                    .create();
            // Neither the back key nor a touch outside closes the dialog; only dismiss() does.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Set on every call, so a reused dialog shows this call's message.
        mMessageView.setText(msg);
        mLoadingDialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show() or when the dialog is already hidden. The dialog
        // object is kept for the next show().
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
