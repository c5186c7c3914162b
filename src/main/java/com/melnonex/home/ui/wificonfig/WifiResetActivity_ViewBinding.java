/*
 * Fills WifiResetActivity's four view fields from its layout and sends clicks on Next to the
 * no-argument onViewClicked; unbind reverses both steps. Every lookup is required, so a layout
 * missing one of these ids fails while the binding is constructed. Only the Next view is kept in a
 * field, because it is the one that needs its listener removed.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WifiResetActivity_ViewBinding implements Unbinder {
  private WifiResetActivity target;

  private View view2131296344;

  @UiThread
  public WifiResetActivity_ViewBinding(WifiResetActivity target) {
    // Looks views up from the window's decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiResetActivity_ViewBinding(final WifiResetActivity target, View source) {
    this.target = target;

    View view;
    target.ivWifiResetIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_reset_icon, "field 'ivWifiResetIcon'", ImageView.class);
    target.tvWifiRestTip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_rest_tip, "field 'tvWifiRestTip'", TextView.class);
    target.cbConfirmAbove = Utils.findRequiredViewAsType(source, R.id.cb_confirm_above, "field 'cbConfirmAbove'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296344 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two password
    // screens.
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
    WifiResetActivity target = this.target;
    // A second unbind throws. target is cleared right after this check so any later call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWifiResetIcon = null;
    target.tvWifiRestTip = null;
    target.cbConfirmAbove = null;
    target.btnNext = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
