package com.meldatra.tmyl.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.api.StandinApi;

/**
 * The program's start under Robolectric as its host: starts the stand-in API server, launches the
 * launcher activity and each activity it starts (going back to the one below when one finishes), lets
 * the main looper settle, prints the texts on screen and writes target/start.png. The user's taps and
 * typing come from -Dstart.actions, e.g. "Agree;type:13800000000;>;code;Log in" (">" taps the confirm
 * arrow, "code" types the last SMS code the server sent, read from its log, which stands in for the
 * phone's inbox, "id:<name>" taps the view of that id, "back" presses the back key, "restart" launches
 * the app anew, "set:anchor=true" sets a field of that number's record on the server, as its operator
 * would, "item:<n>" taps cell n (from 0) of the list or grid on screen). The phone's album holds one picture;
 * its camera app takes a green one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    /**
     * Always the top of screens, the one the actions act on.
     */
    private Activity activity;
    /** The activities started, newest first, as the system's back stack holds them. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The intent of each screen started for a result, so that its result goes to the one below when it closes, as the system hands it. */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    private String phone;

    @Test
    public void start() throws Exception {
        // The server is up before the splash, which calls it at once.
        StandinApi.server();
        // The user allows the phone permission when the system asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        putPictureInAlbum();
        open(Robolectric.buildActivity(SplashActivity.class));
        settle();
        // An empty property, or ";;", gives empty actions, which are skipped.
        for (String action : System.getProperty("start.actions", "").split(";")) {
            if (action.isEmpty()) continue;
            View root = screen();
            if (action.startsWith("type:")) {
                // Kept for later "code" and "set:" actions, which need a "type:" before them.
                phone = action.substring(5);
                find(root, EditText.class, null).setText(phone);
            } else if (action.equals("code")) {
                find(root, EditText.class, null).setText(StandinApi.lastCode(phone));
            } else if (action.startsWith("set:")) {
                // Split at the first "=" only; the value is JSON, so "anchor=true" sets the
                // boolean true and a string needs quotes, as name="x".
                String[] field = action.substring(4).split("=", 2);
                // JsonObject.add replaces a field of the same name.
                StandinApi.server().users.find("mobile", phone).add(field[0], JsonParser.parseString(field[1]));
            } else if (action.equals(">")) {
                root.findViewById(com.meldatra.tmyl.R.id.login_confirm).performClick();
            } else if (action.equals("back")) {
                activity.onBackPressed();
            } else if (action.startsWith("item:")) {
                AdapterView<?> list = find(root, AdapterView.class, null);
                int position = Integer.parseInt(action.substring(5));
                // Children are the visible cells only: item:5 with the first visible at 3 taps
                // child 2; a cell off screen has no child.
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
            } else if (action.startsWith("id:")) {
                tap(root.findViewById(activity.getResources().getIdentifier(action.substring(3), "id", activity.getPackageName())));
            } else if (action.equals("restart")) {
                // Earlier activities are dropped from the stack without being destroyed.
                screens.clear();
                activity = null;
                open(Robolectric.buildActivity(SplashActivity.class));
            } else {
                // Any other action taps a shown text that matches it exactly.
                tap(find(root, TextView.class, action));
            }
            settle();
        }
        View root = screen();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts);
        // The shot needs GraphicsMode NATIVE to hold real pixels; target/ must already exist for
        // the file.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What the user sees on top: a showing dialog of the top activity, else the activity. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // Only a showing dialog of the top activity counts; one from a screen below, or dismissed,
        // leaves the activity's window.
        return owner == activity && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Runs the main looper until the screen is idle, starting each activity the current one starts. */
    private void settle() throws Exception {
        // Ends after 40 passes of 25 ms, about 1 s, with no activity started or closed; each such
        // event starts the count again.
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Plain starts come through here too, with requestCode -1, so only those that asked
            // for a result are recorded below.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                // the phone's camera app: writes the photo where it is asked to, then reports it taken
                writePicture(next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.rgb(102, 187, 106));
                shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
                quiet = 0;
            } else if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                open(Robolectric.buildActivity(cls, next.intent));
                // activity is now the opened screen, so its request is kept to answer the one
                // below when it closes.
                if (next.requestCode >= 0) forResult.put(activity, next.intent);
                quiet = 0;
            } else if (activity.isFinishing() && screens.size() > 1) {
                // back to the one below that is still there, which gets the result of the closed one if it asked for it
                Activity closed = screens.pop().pause().stop().destroy().get();
                while (screens.size() > 1 && screens.peek().get().isFinishing()) screens.pop().destroy();
                ActivityController<? extends Activity> below = screens.peek().restart();
                Intent request = forResult.remove(closed);
                if (request != null) {
                    // The result arrives before resume, in the order the system gives
                    // onActivityResult and onResume.
                    shadowOf(below.get()).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                }
                activity = below.resume().get();
                quiet = 0;
            }
            // Real time passes so server calls on other threads can answer.
            Thread.sleep(25);
        }
    }

    /** One photo in the phone's album (MediaStore's images), as a camera app saves it. */
    private static void putPictureInAlbum() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // An orange photo, told apart from the camera's green one.
        writePicture(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), Color.rgb(255, 112, 67));
    }

    /** A photo of one colour, as a JPEG at the given address. */
    private static void writePicture(Uri uri, int color) throws IOException {
        // 480 × 640, a portrait photo.
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Starts the activity over the current one, which is stopped, as the system stops a covered one. */
    private void open(ActivityController<? extends Activity> controller) {
        // The covered screen is paused and stopped, not destroyed, so back can return to it.
        if (activity != null) screens.peek().pause().stop();
        screens.push(controller.setup());
        activity = controller.get();
    }

    /** A tap lands on the view (a list's row: the list's item click), or, when it takes no clicks, on the nearest ancestor that does. */
    private static void tap(View view) {
        // A list's row is tapped through the list's item click, the path a real tap takes.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
            return;
        }
        // Climbs to the nearest clickable ancestor; with none, the root gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // The first shown match, depth first in child order; a text is given only with TextView
        // types, since the view is cast to one.
        if (type.isInstance(view) && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        // Shown texts in child order, depth first; empty ones are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
