/*
 * Fills RoomManageActivity's list and swipe-refresh fields from views found by id under a root
 * view, and clears them in unbind. A view that is missing or of the wrong type makes construction
 * throw with the field's name in the message. A second unbind throws because target is already
 * null.
 */
package com.melnonex.home.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  @UiThread
  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManageActivity_ViewBinding(RoomManageActivity target, View source) {
    this.target = target;

    target.rvRoomManage = Utils.findRequiredViewAsType(source, R.id.rv_room_manage, "field 'rvRoomManage'", RecyclerView.class);
    target.swRoomManage = Utils.findRequiredViewAsType(source, R.id.sw_room_manage, "field 'swRoomManage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the check above rejects any later call.
    this.target = null;

    target.rvRoomManage = null;
    target.swRoomManage = null;
  }
}
