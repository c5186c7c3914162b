/*
 * Binds the four option rows of FilterSettingOptionActivity to its fields, routes their clicks to
 * onViewClicked, and undoes both in unbind. Each row is looked up in the source view, cast to
 * ItemView and stored on the target. It is also remembered here so that unbind can detach its
 * listener.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class FilterSettingOptionActivity_ViewBinding implements Unbinder {
  private FilterSettingOptionActivity target;

  /**
   * Local references to the four rows; unbind uses them to detach the click listeners after the
   * target's fields are nulled.
   */
  private View itemFilterOption1View;

  private View itemFilterOption2View;

  private View itemFilterOption3View;

  private View itemFilterOption4View;

  @UiThread
  public FilterSettingOptionActivity_ViewBinding(FilterSettingOptionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterSettingOptionActivity_ViewBinding(final FilterSettingOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a missing row fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.item_filter_option_1, "field 'mItemFilterOption1' and method 'onViewClicked'");
    // castView throws if the view found is not an ItemView.
    target.mItemFilterOption1 = Utils.castView(view, R.id.item_filter_option_1, "field 'mItemFilterOption1'", ItemView.class);
    itemFilterOption1View = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // re-enable post has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_filter_option_2, "field 'mItemFilterOption2' and method 'onViewClicked'");
    target.mItemFilterOption2 = Utils.castView(view, R.id.item_filter_option_2, "field 'mItemFilterOption2'", ItemView.class);
    itemFilterOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_filter_option_3, "field 'mItemFilterOption3' and method 'onViewClicked'");
    target.mItemFilterOption3 = Utils.castView(view, R.id.item_filter_option_3, "field 'mItemFilterOption3'", ItemView.class);
    itemFilterOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_filter_option_4, "field 'mItemFilterOption4' and method 'onViewClicked'");
    target.mItemFilterOption4 = Utils.castView(view, R.id.item_filter_option_4, "field 'mItemFilterOption4'", ItemView.class);
    itemFilterOption4View = view;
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
    FilterSettingOptionActivity target = this.target;
    // A second unbind throws because target is already null; binding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemFilterOption1 = null;
    target.mItemFilterOption2 = null;
    target.mItemFilterOption3 = null;
    target.mItemFilterOption4 = null;

    // Clearing the listeners drops the views' hold on the anonymous listeners, which captured the
    // activity.
    itemFilterOption1View.setOnClickListener(null);
    itemFilterOption1View = null;
    itemFilterOption2View.setOnClickListener(null);
    itemFilterOption2View = null;
    itemFilterOption3View.setOnClickListener(null);
    itemFilterOption3View = null;
    itemFilterOption4View.setOnClickListener(null);
    itemFilterOption4View = null;
  }
}
