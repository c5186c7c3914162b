/*
 * Links the dialog's two buttons to onViewClicked through debouncing click listeners. It keeps
 * each button reference so that unbind can remove the listeners and release the views and the
 * dialog.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class BuyCallPhoneDialogFragment_ViewBinding implements Unbinder {
  private BuyCallPhoneDialogFragment target;

  private View view2131296332;

  private View view2131296333;

  @UiThread
  public BuyCallPhoneDialogFragment_ViewBinding(final BuyCallPhoneDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_filter_element_call_phone, "method 'onViewClicked'");
    view2131296332 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_element_dialog_cancel, "method 'onViewClicked'");
    view2131296333 = view;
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
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the anonymous classes from holding the dialog after unbind.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
