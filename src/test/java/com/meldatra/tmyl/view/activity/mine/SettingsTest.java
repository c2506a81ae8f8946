package com.meldatra.tmyl.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;
import standin.api.StandinApi;

/** The mine tab's settings (privacy, log out) and feedback screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class SettingsTest {
    private final ApiServer server = StandinApi.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void logOut() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        UserManager.getInstance().logout(null);
    }

    @Test
    public void settingsOpenPrivacyAndLogOutToTheLoginScreen() {
        login("13900000191");
        SettingActivity screen = openFromMine(R.id.mine_setting, SettingActivity.class);

        screen.findViewById(R.id.setting_privacy).performClick();
        assertEquals(PrivacySettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.setting_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(HybridHelper.getLoginActivityClass().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheCallersRecordAndBlankIsRefused() {
        JsonObject me = login("13900000192");
        FeedbackActivity screen = openFromMine(R.id.mine_feedback, FeedbackActivity.class);
        EditText content = screen.findViewById(R.id.feedback_content);

        content.setText("  ");
        screen.findViewById(R.id.feedback_submit).performClick();
        assertTrue(await(() -> "Please enter your feedback".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(me.has("feedback") || screen.isFinishing());

        content.setText("Calls drop on weak signal");
        screen.findViewById(R.id.feedback_submit).performClick();
        assertTrue(await(screen::isFinishing));
        assertEquals("[\"Calls drop on weak signal\"]", me.getAsJsonArray("feedback").toString());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the mine tab, clicks the entry and opens the screen it starts. */
    private <T extends Activity> T openFromMine(int entry, Class<T> screen) {
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        main.findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private JsonObject login(String mobile) {
        SAPI api = ApiClient.getInstance().create2(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        LoginMobileRequest request = GsonProvider.getInstance().getGson().fromJson(
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + StandinApi.lastCode(mobile) + "\"}", LoginMobileRequest.class);
        UserInfoBean user = api.loginMobile(request).blockingFirst().getData();
        UserManager.getInstance().saveUser(user);
        return server.users.find("mobile", mobile);
    }

    private static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
