/*
 * Connects RegistrationEnrollmentRecordActivity to its views through ButterKnife. The constructor
 * finds six ItemViews by id and stores each in the matching activity field. It also gives each one
 * a debouncing click listener that forwards to onViewClicked. The serial EditText is looked up and
 * assigned without a listener. Each clickable view is kept in a field of this binding so that
 * unbind can detach its listener. unbind clears the target first, so the binding can be undone
 * only once.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonex.home.R;
import com.melnonex.home.widget.ItemView;

public class RegistrationEnrollmentRecordActivity_ViewBinding implements Unbinder {
  private RegistrationEnrollmentRecordActivity target;

  private View contactView;

  private View contactNumberView;

  private View productView;

  private View modelView;

  private View timeView;

  private View channelView;

  /**
   * Binding against the decor view lets the lookups search the activity's whole window.
   */
  @UiThread
  public RegistrationEnrollmentRecordActivity_ViewBinding(RegistrationEnrollmentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationEnrollmentRecordActivity_ViewBinding(final RegistrationEnrollmentRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The string names the field and
    // method involved, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_contact, "field 'mItemEnrollmentRecordProductContact' and method 'onViewClicked'");
    // castView checks that the found view is really an ItemView before it is stored in the
    // activity field.
    target.mItemEnrollmentRecordProductContact = Utils.castView(view, R.id.item_enrollment_record_product_contact, "field 'mItemEnrollmentRecordProductContact'", ItemView.class);
    contactView = view;
    // A debouncing listener drops a second click that arrives right after the first has been
    // posted, so one quick double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_contact_number, "field 'mItemEnrollmentRecordProductContactNumber' and method 'onViewClicked'");
    target.mItemEnrollmentRecordProductContactNumber = Utils.castView(view, R.id.item_enrollment_record_product_contact_number, "field 'mItemEnrollmentRecordProductContactNumber'", ItemView.class);
    contactNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_product, "field 'mItemEnrollmentRecordProductProduct' and method 'onViewClicked'");
    target.mItemEnrollmentRecordProductProduct = Utils.castView(view, R.id.item_enrollment_record_product_product, "field 'mItemEnrollmentRecordProductProduct'", ItemView.class);
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_model, "field 'mItemEnrollmentRecordProductModel' and method 'onViewClicked'");
    target.mItemEnrollmentRecordProductModel = Utils.castView(view, R.id.item_enrollment_record_product_model, "field 'mItemEnrollmentRecordProductModel'", ItemView.class);
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_time, "field 'mItemEnrollmentRecordProductTime' and method 'onViewClicked'");
    target.mItemEnrollmentRecordProductTime = Utils.castView(view, R.id.item_enrollment_record_product_time, "field 'mItemEnrollmentRecordProductTime'", ItemView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_enrollment_record_product_channel, "field 'mItemEnrollmentRecordProductChannel' and method 'onViewClicked'");
    target.mItemEnrollmentRecordProductChannel = Utils.castView(view, R.id.item_enrollment_record_product_channel, "field 'mItemEnrollmentRecordProductChannel'", ItemView.class);
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The serial field has no click handler in the activity, so it is only looked up, cast and
    // assigned.
    target.mEtEnrollmentRecordProductSn = Utils.findRequiredViewAsType(source, R.id.et_enrollment_record_product_sn, "field 'mEtEnrollmentRecordProductSn'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationEnrollmentRecordActivity target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to views that belong to a layout being torn
    // down.
    target.mItemEnrollmentRecordProductContact = null;
    target.mItemEnrollmentRecordProductContactNumber = null;
    target.mItemEnrollmentRecordProductProduct = null;
    target.mItemEnrollmentRecordProductModel = null;
    target.mItemEnrollmentRecordProductTime = null;
    target.mItemEnrollmentRecordProductChannel = null;
    target.mEtEnrollmentRecordProductSn = null;

    // Removing the listeners breaks the link from each view back to the activity before the view
    // fields are cleared.
    contactView.setOnClickListener(null);
    contactView = null;
    contactNumberView.setOnClickListener(null);
    contactNumberView = null;
    productView.setOnClickListener(null);
    productView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    channelView.setOnClickListener(null);
    channelView = null;
  }
}
