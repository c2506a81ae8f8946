package com.meldatra.tmyl.hybrid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.OneKeyLoginHelper;
import com.meldatra.tmyl.comm.ResultCallback;
import com.meldatra.tmyl.helper.CustomerServiceHelper;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.CallSettingActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.PerfectInfoActivity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.user.SmsCodeActivity;
import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view7.activity.V7LoginMobileActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;

/**
 * Where the app goes: the screens of the running UI version (GlobalConfigManager) for login,
 * registration and main, and the web pages (hybrid pages) and other places screens open.
 */
public class HybridHelper {
    /**
     * A path on the app's server with no host. getGuideUrl hands it out as it stands.
     */
    private static final String GUIDE_PAGE = "/web/v1/guide/oneKeyMatch";

    /** The phone-number screen that logs in. */
    public static Class<?> getLoginActivityClass() {
        // V5, V6 and V7 have their own login screens. Every other UI version uses LoginActivity.
        switch (GlobalConfigManager.getInstance().getGlobalUIVersion()) {
            case V5:
                return V5LoginMobileActivity.class;
            case V6:
                return V6LoginMobileActivity.class;
            case V7:
                return V7LoginMobileActivity.class;
            default:
                return LoginActivity.class;
        }
    }

    /** The screen after the phone number: the SMS code. */
    public static Class<?> getNextActivity() {
        // The same SMS code screen for every UI version.
        return SmsCodeActivity.class;
    }

    /** Completing the profile of a user that has just logged in for the first time. */
    public static Class<?> getRegisterActivityClass() {
        // V6 and V7 share one screen. Any version without a case, including a newly added one,
        // falls to V8RegisterOnekeyActivity.
        switch (GlobalConfigManager.getInstance().getGlobalUIVersion()) {
            case V3:
                return PerfectInfoActivity.class;
            case V4:
                return RegisterOnekeyActivity.class;
            case V5:
                return V2RegisterOnekeyActivity.class;
            case V6:
            case V7:
                return V6RegisterOnekeyActivity.class;
            default:
                return V8RegisterOnekeyActivity.class;
        }
    }

    /** The register screen, with the extras each of them reads: the login type, the number and the code it logged in with. */
    public static Intent getRegisterIntent(Context context, String mobile, String code) {
        // These extra keys must match what every register screen reads. loginType is always
        // "mobile" here.
        return new Intent(context, getRegisterActivityClass()).putExtra("loginType", "mobile")
                .putExtra("mobile", mobile).putExtra("code", code);
    }

    public static Class<?> getMainActivityClass() {
        // One main screen for every UI version.
        return MainActivity.class;
    }

    public static void openLogin(Context context, Bundle bundle) {
        Intent intent = new Intent(context, getLoginActivityClass());
        // bundle may be null. Its extras are copied onto the login intent only when it is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** After registration: the main screen, with the screens before it closed. */
    public static void afterRegister(Activity activity) {
        // CLEAR_TASK only takes effect with NEW_TASK. Together they drop the login and register
        // screens from the back stack.
        activity.startActivity(new Intent(activity, getMainActivityClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /** Asks the carrier for a one-key token for the device's phone number. */
    public static void oneKeyLogin(Activity activity, Gender gender, ResultCallback callback) {
        OneKeyLoginHelper.getInstance().requestToken(activity, 0, callback);
    }

    /** A web page of the app's server (path) or any address (url), with its title. */
    public static void openPage(Context context, String title, String url, boolean showTitle) {
        // A null context or url opens nothing, and no error is shown.
        if (context == null || url == null) {
            return;
        }
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(WebActivity.EXTRA_SHOW_TITLE, showTitle));
    }

    public static void openPage(Context context, String url) {
        // No title is passed, but the title bar is still shown.
        openPage(context, null, url, true);
    }

    public static void openCallSetting(Context context) {
        context.startActivity(new Intent(context, CallSettingActivity.class));
    }

    /** The page whose guide flag is kept under this address. */
    public static String getGuideUrl() {
        return GUIDE_PAGE;
    }

    /** The coin recharge offer (first-charge or recharge list, as the server says). */
    public static void showPayDialog(PayEntry payEntry, String pic) {
        // Loading the coins and choosing which offer to show is left to DialogHelper.
        DialogHelper.getInstance().loadCoinsAndShowPay(payEntry, pic);
    }

    public static void openUserHome(Context context, String userId, int position) {
        // position is passed through to V3PersonHomeActivity unchanged.
        V3PersonHomeActivity.start(context, userId, position);
    }

    public static void openServiceChat(Context context) {
        CustomerServiceHelper.getInstance().openCustomerService(context);
    }

    public static void openQQ(Context context, String qq) {
        try {
            // Without an app for the mqqwpa scheme, startActivity throws
            // ActivityNotFoundException. It is caught here to show the QQ-missing toast.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            DialogHelper.getToaster().showToast(context, R.string.start_qq_missing);
        }
    }

    /** The replies of the hundred-responses offer are on the home tab. */
    public static void openReplyPage(Context context) {
        MainActivity.start(context, MainActivity.TAB_HOME);
    }

    public static void openOneKeyMatch(Context context) {
        // Like openReplyPage, this lands on the home tab.
        MainActivity.start(context, MainActivity.TAB_HOME);
    }

    public static void openLive(Context context) {
        // Live opens the room tab of MainActivity.
        MainActivity.start(context, MainActivity.TAB_ROOM);
    }
}
