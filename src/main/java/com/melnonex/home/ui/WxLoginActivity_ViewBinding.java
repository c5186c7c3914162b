/*
 * Butter Knife binding for WxLoginActivity. The superclass binding handles the BaseLoginActivity
 * views, and this class adds a debounced click listener on the bind button that calls onClick.
 * unbind removes that listener before letting the superclass clear its own bindings.
 */
package com.melnonex.home.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WxLoginActivity_ViewBinding extends BaseLoginActivity_ViewBinding {
  private WxLoginActivity target;

  private View btnWxLoginBind;

  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    // Binds against the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_wx_login_bind; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_wx_login_bind, "method 'onClick'");
    btnWxLoginBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnWxLoginBind.setOnClickListener(null);
    btnWxLoginBind = null;

    super.unbind();
  }
}
