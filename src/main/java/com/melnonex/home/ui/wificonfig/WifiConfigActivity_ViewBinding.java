/*
 * Connects WifiConfigActivity's four view fields to views in a source view. It routes clicks on
 * the reconnect button to onViewClicked through a DebouncingOnClickListener, which ignores rapid
 * repeated clicks. unbind clears the fields and the button's listener, and may be called only
 * once.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.RingProgressBar;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  private WifiConfigActivity target;

  /**
   * Kept apart from target.btnReconnect because unbind sets the activity's field to null first and
   * still needs the view to remove its click listener.
   */
  private View btnReconnectView;

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.viewWifiConfigProgress = Utils.findRequiredViewAsType(source, R.id.view_wifi_config_progress, "field 'viewWifiConfigProgress'", RingProgressBar.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The reconnect view is first found without a type, so the same view can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_reconnect, "field 'btnReconnect' and method 'onViewClicked'");
    target.btnReconnect = Utils.castView(view, R.id.btn_reconnect, "field 'btnReconnect'", Button.class);
    btnReconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWifiConfigProgress = null;
    target.ivError = null;
    target.tvStatus = null;
    target.btnReconnect = null;

    // Removing the listener stops later clicks from reaching the activity after unbind.
    btnReconnectView.setOnClickListener(null);
    btnReconnectView = null;
  }
}
