/*
 * Attaches click listeners to MalfunctionListDialogFragment's seven list entries and its cancel
 * button, all calling onViewClicked, and removes them in unbind. No view is stored on the fragment
 * itself, so every reference lives in this class's eight view fields.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class MalfunctionListDialogFragment_ViewBinding implements Unbinder {
  private MalfunctionListDialogFragment target;

  /**
   * Held only so that unbind can reach the views; the fragment has no fields for them.
   */
  private View itemView1View;

  private View itemView2View;

  private View itemView3View;

  private View itemView4View;

  private View itemView5View;

  private View itemView6View;

  private View itemView7View;

  private View btnFilterPwdCancelView;

  /**
   * Runs once per bind with the dialog's root view as source. Each id must be present there, or
   * findRequiredView throws IllegalStateException with the given description.
   */
  @UiThread
  public MalfunctionListDialogFragment_ViewBinding(final MalfunctionListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemView_1, "method 'onViewClicked'");
    itemView1View = view;
    // All eight listeners capture the same final target and call the same method, which switches
    // on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_2, "method 'onViewClicked'");
    itemView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_3, "method 'onViewClicked'");
    itemView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_4, "method 'onViewClicked'");
    itemView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView5, "method 'onViewClicked'");
    itemView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_6, "method 'onViewClicked'");
    itemView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_7, "method 'onViewClicked'");
    itemView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button is bound last, and its click goes through the same debounced path as the
    // entries.
    view = Utils.findRequiredView(source, R.id.btn_filter_pwd_cancel, "method 'onViewClicked'");
    btnFilterPwdCancelView = view;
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
    // There are no target fields to null here, so unbind only clears the reference and the
    // listeners; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting each listener to null releases the anonymous listener and, with it, the reference to
    // the fragment it captured.
    itemView1View.setOnClickListener(null);
    itemView1View = null;
    itemView2View.setOnClickListener(null);
    itemView2View = null;
    itemView3View.setOnClickListener(null);
    itemView3View = null;
    itemView4View.setOnClickListener(null);
    itemView4View = null;
    itemView5View.setOnClickListener(null);
    itemView5View = null;
    itemView6View.setOnClickListener(null);
    itemView6View = null;
    itemView7View.setOnClickListener(null);
    itemView7View = null;
    btnFilterPwdCancelView.setOnClickListener(null);
    btnFilterPwdCancelView = null;
  }
}
