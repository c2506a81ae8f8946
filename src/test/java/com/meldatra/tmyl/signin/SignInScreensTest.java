package com.meldatra.tmyl.signin;

import static com.meldatra.tmyl.signin.SignInFlow.contentBelowBar;
import static com.meldatra.tmyl.signin.SignInFlow.enterNumberAndCode;
import static com.meldatra.tmyl.signin.SignInFlow.extras;
import static com.meldatra.tmyl.signin.SignInFlow.next;
import static com.meldatra.tmyl.signin.SignInFlow.settle;
import static com.meldatra.tmyl.signin.SignInFlow.smsCode;
import static com.meldatra.tmyl.signin.SignInFlow.start;
import static com.meldatra.tmyl.signin.SignInFlow.useVersion;
import static com.meldatra.tmyl.signin.SignInFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.data.SpHelper;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.LoginBindPhoneActivity;
import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;
import com.meldatra.tmyl.view6.activity.V6LoginMobileActivity;
import com.meldatra.tmyl.view7.activity.V7LoginMobileActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

/**
 * Robolectric creates the app's own SApplication for each test, so its start-up setup runs before
 * the screens are built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class SignInScreensTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    @After
    public void logOut() {
        // Clears the saved user so the next test's useVersion, which loads the stored user, starts
        // logged out.
        UserManager.getInstance().logout(null);
    }

    @Test
    public void eachVersionsPhoneScreenWaitsForAFullNumberThenHandsItToTheCodeScreen() {
        // Parallel arrays: index i pairs a UI version with the phone screen HybridHelper is
        // expected to choose for it.
        Class<?>[] screens = {V5LoginMobileActivity.class, V6LoginMobileActivity.class, V7LoginMobileActivity.class};
        String[] versions = {"V5", "V6", "V7"};
        for (int i = 0; i < versions.length; i++) {
            // Called on each pass, so the server's version and the app's loaded config change
            // before the next screen starts.
            useVersion(versions[i]);
            assertEquals(screens[i], HybridHelper.getLoginActivityClass());
            Activity screen = start(HybridHelper.getLoginActivityClass().asSubclass(Activity.class), null);
            EditText phone = screen.findViewById(R.id.login_phone_number);
            View confirm = screen.findViewById(R.id.login_confirm);
            // Lets the first layout pass run, so contentBelowBar reads real positions.
            settle(50);
            assertTrue(versions[i], contentBelowBar(screen));

            // Seven digits, short of the eleven in a full number, so confirm must stay disabled;
            // the 400 ms settle outlasts the input's debounce.
            phone.setText("1380013");
            settle(400);
            assertFalse(versions[i], confirm.isEnabled());

            // Eleven digits with spaces around them; the extra checked below is "13800138000", so
            // the screen trims before handing the number on.
            phone.setText(" 13800138000 ");
            settle(400);
            assertTrue(versions[i], confirm.isEnabled());
            confirm.performClick();
            settle(50);
            // Takes the intent the phone screen started without building that screen; it is
            // checked against HybridHelper's next screen for this version.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(HybridHelper.getNextActivity().getName(), next.getComponent().getClassName());
            assertEquals("13800138000", next.getStringExtra("phoneNumber"));
            // A plain login carries no "type" extra.
            assertNull(next.getStringExtra("type"));
            // The phone screen closes itself once it hands off.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void boundPhoneIsConfirmedOnlyWithTheCodeItWasSent() {
        useVersion("V8");
        String mobile = "13900000011";
        String code = smsCode(mobile);
        // Chooses a code that cannot match the one sent: if the server sent 000000 the wrong one
        // is 111111, otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        // The number and code come in as extras; the screen shows the number and submits the code
        // on tap.
        LoginBindPhoneActivity refused = start(LoginBindPhoneActivity.class, extras("mobile", mobile, "code", wrong));
        assertEquals(mobile, ((TextView) refused.findViewById(R.id.loginphoneAccount)).getText().toString());
        refused.findViewById(R.id.login_mobile).performClick();
        // waitFor polls for up to ten seconds until the server's refusal shows as a toast.
        assertTrue(waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(refused.isFinishing());

        // A fresh screen with the right code must finish and open the main screen for this
        // version.
        LoginBindPhoneActivity confirmed = start(LoginBindPhoneActivity.class, extras("mobile", mobile, "code", code));
        confirmed.findViewById(R.id.login_mobile).performClick();
        assertTrue(waitFor(confirmed::isFinishing));
        assertEquals(HybridHelper.getMainActivityClass().getName(),
                shadowOf(confirmed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndAgreementLinksShowTheServersTexts() {
        useVersion("V8");
        V8RegisterOnekeyActivity register = start(V8RegisterOnekeyActivity.class, null);
        // Set after the register screen starts, so the privacy screen, which opens later, reads
        // this value; its tags are dropped on display, giving "Privacy as of today".
        StandinApi.server().config.put("privacy", "<b>Privacy</b> as of today");

        register.findViewById(R.id.login_user_privacy).performClick();
        Intent open = shadowOf(register).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get();
        TextView text = privacy.findViewById(R.id.privacy_content);
        assertTrue(waitFor(() -> text.getText().toString().equals("Privacy as of today")));

        register.findViewById(R.id.login_agreement_service).performClick();
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        TextView terms = agreement.findViewById(R.id.privacy_content);
        // The test sets no agreement text, so only the start of the server's text is checked.
        assertTrue(waitFor(() -> terms.getText().toString().startsWith("User agreement")));
    }

    @Test
    public void usageReportsReachTheServerAsTheAppIsUsedFromItsStart() {
        useVersion("V8");
        // Counts the log lines already there so that only this test's reports are compared.
        int before = StandinApi.server().log().size();
        SplashActivity splash = start(SplashActivity.class, null);
        // Taps confirm on the dialog the splash screen shows, which lets it finish and open the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm).performClick();
        assertTrue(waitFor(splash::isFinishing));
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_number)).setText("13900000031");
        // Waits past the phone field's debounce so confirm is enabled when tapped.
        settle(400);
        login.findViewById(R.id.login_confirm).performClick();
        // first activation is reported once: the next start reports only the activation
        assertTrue(waitFor(() -> !SpHelper.getInstance().getBoolean("first.active", true)));

        // With a saved user, the second splash opens the main screen instead of login.
        logIn("13900000031");
        SplashActivity again = start(SplashActivity.class, null);
        assertTrue(waitFor(again::isFinishing));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.main_tab_msg).performClick();

        // Sorted, because reports may arrive in any order; "log/v1/active" appears twice, once for
        // each splash start.
        List<String> expected = Arrays.asList("log/v1/active", "log/v1/active", "log/v1/choose_mobile_reg", "log/v1/firstActive",
                "log/v1/to_index", "log/v1/to_msg", "log/v2/to_msg_box");
        List<String> reports = new ArrayList<>();
        assertTrue(waitFor(() -> {
            // The poll runs many times, so the list is rebuilt from the log on every check.
            reports.clear();
            for (String line : StandinApi.server().log().subList(before, StandinApi.server().log().size())) {
                // Report lines are "report <path> ...", so the second space-separated token is the
                // path.
                if (line.startsWith("report ")) reports.add(line.split(" ")[1]);
            }
            Collections.sort(reports);
            return reports.equals(expected);
        }));
    }

    @Test
    public void taskCentreBindsTheNumberWhoseCodeWasSent() {
        useVersion("V8");
        // Without a number on the account, the task centre offers binding.
        JsonObject me = withoutNumber(logIn("13900000021"));
        TaskCenterV2Activity centre = start(TaskCenterV2Activity.class, null);
        centre.findViewById(R.id.taskcenter_bindphone).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();

        ((EditText) bind.findViewById(R.id.bind_phone_input)).setText("13900000022");
        bind.findViewById(R.id.bind_phone_get_code).performClick();
        // The get-code request is asynchronous, so this waits until the server has logged a code
        // for the new number.
        assertTrue(waitFor(() -> StandinApi.lastCode("13900000022") != null));
        ((EditText) bind.findViewById(R.id.bind_phone_code)).setText(StandinApi.lastCode("13900000022"));
        bind.findViewById(R.id.bind_phone_confirm).performClick();

        assertTrue(waitFor(bind::isFinishing));
        // The server's record now carries the bound number.
        assertEquals("13900000022", me.get("mobile").getAsString());
        // Reloads the stored user to check that the app also saved the number locally.
        UserManager.getInstance().loadUser();
        assertEquals("13900000022", UserManager.getInstance().getUser().getMobile());
    }

    @Test
    public void numberOfAnotherAccountIsNotBound() {
        useVersion("V8");
        // Gives 13900000024 its own account first, so the number is already taken when 13900000023
        // tries to bind it.
        logIn("13900000024");
        JsonObject me = logIn("13900000023");
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);

        ((EditText) bind.findViewById(R.id.bind_phone_input)).setText("13900000024");
        ((EditText) bind.findViewById(R.id.bind_phone_code)).setText(smsCode("13900000024"));
        bind.findViewById(R.id.bind_phone_confirm).performClick();

        assertTrue(waitFor(() -> "This number is bound to another account".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isFinishing());
        // The refused bind leaves the logged-in account's number unchanged on the server.
        assertEquals("13900000023", me.get("mobile").getAsString());
    }

    @Test
    public void mainScreensBannerBindsTheNumberWhoseCodeWasSentAndGoes() {
        useVersion("V8");
        JsonObject me = withoutNumber(logIn("13900000031"));
        // The controller is kept so the main screen can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = main.get().findViewById(R.id.main_bind_phone);
        assertTrue(banner.isShown());

        main.get().findViewById(R.id.bind_phone_receive).performClick();
        // next builds the phone screen the banner's button started; enterNumberAndCode then fills
        // in the number and the code the server sent.
        Activity codeScreen = enterNumberAndCode(next(main.get()), "13900000032");

        assertTrue(waitFor(codeScreen::isFinishing));
        assertEquals("13900000032", me.get("mobile").getAsString());
        UserManager.getInstance().loadUser();
        assertEquals("13900000032", UserManager.getInstance().getUser().getMobile());
        // The banner is checked again only after a pause and resume, where the test expects the
        // screen to re-read the user.
        main.pause().resume();
        assertFalse(banner.isShown());
    }

    @Test
    public void bindPhoneDialogWithoutListenerSendsTheCodeAndBinds() {
        useVersion("V8");
        JsonObject me = withoutNumber(logIn("13900000033"));
        Activity screen = start(TaskCenterV2Activity.class, null);
        // as the interceptor's status 107 falls back to it when one-key binding is not available
        DialogHelper.getInstance().showMessageBindPhoneDialog(screen, 1, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test uses the list's children as phone input (0), code input (1) and get-code button
        // (2).
        ViewGroup list = dialog.findViewById(R.id.dialog_body_list);
        ((EditText) list.getChildAt(0)).setText("13900000034");
        list.getChildAt(2).performClick();
        assertTrue(waitFor(() -> StandinApi.lastCode("13900000034") != null));
        ((EditText) list.getChildAt(1)).setText(StandinApi.lastCode("13900000034"));
        dialog.findViewById(R.id.dialog_body_confirm).performClick();

        // the server binds before it answers; the app saves the number when the answer arrives
        assertTrue(waitFor(() -> "13900000034".equals(UserManager.getInstance().getUser().getMobile())));
        assertEquals("13900000034", me.get("mobile").getAsString());
    }

    /** The account loses its number, as after a WeChat login. */
    private static JsonObject withoutNumber(JsonObject me) {
        // The number goes from the server record, the in-memory user and, through saveUser, the
        // stored copy.
        me.remove("mobile");
        UserManager.getInstance().getUser().setMobile(null);
        UserManager.getInstance().saveUser();
        return me;
    }

    private static JsonObject logIn(String mobile) {
        // blockingFirst waits for the login answer, so the user is saved before any screen starts.
        UserInfoBean user = ApiClient.getInstance().create(SAPI.class)
                .loginMobile(new LoginMobileRequest(mobile, smsCode(mobile))).blockingFirst().getData();
        UserManager.getInstance().saveUser(user);
        return StandinApi.server().users.find("mobile", mobile);
    }
}
