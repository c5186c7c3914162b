/*
 * Binds ServiceHotlineActivity's views. It looks up the grid and the card under a root view and
 * stores them in the activity's fields, then wires the card's click to onViewClicked. unbind
 * undoes all of this, and a second call throws.
 */
package com.melnonex.home.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class ServiceHotlineActivity_ViewBinding implements Unbinder {
  private ServiceHotlineActivity target;

  /**
   * Keeps the card view so that unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view2131296498;

  @UiThread
  public ServiceHotlineActivity_ViewBinding(ServiceHotlineActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceHotlineActivity_ViewBinding(final ServiceHotlineActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotlineZnc = Utils.findRequiredViewAsType(source, R.id.rv_hotline_znc, "field 'rvHotlineZnc'", RecyclerView.class);
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.hotline_westinghouse, "field 'hotlineWestinghouse' and method 'onViewClicked'");
    target.hotlineWestinghouse = Utils.castView(view, R.id.hotline_westinghouse, "field 'hotlineWestinghouse'", CardView.class);
    view2131296498 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHotlineActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotlineZnc = null;
    target.hotlineWestinghouse = null;

    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
