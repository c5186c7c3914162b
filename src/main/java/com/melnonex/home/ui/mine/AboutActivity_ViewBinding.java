/*
 * Binds AboutActivity's four view fields and the check-upgrade click to views found in its layout,
 * and releases them in unbind. The one-argument constructor searches from the window's decor view.
 * The click goes through a debouncing listener that forwards to onViewClicked.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.RedTipTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131296380;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing or the view has another type, so the
    // layout must contain all four views.
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    target.mTvAboutCheckUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_about_check_upgrade, "field 'mTvAboutCheckUpgrade'", RedTipTextView.class);
    target.mTvAboutUpgradeVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_upgrade_version, "field 'mTvAboutUpgradeVersion'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_check_upgrade, "method 'onViewClicked'");
    view2131296380 = view;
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
    AboutActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentVersion = null;
    target.mTvAboutCheckUpgrade = null;
    target.mTvAboutUpgradeVersion = null;
    target.tvPrivacyPolicy = null;

    // Removing the listener stops the row from keeping the activity reachable through the
    // anonymous listener.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
