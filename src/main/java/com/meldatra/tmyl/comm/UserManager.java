package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.data.SpHelper;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.rong.imlib.RongIMClient;


/**
 * The logged-in user, kept across starts as JSON in SpHelper.
 */
public class UserManager {
    private static final String KEY_USER = "user_info";
    private static final UserManager INSTANCE = new UserManager();
    /**
     * Volatile so a load on one thread is seen by others. Two threads may both load, which only
     * repeats the read.
     */
    private volatile UserInfoBean user;
    private volatile boolean loaded;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUser() {
        // Loads once, lazily; a missing stored user still counts as loaded.
        if (!loaded) {
            loadUser();
        }
        return user;
    }

    public boolean isLoggedIn() {
        UserInfoBean current = getUser();
        // A user without a token counts as logged out.
        return current != null && !TextUtils.isEmpty(current.getToken());
    }

    /** Reads the stored user again, dropping any unsaved change. */
    public void loadUser() {
        String json = SpHelper.getInstance().getString(KEY_USER, null);
        user = json == null ? null : GsonProvider.getInstance().getGson().fromJson(json, UserInfoBean.class);
        loaded = true;
    }

    public void saveUser(UserInfoBean userInfo) {
        user = userInfo;
        loaded = true;
        saveUser();
    }

    /** Stores the current user, after a change made to it in place. */
    public void saveUser() {
        SpHelper.getInstance().putString(KEY_USER, user == null ? null : GsonProvider.getInstance().getGson().toJson(user));
    }

    public void logout(Context context) {
        // Clears the stored user before logging out of the IM client.
        saveUser(null);
        RongIMClient.getInstance().logout();
    }
}
