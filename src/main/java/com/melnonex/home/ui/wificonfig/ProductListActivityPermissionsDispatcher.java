/*
 * Runs the camera permission flow for ProductListActivity and turns system results into calls on
 * the activity. needCameraWithPermissionCheck opens the scanner at once, shows the rationale, or
 * asks the system. onRequestPermissionsResult must receive the activity's permission results, so
 * that a grant or denial reaches needCamera, onNeverAskAgain or onPermissionDenied.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ProductListActivityPermissionsDispatcher {
  /**
   * Permission request code. Only results that carry this code are handled below.
   */
  private static final int REQUEST_NEEDCAMERA = 1;

  private static final String[] PERMISSION_NEEDCAMERA = new String[] {"android.permission.CAMERA"};

  private ProductListActivityPermissionsDispatcher() {
  }

  static void needCameraWithPermissionCheck(ProductListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDCAMERA)) {
      target.needCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
        target.onShowRationale(new ProductListActivityNeedCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(ProductListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needCamera();
        } else {
          // After a denial, the lack of a due rationale is taken to mean the user chose not to be
          // asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDCAMERA)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ProductListActivityNeedCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep the activity reachable. If the
     * activity is gone, proceed and cancel do nothing.
     */
    private final WeakReference<ProductListActivity> weakTarget;

    private ProductListActivityNeedCameraPermissionRequest(ProductListActivity target) {
      this.weakTarget = new WeakReference<ProductListActivity>(target);
    }

    @Override
    public void proceed() {
      ProductListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDCAMERA, REQUEST_NEEDCAMERA);
    }

    @Override
    public void cancel() {
      ProductListActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
