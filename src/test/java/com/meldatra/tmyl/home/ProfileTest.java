/*
 * Robolectric tests of a user's page, the edit-info and sentence screens, visitors, accosting over
 * RongIMClient, and moments in one's own list, the moment tab and the topic-square screen. Tests
 * register and log in through HomeUsers and call the app's own SAPI client when data must already
 * exist. Screens are opened with open(), which points any intent at the wanted class. until, open
 * and openHome are package-level and HomeFeedTest uses them too. Loading is asynchronous, so
 * checks that depend on a server answer go through until, which runs the main looper until its
 * condition holds.
 */
package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.moment.MomentActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view.fragment.home.MomentFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

/** A user's page, editing one's nickname and sentence, accosting, visitors and moments (own list, the moment tab and the topic square), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class ProfileTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

    /**
     * Polls for up to 10 seconds of wall time. Each round runs what is queued on the main looper,
     * then sleeps 5 ms so background threads can post their results. The condition is read once
     * more after the loop, so a timeout fails with "timed out" rather than returning quietly. An
     * interrupt becomes an IllegalStateException.
     */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The intent's component is set to type before building, so an intent that named another
     * class, or none, still starts the wanted activity; the passed intent is changed in place, and
     * setup takes it through create to resume.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        return controller.setup().get();
    }

    /**
     * Opens a user's page with the uid extra and position -1, and returns only after the nickname
     * is filled, which marks the profile as loaded.
     */
    static V3PersonHomeActivity openHome(String uid) {
        V3PersonHomeActivity home = open(V3PersonHomeActivity.class, new Intent().putExtra("uid", uid).putExtra("position", -1));
        TextView nickname = home.findViewById(R.id.personhome_nickname);
        until(() -> nickname.getText().length() > 0);
        return home;
    }

    @Test
    public void theEditScreensSentenceRowShowsTheSentenceAndItsScreenSavesOneOthersSee() {
        JsonObject me = HomeUsers.logIn("FEMALE", "Lan");
        // The sentence is added to the server record after login, so the edit screen can only show
        // it by loading it from the server.
        me.addProperty("sentence", "Hello there");
        // A second user, registered now, later checks that others see the saved sentence.
        JsonObject visitor = HomeUsers.register("MALE", "Bo");
        EditUserInfoActivity info = editInfo();
        assertEquals("Hello there", ((TextView) info.findViewById(R.id.edit_info_sentence)).getText().toString());
        info.findViewById(R.id.edit_info_sentence_row).performClick();
        SentenceActivity edit = open(SentenceActivity.class, shadowOf(info).getNextStartedActivity());
        EditText content = edit.findViewById(R.id.sentence_content);
        assertEquals("Hello there", content.getText().toString());
        // Spaces are typed around the text on purpose; both the edit screen and the other user's
        // page show it trimmed.
        content.setText("  Tea, books and long walks  ");
        edit.findViewById(R.id.sentence_save).performClick();
        until(edit::isFinishing);
        // A fresh edit screen is opened so its row reflects what the server now holds rather than
        // the old screen's text.
        TextView shown = editInfo().findViewById(R.id.edit_info_sentence);
        until(() -> "Tea, books and long walks".equals(shown.getText().toString()));

        // Logging in as the visitor shows the sentence is kept by the server, not only on this
        // device.
        HomeUsers.logInAs(visitor);
        V3PersonHomeActivity home = openHome(HomeUsers.id(me));
        assertEquals("Tea, books and long walks", ((TextView) home.findViewById(R.id.personhome_sentence)).getText().toString());
    }

    /** The edit screen as the mine tab opens it, once the profile is loaded. */
    static EditUserInfoActivity editInfo() {
        // MainActivity opens on the mine tab through EXTRA_TAB, where the edit button sits.
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        main.findViewById(R.id.mine_edit_info).performClick();
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        EditText nickname = edit.findViewById(R.id.edit_info_nickname);
        // A filled nickname field marks the profile as loaded.
        until(() -> nickname.getText().length() > 0);
        return edit;
    }

    @Test
    public void aSavedNicknameIsTheUsersNickname() {
        JsonObject me = HomeUsers.logIn("FEMALE", "Lan");
        EditUserInfoActivity edit = editInfo();
        ((EditText) edit.findViewById(R.id.edit_info_nickname)).setText(" Lanlan ");
        edit.findViewById(R.id.toolbar_right).performClick();
        until(edit::isFinishing);
        // " Lanlan " is saved trimmed, both in the server record and in UserManager's saved user.
        assertEquals("Lanlan", me.get("nickname").getAsString());
        assertEquals("Lanlan", UserManager.getInstance().getUser().getNickname());
    }

    @Test
    public void aBlankNicknameIsRefused() {
        JsonObject me = HomeUsers.logIn("MALE", "Bo");
        EditUserInfoActivity edit = editInfo();
        ((EditText) edit.findViewById(R.id.edit_info_nickname)).setText("  ");
        edit.findViewById(R.id.toolbar_right).performClick();
        until(() -> "Please enter a nickname".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("Bo", me.get("nickname").getAsString());
    }

    @Test
    public void aVisitToAPageIsListedInTheOwnersVisitors() {
        // Qing is only registered; Tao is logged in, and his opening her page is the visit.
        JsonObject me = HomeUsers.register("FEMALE", "Qing");
        HomeUsers.logIn("MALE", "Tao");
        openHome(HomeUsers.id(me));

        // After switching to Qing, her list must hold exactly one row, whose map has Tao under
        // nickname.
        HomeUsers.logInAs(me);
        MyVisitorsActivity visitors = open(MyVisitorsActivity.class, new Intent());
        ListView list = visitors.findViewById(R.id.visitors_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Tao", ((Map<?, ?>) list.getAdapter().getItem(0)).get("nickname"));
    }

    @Test
    public void accostingReachesTheTargetUser() {
        JsonObject her = HomeUsers.register("FEMALE", "Mei");
        JsonObject me = HomeUsers.logIn("MALE", "Jun");
        V3PersonHomeActivity home = openHome(HomeUsers.id(her));
        home.findViewById(R.id.personhome_accost).performClick();
        // The expected toast text is read from the app's string resource, so the check doesn't
        // depend on its wording.
        String done = home.getString(R.string.successfullyStrikeUpAConversation);
        until(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        // the target logs in to IM: the greeting from me is in her inbox
        AtomicReference<List<Message>> inbox = new AtomicReference<>();
        AtomicReference<String> connected = new AtomicReference<>();
        // Connects to IM with the rcToken on her server record. onError stores "error " plus the
        // code, so a failed connect sets the reference too and shows in the assertion's message.
        RongIMClient.connect(her.get("rcToken").getAsString(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connected.set(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode code) {
                connected.set("error " + code);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        assertEquals(HomeUsers.id(her), StandinApi.await(connected));
        // Her ten latest private messages with me; on error an empty list makes the size check
        // fail at 0.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, HomeUsers.id(me), 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        inbox.set(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        inbox.set(new ArrayList<>());
                    }
                });
        StandinApi.await(inbox);
        assertEquals(1, inbox.get().size());
        // The greeting is built from the sender's nickname, Jun.
        assertEquals("Jun says hello to you", ((TextMessage) inbox.get().get(0).getContent()).getContent());
    }

    @Test
    public void aPublishedMomentIsListedAndADeletedOneGoes() throws Exception {
        HomeUsers.logIn("FEMALE", "Yu");
        // A 4 by 4 solid-blue JPEG in the cache dir serves as the picked photo. Blue has a red
        // channel of 0; compression at quality 90 may shift it slightly, so the later check
        // accepts red below 40.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap beach = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            beach.eraseColor(Color.BLUE);
            beach.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PublishMomentActivity publish = open(PublishMomentActivity.class, new Intent());
        ((EditText) publish.findViewById(R.id.publishmoment_content)).setText("At the beach");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The image grid must be laid out before its first holder exists; tapping that holder
        // starts the photo picker for a result.
        RecyclerView grid = publish.findViewById(R.id.publishmoment_images);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker's answer is delivered by hand: the intent it was started with comes back with
        // RESULT_OK and the path list under EasyPhotos.RESULT_PATHS.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        publish.findViewById(R.id.toolbar_right).performClick();
        until(publish::isFinishing);

        MyMomentActivity mine = open(MyMomentActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.mymoment_recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_content);
        assertEquals("At the beach", content.getText().toString());
        // the row shows the uploaded picture, fetched from the server's address
        ImageView shown = (ImageView) ((RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_images)).getChildAt(0);
        // The image view is the first child of the row's nested image list. It counts as shown
        // once it holds a bitmap whose pixel at (1,1) is still mostly blue.
        until(() -> shown.getDrawable() instanceof BitmapDrawable && Color.red(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(1, 1)) < 40);

        // Deleting must empty the list and bring the server record's momentCount back to 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_delete).performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, StandinApi.server().users.find("id", UserManager.getInstance().getUser().getId()).get("momentCount").getAsInt());
    }

    @Test
    public void theMomentTabListsEveryonesMomentsNewestFirstWithPraiseAndBlockAsTheTopicSquareDoes() {
        // Three users publish in turn while logged in, and Cal, logged in last, is the viewer.
        HomeUsers.logIn("FEMALE", "Ann");
        publish("Ann's garden");
        HomeUsers.logIn("FEMALE", "Bea");
        publish("Bea's beach");
        HomeUsers.logIn("MALE", "Cal");
        publish("Cal's climb");
        // Newest come first, and moments from earlier tests may follow, so only the first three
        // rows are checked.
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_tab_moment).performClick();
        RecyclerView tab = momentTab(main).getView().findViewById(R.id.moment_list);
        until(() -> rows(tab, R.id.item_moment_content).size() >= 3);
        assertEquals(Arrays.asList("Cal's climb", "Bea's beach", "Ann's garden"), rows(tab, R.id.item_moment_content).subList(0, 3));
        assertEquals(Arrays.asList("Cal", "Bea", "Ann"), rows(tab, R.id.item_moment_nickname).subList(0, 3));
        // one's own moment has no block button
        assertEquals(View.GONE, tab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_block).getVisibility());

        // Row 1 is Bea's: praising it changes its button text to "Like 1".
        tab.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_moment_praise).performClick();
        until(() -> "Like 1".equals(rows(tab, R.id.item_moment_praise).get(1)));
        // Row 2 is Ann's: blocking her removes her moment from the tab.
        tab.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_moment_block).performClick();
        until(() -> !rows(tab, R.id.item_moment_content).contains("Ann's garden"));

        // Back on the home tab, the feed is loaded and laid out before the htgc entry is tapped.
        // That entry starts MomentActivity, whose rows must equal the tab's row for row, without
        // Ann's moment.
        main.findViewById(R.id.main_tab_home).performClick();
        RecyclerView feed = main.findViewById(R.id.recommend_recyclerview);
        until(() -> feed.getAdapter().getItemCount() > 1);
        feed.measure(0, 0);
        feed.layout(0, 0, 480, 800);
        main.findViewById(R.id.recommend_htgc).performClick();
        MomentActivity square = open(MomentActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = square.findViewById(R.id.moment_list);
        until(() -> rows(list, R.id.item_moment_content).size() > 0);
        assertEquals(rows(tab, R.id.item_moment_content), rows(list, R.id.item_moment_content));
    }

    /**
     * Publishes a text-only moment as whoever is logged in; blockingFirst waits for the first
     * answer, so the moment exists before the next login.
     */
    private static void publish(String text) {
        PublishMomentRequest request = new PublishMomentRequest();
        request.setContent(text);
        ApiClient.getInstance().create(SAPI.class).publishMoment(request).blockingFirst();
    }

    /** One text view of each row of the list, laid out. */
    private static List<String> rows(RecyclerView list, int id) {
        // Laid out 4000 tall so that every row, not just a screenful, has a view holder to read by
        // adapter position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Finds the MomentFragment among MainActivity's fragments, failing the test if the tab never
     * made one.
     */
    private static Fragment momentTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentFragment) return f;
        }
        throw new AssertionError("no moment tab");
    }
}
