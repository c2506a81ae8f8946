package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

/** A user's page, editing one's nickname, the sentence, accosting, visitors and moments (own list and the moment tab), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class ProfileTest {

    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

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

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        return controller.setup().get();
    }

    static V3PersonHomeActivity openHome(String uid) {
        V3PersonHomeActivity home = open(V3PersonHomeActivity.class, new Intent().putExtra("uid", uid).putExtra("position", -1));
        TextView nickname = home.findViewById(R.id.personhome_nickname);
        until(() -> nickname.getText().length() > 0);
        return home;
    }

    @Test
    public void theSentenceSavedIsTheOneShown() {
        JsonObject me = HomeUsers.logIn("FEMALE", "Lan");
        JsonObject visitor = HomeUsers.register("MALE", "Bo");
        SentenceActivity edit = open(SentenceActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.sentence_content)).setText("  Tea, books and long walks  ");
        edit.findViewById(R.id.sentence_save).performClick();
        until(edit::isFinishing);

        HomeUsers.logInAs(visitor);
        V3PersonHomeActivity home = openHome(HomeUsers.id(me));
        assertEquals("Tea, books and long walks", ((TextView) home.findViewById(R.id.personhome_sentence)).getText().toString());
    }

    /** The edit screen as the mine tab opens it, once the profile is loaded. */
    static EditUserInfoActivity editInfo() {
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        main.findViewById(R.id.mine_edit_info).performClick();
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        EditText nickname = edit.findViewById(R.id.edit_info_nickname);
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
        JsonObject me = HomeUsers.register("FEMALE", "Qing");
        HomeUsers.logIn("MALE", "Tao");
        openHome(HomeUsers.id(me));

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
        String done = home.getString(R.string.successfullyStrikeUpAConversation);
        until(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        // the target logs in to IM: the greeting from me is in her inbox
        AtomicReference<List<Message>> inbox = new AtomicReference<>();
        AtomicReference<String> connected = new AtomicReference<>();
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
        assertEquals("Jun says hello to you", ((TextMessage) inbox.get().get(0).getContent()).getContent());
    }

    @Test
    public void aPublishedMomentIsListedAndADeletedOneGoes() throws Exception {
        HomeUsers.logIn("FEMALE", "Yu");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PublishMomentActivity publish = open(PublishMomentActivity.class, new Intent());
        ((EditText) publish.findViewById(R.id.publishmoment_content)).setText("At the beach");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        RecyclerView grid = publish.findViewById(R.id.publishmoment_images);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        publish.findViewById(R.id.toolbar_right).performClick();
        until(publish::isFinishing);

        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_tab_moment).performClick();
        ListView tab = momentTab(main).getView().findViewById(R.id.tab_list);
        until(() -> tab.getAdapter() != null && tab.getAdapter().getCount() == 1);
        assertEquals("At the beach", tab.getAdapter().getItem(0));

        MyMomentActivity mine = open(MyMomentActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.mymoment_recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_content);
        assertEquals("At the beach", content.getText().toString());
        assertEquals("1 pictures", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_images)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_delete).performClick();
        until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, StandinApi.server().users.find("id", UserManager.getInstance().getUser().getId()).get("momentCount").getAsInt());
    }

    private static Fragment momentTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentFragment) return f;
        }
        throw new AssertionError("no moment tab");
    }
}
