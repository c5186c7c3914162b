/*
 * Assigns CommunityServiceActivity's swipe-refresh layout and article list from its layout and
 * clears them again in unbind. No click listeners are bound here.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class CommunityServiceActivity_ViewBinding implements Unbinder {
  private CommunityServiceActivity target;

  @UiThread
  public CommunityServiceActivity_ViewBinding(CommunityServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityServiceActivity_ViewBinding(CommunityServiceActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing ID or a wrong view type fails at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_community_article, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvCommunityArticle = Utils.findRequiredViewAsType(source, R.id.rv_community_article, "field 'mRvCommunityArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRvCommunityArticle = null;
  }
}
