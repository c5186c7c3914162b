/*
 * Connects ScanQrCodeActivity's ivScanPreview field to its view and clears it again on unbind. The
 * one-argument constructor binds against the activity's decor view, and unbind nulls the target
 * before clearing the field, so a second unbind throws instead of running twice.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

/**
 * Binds the camera preview. A layout without iv_scan_preview throws during binding.
 */
public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  private ScanQrCodeActivity target;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
    this.target = target;

    // The description string is what the thrown error names when the view is missing or is not an
    // ImageView.
    target.ivScanPreview = Utils.findRequiredViewAsType(source, R.id.iv_scan_preview, "field 'ivScanPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanPreview = null;
  }
}
