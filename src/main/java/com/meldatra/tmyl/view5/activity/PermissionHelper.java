// Written as PermissionsDispatcher generates it for V5LoginMobileActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view5.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles the READ_PHONE_STATE request of V5LoginMobileActivity in two steps:
 * requestPhoneStatePermission calls onPermissionGranted at once or asks the system, and the
 * activity must forward its permission result to onRequestPermissionsResult to get the outcome.
 */
final class PermissionHelper {
    /**
     * The result handler acts only on code 0, so the activity's other permission requests need
     * other codes.
     */
    private static final int REQUEST_ONPERMISSIONGRANTED = 0;

    private static final String[] PERMISSION_ONPERMISSIONGRANTED = new String[]{"android.permission.READ_PHONE_STATE"};

    private PermissionHelper() {
    }

    static void requestPhoneStatePermission(@NonNull V5LoginMobileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONGRANTED)) {
            target.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONGRANTED, REQUEST_ONPERMISSIONGRANTED);
        }
    }

    static void onRequestPermissionsResult(@NonNull V5LoginMobileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPERMISSIONGRANTED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONGRANTED)) {
                    target.onPermissionCancelled();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
