package com.meldatra.tmyl.signin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.ApiClient;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.api.StandinApi;

/** What the sign-in tests share: the server's UI version, a code sent to a phone, starting screens, waiting. */
public final class SignInFlow {
    private SignInFlow() {
    }

    /** The server serves this GlobalUIVersion and the app has loaded it, as the start does; nobody is logged in. */
    static void useVersion(String version) {
        // The app's context goes to the activity stack before the config and the user are loaded.
        started();
        StandinApi.server().config.put("globalUIVersion", version);
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Success and error both land in the same reference, so either outcome sets it for the
        // wait below, and a failed load is not rethrown here.
        GlobalConfigManager.getInstance().load().subscribe(loaded::set, loaded::set);
        StandinApi.await(loaded);
        UserManager.getInstance().loadUser();
        // As the user allowing the phone permission when the system asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The app's context for its stores (as the first screen gives it) and the server, as at a start. */
    static void started() {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
        StandinApi.server();
    }

    /** Asks the server to text a code to this phone and reads it from the server's log (the inbox). */
    static String smsCode(String mobile) {
        ApiClient.getInstance().create(SAPI.class).getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        return StandinApi.lastCode(mobile);
    }

    /**
     * Builds the screen through create, start and resume; extras may be null.
     */
    static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen this one has started, created as the system would; null when it starts none. */
    static Activity next(Activity screen) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity hands each started intent out once, so the first one seen is kept
        // in started[0] and later polls do not ask again and lose it.
        if (!waitFor(() -> started[0] != null || (started[0] = shadowOf(screen).getNextStartedActivity()) != null)) {
            return null;
        }
        try {
            // The started intent must name its component; an implicit one has none to build the
            // screen from.
            return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the number on a phone screen and, on the code screen it opens, the code the server sent; returns the code screen. */
    static Activity enterNumberAndCode(Activity phoneScreen, String mobile) {
        ((EditText) phoneScreen.findViewById(R.id.login_phone_number)).setText(mobile);
        // The button enables some time after typing (the tests settle 400 ms for it); the wait's
        // result is not checked.
        waitFor(phoneScreen.findViewById(R.id.login_confirm)::isEnabled);
        phoneScreen.findViewById(R.id.login_confirm).performClick();
        Activity codeScreen = next(phoneScreen);
        // The code screen asks for the code itself, so the server's log gets it only after some
        // looping.
        waitFor(() -> StandinApi.lastCode(mobile) != null);
        ((EditText) codeScreen.findViewById(R.id.sms_code_input)).setText(StandinApi.lastCode(mobile));
        codeScreen.findViewById(R.id.sms_code_confirm).performClick();
        return codeScreen;
    }

    /**
     * Keys and values alternate: extras("mobile", m, "code", c) gives two strings; an odd count
     * throws ArrayIndexOutOfBoundsException.
     */
    static Bundle extras(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    /** Runs the main looper (and lets real time pass, for debounces and server calls) until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        // Gives up after 10 s and returns false rather than throwing, so callers assert on the
        // result.
        long end = System.currentTimeMillis() + 10000;
        while (!(condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Real time passes so wall-clock debounces and server calls on other threads can
                // finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last run so work posted by the final check is done; the condition is then read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets the screen's debounced work and pending answers run for a while. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition holds only once the wall clock reaches the end, so this always runs the
        // looper for at least millis.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The screen's own rows start below the action bar, when it shows one, where the user sees and taps them. */
    public static boolean contentBelowBar(Activity screen) {
        View bar = screen.findViewById(androidx.appcompat.R.id.action_bar_container);
        int[] content = new int[2];
        screen.findViewById(android.R.id.content).getLocationInWindow(content);
        // With no action bar, or a hidden one, this is true; otherwise the content's top in the
        // window must be at or below the bar's bottom, e.g. 168 >= 168.
        return bar == null || !bar.isShown() || content[1] >= bar.getBottom();
    }
}
