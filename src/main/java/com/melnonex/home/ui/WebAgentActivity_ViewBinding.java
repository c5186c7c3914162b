/*
 * Binds WebAgentActivity's app bar and web root frame from the window's decor view, and nulls both
 * fields on unbind.
 */
package com.melnonex.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WebAgentActivity_ViewBinding implements Unbinder {
  private WebAgentActivity target;

  @UiThread
  public WebAgentActivity_ViewBinding(WebAgentActivity target) {
    // With no source view given, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAgentActivity_ViewBinding(WebAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or of another type, so the layout must contain both
    // ids.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFlRootAgentWeb = Utils.findRequiredViewAsType(source, R.id.fl_root_agent_web, "field 'mFlRootAgentWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAgentActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mFlRootAgentWeb = null;
  }
}
