/*
 * Connects MineFragment's fields and click handling to its view tree. The constructor looks up the
 * avatar, nickname and device count views, then finds each clickable entry, keeps it in a field
 * and routes its clicks to onViewClicked through a debouncing listener. unbind reverses this: it
 * nulls the fragment's fields and removes every listener it set, and it can run only once per
 * binding.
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
import com.melnonex.home.widget.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener later.
   */
  private View itemMyMallView;

  private View clRootAvatarView;

  private View itemDeviceManageView;

  private View iteServicePlatformView;

  private View itemEquipmentServiceView;

  private View itemCollectionView;

  private View itemHelpView;

  private View itemCommunityServiceView;

  private View itemAboutAppView;

  /**
   * Any required view that is missing from source, or has the wrong type, makes the lookup throw,
   * so the layout must define every id used here.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvDeviceCount = Utils.findRequiredViewAsType(source, R.id.tvDeviceCount, "field 'mTvDeviceCount'", TextView.class);
    // item_my_mall is both a field and a click target, so it is cast to ItemView and stored in the
    // fragment as well as wired for clicks.
    view = Utils.findRequiredView(source, R.id.item_my_mall, "field 'itemMyMall' and method 'onViewClicked'");
    target.itemMyMall = Utils.castView(view, R.id.item_my_mall, "field 'itemMyMall'", ItemView.class);
    itemMyMallView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining entries are click-only: they have no fragment field, only a stored view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.clRootAvatar, "method 'onViewClicked'");
    clRootAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_device_manage, "method 'onViewClicked'");
    itemDeviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ite_service_platform, "method 'onViewClicked'");
    iteServicePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_equipment_service, "method 'onViewClicked'");
    itemEquipmentServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_collection, "method 'onViewClicked'");
    itemCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help, "method 'onViewClicked'");
    itemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_community_service, "method 'onViewClicked'");
    itemCommunityServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about_app, "method 'onViewClicked'");
    itemAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it exactly once per bind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCivAvatar = null;
    target.mTvNickname = null;
    target.mTvDeviceCount = null;
    target.itemMyMall = null;

    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // keep the fragment reachable.
    itemMyMallView.setOnClickListener(null);
    itemMyMallView = null;
    clRootAvatarView.setOnClickListener(null);
    clRootAvatarView = null;
    itemDeviceManageView.setOnClickListener(null);
    itemDeviceManageView = null;
    iteServicePlatformView.setOnClickListener(null);
    iteServicePlatformView = null;
    itemEquipmentServiceView.setOnClickListener(null);
    itemEquipmentServiceView = null;
    itemCollectionView.setOnClickListener(null);
    itemCollectionView = null;
    itemHelpView.setOnClickListener(null);
    itemHelpView = null;
    itemCommunityServiceView.setOnClickListener(null);
    itemCommunityServiceView = null;
    itemAboutAppView.setOnClickListener(null);
    itemAboutAppView = null;
  }
}
