/*
 * Links the activity's two buttons to onViewClicked through debouncing click listeners. It keeps
 * each button so unbind can detach the listeners and release the activity.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class DeviceBuyFilterActivity_ViewBinding implements Unbinder {
  private DeviceBuyFilterActivity target;

  private View view2131296332;

  private View view2131296325;

  @UiThread
  public DeviceBuyFilterActivity_ViewBinding(DeviceBuyFilterActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set. Otherwise
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBuyFilterActivity_ViewBinding(final DeviceBuyFilterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_filter_element_call_phone, "method 'onViewClicked'");
    view2131296332 = view;
    // Repeated taps in quick succession are collapsed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This second button shares the same handler, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_bought_goto_setting, "method 'onViewClicked'");
    view2131296325 = view;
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
    // Throws on a second call. Target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
