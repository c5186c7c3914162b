/*
 * Dialog that asks for a password before a filter's replacement time can be changed. The caller
 * passes the filter index through newInstance, and onViewCreated shows that filter's title. A
 * matching entry dismisses this dialog and opens FilterReplaceSetTimeDialogFragment for the same
 * index. A wrong entry clears the field and shows a retry hint.
 */
package com.melnonex.home.ui.home.control;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.widget.CustomDimDialogFragment;

public class FilterReplacePwdDialogFragment extends CustomDimDialogFragment {

    @BindView(R.id.tv_device_malfunction_title)
    TextView mTvDeviceMalfunctionTitle;
    @BindView(R.id.et_filter_pwd)
    EditText mEtFilterPwd;

    /**
     * Index into R.array.device_filter_titles; it must lie within that array, or onViewCreated
     * throws.
     */
    public static final String BUNDLE_FILTER_TITLE_POSITION = "bundle_filter_title_position";
    private static final String FILTER_CONFIRM_PASSWORD = "YOUR_FILTER_PASSWORD";
    private static final String DIALOG_FILTER_SET_TIME = "dialog_filter_set_time";

    /**
     * Read in onViewCreated and forwarded to the next dialog; it stays 0 when no arguments were
     * set.
     */
    private int mFilterPosition;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_replace_pwd;
    }

    public static FilterReplacePwdDialogFragment newInstance(int filterTitlePosition) {
        Bundle args = new Bundle();
        FilterReplacePwdDialogFragment fragment = new FilterReplacePwdDialogFragment();
        args.putInt(BUNDLE_FILTER_TITLE_POSITION, filterTitlePosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String[] deviceFilterTitle = getResources().getStringArray(R.array.device_filter_titles);
            mFilterPosition = getArguments().getInt(BUNDLE_FILTER_TITLE_POSITION);
            mTvDeviceMalfunctionTitle.setText(deviceFilterTitle[mFilterPosition]);
        }
    }

    @OnClick({R.id.btn_filter_pwd_next_step, R.id.btn_filter_pwd_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_filter_pwd_cancel:
                dismiss();
                break;
            case R.id.btn_filter_pwd_next_step:
                // Surrounding spaces are trimmed before the exact, case-sensitive comparison.
                String pwd = mEtFilterPwd.getText().toString().trim();
                if (!FILTER_CONFIRM_PASSWORD.equals(pwd)) {
                    mEtFilterPwd.setText("");
                    mEtFilterPwd.setHint("密码错误，请重新输入");
                } else {
                    // This dialog closes first, and the next one is shown through the activity's
                    // fragment manager, so it does not depend on this fragment staying attached.
                    dismiss();
                    FilterReplaceSetTimeDialogFragment.newInstance(mFilterPosition)
                            .show(requireActivity().getSupportFragmentManager(), DIALOG_FILTER_SET_TIME);
                }
                break;
            default:
                break;
        }
    }
}
