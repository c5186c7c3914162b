/*
 * Fills WifiPasswordActivity's five view fields from its layout and routes clicks on Next and the
 * switch button to onViewClicked, passing the tapped view. Every lookup is required, so a layout
 * missing any of these ids fails while the binding is constructed. The two clickable views are
 * also kept in fields so unbind can detach their listeners after clearing the activity's
 * references.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WifiPasswordActivity_ViewBinding implements Unbinder {
  private WifiPasswordActivity target;

  private View view2131296344;

  private View view2131296355;

  @UiThread
  public WifiPasswordActivity_ViewBinding(WifiPasswordActivity target) {
    // Looks views up from the window's decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiPasswordActivity_ViewBinding(final WifiPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvWifiSsid = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ssid, "field 'tvWifiSsid'", TextView.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296344 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on Next starts
    // WifiConfigActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_wifi, "field 'btnSwitchWifi' and method 'onViewClicked'");
    target.btnSwitchWifi = Utils.castView(view, R.id.btn_switch_wifi, "field 'btnSwitchWifi'", MaterialButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons; the order of lookups does not matter as long as every id exists.
    target.tvNotSupport5gWifi = Utils.findRequiredViewAsType(source, R.id.tv_not_support_5g_wifi, "field 'tvNotSupport5gWifi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPasswordActivity target = this.target;
    // A second unbind throws. target is cleared right after this check so any later call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiSsid = null;
    target.etWifiPassword = null;
    target.btnNext = null;
    target.btnSwitchWifi = null;
    target.tvNotSupport5gWifi = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
