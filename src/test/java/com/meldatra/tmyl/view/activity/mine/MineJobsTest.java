/*
 * Drives the app's mine-tab screens, and the screens they open, in Robolectric against the server
 * that StandinApi.server() returns. Each test first calls login, which fetches a real SMS code,
 * logs in and returns the user's JSON record as the server holds it. Tests edit that record before
 * opening a screen to seed what the server will answer, and read it afterwards to prove a request
 * arrived. Screens are opened through open, which records each controller so logOut can tear every
 * one down and log out after the test. Replies arrive off the main thread, so await polls a
 * condition while idling the main looper, for at most ten seconds.
 */
package com.meldatra.tmyl.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.bus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;
import com.meldatra.tmyl.comm.ConfigManager;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.hybrid.WebActivity;
import com.meldatra.tmyl.model.AvatarRepository;
import com.meldatra.tmyl.model.FollowRepo;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.auth.BindingTeacherActivity;
import com.meldatra.tmyl.view.activity.auth.MatcherRecruit2Activity;
import com.meldatra.tmyl.view.activity.dating.MatcherRecruitStudyVideoActivity;
import com.meldatra.tmyl.view.activity.host.HostRecruitActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;
import com.meldatra.tmyl.view.widget.video.CanNotMovePbPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.api.ApiServer;
import standin.api.StandinApi;

