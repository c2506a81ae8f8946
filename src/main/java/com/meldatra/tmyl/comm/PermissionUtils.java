/*
 * Keeps a single flag in SpHelper. The should-ask checks return true until one of the record
 * methods sets it, and nothing here clears it again. hasSelfPermissions only checks whether a
 * permission is granted right now.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.comm.lib.data.SpHelper;

/**
 * The phone-state permission is asked for once: after a refusal the screens go on without it. The
 * login and register screens of each version name the check and the record their own way.
 */
public class PermissionUtils {
    private static final String KEY_PHONE_STATE_REFUSED = "perm.phone_state.refused";

    public static boolean hasSelfPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldAskPhoneState() {
        // The stored value defaults to false, so a fresh install reads as "should ask".
        return !SpHelper.getInstance().getBoolean(KEY_PHONE_STATE_REFUSED, false);
    }

    public static void setPhoneStateAsked() {
        SpHelper.getInstance().putBoolean(KEY_PHONE_STATE_REFUSED, true);
    }

    /**
     * This check and the four below return the same value as shouldAskPhoneState.
     */
    public static boolean shouldAskReadPhone() {
        return shouldAskPhoneState();
    }

    public static boolean shouldRequest() {
        return shouldAskPhoneState();
    }

    public static boolean needPhoneStatePermission() {
        return shouldAskPhoneState();
    }

    public static boolean shouldRequestPhoneState() {
        return shouldAskPhoneState();
    }

    public static boolean shouldCheckPermission() {
        return shouldAskPhoneState();
    }

    /**
     * This method and the four below set the same flag as setPhoneStateAsked.
     */
    public static void recordPermissionDenied() {
        setPhoneStateAsked();
    }

    public static void recordDenied() {
        setPhoneStateAsked();
    }

    public static void onPhoneStatePermissionRefused() {
        setPhoneStateAsked();
    }

    public static void onPhoneStateDenied() {
        setPhoneStateAsked();
    }

    public static void onPermissionDenied() {
        setPhoneStateAsked();
    }
}
