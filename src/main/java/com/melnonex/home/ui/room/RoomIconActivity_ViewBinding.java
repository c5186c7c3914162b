/*
 * Assigns RoomIconActivity's grid and preview image fields from views found by id, and nulls them
 * again in unbind. A view that is missing or of the wrong type makes construction fail with the
 * field's name in the message. A second unbind throws.
 */
package com.melnonex.home.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class RoomIconActivity_ViewBinding implements Unbinder {
  private RoomIconActivity target;

  @UiThread
  public RoomIconActivity_ViewBinding(RoomIconActivity target) {
    // Uses the decor view as the root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomIconActivity_ViewBinding(RoomIconActivity target, View source) {
    this.target = target;

    target.rvRoomIcon = Utils.findRequiredViewAsType(source, R.id.rv_room_icon, "field 'rvRoomIcon'", RecyclerView.class);
    target.ivDefaultRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_default_room_icon, "field 'ivDefaultRoomIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomIconActivity target = this.target;
    // A null target means unbind has already run, so repeat calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoomIcon = null;
    target.ivDefaultRoomIcon = null;
  }
}
