package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;

import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * The logged-in user.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private volatile UserInfoBean userInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        UserInfoBean user = userInfo;
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void logout(Context context) {
        userInfo = null;
    }
}
