/*
 * Runs the location-permission flow for WifiPasswordActivity. If both permissions are held, it
 * calls needPermission at once. Otherwise it shows the activity's rationale dialog or asks the
 * system directly under request code 2. The answer only arrives if the activity forwards
 * onRequestPermissionsResult here. It is then mapped to needPermission, onNeverAskAgain or
 * onPermissionDenied.
 */
package com.melnonex.home.ui.wificonfig;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WifiPasswordActivityPermissionsDispatcher {
  /**
   * onRequestPermissionsResult ignores any other code, so this value must not clash with other
   * permission requests the activity makes.
   */
  private static final int REQUEST_NEEDPERMISSION = 2;

  private static final String[] PERMISSION_NEEDPERMISSION =
      new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private WifiPasswordActivityPermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(WifiPasswordActivity target) {
    // Both permissions must be held; having only coarse location still leads to a request.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.onShowRationale(new WifiPasswordActivityNeedPermissionPermissionRequest(target));
      } else {
        // No rationale is due, for example on a first request, so the system dialog is shown
        // straight away.
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(WifiPasswordActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needPermission();
        } else {
          // After a denial, the lack of a rationale flag means the user chose never to be asked
          // again. Otherwise it is treated as a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
    }
  }

  /**
   * Holds the activity weakly so the rationale dialog does not keep it alive. Once the activity is
   * collected, both proceed and cancel do nothing.
   */
  private static final class WifiPasswordActivityNeedPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<WifiPasswordActivity> weakTarget;

    private WifiPasswordActivityNeedPermissionPermissionRequest(WifiPasswordActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      WifiPasswordActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      WifiPasswordActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onPermissionDenied();
    }
  }
}