/** The mine tab and the screens it opens (check-in, rankings, logoff, level task, following and fans, gifts, level, settings, feedback, call settings, task centre, recruit) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class MineJobsTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * Records from server.users.register and find are the server's own JsonObjects, so properties
     * added to them in a test show up in the server's next reply.
     */
    private final ApiServer server = StandinApi.server();
    /**
     * Every controller built through open, in the order opened; logOut walks this list so no
     * screen outlives its test. JUnit makes a new instance for each test, so the list starts empty
     * each time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void logOut() {
        for (ActivityController<?> screen : opened) {
            // Runs each screen down through pause, stop and destroy, the reverse of what setup
            // brought it up through.
            screen.pause().stop().destroy();
        }
        // UserManager.getInstance() is reached by every test, so the user that login saved is
        // cleared here before the next test logs in.
        UserManager.getInstance().logout(null);
    }

    @Test
    public void settingsOpenPrivacyAndLogOutToTheLoginScreen() {
        login("13900000191");
        SettingActivity screen = openFromMine(R.id.mine_setting, SettingActivity.class);

        screen.findViewById(R.id.setting_privacy).performClick();
        // getNextStartedActivity removes the intent it returns, so the check at the end of this
        // test sees only the start that came after this one.
        assertEquals(PrivacySettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.setting_logout).performClick();
        // Confirms in the logout dialog; the next line checks at once, with no await, so the test
        // expects the logout to happen within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(HybridHelper.getLoginActivityClass().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackReachesTheCallersRecordAndBlankIsRefused() {
        JsonObject me = login("13900000192");
        FeedbackActivity screen = openFromMine(R.id.mine_feedback, FeedbackActivity.class);
        EditText content = screen.findViewById(R.id.feedback_content);

        // Whitespace alone must count as blank, not only an empty field.
        content.setText("  ");
        screen.findViewById(R.id.feedback_submit).performClick();
        assertTrue(await(() -> "Please enter your feedback".equals(ShadowToast.getTextOfLatestToast())));
        // Neither a feedback array on the server record nor a finishing screen: the blank text was
        // stopped before any request.
        assertFalse(me.has("feedback") || screen.isFinishing());

        content.setText("Calls drop on weak signal");
        screen.findViewById(R.id.feedback_submit).performClick();
        assertTrue(await(screen::isFinishing));
        // The server keeps feedback as a JSON array of strings on the caller's own record, so one
        // submission gives a one-element array.
        assertEquals("[\"Calls drop on weak signal\"]", me.getAsJsonArray("feedback").toString());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callSettingsFromTheMineTabSaveOnlyAPriceWithinTheServersScope() {
        JsonObject me = login("13900000193");
        CallSettingActivity screen = openFromMine(R.id.mine_feeset, CallSettingActivity.class);
        // The scope lines are filled from the server's reply, so the first one is awaited; once it
        // is in, the voice scope and price were set by the same reply.
        assertTrue(await(() -> "Video calls: 0 to 200 coins a minute".equals(text(screen, R.id.call_video_scope))));
        assertEquals("Voice calls: 0 to 100 coins a minute", text(screen, R.id.call_voice_scope));
        assertEquals("0", text(screen, R.id.call_voice_price));

        ((EditText) screen.findViewById(R.id.call_voice_price)).setText("150");
        screen.findViewById(R.id.call_voice_save).performClick();
        assertTrue(await(() -> "The price must be 0 to 100 coins a minute".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(me.has("voicePrice"));

        ((EditText) screen.findViewById(R.id.call_video_price)).setText("150");
        screen.findViewById(R.id.call_video_save).performClick();
        assertTrue(await(() -> "Price saved".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(150, me.get("videoPrice").getAsInt());
    }

    @Test
    public void checkInFromTheTaskCentreLinksItsRulesAndAnInvitePageNamingTheInviter() {
        JsonObject me = login("13900000194");
        // The nickname is set on the server record after login, so the invite page can only name
        // Mei if it reads the record at request time.
        me.addProperty("nickname", "Mei");
        // The entry starts TaskCenterV2Activity, which the test holds as a TaskCenterActivity.
        TaskCenterActivity centre = openFromMine(R.id.mine_taskcenter, TaskCenterV2Activity.class);
        // openFromMine already spent a click, so tap clears the click window first or this tap
        // could be dropped.
        tap(centre, R.id.taskcenter_login_look);
        SignInActivity screen = open(SignInActivity.class, shadowOf(centre).getNextStartedActivity());
        TextView rules = screen.findViewById(R.id.toolbar_right);
        // The rules link in the toolbar must be on screen, not only present in the layout.
        assertTrue(rules.isShown());
        rules.performClick();
        // page drains the looper and takes the next started intent, which must be the web screen
        // opened by the rules click.
        assertTrue(page(screen).contains("Day 7: 100 coins"));
        screen.findViewById(R.id.signin_invite).performClick();
        assertTrue(page(screen).contains("Mei invites you"));
    }

    @Test
    public void bindingWeChatInTheTaskCentreReachesWeChatNotInstalledAndACodeBindsIt() {
        JsonObject me = login("13900000195");
        TaskCenterActivity centre = openFromMine(R.id.mine_taskcenter, TaskCenterV2Activity.class);
        tap(centre, R.id.taskcenter_bindwx);
        // The task centre answers the bind tap with the app's wechat_not_installed toast.
        assertTrue(await(() -> centre.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast())));

        // what WeChat's answer to the auth would post
        RxBus.post(new WeChatLoginEvent("wx-code-1"));
        // Both the saved user and the server record must end up holding the code as wxOpenid.
        assertTrue(await(() -> "wx-code-1".equals(UserManager.getInstance().getUser().getWxOpenid())));
        assertEquals("wx-code-1", me.get("wxOpenid").getAsString());
    }

    @Test
    public void recruitFromTheMineTabLinksItsAgreementAndCharges500CoinsAsItsDialogSays() {
        JsonObject me = login("13900000196");
        // A female guest with 600 coins, enough for the 500-coin sign-up.
        me.addProperty("femaleGuest", true);
        me.addProperty("coins", 600);
        MatcherRecruit2Activity screen = openFromMine(R.id.mine_become_anchor, MatcherRecruit2Activity.class);
        // Waits until the global config holds recruitAgreementUrl and the screen shows its "Open
        // now" title; the result is not checked, the asserts below fail if either never comes.
        await(() -> ConfigManager.getInstance().getConfig().getValue("recruitAgreementUrl") != null && "Open now".equals(text(screen, R.id.openLiveTitle)));
        screen.findViewById(R.id.recruitAgreementUrl).performClick();
        assertTrue(page(screen).contains("or open at once for 500 coins"));

        screen.findViewById(R.id.immediately_opened).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's text is read from its own decor view because it lives in its own window,
        // not the activity's.
        assertEquals("Sign up now for 500 coins?", text(confirm.getWindow().getDecorView(), R.id.dialog_confirm_content));
        confirm.findViewById(R.id.dialog_confirm_confirm).performClick();
        assertTrue(await(() -> me.has("abilityLive")));
        // 600 coins less the 500 the dialog named leaves 100.
        assertEquals(100, me.get("coins").getAsLong());
    }

    /** The web page the screen opened, as the server serves it. */
    private static String page(Activity screen) {
        // Runs queued main-thread work so a start posted by the click is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The page text comes from StandinApi.page for the url extra the web screen was given.
        return StandinApi.page(web.getStringExtra("url"));
    }

    /** A tap past the app-wide single-click window. */
    private static void tap(Activity screen, int id) {
        // Clears the static last-click time so this click is not inside the single-click window of
        // the one before.
        Clicks.forgetLast();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the mine tab, clicks the entry and opens the screen it starts. */
    private <T extends Activity> T openFromMine(int entry, Class<T> screen) {
        // MainActivity opens straight on the mine tab through its tab extra.
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        main.findViewById(entry).performClick();
        // The started intent must name the expected screen before that screen is built from it, so
        // a wrong entry fails here with both class names.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests are sent.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void mineTabShowsTheServersProfile() {
        JsonObject me = login("13900000091");
        me.addProperty("nickname", "Mei");
        me.addProperty("coins", 321);
        // the follow and fans counts come from the follows
        for (String mobile : new String[]{"13900000086", "13900000087"}) {
            JsonObject fan = server.users.register(mobile);
            fan.add("follows", new JsonArray());
            fan.getAsJsonArray("follows").add(me.get("id"));
        }
        me.add("follows", new JsonArray());
        me.getAsJsonArray("follows").add(server.users.find("mobile", "13900000086").get("id"));
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        // The profile arrives from the server, so the nickname is awaited and then the other
        // fields from the same reply are read at once.
        await(() -> "Mei".equals(text(main, R.id.mine_nickname)));
        assertEquals("321", text(main, R.id.mine_amount_count));
        assertEquals("ID:" + me.get("id").getAsString(), text(main, R.id.mine_userid));
        assertEquals("1", text(main, R.id.mine_my_follow_count));
        assertEquals("2", text(main, R.id.mine_myfans_count));
    }

    @Test
    public void aNewUsersWalletFromTheMineTabOffersNoWithdrawal() {
        // a man, whose wallet is this one
        login("13900000085").addProperty("gender", "MALE");
        login("13900000085");
        WalletAnchorActivity wallet = openFromMine(R.id.mine_wallet, WalletAnchorActivity.class);
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_withdraw).getVisibility());
    }

    @Test
    public void checkingInTwiceOnOneDayIsRefusedAndTheDayCountAdvancesOnce() {
        JsonObject me = login("13900000092");
        SignInActivity screen = open(SignInActivity.class, new Intent());
        RecyclerView rewards = screen.findViewById(R.id.signin_recyclerview);
        // Seven reward days must load before the day count is read.
        await(() -> rewards.getAdapter().getItemCount() == 7);
        assertEquals("0", text(screen, R.id.signin_day));

        screen.findViewById(R.id.signin_checkin_click).performClick();
        // One check-in moves the day count from 0 to 1 and shows the status view.
        await(() -> "1".equals(text(screen, R.id.signin_day)) && screen.findViewById(R.id.signin_status).getVisibility() == View.VISIBLE);
        // After a check-in the button is no longer clickable, yet the test clicks it again below
        // and expects a refusal toast.
        assertFalse(screen.findViewById(R.id.signin_checkin_click).isClickable());

        screen.findViewById(R.id.signin_checkin_click).performClick();
        await(() -> "You have already checked in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(screen, R.id.signin_day));
        // Only the first check-in is stored and paid: one entry in checkIns and 10 coins.
        assertEquals(1, me.getAsJsonArray("checkIns").size());
        assertEquals(10, me.get("coins").getAsLong());
    }

    @Test
    public void rankingComesInTheServersOrderAndFollowingReachesTheServer() {
        String[] names = {"Second", "First", "Fourth", "Third"};
        long[] coins = {300, 900, 50, 120};
        JsonObject[] anchors = new JsonObject[names.length];
        JsonObject me = login("13900000093");
        for (int i = 0; i < names.length; i++) {
            // Registers 13900000100 to 13900000103, each with one gift from me worth coins[i].
            anchors[i] = server.users.register("1390000010" + i);
            anchors[i].addProperty("nickname", names[i]);
            JsonObject gift = new JsonObject();
            gift.addProperty("from", me.get("id").getAsString());
            gift.addProperty("coins", coins[i]);
            gift.addProperty("time", System.currentTimeMillis());
            JsonArray gifts = new JsonArray();
            gifts.add(gift);
            anchors[i].add("giftsReceived", gifts);
        }
        RankingActivity screen = open(RankingActivity.class, new Intent());
        // By coins the order is First 900, Second 300, Third 120, Fourth 50, so the top three
        // slots must read First, Second, Third and Fourth does not show.
        await(() -> "First".equals(text(screen, R.id.anchorrinkingsub_name1)));
        assertEquals("Second", text(screen, R.id.anchorrinkingsub_name2));
        assertEquals("Third", text(screen, R.id.anchorrinkingsub_name3));

        screen.findViewById(R.id.anchorrinkingsub_follow1).performClick();
        // anchors[1] is "First", the anchor in the first slot whose follow button was clicked.
        String first = anchors[1].get("id").getAsString();
        // Looks for the id quoted in the array's JSON, so an id that is a prefix of another cannot
        // match.
        await(() -> me.has("follows") && me.getAsJsonArray("follows").toString().contains("\"" + first + "\""));
        assertEquals(1, me.getAsJsonArray("follows").size());
    }

    @Test
    public void logoffWithAWrongCodeIsRefusedAndWithTheRightOneReturnsToLogin() {
        String mobile = "13900000094";
        JsonObject me = login(mobile);
        PrivacySettingActivity screen = open(PrivacySettingActivity.class, new Intent());

        enterLogoffCode(screen, mobile, true);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(me.has("cancelled"));

        enterLogoffCode(screen, mobile, false);
        await(() -> me.has("cancelled"));
        Intent[] next = new Intent[1];
        // Once an intent is found it is held in next[0] and the short-circuit stops further calls;
        // await checks the condition once more at its end, and another getNextStartedActivity then
        // would remove the next intent and leave null.
        await(() -> next[0] != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(HybridHelper.getLoginActivityClass().getName(), next[0].getComponent().getClassName());
        // Logging in again with the same mobile gives a new id, so a cancelled account is not
        // reopened.
        assertNotEquals(me.get("id").getAsString(), login(mobile).get("id").getAsString());
    }

    @Test
    public void levelTaskListForTheChosenLevel() {
        login("13900000095");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectLevelActivity.class);
        // A promotion from LV1 to LV3, which the server answers with two tasks.
        intent.putExtra("taskGradeType", TaskGradeType.PROMOTION).putExtra("currentLevel", HostLevel.LV1).putExtra("selectedLevel", HostLevel.LV3);
        ProtectLevelActivity screen = open(ProtectLevelActivity.class, intent);
        RecyclerView tasks = screen.findViewById(R.id.protectlevel_list);
        await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        // Each row shows its progress as done/target, here 0 of 3000 for gift income and 0 of 9
        // for check-in days.
        assertEquals("Gift income this month 0/3000", text(tasks.getChildAt(0), R.id.item_protectlevel_title));
        assertEquals("Days checked in this month 0/9", text(tasks.getChildAt(1), R.id.item_protectlevel_title));
    }

    @Test
    public void followingListedFromTheMineTabCanBeUnfollowed() {
        JsonObject me = login("13900000096");
        JsonObject ada = server.users.register("13900000097");
        ada.addProperty("nickname", "Ada");
        me.add("follows", new JsonArray());
        me.getAsJsonArray("follows").add(ada.get("id"));
        MyFollowActivity screen = openFromMine(R.id.mine_my_follow, MyFollowActivity.class);
        ListView list = screen.findViewById(R.id.follow_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Builds the first row straight from the adapter, since the ListView is never laid out
        // here.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ada", text(row, R.id.follow_nickname));

        row.findViewById(R.id.follow_unfollow).performClick();
        // Unfollowing must drop the row from the adapter and remove the id from the server record,
        // leaving the empty text.
        assertTrue(await(() -> list.getAdapter().getCount() == 0));
        assertEquals(0, me.getAsJsonArray("follows").size());
        assertEquals("You follow no one yet", text(screen, R.id.follow_empty));
    }

    @Test
    public void giftsReceivedAreListedFromTheMineTab() {
        JsonObject me = login("13900000089");
        JsonObject giver = server.users.register("13900000090");
        giver.addProperty("nickname", "Kai");
        JsonObject gift = new JsonObject();
        gift.add("from", giver.get("id"));
        gift.addProperty("coins", 99);
        gift.addProperty("time", System.currentTimeMillis());
        me.add("giftsReceived", new JsonArray());
        me.getAsJsonArray("giftsReceived").add(gift);
        MyKnapsackActivity screen = openFromMine(R.id.mine_receivegifts, MyKnapsackActivity.class);
        ListView list = screen.findViewById(R.id.gifts_list);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // Adapter items are maps whose "gift" value joins the giver's nickname and the coins, here
        // Kai and 99.
        assertEquals("From Kai: 99 coins", ((Map<?, ?>) list.getAdapter().getItem(0)).get("gift"));
    }

    @Test
    public void fansListShowsTheFollower() {
        JsonObject fan = login("13900000098");
        fan.addProperty("nickname", "Bo");
        JsonObject star = server.users.register("13900000099");
        // Follows the star while logged in as the fan, blocking until the server answers, then
        // logs in as the star to see the fan.
        new FollowRepo().follow(star.get("id").getAsString()).blockingFirst();
        login("13900000099");
        MyFansActivity screen = open(MyFansActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.follow_list);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The fans adapter holds nicknames as its items.
        assertEquals("Bo", list.getAdapter().getItem(0));
    }

    @Test
    public void levelScreenFromTheMineTabShowsTheServersLevelAndKind() {
        JsonObject me = login("13900000088");
        // A male user at level 3; the level screen must call this a wealth level and show LV.3.
        me.addProperty("gender", "MALE");
        me.addProperty("level", 3);
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        await(() -> "LV.3".equals(text(main, R.id.mine_mylevel_num)));
        main.findViewById(R.id.mine_mylevel).performClick();
        MyLevelActivity level = open(MyLevelActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(await(() -> "LV.3".equals(text(level, R.id.level_num))));
        assertEquals("Wealth level", text(level, R.id.level_kind));
    }

    @Test
    public void theLiveTabsApplyButtonOpensTheMatchmakerRecruitScreen() {
        login("13900000210");
        AtomicReference<Object> config = new AtomicReference<>();
        // Loads the global config first; an error is also stored, so the reference is set
        // whichever way the load ends.
        GlobalConfigManager.getInstance().load().subscribe(config::set, config::set);
        StandinApi.await(config);
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_ROOM));
        // The apply button exists only once the tab content has loaded.
        await(() -> main.findViewById(R.id.blinddate_bt) != null);
        main.findViewById(R.id.blinddate_bt).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HostRecruitActivity.class.getName(), next.getComponent().getClassName());
        Activity recruit = open(HostRecruitActivity.class, next);
        assertTrue(await(() -> "Matchmaker".equals(text(recruit, R.id.anchorDescTitle))));
        assertEquals("Verify your avatar", text(recruit, R.id.tasks2Title));
    }

    @Test
    public void theRecruitScreensLearningVideoPlaysTheServersAddressOnAPlayerThatCannotBeMoved() {
        JsonObject me = login("13900000211");
        me.addProperty("femaleGuest", true);
        MatcherRecruit2Activity recruit = openFromMine(R.id.mine_become_anchor, MatcherRecruit2Activity.class);
        await(() -> "Matchmaker".equals(text(recruit, R.id.anchorDescTitle)));
        recruit.findViewById(R.id.LearningVideo).performClick();
        Intent next = shadowOf(recruit).getNextStartedActivity();
        // The video address is built from the server's base url and the study video path.
        assertEquals(server.baseUrl() + "tmyl-oss/recruit/study.mp4", next.getStringExtra("source"));
        // The player is the first child of the study_video container.
        CanNotMovePbPlayer player = (CanNotMovePbPlayer) ((ViewGroup) open(MatcherRecruitStudyVideoActivity.class, next).findViewById(R.id.study_video)).getChildAt(0);
        assertEquals(next.getStringExtra("source"), player.jzDataSource.getCurrentUrl());
        // The player's progress bar is disabled, so the position cannot be dragged.
        assertFalse(player.progressBar.isEnabled());
    }

    @Test
    public void anAvatarPickedFromTheAlbumAndCroppedInTheVerificationCentreIsUploadedAndShownOnTheMineTab() throws Exception {
        JsonObject me = login("13900000212");
        CertificationCenterActivity centre = openFromMine(R.id.mine_authcenter, CertificationCenterActivity.class);
        centre.findViewById(R.id.cert_avatar).performClick();
        UploadHeadPicActivity upload = open(UploadHeadPicActivity.class, shadowOf(centre).getNextStartedActivity());
        // Cancelling the album, the first screen the upload screen started, must finish the upload
        // screen and start nothing else.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(upload.isFinishing());
        assertNull(shadowOf(upload).getNextStartedActivity());

        // the phone's album holds one orange picture; the user picks it and confirms the crop
        int orange = Color.rgb(255, 112, 67);
        ContentResolver resolver = centre.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        // Adds one picture to the media store and writes an orange JPEG into it, so the album has
        // something to show.
        writePhoto(resolver, resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), orange);
        // Position 1 is the photo; position 0 is the camera cell used by the next test.
        uploadAvatar(centre, me, orange, album -> albumCell(album).performItemClick(null, 1, 1));

        // the mine tab fetches the uploaded picture from the server's address
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        ImageView head = main.findViewById(R.id.mine_head);
        // The drawable is awaited until the picture from the server is decoded; pixel (2, 2) only
        // has to be near orange because JPEG shifts colours slightly.
        assertTrue(await(() -> head.getDrawable() instanceof BitmapDrawable && near(orange, ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(2, 2))));
    }

    @Test
    public void anAvatarTakenWithTheAlbumsCameraCellIsUploaded() throws Exception {
        JsonObject me = login("13900000218");
        CertificationCenterActivity centre = openFromMine(R.id.mine_authcenter, CertificationCenterActivity.class);
        int green = Color.rgb(102, 187, 106);
        uploadAvatar(centre, me, green, album -> {
            // Clicking position 0 makes the album start the camera app with an output address.
            albumCell(album).performItemClick(null, 0, 0);
            // the phone's camera app writes its photo into the file the album hands it, and reports it taken
            Intent capture = shadowOf(album).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // Writes a green photo where the album asked the camera to put it, then reports the
            // capture as done.
            writePhoto(album.getContentResolver(), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), green);
            shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);
        });
    }

    /** The avatar entry of the verification centre: the user picks in the album, confirms the crop, and the square is uploaded. */
    private void uploadAvatar(CertificationCenterActivity centre, JsonObject me, int colour, Consumer<Activity> inAlbum) throws Exception {
        centre.findViewById(R.id.cert_avatar).performClick();
        UploadHeadPicActivity upload = open(UploadHeadPicActivity.class, shadowOf(centre).getNextStartedActivity());
        // The upload screen first starts the album; close runs it, lets inAlbum act and hands the
        // album's result back.
        close(upload, shadowOf(upload).getNextStartedActivity(), inAlbum);
        // The album's result leads to a crop screen, confirmed through the first view whose text
        // is the tick.
        close(upload, shadowOf(upload).getNextStartedActivity(), screen -> {
            ArrayList<View> done = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(done, "✓", View.FIND_VIEWS_WITH_TEXT);
            done.get(0).performClick();
        });
        assertTrue(upload.isFinishing());
        assertTrue(await(() -> me.has("avatarVerify")));
        // Fetches the avatar from the address the server stored on the record after upload.
        try (InputStream avatar = new URL(me.get("avatar").getAsString()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(avatar);
            // writePhoto makes 48 by 64 pictures, so equal sides prove the upload was cropped to a
            // square.
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
            assertTrue(near(colour, uploaded.getPixel(0, 0)));
        }
    }

    /** A photo of one colour, as a JPEG at the given address. */
    private static void writePhoto(ContentResolver resolver, Uri uri, int colour) {
        // Not square on purpose; the crop must cut it down.
        Bitmap photo = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static GridView albumCell(Activity album) {
        // The album's content root has the grid as its first child.
        return (GridView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the screen the caller started for a result, lets the user act on it and hands its result back, as the system does. */
    private void close(Activity caller, Intent started, Consumer<Activity> user) throws ClassNotFoundException {
        // The screen class is found by the class name in the started intent.
        Activity screen = open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
        user.accept(screen);
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data back to the caller, as the system would when a
        // started-for-result screen finishes.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static boolean near(int expected, int actual) {
        // Each colour channel may differ by at most 7; for example orange 255,112,67 read back as
        // 250,115,70 passes.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }

    @Test
    public void theVerificationCentreShowsTheProgressAndAnUploadedAvatarCompletesTheRecruitTask() {
        JsonObject me = login("13900000213");
        CertificationCenterActivity centre = openFromMine(R.id.mine_authcenter, CertificationCenterActivity.class);
        assertTrue(await(() -> "Verification progress: 0%".equals(text(centre, R.id.cert_progress))));

        // Uploads a small JPEG through the repository directly, with no screens in between.
        AvatarRepository.getInstance().uploadAvatar(null, null, photo(new File(centre.getCacheDir(), "head.jpg")));
        assertTrue(await(() -> me.has("avatarVerify")));
        // The centre is opened again so a fresh request reads the new progress.
        CertificationCenterActivity back = openFromMine(R.id.mine_authcenter, CertificationCenterActivity.class);
        // One of the two checks done moves the progress from 0% to 50%.
        assertTrue(await(() -> "Verification progress: 50%".equals(text(back, R.id.cert_progress))));
        // The second task in the server's result list is the avatar one, and it must now count as
        // done.
        assertTrue(ApiClient.getInstance().create(SAPI.class).getResult().blockingFirst().getData().getTasks().get(1).isResult());
    }

    @Test
    public void theRealPersonCheckGoesOnToTheFaceCheckWhichIsNotAvailableAndAVerifiedUserIsToldSo() {
        JsonObject me = login("13900000214");
        CertificationCenterActivity centre = openFromMine(R.id.mine_authcenter, CertificationCenterActivity.class);
        centre.findViewById(R.id.cert_real_person).performClick();
        RealnameAuthActivity check = open(RealnameAuthActivity.class, shadowOf(centre).getNextStartedActivity());
        // The real-person screen starts the face check by itself once it has loaded.
        await(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent face = shadowOf(check).getNextStartedActivity();
        assertEquals(HeadAuth2Activity.class.getName(), face.getComponent().getClassName());
        // Opening the face check is what sets the unavailable text on the real-person screen.
        open(HeadAuth2Activity.class, face);
        assertEquals("The face check is not available", text(check, R.id.realname_state));

        // Marks the face check done on the server, so the next real-person screen shows verified
        // and starts nothing.
        me.addProperty("faceVerify", true);
        centre.findViewById(R.id.cert_real_person).performClick();
        RealnameAuthActivity verified = open(RealnameAuthActivity.class, shadowOf(centre).getNextStartedActivity());
        assertTrue(await(() -> "Verified".equals(text(verified, R.id.realname_state))));
        assertNull(shadowOf(verified).getNextStartedActivity());
    }

    @Test
    public void aFemaleGuestBindsATeacherFromTheListAndTheMineTabShowsItBound() {
        JsonObject teacher = server.users.register("13900000215");
        teacher.addProperty("nickname", "Tutor Lan");
        teacher.addProperty("abilityLive", true);
        JsonObject me = login("13900000216");
        me.addProperty("femaleGuest", true);
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        assertTrue(await(() -> "Not bound".equals(text(main, R.id.no_binding_the_teacher))));
        main.findViewById(R.id.binding_the_teacher).performClick();
        BindingTeacherActivity screen = open(BindingTeacherActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = screen.findViewById(R.id.teacher_list);
        assertTrue(await(() -> list.getAdapter().getCount() > 0));
        int row = 0;
        // The row is found by name rather than assumed first, because only a non-empty list was
        // awaited.
        while (!"Tutor Lan".equals(list.getAdapter().getItem(row))) {
            row++;
        }
        list.performItemClick(null, row, row);
        assertTrue(await(screen::isFinishing));
        // The server stores the chosen teacher's id on the guest's record.
        assertEquals(teacher.get("id"), me.get("teacher"));
        Activity back = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        assertTrue(await(() -> "Bound".equals(text(back, R.id.no_binding_the_teacher))));
    }

    @Test
    public void aHostAddsAndDeletesGreetingsAndAVoiceGreetingWithNothingRecordedIsNotSaved() {
        JsonObject me = login("13900000217");
        // Only an anchor sees the greeting settings entry on the mine tab.
        me.addProperty("anchor", true);
        Activity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        await(() -> main.findViewById(R.id.greeting_settings).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.greeting_settings).performClick();
        GreetingSettingsActivity screen = open(GreetingSettingsActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = screen.findViewById(R.id.greeting_list);
        assertTrue(await(() -> "You have not added a greeting yet".equals(text(screen, R.id.greeting_empty))));

        // A single space counts as blank and is refused.
        addGreeting(screen, " ");
        assertTrue(await(() -> "Please enter a greeting".equals(ShadowToast.getTextOfLatestToast())));
        addGreeting(screen, "Hello, nice to meet you");
        assertTrue(await(() -> list.getAdapter().getCount() == 1));
        // The row is built from the adapter because the list is never laid out; it stays wired to
        // the delete click used below.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hello, nice to meet you", text(row, R.id.greeting_content));
        assertEquals(1, me.getAsJsonArray("greetings").size());

        screen.findViewById(R.id.greeting_add_voice).performClick();
        // Confirming the voice dialog with nothing recorded must end with a toast and no saved
        // greeting.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm).performClick();
        assertEquals("Nothing could be recorded", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.greeting_delete).performClick();
        assertTrue(await(() -> list.getAdapter().getCount() == 0));
        // Deleting must empty both the adapter and the server's greetings array.
        assertEquals(0, me.getAsJsonArray("greetings").size());
    }

    private static void addGreeting(Activity screen, String text) {
        screen.findViewById(R.id.greeting_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's edit field has no id used here, so the first EditText in its window is
        // used.
        editText(dialog.getWindow().getDecorView()).setText(text);
        dialog.findViewById(R.id.dialog_body_confirm).performClick();
    }

    private static File photo(File file) {
        // The cache directory may not exist yet, and FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small 8 by 8 picture is enough for the server to accept an avatar upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** Logoff, confirm, and type the code the server sent (or a wrong one) into the verify dialog. */
    private void enterLogoffCode(PrivacySettingActivity screen, String mobile, boolean wrong) {
        // Counts the server log before the clicks so the wait below needs a new request, the code
        // sent for this attempt and not an earlier login's.
        int sent = server.log().size();
        screen.findViewById(R.id.privacy_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        await(() -> server.log().size() > sent && StandinApi.lastCode(mobile) != null);
        String code = StandinApi.lastCode(mobile);
        // The wrong code always differs from the sent one: 000000 unless that was sent, then
        // 111111.
        editText(verify.getWindow().getDecorView()).setText(wrong ? (code.equals("000000") ? "111111" : "000000") : code);
        verify.findViewById(R.id.dialog_body_confirm).performClick();
    }

    private static EditText editText(View view) {
        // Searches depth first and returns the first EditText met, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject login(String mobile) {
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        // Asks for an SMS code first so the server has a code for this mobile.
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        // The request is built by Gson from JSON holding the mobile and the last code the server
        // sent to it.
        LoginMobileRequest request = GsonProvider.getInstance().getGson().fromJson(
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + StandinApi.lastCode(mobile) + "\"}", LoginMobileRequest.class);
        UserInfoBean user = api.loginMobile(request).blockingFirst().getData();
        // Saving the user lets the app's own requests run as this user.
        UserManager.getInstance().saveUser(user);
        // Returns the server's own record, which tests edit to seed state and read to check
        // requests.
        return server.users.find("mobile", mobile);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Gives null when the view is missing, so callers compare with "X".equals(...) rather than
        // calling equals on the result.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Returns the condition's last value rather than failing, so callers that ignore it only wait.
     */
    private static boolean await(BooleanSupplier condition) {
        // Ten seconds at 10 ms steps, about a thousand polls before giving up.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs posted main-thread work so replies delivered by other threads reach the views
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last drain, then a final check, so work queued just as time ran out still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
