/*
 * Wires clicks on ThirdPartyServicePlatformActivity's two views to its single onViewClicked(View)
 * method. The activity has no bound fields, so binding only attaches debounced listeners, and
 * unbind only detaches them. Each listener passes the clicked view through to the activity, which
 * switches on its id.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ThirdPartyServicePlatformActivity_ViewBinding implements Unbinder {
  private ThirdPartyServicePlatformActivity target;

  /**
   * Both views are kept so that unbind can remove their listeners.
   */
  private View view2131296362;

  private View view2131296346;

  @UiThread
  public ThirdPartyServicePlatformActivity_ViewBinding(
      ThirdPartyServicePlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyServicePlatformActivity_ViewBinding(final ThirdPartyServicePlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names the handler method because no field is
    // bound.
    view = Utils.findRequiredView(source, R.id.card_tmall_platform, "method 'onViewClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_voice_service, "method 'onViewClicked'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only target is cleared here, because the activity has no bound fields to null.
    target = null;

    // Removing the listeners stops late clicks from reaching an activity that has been unbound.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
