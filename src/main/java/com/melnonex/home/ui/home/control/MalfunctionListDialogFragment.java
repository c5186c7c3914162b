/*
 * Dialog listing seven malfunctions. Tapping an entry closes the list and opens
 * MalfunctionDetailDialogFragment with that entry's title and content string resources, while the
 * cancel button only closes the list. Each entry is a fixed pair of resources, so changing an
 * entry's text means editing its two strings.
 */
package com.melnonex.home.ui.home.control;

import android.view.View;

import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.widget.CustomDimDialogFragment;

public class MalfunctionListDialogFragment extends CustomDimDialogFragment {
    /**
     * Tag of the detail dialog, which is added to the activity's fragment manager, not this
     * fragment's.
     */
    private static final String DIALOG_MALFUNCTION_DETAIL = "dialog_malfunction_detail";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_malfunction_list;
    }

    /**
     * dismiss() runs first for every id, so cancel, which has no case below, just closes the list.
     */
    @OnClick({
            R.id.itemView_1, R.id.itemView_2, R.id.itemView_3, R.id.itemView_4, R.id.itemView5,
            R.id.itemView_6, R.id.itemView_7, R.id.btn_filter_pwd_cancel
    })
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.itemView_1:
                showDetailFragment(getString(R.string.malfunction_title_1),
                        getString(R.string.malfunction_content_1));
                break;
            case R.id.itemView_2:
                showDetailFragment(getString(R.string.malfunction_title_2),
                        getString(R.string.malfunction_content_2));
                break;
            case R.id.itemView_3:
                showDetailFragment(getString(R.string.malfunction_title_3),
                        getString(R.string.malfunction_content_3));
                break;
            case R.id.itemView_4:
                showDetailFragment(getString(R.string.malfunction_title_4),
                        getString(R.string.malfunction_content_4));
                break;
            case R.id.itemView5:
                showDetailFragment(getString(R.string.malfunction_title_5),
                        getString(R.string.malfunction_content_5));
                break;
            case R.id.itemView_6:
                showDetailFragment(getString(R.string.malfunction_title_6),
                        getString(R.string.malfunction_content_6));
                break;
            case R.id.itemView_7:
                showDetailFragment(getString(R.string.malfunction_title_7),
                        getString(R.string.malfunction_content_7));
                break;
        }
    }

    /**
     * The activity's fragment manager is used so that the detail dialog is not a child of this
     * list, which has just been dismissed. requireActivity throws if the fragment is detached.
     */
    private void showDetailFragment(String title, String content) {
        MalfunctionDetailDialogFragment.newInstance(title, content)
                .show(requireActivity().getSupportFragmentManager(), DIALOG_MALFUNCTION_DETAIL);
    }
}
