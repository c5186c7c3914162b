/*
 * Binds CollectionActivity's three ItemView rows and its submit button. Each row is assigned to
 * its field and gets a debouncing click listener that calls onViewClicked, while the submit button
 * only gets the listener. unbind clears the fields, detaches all four listeners and refuses a
 * second call.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can detach its listener.
   */
  private View view2131296572;

  private View view2131296574;

  private View view2131296573;

  private View view2131296354;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView then checks that the view is an
    // ItemView before it is assigned.
    view = Utils.findRequiredView(source, R.id.item_message_contact, "field 'mItemMessageContact' and method 'onViewClicked'");
    target.mItemMessageContact = Utils.castView(view, R.id.item_message_contact, "field 'mItemMessageContact'", ItemView.class);
    view2131296572 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
    // double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_email, "field 'mItemMessageEmail' and method 'onViewClicked'");
    target.mItemMessageEmail = Utils.castView(view, R.id.item_message_email, "field 'mItemMessageEmail'", ItemView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_content, "field 'mItemMessageContent' and method 'onViewClicked'");
    target.mItemMessageContent = Utils.castView(view, R.id.item_message_content, "field 'mItemMessageContent'", ItemView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button has no field in the activity, so it is only looked up to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_message, "method 'onViewClicked'");
    view2131296354 = view;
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
    CollectionActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMessageContact = null;
    target.mItemMessageEmail = null;
    target.mItemMessageContent = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
