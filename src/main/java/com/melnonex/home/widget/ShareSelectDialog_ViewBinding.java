/*
 * Connects three views found under a source view to a ShareSelectDialog so that a tap on any of
 * them calls the dialog's onViewClicked with the tapped view. The constructor looks up each view
 * by id, keeps it in a field and installs a debouncing click listener. unbind later reads those
 * same fields to detach the listeners and drop every reference, so it must run at most once and
 * only after construction.
 */
package com.melnonex.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ShareSelectDialog_ViewBinding implements Unbinder {
  private ShareSelectDialog target;

  private View shareWechatView;

  private View shareWechatCommentView;

  private View tvShareCancelView;

  @UiThread
  public ShareSelectDialog_ViewBinding(final ShareSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the string only names this
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onViewClicked'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_comment, "method 'onViewClicked'");
    shareWechatCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onViewClicked'");
    tvShareCancelView = view;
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
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatCommentView.setOnClickListener(null);
    shareWechatCommentView = null;
    tvShareCancelView.setOnClickListener(null);
    tvShareCancelView = null;
  }
}
