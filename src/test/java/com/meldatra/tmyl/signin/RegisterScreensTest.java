/*
 * Drives each version's registration screen through real clicks under Robolectric, then checks
 * what the StandinApi server saved and what UserManager holds. The main test loops over five
 * version strings and checks that HybridHelper maps each one to its expected activity, then fills
 * and confirms the form. The other tests cover a woman's required avatar with the album and crop
 * results fed back by hand, the V3 path from code screen to profile form with its place picker, V5
 * random nicknames by gender, and the refusal of an under-age birthday. Screens are started,
 * awaited and settled through static helpers from SignInFlow.
 */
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
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.view.activity.user.PerfectInfoActivity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;
import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;
import com.meldatra.tmyl.view6.activity.V6RegisterOnekeyActivity;
import com.meldatra.tmyl.view8.activity.V8RegisterOnekeyActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class RegisterScreensTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    @Test
    public void eachVersionsRegisterScreenSavesTheEnteredProfileOnTheServer() {
        // The two arrays are parallel: index i pairs a version string with the activity class
        // HybridHelper must return for it.
        String[] versions = {"V3", "V4", "V5", "V6", "V8"};
        Class<?>[] screens = {PerfectInfoActivity.class, RegisterOnekeyActivity.class, V2RegisterOnekeyActivity.class,
                V6RegisterOnekeyActivity.class, V8RegisterOnekeyActivity.class};
        for (int i = 0; i < versions.length; i++) {
            useVersion(versions[i]);
            assertEquals(screens[i], HybridHelper.getRegisterActivityClass());
            // Each pass uses its own number, from "13700000000" to "13700000004", so lookups by
            // mobile never find another pass's user.
            String mobile = "1370000000" + i;
            Activity screen = start(HybridHelper.getRegisterActivityClass().asSubclass(Activity.class),
                    extras("mobile", mobile, "code", smsCode(mobile), "loginType", "mobile"));
            // The PerfectInfoActivity screen uses perfectinfo_ view ids, while the others share
            // register_ ids.
            boolean perfectInfo = screen instanceof PerfectInfoActivity;
            EditText nickname = screen.findViewById(perfectInfo ? R.id.perfectinfo_nickname : R.id.register_nickname);
            // the server's random nickname arrives first; the user then types their own
            assertTrue(versions[i], waitFor(() -> nickname.length() > 0));
            assertTrue(versions[i], contentBelowBar(screen));
            // Only RegisterOnekeyActivity screens get an explicit male tap, yet every pass asserts
            // MALE below, so the other screens must submit MALE without one.
            if (screen instanceof RegisterOnekeyActivity) {
                screen.findViewById(R.id.register_male).performClick();
            }
            tickPrivacy(screen);
            settle(300);
            nickname.setText("Tester " + versions[i]);
            screen.findViewById(perfectInfo ? R.id.perfectinfo_confirm : R.id.register_confirm).performClick();

            assertTrue(versions[i], waitFor(() -> UserManager.getInstance().isLoggedIn()));
            JsonObject saved = StandinApi.server().users.find("mobile", mobile);
            assertEquals("Tester " + versions[i], saved.get("nickname").getAsString());
            assertEquals("MALE", saved.get("gender").getAsString());
            // No birthday is picked in this loop, so only the lower bound of 18 is checked, not an
            // exact age.
            assertTrue(saved.get("age").getAsInt() >= 18);
            // The token on the server must equal the one UserManager stored, which shows the app
            // kept the login response.
            assertEquals(saved.get("token").getAsString(), UserManager.getInstance().getUser().getToken());
            assertEquals(Gender.MALE, UserManager.getInstance().getUser().getGender());
            // Logging out at the end of each pass means the next pass's isLoggedIn wait starts
            // from false.
            UserManager.getInstance().logout(null);
        }
    }

    @Test
    public void womanRegistersOnlyWithAnAvatarWhichGoesToTheFileStore() throws IOException {
        useVersion("V8");
        String mobile = "13700000099";
        V8RegisterOnekeyActivity screen = start(V8RegisterOnekeyActivity.class, extras("mobile", mobile, "code", smsCode(mobile)));
        EditText nickname = screen.findViewById(R.id.register_nickname);
        screen.findViewById(R.id.fl_sex_female).performClick();
        assertTrue(waitFor(() -> nickname.length() > 0));
        tickPrivacy(screen);
        settle(300);
        nickname.setText("Lily");
        // The photo helper writes a real 8x8 JPEG, so the album result points at a readable file.
        File picked = photo(new File(screen.getCacheDir(), "picked.jpg"));
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(picked), picked.getPath()));

        // a photo whose crop is cancelled is no avatar
        screen.findViewById(R.id.register_head).performClick();
        // The album's started intent gets the photo list back under "keyOfEasyPhotosResult"; the
        // next started activity then returns RESULT_CANCELED with no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle(100);
        screen.findViewById(R.id.register_confirm).performClick();
        // Confirming as a woman with no avatar shows the hint toast and creates no user for this
        // number on the server.
        assertEquals(screen.getString(R.string.hint_please_upload_head_for_female), ShadowToast.getTextOfLatestToast());
        assertNull(StandinApi.server().users.find("mobile", mobile));
        settle(100);

        // the album gives a photo, the crop writes its square, the compressor makes the avatar
        screen.findViewById(R.id.register_head).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The crop activity never runs, so the test writes a JPEG itself at the EXTRA_OUTPUT_URI
        // path the screen gave UCrop, then reports RESULT_OK.
        photo(new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle(500);

        screen.findViewById(R.id.register_confirm).performClick();
        // Confirming on this path opens a dialog, and its dialog_body_confirm button is what sends
        // the registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm).performClick();

        assertTrue(waitFor(() -> UserManager.getInstance().isLoggedIn()));
        JsonObject saved = StandinApi.server().users.find("mobile", mobile);
        assertEquals("FEMALE", saved.get("gender").getAsString());
        // Opening the saved avatar URL and reading at least one byte shows an upload really
        // reached the file store.
        try (InputStream avatar = new URL(saved.get("avatar").getAsString()).openStream()) {
            assertTrue(avatar.read() >= 0);
        }
        assertFalse(UserManager.getInstance().getUser().getAvatar().isEmpty());
        UserManager.getInstance().logout(null);
    }

    @Test
    public void v3CodeScreenOpensTheProfileFormWithItsLoginAndThePlacesToPick() {
        useVersion("V3");
        String mobile = "13700000031";
        // enterNumberAndCode fills the V3 login activity with the number and its code, and next
        // returns the activity that screen started.
        Activity codeScreen = enterNumberAndCode(start(HybridHelper.getLoginActivityClass().asSubclass(Activity.class), null), mobile);
        PerfectInfoActivity screen = (PerfectInfoActivity) next(codeScreen);
        EditText nickname = screen.findViewById(R.id.perfectinfo_nickname);
        assertTrue(waitFor(() -> nickname.length() > 0));

        // the place picker lists the shipped provinces by name; its confirm takes the first and its first city
        screen.findViewById(R.id.perfectinfo_place_of_abode).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        settle(100);
        picker.findViewsWithText(found, "Guangdong", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows "Guangdong", so the province list is filled and not duplicated.
        assertEquals(1, found.size());
        found.clear();
        // The picker's confirm button is found by its label; tapping it without scrolling takes
        // the first province and its first city, giving "Beijing,Beijing".
        picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("Beijing,Beijing", ((TextView) screen.findViewById(R.id.perfectinfo_place_of_abode)).getText().toString());
        settle(100);
        screen.findViewById(R.id.perfectinfo_confirm).performClick();

        // A non-null gender signals that the profile save has returned; the server's city is then
        // the city part of the picked place.
        assertTrue(waitFor(() -> UserManager.getInstance().getUser().getGender() != null));
        assertEquals("Beijing", StandinApi.server().users.find("mobile", mobile).get("city").getAsString());
        UserManager.getInstance().logout(null);
    }

    @Test
    public void v5RandomNicknameIsOfTheChosenCardsGenderAndTheLogInLinkShows() {
        useVersion("V5");
        V2RegisterOnekeyActivity screen = start(V2RegisterOnekeyActivity.class, null);
        EditText nickname = screen.findViewById(R.id.register_nickname);
        assertTrue(waitFor(() -> nickname.length() > 0));
        // On V5 the toolbar's right slot shows a link with the login string.
        TextView logIn = screen.findViewById(R.id.toolbar_right);
        assertTrue(logIn.isShown());
        assertEquals(screen.getString(R.string.login), logIn.getText().toString());

        screen.findViewById(R.id.female).performClick();
        settle(300);
        // Clearing the field first means the wait below passes only once the refresh fills it
        // again.
        nickname.setText("");
        screen.findViewById(R.id.register_nickname_refresh).performClick();
        assertTrue(waitFor(() -> nickname.length() > 0));
        // A female nickname is one of five stems followed by digits; the first argument puts the
        // actual nickname in any failure message.
        assertTrue(nickname.getText().toString(), nickname.getText().toString().matches("(Blossom|Moon|Willow|Pearl|Breeze)\\d+"));
    }

    @Test
    public void birthdayOfTodayIsRefusedAsUnderAge() {
        useVersion("V4");
        String mobile = "13700000032";
        RegisterOnekeyActivity screen = start(RegisterOnekeyActivity.class, extras("mobile", mobile, "code", smsCode(mobile)));
        assertTrue(waitFor(() -> ((EditText) screen.findViewById(R.id.register_nickname)).length() > 0));
        screen.findViewById(R.id.register_male).performClick();
        settle(300);
        // the picker ends today, as the screen asks; the server refuses the age
        screen.findViewById(R.id.register_birthday).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        screen.findViewById(R.id.register_confirm).performClick();

        // waitFor polls until the latest toast carries the server's under-age refusal.
        assertTrue(waitFor(() -> "You must be 18 or older to register".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject saved = StandinApi.server().users.find("mobile", mobile);
        // Either no record exists for this number or it has no gender, so the profile was not
        // saved.
        assertTrue(saved == null || !saved.has("gender"));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** Ticks the privacy agreement where the screen has one and the server's config left it unticked. */
    private static void tickPrivacy(Activity screen) {
        // The two ids cover login-style and register-style layouts; where an id is absent,
        // findViewById gives null and instanceof fails, so the box is skipped.
        for (int id : new int[]{R.id.login_privacy, R.id.register_privacy_cb}) {
            View box = screen.findViewById(id);
            if (box instanceof CheckBox) {
                ((CheckBox) box).setChecked(true);
            }
        }
    }

    /**
     * Creates the parent folders, overwrites the file with an 8x8 ARGB image compressed to JPEG at
     * quality 90, and returns the same file so it can be used inline.
     */
    private static File photo(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
