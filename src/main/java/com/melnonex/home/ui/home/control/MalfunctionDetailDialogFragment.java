/*
 * Dialog that shows one malfunction's title and text and offers to dial a fixed phone number or to
 * close. newInstance puts both strings in the fragment arguments. onActivityCreated runs after the
 * bound views exist, reads the strings back and writes them into the two text views.
 */
package com.melnonex.home.ui.home.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.widget.CustomDimDialogFragment;

import me.codeboy.android.aligntextview.AlignTextView;

public class MalfunctionDetailDialogFragment extends CustomDimDialogFragment {
    private static final String BUNDLE_MALFUNCTION_TITLE = "bundle_malfunction_title";
    private static final String BUNDLE_MALFUNCTION_CONTENT = "bundle_malfunction_content";

    @BindView(R.id.tv_device_malfunction_title)
    TextView mTvDeviceMalfunctionTitle;
    @BindView(R.id.tv_device_malfunction_content)
    AlignTextView mTvDeviceMalfunctionContent;

    /**
     * Unlike fields, arguments are kept by the fragment system when the dialog is recreated, so
     * the text survives rotation.
     */
    public static MalfunctionDetailDialogFragment newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MALFUNCTION_TITLE, title);
        bundle.putString(BUNDLE_MALFUNCTION_CONTENT, content);
        MalfunctionDetailDialogFragment dialogFragment = new MalfunctionDetailDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_malfunction_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, the views keep whatever text the layout gives them.
        if (getArguments() != null) {
            String title = getArguments().getString(BUNDLE_MALFUNCTION_TITLE);
            String content = getArguments().getString(BUNDLE_MALFUNCTION_CONTENT);
            // Only the title goes through a format string; the content is set as given.
            mTvDeviceMalfunctionTitle.setText(
                    getString(R.string.device_format_malfunction_title, title));
            mTvDeviceMalfunctionContent.setText(content);
        }
    }

    @OnClick({R.id.btn_filter_pwd_next_step, R.id.btn_filter_pwd_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_pwd_next_step: {
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself. NEW_TASK lets the dialer start in its own task, and this dialog stays
                // open.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dial);
                break;
            }
            case R.id.btn_filter_pwd_cancel:
                dismiss();
                break;
        }
    }
}
