/*
 * Adds the token and language headers when a user is logged in and checks each such reply for
 * status 4, showing the login-expired dialog unless the splash screen is on top. The body is read
 * into a string, the original closed, and a new body with the same text and content type returned.
 * Requests made without a login pass through untouched.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.util.LocaleUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor
{
    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        if (UserManager.getInstance().isLoggedIn()) {
            final Response response = chain.proceed(chain.request().newBuilder().header("Authorization", UserManager.getInstance().getUser().getToken()).header("Accept-Language", LocaleUtils.getLanguage()).build());
            final ResponseBody responseBody = response.body();
            final String body = responseBody.string();
            try {
                // status 4: the login has expired
                if (new Gson().fromJson(body, BaseResponse.class).getStatus() == 4 && !(ActivityStack.getInstance().getTopActivity() instanceof SplashActivity)) {
                    DialogHelper.getInstance().showLoginExpireDialog(ActivityStack.getInstance().getTopActivity());
                }
            }
            catch (Exception ex) {
                // A body that does not parse as a BaseResponse is only printed; the response below
                // is still returned with its text.
                ex.printStackTrace();
            }
            finally {
                responseBody.close();
            }
            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), body)).build();
        }
        return chain.proceed(chain.request());
    }
}
