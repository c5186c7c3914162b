/*
 * Routes PdfViewActivity's storage permission check to its annotated callbacks. The check entry
 * point does one of three things: it calls needLocationPermission at once, shows the rationale
 * with a pending request, or asks the system. onRequestPermissionsResult later maps the system's
 * answer to the download, never-ask-again or denied callback. Both paths share the permission
 * array and request code 0.
 */
package com.melnonex.home.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PdfViewActivityPermissionsDispatcher {
  /**
   * The request code matched in onRequestPermissionsResult; any other code falls to default and is
   * ignored.
   */
  private static final int REQUEST_NEEDLOCATIONPERMISSION = 0;

  private static final String[] PERMISSION_NEEDLOCATIONPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PdfViewActivityPermissionsDispatcher() {
  }

  static void needLocationPermissionWithPermissionCheck(@NonNull PdfViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
      target.needLocationPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
      target.onShowRationale(new PdfViewActivityNeedLocationPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION, REQUEST_NEEDLOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull PdfViewActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATIONPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needLocationPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class PdfViewActivityNeedLocationPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; proceed
     * and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<PdfViewActivity> weakTarget;

    private PdfViewActivityNeedLocationPermissionPermissionRequest(PdfViewActivity target) {
      this.weakTarget = new WeakReference<PdfViewActivity>(target);
    }

    @Override
    public void proceed() {
      PdfViewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION, REQUEST_NEEDLOCATIONPERMISSION);
    }

    @Override
    public void cancel() {
      PdfViewActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
