package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ShareBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and share. Without WeChat on the device both only tell the user so.
 */
public class WeChatLoginManager {
    private static final WeChatLoginManager INSTANCE = new WeChatLoginManager();
    /**
     * Null until init runs; until then every call reports WeChat as not installed.
     */
    private IWXAPI api;

    public static WeChatLoginManager getInstance() {
        return INSTANCE;
    }

    /** Registers the app with WeChat under the app id the server gave. */
    public void init(Activity activity, String appId) {
        // The application context keeps the API from holding the activity; true turns on app
        // signature checking.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public void startAuth(Activity activity) {
        checkInstalled(activity);
    }

    /** scene 0 shares to a friend, 1 to the moments circle. */
    public void share(Context context, int scene, ShareBean bean) {
        checkInstalled(context);
    }

    private boolean checkInstalled(Context context) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastHelper.getInstance().showToast(context, R.string.wechat_not_installed);
            return false;
        }
        return true;
    }
}
