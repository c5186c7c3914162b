/*
 * ButterKnife binding for WebViewActivity. The constructor fills target.wvWebview from the view
 * tree, and unbind() clears that field and drops the activity reference.
 */
package com.melnonex.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.wv_webview or that view is not a WebView.
    target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is nulled first, so a second unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebview = null;
  }
}
