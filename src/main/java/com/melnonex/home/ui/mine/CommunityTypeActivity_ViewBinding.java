/*
 * Binds CommunityTypeActivity's five view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set. A view that is missing or of the wrong type makes the lookup fail, and the
 * error message names the field.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class CommunityTypeActivity_ViewBinding implements Unbinder {
  private CommunityTypeActivity target;

  @UiThread
  public CommunityTypeActivity_ViewBinding(CommunityTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityTypeActivity_ViewBinding(CommunityTypeActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_type_article, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvArticleTypeDescription = Utils.findRequiredViewAsType(source, R.id.tv_article_type_description, "field 'mTvArticleTypeDescription'", TextView.class);
    target.mIvArticleType = Utils.findRequiredViewAsType(source, R.id.iv_article_type, "field 'mIvArticleType'", ImageView.class);
    target.mTvArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'mTvArticleType'", TextView.class);
    target.mRvTypeArticle = Utils.findRequiredViewAsType(source, R.id.rv_type_article, "field 'mRvTypeArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    // After unbind, the activity's view fields are null and must not be used.
    CommunityTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvArticleTypeDescription = null;
    target.mIvArticleType = null;
    target.mTvArticleType = null;
    target.mRvTypeArticle = null;
  }
}
