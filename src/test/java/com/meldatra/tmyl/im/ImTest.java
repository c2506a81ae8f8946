/*
 * Robolectric tests of the app's messaging over RongIMClient against StandinApi's server. They
 * cover sending text, pictures and gifts from the chat screen with their pre-send checks and
 * prices, the message tab and customer service, system messages that raise dialogs, group gifts
 * from blocked members, calls and call invitations, the floating QA view, and token refresh. Users
 * come from the app's own SMS-code login through SAPI. Activities built by open() are kept in
 * opened, and logOut tears them down before logging out of IM and UserManager and dropping RxBus
 * subscriptions. connectAs switches the IM connection to the receiver, whose messages latest then
 * reads.
 */
package com.meldatra.tmyl.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.bus.RxBus;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.GroupMemberBlockEntity;
import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GroupManager;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.service.MessageService;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.RingerActivity;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.other.QaMsgFloatViewActivity;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;
import com.meldatra.tmyl.view.widget.dialog.CountDownDialog;
import com.meldatra.tmyl.view.widget.dialog.PopupNoticeDialog;
import com.meldatra.tmyl.view.widget.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ConfigEndpoints;
import standin.api.ImEndpoints;
import standin.api.MineEndpoints;
import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class ImTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * Counter behind register's mobile numbers; static, so the new instance JUnit makes for each
     * test doesn't reset it.
     */
    private static int mobiles;

    @BeforeClass
    public static void startServer() {
        StandinApi.server();
    }

    /**
     * Controllers of the activities this test opened, in order, for logOut to tear down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void logOut() {
        // runs what the last taps posted (a tap's debounce is lifted by a posted task)
        idle();
        for (ActivityController<?> controller : opened) {
            // pause, stop and destroy follow the activity lifecycle order.
            controller.pause().stop().destroy();
        }
        RongCloudManager.getInstance().logout();
        UserManager.getInstance().logout(null);
        // Drops RxBus subscriptions owned by this test instance, such as the gift collector.
        RxBus.unsubscribe(this);
    }

    @Test
    public void messageSentFromTheChatScreenReachesTheTarget() {
        UserInfoBean me = logInAndOpenMain();
        UserInfoBean other = register();
        ConversationActivity chat = openChat(other.getId());

        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        input.setText("hello there");
        // rc_send_toggle sends the typed text, and an emptied input marks the send as done.
        chat.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(() -> input.getText().length() == 0);
        // The server log must hold a pre-send check for TEXT from me to other.
        assertTrue(StandinApi.server().log().contains("pre-send check TEXT from " + me.getId() + " to " + other.getId()));

        // the other user connects and finds it in their chat with me
        connectAs(other);
        // connectAs switched the IM login, so latest(me) reads the other user's conversation with
        // me.
        assertEquals("hello there", ((TextMessage) latest(me.getId()).get(0).getContent()).getContent());
    }

    @Test
    public void pictureSentFromTheChatShowsInItsRowAndIsListedAsAPictureOnTheReceiversSide() throws Exception {
        UserInfoBean me = logInAndOpenMain();
        UserInfoBean other = register();
        ConversationActivity chat = openChat(other.getId());
        // An 8 by 8 blue JPEG in the chat's cache; a red channel near 0 is what the row's image
        // check looks for.
        File photo = new File(chat.getCacheDir(), "sea.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap sea = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            sea.eraseColor(Color.BLUE);
            sea.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the picture button passes the pre-send check and opens the album, which hands back the picked photo
        chat.findViewById(R.id.ext_main_more_pic).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The album's result carries the photo's path under EasyPhotos.RESULT_PATHS.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        ListView messages = chat.findViewById(R.id.rc_message_list);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        // getView with no convert view builds the row without a layout pass of the list.
        View row = messages.getAdapter().getView(0, null, messages);
        ImageView shown = row.findViewById(R.id.rc_message_image);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && Color.red(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(1, 1)) < 40);
        // A picture row hides its text view.
        assertEquals(View.GONE, row.findViewById(R.id.rc_message_text).getVisibility());

        connectAs(other);
        // After IM switches to the other user, the saved user is switched as well and a new
        // MainActivity is opened, so the message tab shown is the receiver's.
        UserManager.getInstance().saveUser(other);
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_tab_msg).performClick();
        ListView list = messageTab(main).getView().findViewById(R.id.tab_list);
        // The tab row ends with the unread count and "[Picture]" as the summary of an image
        // message.
        waitFor(() -> list.getAdapter() != null && String.valueOf(list.getAdapter().getItem(0)).endsWith("(1 unread)\n[Picture]"));
        // The received ImageMessage keeps the local file URI of the photo that was sent.
        assertEquals(Uri.fromFile(photo), ((ImageMessage) latest(me.getId()).get(0).getContent()).getLocalUri());
    }

    @Test
    public void preSendCheckRefusalKeepsTheMessage() {
        logInAndOpenMain();
        UserInfoBean other = register();
        // A msgPrice of 10 on the receiver is more than a new sender can pay, so the pre-send
        // check refuses.
        StandinApi.server().users.find("id", other.getId()).addProperty("msgPrice", 10);
        ConversationActivity chat = openChat(other.getId());

        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        input.setText("hi");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(() -> ShadowToast.showedToast("Not enough coins: a message costs 10"));
        // After the refusal the text stays in the input and the conversation stays empty.
        assertEquals("hi", input.getText().toString());
        assertTrue(latest(other.getId()).isEmpty());
    }

    @Test
    public void messageFromAnotherUserIsListedByNameAndOpensThroughTheAppsHandlerWithItsPrice() {
        logIn();
        MainActivity main = open(MainActivity.class, null);
        // The message is delivered only once the IM client reports a current user.
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        UserInfoBean other = register();
        JsonObject record = StandinApi.server().users.find("id", other.getId());
        // Name and price are set on the server record after registering, so the tab and the chat
        // must fetch them from the server.
        record.addProperty("nickname", "Ann");
        record.addProperty("msgPrice", 10);
        // Delivers a private text into my inbox as sent by other; the arguments are receiver,
        // conversation type, target and sender, then the content.
        RongIMClient.deliverMessage(UserManager.getInstance().getUser().getId(), Conversation.ConversationType.PRIVATE,
                other.getId(), other.getId(), TextMessage.obtain("are you there?"));
        idle();

        main.findViewById(R.id.main_tab_msg).performClick();
        ListView list = messageTab(main).getView().findViewById(R.id.tab_list);
        // A row reads the name, the unread count, then the last message on the next line.
        waitFor(() -> list.getAdapter() != null && "Ann (1 unread)\nare you there?".equals(list.getAdapter().getItem(0)));

        // Goes through the tab's own item listener.
        shadowOf(list).performItemClick(0);
        Intent chatIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(ChatSource.SESSION_LIST.name(), chatIntent.getData().getQueryParameter("chatSource"));
        ConversationActivity chat = open(ConversationActivity.class, chatIntent);
        idle();
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        ListView messages = chat.findViewById(R.id.rc_message_list);
        assertEquals("are you there?", ((TextView) messages.getAdapter().getView(0, null, messages).findViewById(R.id.rc_message_text)).getText().toString());
        // Opening the chat marks the message as read, so no unread message remains.
        assertEquals(0, unread(other.getId()));
        // a new user is a NORMAL one, who is told what a message costs
        TextView fee = chat.findViewById(R.id.rc_msg_fee);
        waitFor(() -> fee.getVisibility() == View.VISIBLE);
        assertEquals("10 coins per message", fee.getText().toString());
    }

    @Test
    public void customerServiceFromTheMineTabIsAChatListedByItsName() {
        logIn();
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE));
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The mine tab's service entry opens a chat with ImEndpoints.SYSTEM_ID, titled "Customer
        // service".
        main.findViewById(R.id.mine_service).performClick();
        ConversationActivity chat = open(ConversationActivity.class, shadowOf(main).getNextStartedActivity());
        TextView title = chat.findViewById(R.id.toolbar_title);
        waitFor(() -> "Customer service".contentEquals(title.getText()));
        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        input.setText("my call dropped");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(() -> input.getText().length() == 0);

        main.findViewById(R.id.main_tab_msg).performClick();
        ListView list = messageTab(main).getView().findViewById(R.id.tab_list);
        // Only an outgoing message exists, so the unread count stays 0.
        waitFor(() -> list.getAdapter() != null && "Customer service (0 unread)\nmy call dropped".equals(list.getAdapter().getItem(0)));
        shadowOf(list).performItemClick(0);
        assertEquals(ImEndpoints.SYSTEM_ID, shadowOf(main).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void shortRepliesOfAnAnchorGetTheTipAtMostTenTimes() {
        UserInfoBean me = logIn();
        JsonObject record = StandinApi.server().users.find("id", me.getId());
        // The record is marked as an anchor, and the refreshed profile is saved before
        // MainActivity opens, so the app knows from the start.
        record.addProperty("anchor", true);
        UserManager.getInstance().saveUser(GsonProvider.getInstance().getGson().fromJson(MineEndpoints.profile(StandinApi.server(), record), UserInfoBean.class));
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
        UserInfoBean other = register();
        // An incoming message gives a conversation to reply in.
        RongIMClient.deliverMessage(me.getId(), Conversation.ConversationType.PRIVATE, other.getId(), other.getId(), TextMessage.obtain("hello"));
        main.findViewById(R.id.main_tab_msg).performClick();
        ListView list = messageTab(main).getView().findViewById(R.id.tab_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        ConversationActivity chat = open(ConversationActivity.class, shadowOf(main).getNextStartedActivity());

        View tip = ((ViewGroup) chat.findViewById(R.id.rc_chattip_layout)).getChildAt(0);
        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        // Eleven rounds: the tip is tapped before each reply, must still show after replies 1 to
        // 10, and must be gone after the 11th; the "reply N" message names the failing round.
        for (int sent = 1; sent <= 11; sent++) {
            tip.performClick();
            input.setText("hi");
            chat.findViewById(R.id.rc_send_toggle).performClick();
            waitFor(() -> input.getText().length() == 0);
            assertEquals("reply " + sent, sent <= 10 ? View.VISIBLE : View.GONE, tip.getVisibility());
        }
    }

    @Test
    public void checkUpdateMessageShowsTheUpdateTheServerOffers() {
        UserInfoBean me = logInAndOpenMain();
        // With the server offering a forced update, a CheckUpdateMessage with an empty JSON body
        // leads the app to show UpdateDialog.
        StandinApi.server().config.put(ConfigEndpoints.UPDATE, "force");
        try {
            RongIMClient.deliverMessage(me.getId(), Conversation.ConversationType.SYSTEM, ImEndpoints.SYSTEM_ID, ImEndpoints.SYSTEM_ID,
                    new CheckUpdateMessage("{}".getBytes(StandardCharsets.UTF_8)));
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            // A forced update can't be dismissed: the dialog isn't cancelable and has no cancel
            // button.
            assertFalse(shadowOf(update).isCancelable());
            assertEquals(android.view.View.GONE, update.findViewById(R.id.dialog_body_cancel).getVisibility());
        } finally {
            // Removed in finally, so later tests see no update offer even when this one fails.
            StandinApi.server().config.remove(ConfigEndpoints.UPDATE);
        }
    }

    @Test
    public void popupNoticeCountsDownOrOpensTheLinkedChat() {
        UserInfoBean me = logIn();
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
        // A countdown of 3 keeps the confirm button disabled; idling the looper 4 seconds of
        // virtual time passes it.
        ImEndpoints.sendPopupNotice(me.getId(), "Maintenance tonight", 3);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CountDownDialog);
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_confirm);
        assertFalse(ok.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(ok.isEnabled());

        UserInfoBean other = register();
        JsonObject link = new JsonObject();
        link.addProperty("content", "{\"id\":\"" + other.getId() + "\",\"nickname\":\"Ann\"}");
        JsonObject notice = new JsonObject();
        notice.addProperty("targetId", me.getId());
        notice.addProperty("content", "Ann is waiting for your reply");
        notice.addProperty("linkNotice", true);
        notice.add("linkInfo", link);
        // A linked notice carries the target user as a JSON string in linkInfo.content; confirming
        // must open a chat with that id.
        RongIMClient.deliverMessage(me.getId(), Conversation.ConversationType.SYSTEM, ImEndpoints.SYSTEM_ID, ImEndpoints.SYSTEM_ID,
                "app:PopupNoticeMsg", notice.toString().getBytes(StandardCharsets.UTF_8));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PopupNoticeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ann is waiting for your reply", ((TextView) dialog.findViewById(R.id.dialog_body_text)).getText().toString());
        dialog.findViewById(R.id.dialog_body_confirm).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getId(), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void blockedGroupMemberIsDroppedOthersGoThrough() {
        logInAndOpenMain();
        String me = UserManager.getInstance().getUser().getId();
        // A block of sender 200001 in group g1 is written straight into the local database named
        // GroupManager.DB_NAME.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), GroupManager.DB_NAME)
                .getGroupMemberBlockEntityDao().insert(new GroupMemberBlockEntity(null, "g1", "200001"));
        List<SendGiftBean> gifts = new ArrayList<>();
        // Gift events the app posts on RxBus are collected here.
        RxBus.subscribe(this, SendGiftBean.class, gifts::add);

        // Two group gifts, from the blocked 200001 and from 200002; only the second may reach the
        // bus, so one event is expected.
        for (String sender : new String[]{"200001", "200002"}) {
            JsonObject gift = new JsonObject();
            gift.addProperty("giftName", "Rose");
            RongIMClient.deliverMessage(me, Conversation.ConversationType.GROUP, "g1", sender, "app:GroupGiftMsg",
                    gift.toString().getBytes(StandardCharsets.UTF_8));
        }
        idle();
        assertEquals(1, gifts.size());
    }

    @Test
    public void giftMessageFromTheServerRaisesItsToast() {
        logInAndOpenMain();
        UserInfoBean other = register();
        // The server sends a Rose from other to me; the toast text shows the gift name in
        // brackets.
        ImEndpoints.sendGift(StandinApi.server().users.find("id", other.getId()),
                UserManager.getInstance().getUser().getId(), "Rose", null);
        idle();
        assertEquals("收到礼物[Rose]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftSentFromTheChatReachesTheReceiversGiftsIncomeAndInbox() {
        UserInfoBean me = logInAndOpenMain();
        JsonObject sender = StandinApi.server().users.find("id", me.getId());
        // 30 coins pay for a 10-coin Rose and leave 20.
        sender.addProperty("coins", 30);
        UserInfoBean other = register();
        JsonObject receiver = StandinApi.server().users.find("id", other.getId());
        ViewGroup gifts = openGifts(openChat(other.getId()));
        assertEquals("Rose (10 coins)", ((TextView) gifts.getChildAt(0)).getText().toString());

        gifts.getChildAt(0).performClick();
        // The gift dialog closes once the gift is sent.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, sender.get("coins").getAsLong());
        // The receiver's record lists the gift at 10 coins and its amount becomes 1.0.
        assertEquals(10, receiver.getAsJsonArray("giftsReceived").get(0).getAsJsonObject().get("coins").getAsLong());
        assertEquals(1.0, receiver.get("amount").getAsDouble(), 0);
        connectAs(other);
        assertEquals("Rose", ((GiftMessage) latest(me.getId()).get(0).getContent()).getGiftName());
    }

    @Test
    public void giftWithoutEnoughCoinsIsRefusedAndTheDialogStaysOpen() {
        logInAndOpenMain();
        UserInfoBean other = register();
        openGifts(openChat(other.getId())).getChildAt(0).performClick();
        // With a new user's coins the Rose is refused; the dialog stays open and the receiver gets
        // no giftsReceived entry.
        waitFor(() -> ShadowToast.showedToast("Not enough coins: a Rose costs 10"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(StandinApi.server().users.find("id", other.getId()).has("giftsReceived"));
    }

    @Test
    public void callFromTheChatReachesTheCallScreenAndHangUpIsReported() {
        UserInfoBean me = logInAndOpenMain();
        UserInfoBean other = register();
        ConversationActivity chat = openChat(other.getId());

        chat.findViewById(R.id.ext_main_more_call).performClick();
        // The call button opens a dialog whose first list entry starts the call.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list) != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list)).getChildAt(0).performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent from the queue, so updateAndGet keeps the
        // first one seen across polls.
        waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(SSingleCallActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.get(), 0).activityInfo.name);

        SSingleCallActivity call = open(SSingleCallActivity.class, started.get());
        String callId = RongCallClient.getInstance().getCallSession().getCallId();
        // remoteAccept makes the other side accept; the hang-up tap then asks for confirmation in
        // a dialog.
        RongCallClient.getInstance().remoteAccept();
        call.findViewById(R.id.rc_voip_call_hang_up).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_body_confirm).performClick();
        // The server log names the call id and who hung up, and a CallSTerminateMessage lands in
        // the conversation.
        waitFor(() -> StandinApi.server().log().contains("call " + callId + " hung up by " + me.getId()));
        assertTrue(call.isFinishing());
        assertTrue(latest(other.getId()).get(0).getContent() instanceof CallSTerminateMessage);
    }

    @Test
    public void answeringACallInvitationLeavesNoRingerBehindAndTheCallTellsItsPrice() {
        UserInfoBean me = logInAndOpenMain();
        UserInfoBean other = register();
        JsonObject inviter = StandinApi.server().users.find("id", other.getId());
        inviter.addProperty("voicePrice", 20);
        // MessageService is built from the start intent the app sent on login and created by hand.
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        try {
            // An invitation from a user whose voicePrice is 20 makes the service start
            // RingerActivity.
            ImEndpoints.sendCallInvitation(inviter, me.getId());
            idle();
            ActivityController<RingerActivity> ringer = Robolectric.buildActivity(RingerActivity.class,
                    shadowOf(service.get()).getNextStartedActivity()).setup();
            ringer.get().findViewById(R.id.ringer_answer).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list) != null);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list)).getChildAt(0).performClick();
            AtomicReference<Intent> started = new AtomicReference<>();
            waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(ringer.get()).getNextStartedActivity()) != null);
            SSingleCallActivity call = open(SSingleCallActivity.class, started.get());
            // the call screen covers the ringer, which the system stops
            ringer.pause().stop();
            assertTrue(ringer.get().isFinishing());

            TextView price = call.findViewById(R.id.rc_voip_voiceprice);
            waitFor(() -> price.getVisibility() == View.VISIBLE);
            assertEquals("20 coins/min", price.getText().toString());
            // The call is ended from the other side and the looper drained before finally destroys
            // the service.
            RongCallClient.getInstance().remoteHangUp();
            idle();
        } finally {
            service.destroy();
        }
    }

    @Test
    public void qaMessageRaisesTheFloatingViewWhichOpensTheChatOrClosesByItself() {
        logInAndOpenMain();
        UserInfoBean other = register();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
        ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class, service).create();
        try {
            // A QaMsg of type TEXT at step WAIT_CHOOSE, from other with a name and portrait,
            // delivered as a private custom message.
            String qa = "{\"type\":\"TEXT\",\"content\":\"What do you like?\",\"step\":\"WAIT_CHOOSE\","
                    + "\"user\":{\"id\":\"" + other.getId() + "\",\"name\":\"Ann\",\"portrait\":\"http://127.0.0.1/a.png\"}}";
            RongIMClient.deliverMessage(UserManager.getInstance().getUser().getId(), Conversation.ConversationType.PRIVATE,
                    other.getId(), other.getId(), "app:QaMsg", qa.getBytes(StandardCharsets.UTF_8));
            idle();
            // The service, not an activity, starts the floating view.
            Intent floating = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(QaMsgFloatViewActivity.class.getName(), floating.getComponent().getClassName());

            QaMsgFloatViewActivity view = open(QaMsgFloatViewActivity.class, floating);
            assertEquals("What do you like?", ((TextView) view.findViewById(R.id.floating_msg_content)).getText().toString());
            view.findViewById(R.id.floating_msg_ll).performClick();
            Intent chat = shadowOf(view).getNextStartedActivity();
            assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(other.getId(), chat.getData().getQueryParameter("targetId"));

            // A second floating view from the same intent, left alone, finishes by itself within
            // 15 seconds of virtual looper time.
            QaMsgFloatViewActivity unanswered = open(QaMsgFloatViewActivity.class, floating);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
            assertTrue(unanswered.isFinishing());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void wrongImTokenIsRefreshedFromTheServer() {
        logIn();
        // A wrong rcToken is saved before MainActivity opens; the connection must still come up as
        // this user and the saved token must be replaced.
        UserManager.getInstance().getUser().setRcToken("stale");
        UserManager.getInstance().saveUser();
        open(MainActivity.class, null);
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        assertEquals(UserManager.getInstance().getUser().getId(), RongIMClient.getInstance().getCurrentUserId());
        assertFalse("stale".equals(UserManager.getInstance().getUser().getRcToken()));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Unlike ProfileTest.open, the intent is used as given, null meaning none, and the
        // controller is recorded for logOut.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns once the IM client is connected as the new user.
     */
    private UserInfoBean logInAndOpenMain() {
        UserInfoBean me = logIn();
        open(MainActivity.class, null);
        waitFor(() -> me.getId().equals(RongIMClient.getInstance().getCurrentUserId()));
        return me;
    }

    /**
     * Saves a new user as logged in without opening a screen.
     */
    private static UserInfoBean logIn() {
        UserInfoBean user = register();
        UserManager.getInstance().saveUser(user);
        return user;
    }

    /**
     * Registers through the app's own login flow: ask for an SMS code, read it back with
     * StandinApi.lastCode, log in with it, and return the profile in the answer. Numbers run
     * 13910000001, 13910000002 and on, the counter padded to four digits.
     */
    private static UserInfoBean register() {
        String mobile = String.format("1391000%04d", ++mobiles);
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        BaseResponse<UserInfoBean> answer = api.loginMobile(new LoginMobileRequest(mobile, StandinApi.lastCode(mobile))).blockingFirst();
        return answer.getData();
    }

    /** The chat screen with the user, opened as the program opens it, with its before-chat info loaded. */
    private ConversationActivity openChat(String targetId) {
        // MainActivity is the screen to route from; routeToConversation starts the chat there, and
        // idling lets the chat's before-chat info load.
        Activity top = open(MainActivity.class, null);
        RongCloudManager.getInstance().routeToConversation(top, Conversation.ConversationType.PRIVATE, targetId,
                io.rong.imkit.model.ChatSource.OTHER);
        ConversationActivity chat = open(ConversationActivity.class, shadowOf(top).getNextStartedActivity());
        idle();
        return chat;
    }

    /** Taps the chat's gift button and waits for the gift list of the dialog it opens. */
    private static ViewGroup openGifts(ConversationActivity chat) {
        chat.findViewById(R.id.ext_main_more_gift).performClick();
        // Waits until the dialog's gift list has at least one entry.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list)).getChildCount() > 0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_body_list);
    }

    private static void connectAs(UserInfoBean user) {
        // Logs out the current IM session before connecting with the user's rcToken. onError
        // leaves the reference unset, which assertNotNull turns into a failure.
        RongIMClient.getInstance().logout();
        AtomicReference<String> connected = new AtomicReference<>();
        RongIMClient.connect(user.getRcToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connected.set(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        assertNotNull(StandinApi.await(connected));
        idle();
    }

    /**
     * Finds the MessageFragment among MainActivity's fragments, failing the test if the tab never
     * made one.
     */
    private static Fragment messageTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f;
        }
        throw new AssertionError("no message tab");
    }

    /**
     * Reads up to ten latest messages of the private conversation with targetId, as seen by
     * whoever is connected. The list is read right after the call returns; on error nothing is set
     * and null comes back.
     */
    private static List<Message> latest(String targetId) {
        AtomicReference<List<Message>> messages = new AtomicReference<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                messages.set(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return messages.get();
    }

    /**
     * Counts received messages not yet read, among the latest ten only.
     */
    private static int unread(String targetId) {
        int count = 0;
        for (Message m : latest(targetId)) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) count++;
        }
        return count;
    }

    /**
     * Runs the tasks due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as ProfileTest.until: up to 10 seconds, idling and sleeping 5 ms between
     * checks, then a final check that fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
