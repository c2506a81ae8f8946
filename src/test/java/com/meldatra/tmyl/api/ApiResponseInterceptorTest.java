/*
 * Calls the SAPI interface through ApiClient against the server set up by StandinApi. The first
 * test shows a request travels encrypted and its answer comes back decrypted, since the server
 * records an SMS code for the mobile only after reading the body. The second logs the same number
 * in twice so the saved session stops working, then checks that status 4 reaches the caller as an
 * ApiException while a login-expired dialog appears, whose confirm logs out and starts the login
 * screen.
 */
package com.meldatra.tmyl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.network.ApiClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class ApiResponseInterceptorTest {

    @After
    public void logOut() {
        // Logs out after each test so a saved user does not carry into the next one.
        UserManager.getInstance().logout(null);
    }

    @Test
    public void requestIsEncryptedForTheServerAndItsAnswerDecrypted() {
        StandinApi.server();
        SAPI api = ApiClient.getInstance().create(SAPI.class);

        // blockingFirst waits on the test thread for the single answer.
        BaseResponse<Boolean> answer = api.getSmsCode(new SmsCodeRequest("13800000001")).blockingFirst();

        // the server answers only a body it could decrypt, and read the mobile out of it
        assertNotNull(StandinApi.lastCode("13800000001"));
        assertEquals(200, answer.getStatus());
        assertEquals(Boolean.TRUE, answer.getData());
    }

    @Test
    public void status4WhileLoggedInShowsLoginExpiredAndItsConfirmLogsOutToTheLoginScreen() {
        StandinApi.server();
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        // Saves the first login's user so the app counts as logged in.
        UserManager.getInstance().saveUser(logIn(api, "13800000003"));
        // The main activity gives the expired-login dialog a FragmentActivity to attach to.
        Activity screen = Robolectric.buildActivity(HybridHelper.getMainActivityClass().asSubclass(Activity.class)).setup().get();
        // the same number logs in on another phone: this phone's token stops working
        logIn(api, "13800000003");

        // Holds what onFailure receives; StandinApi.await returns it once the subscriber has set
        // it.
        AtomicReference<Object> result = new AtomicReference<>();
        api.getUserInfo().compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<UserInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                // as the screens do with a failure
                DialogHelper.getToaster().showToast(screen, e.getErrorMessage());
                result.set(e);
            }
        });
        // The failure keeps the server's status 4 as its code.
        assertEquals(4, ((ApiException) StandinApi.await(result)).getCode());
        // the interceptor showed the dialog before the answer went on to the caller
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment expired = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Showing the dialog does not log out by itself; only its confirm does.
        assertTrue(UserManager.getInstance().isLoggedIn());

        clickText(expired.getDialog(), screen.getString(R.string.confirm));

        assertFalse(UserManager.getInstance().isLoggedIn());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(HybridHelper.getLoginActivityClass().getName(), login.getComponent().getClassName());
        // the login screen closes the logged-out user's screens, and the emptied message toasts nothing
        Robolectric.buildActivity(HybridHelper.getLoginActivityClass().asSubclass(Activity.class), login).setup();
        assertTrue(screen.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Requests an SMS code, reads the code the server recorded for that mobile, and logs in with
     * it, returning the user data from the answer.
     */
    private static UserInfoBean logIn(SAPI api, String mobile) {
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        return api.loginMobile(new LoginMobileRequest(mobile, StandinApi.lastCode(mobile))).blockingFirst().getData();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view in the dialog showing that text; it throws if none shows it.
        found.get(0).performClick();
    }
}
