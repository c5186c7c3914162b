/*
 * Connects the Butter Knife fields of BaseLoginActivity to views. The constructor looks up both
 * edit texts and the verify code text view under a root view. It also attaches a debounced click
 * listener that forwards to onViewClicked. unbind clears those fields and the listener, and throws
 * if called twice.
 */
package com.melnonex.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  private BaseLoginActivity target;

  private View view7f0a0160;

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    // The window's decor view is the root, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the description string names the field in
    // that error.
    target.edTxtLoginUsername = Utils.findRequiredViewAsType(source, R.id.edTxt_login_username, "field 'edTxtLoginUsername'", AppCompatEditText.class);
    target.edTxtLoginVerify = Utils.findRequiredViewAsType(source, R.id.edTxt_login_verify, "field 'edTxtLoginVerify'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_verify_code, "field 'tvLoginVerifyCode' and method 'onViewClicked'");
    target.tvLoginVerifyCode = Utils.castView(view, R.id.tv_login_get_verify_code, "field 'tvLoginVerifyCode'", TextView.class);
    // Kept so unbind can remove the click listener later.
    view7f0a0160 = view;
    // Butter Knife's debouncing listener suppresses repeated clicks in quick succession, which
    // limits duplicate verify code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.edTxtLoginUsername = null;
    target.edTxtLoginVerify = null;
    target.tvLoginVerifyCode = null;

    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
  }
}
