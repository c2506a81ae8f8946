/*
 * Creates users directly in StandinApi's server and saves one as the app's logged-in user.
 * register gives each user its own mobile number from a counter, sets gender and nickname and
 * issues tokens. logInAs then converts the server's profile answer into a UserInfoBean and saves
 * it in UserManager, so the app starts as that user.
 */
package com.meldatra.tmyl.home;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;

import java.util.concurrent.atomic.AtomicInteger;

import standin.api.MineEndpoints;
import standin.api.StandinApi;

/** Users registered on the stand-in server, and logging in as one of them as the login screen does. */
final class HomeUsers {
    private static final AtomicInteger MOBILES = new AtomicInteger();

    static JsonObject register(String gender, String nickname) {
        // The counter starts the numbers at 13900000001, then 13900000002 and so on, so
        // registrations never reuse a mobile.
        JsonObject user = StandinApi.server().users.register(String.valueOf(13900000000L + MOBILES.incrementAndGet()));
        user.addProperty("gender", gender);
        user.addProperty("nickname", nickname);
        StandinApi.server().users.issueTokens(user);
        return user;
    }

    static JsonObject logIn(String gender, String nickname) {
        return logInAs(register(gender, nickname));
    }

    static JsonObject logInAs(JsonObject user) {
        UserManager.getInstance().saveUser(GsonProvider.getInstance().getGson().fromJson(MineEndpoints.profile(StandinApi.server(), user), UserInfoBean.class));
        return user;
    }

    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }
}
