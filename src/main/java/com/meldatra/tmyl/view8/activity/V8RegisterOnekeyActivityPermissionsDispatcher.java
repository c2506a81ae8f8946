// Written as PermissionsDispatcher generates it for V8RegisterOnekeyActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view8.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles READ_PHONE_STATE for V8RegisterOnekeyActivity: refreshPhoneInfoWithPermissionCheck runs
 * refreshPhoneInfo at once when the permission is held and otherwise asks the system; the activity
 * must pass its result to onRequestPermissionsResult, which ends in one of three methods.
 */
final class V8RegisterOnekeyActivityPermissionsDispatcher {
    /**
     * Only code 0 is handled; other codes fall through to the default branch untouched, so the
     * activity's other requests need different codes.
     */
    private static final int REQUEST_REFRESHPHONEINFO = 0;

    private static final String[] PERMISSION_REFRESHPHONEINFO = new String[]{"android.permission.READ_PHONE_STATE"};

    private V8RegisterOnekeyActivityPermissionsDispatcher() {
    }

    static void refreshPhoneInfoWithPermissionCheck(@NonNull V8RegisterOnekeyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REFRESHPHONEINFO)) {
            target.refreshPhoneInfo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REFRESHPHONEINFO, REQUEST_REFRESHPHONEINFO);
        }
    }

    static void onRequestPermissionsResult(@NonNull V8RegisterOnekeyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REFRESHPHONEINFO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.refreshPhoneInfo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REFRESHPHONEINFO)) {
                    target.onPhonePermissionRefused();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
