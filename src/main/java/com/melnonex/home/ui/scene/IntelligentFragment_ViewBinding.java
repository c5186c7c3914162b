/*
 * Finds the fragment's recycler and refresh views in a given root view and assigns them to its
 * package-visible fields, then clears them on unbind. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class IntelligentFragment_ViewBinding implements Unbinder {
  private IntelligentFragment target;

  @UiThread
  public IntelligentFragment_ViewBinding(IntelligentFragment target, View source) {
    this.target = target;

    target.rvSceneList = Utils.findRequiredViewAsType(source, R.id.rv_scene_list, "field 'rvSceneList'", RecyclerView.class);
    target.srlSceneList = Utils.findRequiredViewAsType(source, R.id.srl_scene_list, "field 'srlSceneList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSceneList = null;
    target.srlSceneList = null;
  }
}
