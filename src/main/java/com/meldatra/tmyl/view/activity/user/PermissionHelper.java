// Written as PermissionsDispatcher generates it for LoginBindPhoneActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view.activity.user;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Static helper that asks for READ_PHONE_STATE on behalf of LoginBindPhoneActivity and sends the
 * outcome back to it.
 */
final class PermissionHelper {
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_REQUESTPERMISSION = 0;

    private static final String[] PERMISSION_REQUESTPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private PermissionHelper() {
    }

    /**
     * If the permission is already held, requestPermission runs at once. Otherwise the system is
     * asked, and the answer arrives only through the activity passing its result to
     * onRequestPermissionsResult here.
     */
    static void requestWithCheck(@NonNull LoginBindPhoneActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
            target.requestPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LoginBindPhoneActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTPERMISSION:
                // Granted runs requestPermission. When denied and no rationale is to be shown
                // (denied with "don't ask again"), hideAuthViews runs. When denied otherwise,
                // hideLoginViews runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSION)) {
                    target.hideAuthViews();
                } else {
                    target.hideLoginViews();
                }
                break;
            // Results for other request codes are left alone.
            default:
                break;
        }
    }
}
