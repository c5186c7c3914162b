/*
 * ButterKnife binding for the preset room screen. It sets target.rvRoomAdd from the view tree,
 * then clears that field and the target reference in unbind().
 */
package com.melnonex.home.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

/**
 * Binds the preset room grid. A layout without rv_room_add throws during binding.
 */
public class RoomAddActivity_ViewBinding implements Unbinder {
  private RoomAddActivity target;

  @UiThread
  public RoomAddActivity_ViewBinding(RoomAddActivity target) {
    // Searches the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAddActivity_ViewBinding(RoomAddActivity target, View source) {
    this.target = target;

    target.rvRoomAdd = Utils.findRequiredViewAsType(source, R.id.rv_room_add, "field 'rvRoomAdd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAddActivity target = this.target;
    // A second unbind() throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomAdd = null;
  }
}
