/*
 * Binds DeviceControlActivity's annotated view fields by id and wires three buttons to its
 * onViewClicked method. The constructor looks up each id under a root view and assigns the
 * matching field. It also attaches a debouncing click listener to the switch, flush and feedback
 * buttons and keeps a reference to each of them. unbind reverses this in one pass: it nulls the
 * fields, detaches the listeners and clears target, so a second unbind fails.
 */
package com.melnonex.home.ui.home.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.RingProgressBar;
import com.melnonex.home.widget.WorkStatusTabItem;

public class DeviceControlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null check is what rejects a repeated unbind.
   */
  private DeviceControlActivity target;

  /**
   * These three views are held only so that unbind can remove their listeners. The feedback button
   * has no field in the activity, so this is its only reference.
   */
  private View btnDeviceSwitchView;

  private View btnOneButtonFlushView;

  private View btnMalfunctionFeedbackView;

  @UiThread
  public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceControlActivity_ViewBinding(final DeviceControlActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted string names the
    // field in the error message.
    target.mTvWaterTdsValue = Utils.findRequiredViewAsType(source, R.id.tv_water_tds_value, "field 'mTvWaterTdsValue'", TextView.class);
    target.mTvDeviceCenterText = Utils.findRequiredViewAsType(source, R.id.tv_device_center_text, "field 'mTvDeviceCenterText'", TextView.class);
    target.mRingProgress1 = Utils.findRequiredViewAsType(source, R.id.ring_progress_1, "field 'mRingProgress1'", RingProgressBar.class);
    target.mRingProgress2 = Utils.findRequiredViewAsType(source, R.id.ring_progress_2, "field 'mRingProgress2'", RingProgressBar.class);
    target.mRingProgress3 = Utils.findRequiredViewAsType(source, R.id.ring_progress_3, "field 'mRingProgress3'", RingProgressBar.class);
    target.mRingProgress4 = Utils.findRequiredViewAsType(source, R.id.ring_progress_4, "field 'mRingProgress4'", RingProgressBar.class);
    target.mTvFilterRemainTime1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_remain_time_1, "field 'mTvFilterRemainTime1'", TextView.class);
    target.mTvFilterRemainTime2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_remain_time_2, "field 'mTvFilterRemainTime2'", TextView.class);
    target.mTvFilterRemainTime3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_remain_time_3, "field 'mTvFilterRemainTime3'", TextView.class);
    target.mTvFilterRemainTime4 = Utils.findRequiredViewAsType(source, R.id.tv_filter_remain_time_4, "field 'mTvFilterRemainTime4'", TextView.class);
    target.mWorkStatusTabItem1 = Utils.findRequiredViewAsType(source, R.id.workStatusTabItem1, "field 'mWorkStatusTabItem1'", WorkStatusTabItem.class);
    target.workStatusTabItem2 = Utils.findRequiredViewAsType(source, R.id.workStatusTabItem2, "field 'workStatusTabItem2'", WorkStatusTabItem.class);
    target.mWorkStatusTabItem3 = Utils.findRequiredViewAsType(source, R.id.workStatusTabItem3, "field 'mWorkStatusTabItem3'", WorkStatusTabItem.class);
    target.mWorkStatusTabItem4 = Utils.findRequiredViewAsType(source, R.id.workStatusTabItem4, "field 'mWorkStatusTabItem4'", WorkStatusTabItem.class);
    target.mWorkStatusTabItem5 = Utils.findRequiredViewAsType(source, R.id.workStatusTabItem5, "field 'mWorkStatusTabItem5'", WorkStatusTabItem.class);
    // The view is looked up once and then used both to fill the field and to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_device_switch, "field 'mBtnDeviceSwitch' and method 'onViewClicked'");
    target.mBtnDeviceSwitch = Utils.castView(view, R.id.btn_device_switch, "field 'mBtnDeviceSwitch'", MaterialButton.class);
    btnDeviceSwitchView = view;
    // Each listener forwards the clicked view to onViewClicked, which branches on its id.
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_button_flush, "field 'mBtnOneButtonFlush' and method 'onViewClicked'");
    target.mBtnOneButtonFlush = Utils.castView(view, R.id.btn_one_button_flush, "field 'mBtnOneButtonFlush'", MaterialButton.class);
    btnOneButtonFlushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Method-only binding: the view is used for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_malfunction_feedback, "method 'onViewClicked'");
    btnMalfunctionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceControlActivity target = this.target;
    // target is cleared before the fields, so a second call fails at once instead of touching
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaterTdsValue = null;
    target.mTvDeviceCenterText = null;
    target.mRingProgress1 = null;
    target.mRingProgress2 = null;
    target.mRingProgress3 = null;
    target.mRingProgress4 = null;
    target.mTvFilterRemainTime1 = null;
    target.mTvFilterRemainTime2 = null;
    target.mTvFilterRemainTime3 = null;
    target.mTvFilterRemainTime4 = null;
    target.mWorkStatusTabItem1 = null;
    target.workStatusTabItem2 = null;
    target.mWorkStatusTabItem3 = null;
    target.mWorkStatusTabItem4 = null;
    target.mWorkStatusTabItem5 = null;
    target.mBtnDeviceSwitch = null;
    target.mBtnOneButtonFlush = null;

    // Removing the listeners drops the inner classes' references to the activity, and nulling the
    // held views releases them.
    btnDeviceSwitchView.setOnClickListener(null);
    btnDeviceSwitchView = null;
    btnOneButtonFlushView.setOnClickListener(null);
    btnOneButtonFlushView = null;
    btnMalfunctionFeedbackView.setOnClickListener(null);
    btnMalfunctionFeedbackView = null;
  }
}
