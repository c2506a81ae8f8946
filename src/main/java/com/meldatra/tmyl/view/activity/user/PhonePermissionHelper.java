// Written as PermissionsDispatcher generates it for V2RegisterOnekeyActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view.activity.user;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Static helper that asks for READ_PHONE_STATE on behalf of V2RegisterOnekeyActivity and sends the
 * outcome back to it.
 */
final class PhonePermissionHelper {
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_REFRESHPHONEINFO = 0;

    private static final String[] PERMISSION_REFRESHPHONEINFO = new String[]{"android.permission.READ_PHONE_STATE"};

    private PhonePermissionHelper() {
    }

    /**
     * If the permission is already held, refreshPhoneInfo runs at once. Otherwise the system is
     * asked, and the answer arrives only when the activity passes its result to
     * onRequestPermissionsResult here.
     */
    static void refreshPhoneInfoWithPermissionCheck(@NonNull V2RegisterOnekeyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REFRESHPHONEINFO)) {
            target.refreshPhoneInfo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REFRESHPHONEINFO, REQUEST_REFRESHPHONEINFO);
        }
    }

    static void onRequestPermissionsResult(@NonNull V2RegisterOnekeyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REFRESHPHONEINFO:
                // Granted runs refreshPhoneInfo. When denied and no rationale is to be shown
                // (denied with "don't ask again"), onPermissionDeniedAgain runs. When denied
                // otherwise, onPermissionDenied runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.refreshPhoneInfo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REFRESHPHONEINFO)) {
                    target.onPermissionDeniedAgain();
                } else {
                    target.onPermissionDenied();
                }
                break;
            // Results for other request codes are left alone.
            default:
                break;
        }
    }
}
