/*
 * Binds the password screen's six input and button views from a root view into the activity's
 * fields, and sends clicks on the code button and the confirm button to onViewClicked. unbind
 * reverses both steps and may be called only once.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class VoiceServicePasswordActivity_ViewBinding implements Unbinder {
    private VoiceServicePasswordActivity target;

    /**
     * Held so unbind can remove the listeners from the same two buttons.
     */
    private View view2131296338;
    private View view2131296327;

    @UiThread
    public VoiceServicePasswordActivity_ViewBinding(VoiceServicePasswordActivity target) {
        // The decor view is the search root, so the layout must be set before this runs, or the
        // required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceServicePasswordActivity_ViewBinding(final VoiceServicePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // The code button is both stored as a field and wired to a listener, so it is looked up
        // once and then cast to Button; castView throws if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VoiceServicePasswordActivity target = this.target;
        // Clearing target first makes any later unbind fail here instead of touching the already
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etVerifyCode = null;
        target.btnGetVerifyCode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnConfirm = null;

        // Listeners are detached before the references are dropped, so the buttons no longer call
        // into the activity.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
    }
}
