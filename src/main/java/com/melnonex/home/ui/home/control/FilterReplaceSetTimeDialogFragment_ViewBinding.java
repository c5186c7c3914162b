/*
 * Connects the set-time dialog's title and option group to its fields, and its reset and cancel
 * buttons to onViewClicked, once the layout exists. Each lookup fails at once if the view is
 * missing or has another type. unbind clears the fields and button listeners and may run only
 * once. The RadioGroup's own listener, set by the dialog, is not touched here.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class FilterReplaceSetTimeDialogFragment_ViewBinding implements Unbinder {
  private FilterReplaceSetTimeDialogFragment target;

  /**
   * Reset button, kept so unbind can remove its listener.
   */
  private View view2131296337;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view2131296336;

  @UiThread
  public FilterReplaceSetTimeDialogFragment_ViewBinding(
      final FilterReplaceSetTimeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTvFilterSetTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_set_time_title, "field 'mTvFilterSetTimeTitle'", TextView.class);
    target.mRgFilterSetTimeOption = Utils.findRequiredViewAsType(source, R.id.rg_filter_set_time_option, "field 'mRgFilterSetTimeOption'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_time_reset, "method 'onViewClicked'");
    view2131296337 = view;
    // The debouncing listener drops a rapid repeat click, so one tap sends the command once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_time_cancel, "method 'onViewClicked'");
    view2131296336 = view;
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
    FilterReplaceSetTimeDialogFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterSetTimeTitle = null;
    target.mRgFilterSetTimeOption = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
