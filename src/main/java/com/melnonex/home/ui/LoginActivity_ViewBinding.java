/*
 * Binds LoginActivity's annotated fields and click handlers to views found under a root view, and
 * undoes this in unbind. The three clickable views are kept in fields so unbind can detach their
 * listeners. Each listener forwards to onViewClicked, which then switches on the view id.
 */
package com.melnonex.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0902bb;

  private View view7f090055;

  private View view7f09016a;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout or has the wrong type,
    // so the layout and the fields must stay in step.
    target.edTxtLoginUsername = Utils.findRequiredViewAsType(source, R.id.edTxt_login_username, "field 'edTxtLoginUsername'", AppCompatEditText.class);
    target.edTxtLoginVerify = Utils.findRequiredViewAsType(source, R.id.edTxt_login_verify, "field 'edTxtLoginVerify'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_verify_code, "field 'tvLoginVerifyCode' and method 'onViewClicked'");
    target.tvLoginVerifyCode = Utils.castView(view, R.id.tv_login_get_verify_code, "field 'tvLoginVerifyCode'", TextView.class);
    view7f0902bb = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which limits
    // double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login_login, "method 'onViewClicked'");
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    view7f09016a = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTxtLoginUsername = null;
    target.edTxtLoginVerify = null;
    target.tvLoginVerifyCode = null;
    target.mCbProtocol = null;

    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
