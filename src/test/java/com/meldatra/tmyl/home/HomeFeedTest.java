/*
 * Robolectric tests that drive MainActivity's home tab against the server StandinApi.server()
 * returns. They cover the recommended-user feed and its paging, the search screen, a user's page
 * opened from a feed row, blocking from that user's moments, and the hundred-responses dialog.
 * Users are registered and logged in through HomeUsers, and activities are built with Robolectric.
 * Feeds and pages load asynchronously, so results are awaited with ProfileTest.until. The @Before
 * hook clears Clicks' last click and the @After hook logs the user out, so one test's tap or login
 * doesn't carry into the next.
 */
package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.OldRecommendAdapter;
import com.meldatra.tmyl.view.widget.dialog.ResonateWithManyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.StandinApi;

/** The home tab from the program's main screen: the server's users, a page at a time, without the ones blocked; their pages, and hundred responses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class HomeFeedTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * The user saved by HomeUsers.logIn lives in the UserManager singleton and would otherwise
     * still be logged in when the next test starts.
     */
    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

    @Test
    public void theFeedListsTheServersUsersPageByPageAndLeavesOutBlockedOnes() {
        // Twenty-five users give the feed more than one 20-row page; only the last record is kept,
        // to be blocked.
        JsonObject blocked = null;
        for (int i = 0; i < 25; i++) {
            blocked = HomeUsers.register("FEMALE", "Girl " + i);
        }
        JsonObject me = HomeUsers.logIn("MALE", "Hao");
        // Blocking goes through the user's own page: the block tap leads the page to finish, and
        // waiting for that keeps the feed from being built before the block is done.
        V3PersonHomeActivity page = ProfileTest.openHome(HomeUsers.id(blocked));
        page.findViewById(R.id.personhome_block).performClick();
        ProfileTest.until(page::isFinishing);

        // Expected is every server user in users.all() order, minus the viewer and the blocked
        // user, cut to at most 40, which is two pages of 20. With only this test's users that is
        // 26 - 2 = 24 ids: 20 on the first page and 4 on the second.
        List<String> expected = new ArrayList<>();
        // Records are compared by reference with the objects HomeUsers returned.
        for (JsonObject user : StandinApi.server().users.all()) {
            if (user != me && user != blocked) expected.add(HomeUsers.id(user));
        }
        expected = expected.subList(0, Math.min(40, expected.size()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recommend_recyclerview);
        OldRecommendAdapter adapter = (OldRecommendAdapter) list.getAdapter();
        // The first page arrives asynchronously; until runs the main looper until the adapter has
        // rows.
        ProfileTest.until(() -> adapter.getData().size() > 0);
        assertEquals(expected.subList(0, 20), ids(adapter.getData()));

        // at the end of the list, a pull up loads the next page
        list.scrollToPosition(adapter.getItemCount() - 1);
        ProfileTest.until(() -> !list.canScrollVertically(1));
        SmartRefreshLayout refresh = main.findViewById(R.id.recommend_refresh);
        // A drag from y 600 up to y 100, 500 pixels, is the pull-up; the two events are fed
        // straight to the layout's onTouchEvent.
        refresh.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 600));
        refresh.onTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        // expected is reassigned above and so can't be captured by the lambda; its size is copied
        // to an effectively final local.
        int size = expected.size();
        ProfileTest.until(() -> adapter.getData().size() >= size);
        // The whole expected list matching in order shows the second page neither repeats nor
        // skips a user, and the blocked one is absent on both pages.
        assertEquals(expected, ids(adapter.getData()));
    }

    @Test
    public void theHomeTabsSearchFindsANicknamePartButNotMyselfAndOpensTheUsersPage() {
        // The lowercase term "quill" must match both "Quillon" nicknames regardless of case, yet
        // exactly one row is expected because the viewer's own name is left out.
        JsonObject her = HomeUsers.register("FEMALE", "Quillon Ma");
        HomeUsers.logIn("MALE", "Quillon Wu");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search).performClick();
        // The search screen is built from the intent MainActivity started, so it gets the extras
        // the app put there.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) search.findViewById(R.id.search_input)).setText("quill");
        // The toolbar's right button runs the search; the result rows are maps, read by their
        // nickname key.
        search.findViewById(R.id.toolbar_right).performClick();
        ListView list = search.findViewById(R.id.search_list);
        ProfileTest.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Quillon Ma", ((Map<?, ?>) list.getAdapter().getItem(0)).get("nickname"));

        // A null view at position 0 is enough to fire the item listener, which must start
        // V3PersonHomeActivity with her id under the uid extra.
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(V3PersonHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HomeUsers.id(her), page.getStringExtra("uid"));
    }

    @Test
    public void aWomanChatsFromThePageHerFeedRowOpens() {
        HomeUsers.register("MALE", "Gang");
        HomeUsers.logIn("FEMALE", "Lin");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main);
        // The uid is read from data index 0 while adapter position 1 is tapped, so the feed has
        // one row ahead of its first user; feed() waits for more than one item for this reason.
        String uid = ((OldRecommendAdapter) list.getAdapter()).getData().get(0).getId();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_recommend_btn).performClick();
        V3PersonHomeActivity page = ProfileTest.open(V3PersonHomeActivity.class, shadowOf(main).getNextStartedActivity());
        // The chat button is tapped only once the nickname shows, that is, once the page's profile
        // has loaded.
        ProfileTest.until(() -> ((TextView) page.findViewById(R.id.personhome_nickname)).length() > 0);

        page.findViewById(R.id.personhome_chat).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is reached through a URI whose targetId query parameter carries the user id.
        assertEquals(uid, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void blockingFromAUsersMomentsClosesTheirPageAndDropsTheirRow() {
        HomeUsers.register("FEMALE", "Rui");
        HomeUsers.logIn("MALE", "Kang");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main);
        OldRecommendAdapter adapter = (OldRecommendAdapter) list.getAdapter();
        String uid = adapter.getData().get(0).getId();
        // Tapping the row itself, not its button, also opens the user's page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        V3PersonHomeActivity page = ProfileTest.open(V3PersonHomeActivity.class, shadowOf(main).getNextStartedActivity());
        page.findViewById(R.id.personhome_moments).performClick();
        MyMomentActivity moments = ProfileTest.open(MyMomentActivity.class, shadowOf(page).getNextStartedActivity());

        // In the moments screen of another user, the toolbar's right button blocks. Once that
        // screen finishes, the page below it must be finishing too, and the row must be gone from
        // the adapter already on screen.
        moments.findViewById(R.id.toolbar_right).performClick();
        ProfileTest.until(moments::isFinishing);
        assertTrue(page.isFinishing());
        assertFalse(ids(adapter.getData()).contains(uid));
    }

    @Test
    public void theHundredResponsesEntryShowsAndSwitchesTheUsersOwnSetting() {
        HomeUsers.register("FEMALE", "Yan");
        JsonObject me = HomeUsers.logIn("MALE", "Lei");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed(main);
        // yhby is the home tab's entry for the setting; a new user's dialog reports it off.
        main.findViewById(R.id.recommend_yhby).performClick();
        ProfileTest.until(() -> ShadowDialog.getLatestDialog() instanceof ResonateWithManyDialog);
        Dialog off = ShadowDialog.getLatestDialog();
        assertEquals("Hundred responses is off", ((TextView) off.findViewById(R.id.dialog_body_text)).getText().toString());

        // In this dialog the cancel button is the one that turns the setting on; both the toast
        // and the server record's hundredResponses flag confirm it.
        off.findViewById(R.id.dialog_body_cancel).performClick();
        ProfileTest.until(() -> "Hundred responses is on".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.get("hundredResponses").getAsBoolean());
        main.findViewById(R.id.recommend_yhby).performClick();
        // The new dialog must be another instance than the first, or the text read would still be
        // the old one.
        ProfileTest.until(() -> ShadowDialog.getLatestDialog() instanceof ResonateWithManyDialog && ShadowDialog.getLatestDialog() != off);
        assertEquals("Hundred responses is on", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_text)).getText().toString());
    }

    /** The home tab's list once its first page is shown, laid out. */
    private static RecyclerView feed(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recommend_recyclerview);
        // More than one item is needed, since adapter position 0 isn't a user row.
        ProfileTest.until(() -> list.getAdapter().getItemCount() > 1);
        // Robolectric doesn't lay views out by itself; measuring unspecified and laying out at 480
        // by 800 creates the view holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Builds an event at x 100 and the given y, with down time and event time both the current
     * uptime and no meta state.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 100, y, 0);
    }

    /**
     * Reduces rows to their ids in adapter order, so whole lists can be compared with
     * assertEquals.
     */
    private static List<String> ids(List<HomeUserResponse> rows) {
        List<String> ids = new ArrayList<>();
        for (HomeUserResponse row : rows) ids.add(row.getId());
        return ids;
    }
}
