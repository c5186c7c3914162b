/*
 * Binds MalfunctionDetailDialogFragment's title and content views and sends clicks on its two
 * buttons to onViewClicked. The text views go straight into the fragment's fields. The buttons are
 * kept only here, because the fragment has no fields for them, so that unbind can remove their
 * listeners.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class MalfunctionDetailDialogFragment_ViewBinding implements Unbinder {
  private MalfunctionDetailDialogFragment target;

  private View btnFilterPwdNextStepView;

  private View btnFilterPwdCancelView;

  @UiThread
  public MalfunctionDetailDialogFragment_ViewBinding(final MalfunctionDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, and throws if the id is
    // missing or the type is wrong.
    target.mTvDeviceMalfunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_malfunction_title, "field 'mTvDeviceMalfunctionTitle'", TextView.class);
    target.mTvDeviceMalfunctionContent = Utils.findRequiredViewAsType(source, R.id.tv_device_malfunction_content, "field 'mTvDeviceMalfunctionContent'", AlignTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter_pwd_next_step, "method 'onViewClicked'");
    btnFilterPwdNextStepView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_pwd_cancel, "method 'onViewClicked'");
    btnFilterPwdCancelView = view;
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
    MalfunctionDetailDialogFragment target = this.target;
    // Calling unbind twice throws. The target reference is cleared first, so the fragment is no
    // longer reachable from this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceMalfunctionTitle = null;
    target.mTvDeviceMalfunctionContent = null;

    btnFilterPwdNextStepView.setOnClickListener(null);
    btnFilterPwdNextStepView = null;
    btnFilterPwdCancelView.setOnClickListener(null);
    btnFilterPwdCancelView = null;
  }
}
