/*
 * Connects the password dialog's title, password field and two buttons to its fields and click
 * handler once its layout exists. The constructor looks up each view in source and fails if one is
 * missing or has the wrong type. Both buttons are routed through onViewClicked with debounced
 * listeners. unbind undoes this once; a second call throws.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class FilterReplacePwdDialogFragment_ViewBinding implements Unbinder {
  private FilterReplacePwdDialogFragment target;

  /**
   * Next-step button, kept only so unbind can detach its listener.
   */
  private View view2131296335;

  /**
   * Cancel button, kept only so unbind can detach its listener.
   */
  private View view2131296334;

  @UiThread
  public FilterReplacePwdDialogFragment_ViewBinding(final FilterReplacePwdDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvDeviceMalfunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_malfunction_title, "field 'mTvDeviceMalfunctionTitle'", TextView.class);
    target.mEtFilterPwd = Utils.findRequiredViewAsType(source, R.id.et_filter_pwd, "field 'mEtFilterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_pwd_next_step, "method 'onViewClicked'");
    view2131296335 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_pwd_cancel, "method 'onViewClicked'");
    view2131296334 = view;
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
    FilterReplacePwdDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.mTvDeviceMalfunctionTitle = null;
    target.mEtFilterPwd = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
