// Written as PermissionsDispatcher generates it for V6RegisterOnekeyActivity (READ_PHONE_STATE); no annotation processor runs here.
package com.meldatra.tmyl.view6.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles READ_PHONE_STATE for V6RegisterOnekeyActivity: refreshPhoneInfoWithPermissionCheck runs
 * refreshPhoneInfo straight away when the permission is held and otherwise asks the system; the
 * activity must pass its result to onRequestPermissionsResult, which picks one of three methods.
 */
final class V6RegisterOnekeyActivityPermissionsDispatcher {
    /**
     * Only code 0 is acted on; other codes fall to the default branch and are ignored, so the
     * activity's other requests need distinct codes.
     */
    private static final int REQUEST_REFRESHPHONEINFO = 0;

    private static final String[] PERMISSION_REFRESHPHONEINFO = new String[]{"android.permission.READ_PHONE_STATE"};

    private V6RegisterOnekeyActivityPermissionsDispatcher() {
    }

    static void refreshPhoneInfoWithPermissionCheck(@NonNull V6RegisterOnekeyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REFRESHPHONEINFO)) {
            target.refreshPhoneInfo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REFRESHPHONEINFO, REQUEST_REFRESHPHONEINFO);
        }
    }

    static void onRequestPermissionsResult(@NonNull V6RegisterOnekeyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REFRESHPHONEINFO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.refreshPhoneInfo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REFRESHPHONEINFO)) {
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
