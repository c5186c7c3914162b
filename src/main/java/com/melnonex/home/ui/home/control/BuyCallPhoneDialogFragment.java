/*
 * Dialog with two buttons: one opens the phone dialer with a fixed number filled in, and the other
 * closes the dialog. Clicks reach onViewClicked through the generated view binding.
 */
package com.melnonex.home.ui.home.control;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.melnonex.home.R;
import com.melnonex.home.widget.CustomDimDialogFragment;

public class BuyCallPhoneDialogFragment extends CustomDimDialogFragment {

    public static final String PHONE_NUMBER_BUY_FILTER = "400-555-0100";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_buy_call_phone;
    }


    /**
     * Both ids are wired by the generated binding class, so ids added here also need a binding
     * there.
     */
    @OnClick({R.id.btn_filter_element_call_phone, R.id.btn_filter_element_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_element_call_phone:
                startToCallDial();
                break;
            case R.id.btn_filter_element_dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 调起拨打电话的页面
     */
    private void startToCallDial() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call, so no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE_NUMBER_BUY_FILTER));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }
}
