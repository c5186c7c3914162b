/*
 * Finds the RoomEditActivity's views by id under a root view, assigns them to the activity's
 * fields, and routes clicks on the icon row and the name row to its onViewClicked. The two
 * clickable rows are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind nulls every field it set and may run only once.
 */
package com.melnonex.home.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class RoomEditActivity_ViewBinding implements Unbinder {
  private RoomEditActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the icon row.
   */
  private View view2131296650;

  private View view2131296651;

  @UiThread
  public RoomEditActivity_ViewBinding(RoomEditActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomEditActivity_ViewBinding(final RoomEditActivity target, View source) {
    this.target = target;

    View view;
    target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_icon, "field 'ivRoomIcon'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.rvRoomSettingDevices = Utils.findRequiredViewAsType(source, R.id.rv_room_setting_devices, "field 'rvRoomSettingDevices'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.ll_room_icon, "field 'llRoomIcon' and method 'onViewClicked'");
    target.llRoomIcon = Utils.castView(view, R.id.ll_room_icon, "field 'llRoomIcon'", LinearLayout.class);
    view2131296650 = view;
    // The debouncing listener ignores a repeat tap that arrives before the current click has been
    // handled, so the handler does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room_name, "field 'llRoomName' and method 'onViewClicked'");
    target.llRoomName = Utils.castView(view, R.id.ll_room_name, "field 'llRoomName'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_room_device_count, "field 'tvRoomDeviceCount'", TextView.class);
    target.viewRoomEdit = Utils.findRequiredViewAsType(source, R.id.view_room_edit, "field 'viewRoomEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomEditActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of silently
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomIcon = null;
    target.tvRoomName = null;
    target.rvRoomSettingDevices = null;
    target.llRoomIcon = null;
    target.llRoomName = null;
    target.tvRoomDeviceCount = null;
    target.viewRoomEdit = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
