// Written as PermissionsDispatcher generates it for V7LoginMobileActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view7.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles READ_PHONE_STATE for V7LoginMobileActivity: requestPhoneState runs
 * finishWithoutPermission straight away if the permission is held and otherwise asks the system;
 * the activity must pass its permission result to onRequestPermissionsResult, which picks one of
 * three activity methods.
 */
final class LoginPermissionHandler {
    /**
     * Only code 0 is acted on; any other request code falls to the default branch and is ignored,
     * so the activity's other requests need distinct codes.
     */
    private static final int REQUEST_FINISHWITHOUTPERMISSION = 0;

    private static final String[] PERMISSION_FINISHWITHOUTPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private LoginPermissionHandler() {
    }

    static void requestPhoneState(@NonNull V7LoginMobileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FINISHWITHOUTPERMISSION)) {
            target.finishWithoutPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_FINISHWITHOUTPERMISSION, REQUEST_FINISHWITHOUTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull V7LoginMobileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_FINISHWITHOUTPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.finishWithoutPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_FINISHWITHOUTPERMISSION)) {
                    target.onPermissionSkipped();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
