// Written as PermissionsDispatcher generates it for V6LoginMobileActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view6.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles the READ_PHONE_STATE request of V6LoginMobileActivity: openAppSettings calls
 * returnWithoutPermission at once when the permission is held and otherwise asks the system;
 * handlePermissionResult, fed from the activity's result callback, ends in one of three activity
 * methods.
 */
final class V6PermissionHelper {
    /**
     * handlePermissionResult ignores every code but 0, so other requests of the activity must not
     * reuse it.
     */
    private static final int REQUEST_RETURNWITHOUTPERMISSION = 0;

    private static final String[] PERMISSION_RETURNWITHOUTPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private V6PermissionHelper() {
    }

    static void openAppSettings(@NonNull V6LoginMobileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RETURNWITHOUTPERMISSION)) {
            target.returnWithoutPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_RETURNWITHOUTPERMISSION, REQUEST_RETURNWITHOUTPERMISSION);
        }
    }

    static void handlePermissionResult(@NonNull V6LoginMobileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RETURNWITHOUTPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.returnWithoutPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RETURNWITHOUTPERMISSION)) {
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
