/*
 * Tests the app's start path under Robolectric against the local server that StandinApi runs,
 * whose config map and user list each test fills before building SplashActivity. The server's
 * `globalUIVersion` choice reaches the app through `GlobalConfigManager`, whose answer arrives
 * asynchronously. So the helpers poll the main looper, with a 10-second deadline, until the
 * privacy dialog or the next started activity appears. Tests share static state: the server's
 * config, the `GlobalConfigManager` and `UserManager` singletons, and the last-click record.
 * `forgetEarlierClicks` and `reset` restore that state around every test.
 */
package com.meldatra.tmyl.start;

import static com.meldatra.tmyl.signin.SignInFlow.contentBelowBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.MainTabFragment;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.PerfectInfoActivity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog;
import com.meldatra.tmyl.view7.activity.V7LoginMobileActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class StartTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    @BeforeClass
    public static void startServer() {
        // Called once for the whole class so the server is up before any test, or its `@Before`
        // and `@After` steps, touches the API.
        StandinApi.server();
    }

    @After
    public void reset() {
        // Puts V8 back and reloads it into the `GlobalConfigManager` singleton, so the next test
        // starts from the same version whatever this one set.
        StandinApi.server().config.put("globalUIVersion", "V8");
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Either the loaded value or the error lands in `loaded`, so `await` returns on a failed
        // load as well as a good one.
        GlobalConfigManager.getInstance().load().subscribe(loaded::set, loaded::set);
        StandinApi.await(loaded);
        UserManager.getInstance().logout(null);
    }

    @Test
    public void firstStartAsksForPrivacyThenOpensTheConfiguredLogin() {
        // Set before the splash is built, because the splash loads the config and shows the
        // privacy dialog of the version in it.
        StandinApi.server().config.put("globalUIVersion", "V6");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = privacyDialog();
        // the dialog of the version the server names, loaded before it
        assertNotNull(splash.get().getSupportFragmentManager().findFragmentByTag("V6PrivacyAgreeDialog"));
        // it says what is agreed to, and its policy link opens the policy while it stays
        assertEquals(splash.get().getString(R.string.dialog_privacy_agree_text), ((TextView) privacy.findViewById(R.id.dialog_body_text)).getText().toString());
        // The first child of the dialog's list is the policy link.
        TextView link = (TextView) ((ViewGroup) privacy.findViewById(R.id.dialog_body_list)).getChildAt(0);
        assertEquals(splash.get().getString(R.string.signin_privacy_policy), link.getText().toString());
        link.performClick();
        Intent policy = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(Privacy.Privacy, policy.getSerializableExtra("type"));
        // Opening the policy must not close or answer the dialog.
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dialog_body_confirm).performClick();

        // The next screen is chosen only after the agreement, so it is polled for, not read at
        // once.
        Intent next = awaitStarted(splash.get());
        assertEquals(V6LoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void privacyDialogRestoredByARotationGivesWayToTheOneThatAnswers() {
        StandinApi.server().config.put("globalUIVersion", "V6");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog();
        // Recreation restores the old `V6PrivacyAgreeDialog` without a listener, so its `onCreate`
        // dismisses it while the recreated splash shows a new one.
        splash.recreate();
        List<Fragment> restored = privacyDialogs(splash.get());
        long end = System.currentTimeMillis() + 10000;
        // Idles while every dialog present is one of the restored ones, that is, until the new
        // dialog appears.
        while (restored.containsAll(privacyDialogs(splash.get())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the restored dialog's dismissal finish, so only the new one is left
        // to count.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = privacyDialogs(splash.get());
        assertEquals(1, shown.size());
        ((DialogFragment) shown.get(0)).getDialog().findViewById(R.id.dialog_body_confirm).performClick();
        assertEquals(V6LoginMobileActivity.class.getName(), awaitStarted(splash.get()).getComponent().getClassName());
    }

    private static List<Fragment> privacyDialogs(SplashActivity splash) {
        // Filters by type rather than by tag, so the restored dialog and the new one are both
        // counted.
        return splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof V6PrivacyAgreeDialog).collect(Collectors.toList());
    }

    @Test
    public void loggedInStartReachesMainWhoseTabsShowTheirFragments() {
        // a user who has registered
        StandinApi.server().users.register("13800000011").addProperty("gender", "MALE");
        logIn("13800000011");
        // `agreePrivacy` answers the dialog on a splash of its own, so that the splash built next
        // goes straight on to a screen.
        agreePrivacy();
        Intent next = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the splash sent, as the system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // No version is set here; V8 is expected, the version `reset()` puts back after each test.
        MainTabFragment[] tabs = MainActivity.tabsOf(GlobalUIVersion.V8);
        int[] tabIds = {R.id.main_tab_home, R.id.main_tab_room, R.id.main_tab_moment, R.id.main_tab_msg, R.id.main_tab_mine};
        // Clicks from the last tab down to the first, so that if the pager starts on page 0, each
        // click moves it: 4, 3, 2, 1, then 0.
        for (int i = tabIds.length - 1; i >= 0; i--) {
            main.findViewById(tabIds[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, ((BanSlideViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
            // `FragmentPagerAdapter` tags each page "android:switcher:<pager id>:<item id>", and
            // here the item id is the tab's own id.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + tabs[i].getId());
            assertEquals(tabs[i].getCls(), shown.getClass());
            assertTrue(shown.getUserVisibleHint());
            assertTrue(contentBelowBar(main));
        }
    }

    @Test
    public void loggedInUserWhoNeverRegisteredIsSentToRegisterAtTheNextStart() {
        // the code screen has saved the login of a new number, whose profile is still empty
        logIn("13800000012");
        agreePrivacy();
        Intent next = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The profile is empty, so the splash sends the number to the register screen of the
        // loaded version, with the number as the `mobile` extra.
        assertEquals(HybridHelper.getRegisterActivityClass().getName(), next.getComponent().getClassName());
        assertEquals("13800000012", next.getStringExtra("mobile"));
    }

    @Test
    public void helperPicksTheLoginAndRegisterScreensOfTheVersion() {
        // Rows are read by `GlobalUIVersion` ordinal, so they must match the enum's values in
        // count and order. Each row is the login screen, then the register screen.
        Class<?>[][] expected = {
                {LoginActivity.class, PerfectInfoActivity.class},
                {LoginActivity.class, RegisterOnekeyActivity.class},
                {V5LoginMobileActivity.class, V2RegisterOnekeyActivity.class},
                {V6LoginMobileActivity.class, V6RegisterOnekeyActivity.class},
                {V7LoginMobileActivity.class, V6RegisterOnekeyActivity.class},
                {LoginActivity.class, V8RegisterOnekeyActivity.class}};
        for (GlobalUIVersion version : GlobalUIVersion.values()) {
            StandinApi.server().config.put("globalUIVersion", version.name());
            AtomicReference<Object> loaded = new AtomicReference<>();
            // Reloads after each config change, since the helpers read the version from the
            // `GlobalConfigManager` singleton, not from the server.
            GlobalConfigManager.getInstance().load().subscribe(loaded::set, loaded::set);
            StandinApi.await(loaded);
            assertEquals(version, GlobalConfigManager.getInstance().getGlobalUIVersion());
            assertEquals(expected[version.ordinal()][0], HybridHelper.getLoginActivityClass());
            assertEquals(expected[version.ordinal()][1], HybridHelper.getRegisterActivityClass());
        }
    }

    private static void agreePrivacy() {
        // Built only so that its privacy dialog shows and can be agreed to.
        Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog().findViewById(R.id.dialog_body_confirm).performClick();
        // Runs the work the click queued before the caller builds its next splash.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The privacy dialog, once the config answer has come back. */
    private static Dialog privacyDialog() {
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper so the config answer, delivered on it, can show the dialog.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void logIn(String mobile) {
        // Logs in the way the code screen does: requests a code, reads the last code the server
        // made for that number, and saves the returned user.
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        BaseResponse<com.meldatra.tmyl.bean.response.UserInfoBean> answer =
                api.loginMobile(new LoginMobileRequest(mobile, StandinApi.lastCode(mobile))).blockingFirst();
        UserManager.getInstance().saveUser(answer.getData());
    }

    /** The next activity the screen starts, once the config answer has come back. */
    private static Intent awaitStarted(android.app.Activity activity) {
        AtomicReference<Intent> started = new AtomicReference<>();
        long end = System.currentTimeMillis() + 10000;
        // Each pass idles the looper, takes any started intent, then sleeps 5 ms so work on other
        // threads can post its answer. After 10 s without an intent it returns null.
        while (started.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started.set(shadowOf(activity).getNextStartedActivity());
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return started.get();
    }
}
