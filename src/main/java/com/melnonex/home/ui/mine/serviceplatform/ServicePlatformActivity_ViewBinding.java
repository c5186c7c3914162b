/*
 * Connects ServicePlatformActivity's layout through ButterKnife. The constructor finds eight views
 * by id and gives each a debouncing listener that forwards to onViewClicked. No activity fields
 * are assigned, because the activity only handles clicks. Each view is kept in a field here so
 * that unbind can remove its listener. unbind clears the target first, so a second call throws.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ServicePlatformActivity_ViewBinding implements Unbinder {
  private ServicePlatformActivity target;

  private View queryProgressView;

  private View installationView;

  private View repairView;

  private View electronicManualView;

  private View returnView;

  private View userCommentView;

  private View extendedWarrantyView;

  private View serviceHotlineView;

  /**
   * The one-argument form searches the activity's whole window through its decor view.
   */
  @UiThread
  public ServicePlatformActivity_ViewBinding(ServicePlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePlatformActivity_ViewBinding(final ServicePlatformActivity target, View source) {
    this.target = target;

    View view;
    // The string names only the method, since no field is bound for this view. It appears in the
    // exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.item_platform_query_progress, "method 'onViewClicked'");
    queryProgressView = view;
    // Debouncing drops a quick second tap, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The installation, repair and return views all lead to the same handler, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_platform_installation, "method 'onViewClicked'");
    installationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_repair, "method 'onViewClicked'");
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_electronic_manual, "method 'onViewClicked'");
    electronicManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_user_comment, "method 'onViewClicked'");
    userCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extended_warranty_service, "method 'onViewClicked'");
    extendedWarrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_platform_service_hotline, "method 'onViewClicked'");
    serviceHotlineView = view;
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
    ServicePlatformActivity target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops the view's reference to the activity before the field itself
    // is nulled.
    queryProgressView.setOnClickListener(null);
    queryProgressView = null;
    installationView.setOnClickListener(null);
    installationView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    electronicManualView.setOnClickListener(null);
    electronicManualView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    userCommentView.setOnClickListener(null);
    userCommentView = null;
    extendedWarrantyView.setOnClickListener(null);
    extendedWarrantyView = null;
    serviceHotlineView.setOnClickListener(null);
    serviceHotlineView = null;
  }
}
