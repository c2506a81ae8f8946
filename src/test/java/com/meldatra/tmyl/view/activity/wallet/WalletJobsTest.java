/*
 * Robolectric tests that drive the wallet, withdrawal, coin and VIP screens end to end against the
 * HTTP server from StandinApi. Each test logs in through the SMS-code flow, edits the returned
 * server user record to set up balances or roles, then starts activities one after another from
 * the intents each screen starts. Results are checked against texts, toasts, the server log and
 * fields of that same record. The @Before hook and the click helper both clear the shared
 * click-interval state, and the @After hook logs out so the next test starts with no saved user.
 */
package com.meldatra.tmyl.view.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.net.transformer.RxUtils;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.hybrid.WebActivity;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;
import standin.api.PayEndpoints;
import standin.api.StandinApi;

/** The wallet, withdrawal and VIP jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class WalletJobsTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * StandinApi.server() starts one server and hands back that same one afterwards, so users,
     * orders and log lines from earlier tests remain; checks that count orders compare against a
     * count taken just before the action.
     */
    private final ApiServer server = StandinApi.server();

    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

    @Test
    public void walletShowsTheServersBalance() {
        // The record returned by login is edited in place, and the wallet shows these values once
        // its own request completes.
        JsonObject user = login("13900000011");
        user.addProperty("coins", 1200);
        user.addProperty("amount", 250);
        user.addProperty("role", "ANCHOR");
        WalletActivity wallet = Robolectric.buildActivity(WalletAnchorActivity.class).setup().get();
        // The balance arrives asynchronously, so the check polls until the field reads 1200 rather
        // than reading it right after setup.
        await(() -> "1200".equals(text(wallet, R.id.mywallet_amount)));
        assertTrue(text(wallet, R.id.wallet_withdraw_max_amount).contains("250"));
    }

    @Test
    public void giftIncomeAboveTheMaximumIsRefusedAndOneWithinItIsWithdrawnFromTheWalletAndRecorded() {
        JsonObject user = login("13900000012");
        user.addProperty("role", "ANCHOR");
        user.addProperty("aliPayAccount", "pay@example.com");
        // A second user is given 1000 coins and sends a gift to the anchor; the later wait for
        // "100" as the withdrawable maximum is what shows the income landed on the anchor.
        login("13900000018").addProperty("coins", 1000);
        ApiClient.getInstance().create(SAPI.class).presentGiftV2(new V2SendGiftRequest(user.get("id").getAsString(), "3")).blockingFirst();
        // Logs back in as the anchor so the saved user is the gift's receiver before the wallet
        // opens.
        login("13900000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE)).setup().get();
        click(main, R.id.mine_wallet);
        // Robolectric only records started intents, so each next screen is built by hand from the
        // intent the previous screen started.
        WalletActivity wallet = Robolectric.buildActivity(ThePurseGainsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> text(wallet, R.id.wallet_withdraw_max_amount).contains("100"));
        click(wallet, R.id.wallet_withdraw);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        await(() -> "100.00".equals(text(withdraw, R.id.withdraw_amount)));
        click(withdraw, R.id.withdraw_alipay);
        WithDrawFinalActivity screen = Robolectric.buildActivity(WithDrawFinalActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();

        // 150 is above the 100 maximum and 50.5 is refused as well; each refusal toasts the amount
        // field's own hint, and the balance stays at 100.
        confirm(screen, "150");
        assertEquals(screen.withdrawfinalAmountWant.getHint().toString(), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        confirm(screen, "50.5");
        assertEquals(screen.withdrawfinalAmountWant.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(100, user.get("amount").getAsDouble(), 0);

        // 50 is accepted: the screen finishes and the server balance goes from 100 to 50.
        confirm(screen, "50");
        await(screen::isFinishing);
        assertEquals(50, user.get("amount").getAsDouble(), 0);

        click(wallet, R.id.wallet_withdraw_detail);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        await(() -> "50".equals(text(records, R.id.withdrawrecord_amount)));
        RecyclerView list = records.findViewById(R.id.withdrawrecord_recyclerview);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Robolectric runs no layout pass here, so the list is measured and laid out by hand;
        // without it no view holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("50 yuan", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_withdrawrecord_amount)).getText().toString());
    }

    @Test
    public void bindingNeedsEveryFieldAndTheSmsCode() {
        JsonObject user = login("13900000013");
        BindWithdrawActivity screen = Robolectric.buildActivity(BindWithdrawActivity.class,
                new Intent().putExtra("type", WithdrawWay.ALI_PAY.name())).setup().get();
        screen.binwithdrawName.setText("Li Lei");
        screen.binwithdrawAccount.setText("lilei@example.com");
        screen.binwithdrawCard.setText("110101199003077774");
        click(screen, R.id.binwithdraw_confirm);
        // Confirming with name, account and ID filled but no SMS code toasts the code field's hint
        // and stores no Alipay account.
        assertEquals(screen.binwithdrawAuthcode.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("aliPayAccount"));

        // Login already sent a code to this mobile, so the wait below looks for a different last
        // code; if the server happened to send the same six digits again, the wait would time out.
        String loginCode = StandinApi.lastCode("13900000013");
        click(screen, R.id.binwithdraw_send_authcode);
        await(() -> !loginCode.equals(StandinApi.lastCode("13900000013")));
        screen.binwithdrawAuthcode.setText(StandinApi.lastCode("13900000013"));
        click(screen, R.id.binwithdraw_confirm);
        await(screen::isFinishing);
        assertEquals("lilei@example.com", user.get("aliPayAccount").getAsString());
    }

    @Test
    public void aBankCardThatFailsItsCheckIsReportedAsABadCardNumber() {
        login("13900000018");
        BindWithdrawActivity screen = Robolectric.buildActivity(BindWithdrawActivity.class,
                new Intent().putExtra("type", WithdrawWay.BANK.name())).setup().get();
        screen.binwithdrawName.setText("Li Lei");
        screen.binwithdrawAccount.setText("6222021234567890127");
        click(screen, R.id.binwithdraw_confirm);
        // No SMS code is entered here, yet the toast is the bad-card message, so the card check
        // runs before the code check seen in the previous test.
        assertEquals(screen.getString(R.string.error_bankcard_not_avail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinPackageChosenFromTheMineTabIsOrderedAndStaysUnpaid() {
        JsonObject user = login("13900000017");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE)).setup().get();
        click(main, R.id.mine_amount);
        BuyCoinActivity screen = Robolectric.buildActivity(BuyCoinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RadioGroup packages = screen.findViewById(R.id.recharge_products);
        // Packages load asynchronously; the test waits for two and picks the second, the 980-coin
        // one.
        await(() -> packages.getChildCount() == 2);
        packages.getChildAt(1).performClick();
        assertEquals(packages.getChildAt(1).getId(), packages.getCheckedRadioButtonId());
        assertEquals("980 coins", text(screen, R.id.des));
        click(screen, R.id.user_recharge_protocol);
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // StandinApi.page fetches the agreement URL from the server, resolving a relative path
        // against its base URL.
        assertTrue(StandinApi.page(agreement.getStringExtra("url")).contains("980 coins for 98 yuan"));

        // PayTask under stubs answers resultStatus 6001 for every order, so the app reports the
        // order as not paid, the server logs it unpaid and no coins are added.
        click(screen, R.id.btn_ali_pay);
        click(screen, R.id.pay);
        await(() -> screen.getString(R.string.pay_not_paid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("980 coins, 98 yuan by ALI, unpaid")));
        assertFalse(user.has("coins"));
    }

    @Test
    public void vipListPayRequestAndOnlyAPaidOrderGrantsVip() {
        JsonObject user = login("13900000014");
        Intent intent = new Intent().putExtra("pay_entity", PayEntry.USER_CENTER);
        BuyVipActivity screen = Robolectric.buildActivity(V3BuyVipActivity.class, intent).setup().get();
        RecyclerView plans = screen.findViewById(R.id.buyvip_combo_recyclerview);
        // The adapter stays null until the plans load, so both the null check and the count of
        // three are polled.
        await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);

        // Counting orders before paying lets the wait notice the new order even when earlier tests
        // already placed some.
        int placed = PayEndpoints.orderIds(server).size();
        click(screen, R.id.buyvip_alipay);
        click(screen, R.id.buyvip_pay);
        // Paying first shows a confirm dialog, whose confirm button is pressed directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        // await either returns true or throws after about ten seconds, so the list is read only
        // once it has grown; its last entry is taken as the order just placed.
        List<String> orders = await(() -> PayEndpoints.orderIds(server).size() > placed) ? PayEndpoints.orderIds(server) : null;
        assertNotNull(orders);
        assertTrue(server.log().stream().anyMatch(l -> l.contains(orders.get(orders.size() - 1)) && l.contains("3 months") && l.contains("ALI")));
        await(() -> screen.getString(R.string.pay_not_paid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.has("vip"));

        // Marking the order paid on the server grants VIP at once, with no wait, so the VIP flag
        // comes from payment and not from the client's unpaid result.
        PayEndpoints.markPaid(server, orders.get(orders.size() - 1));
        assertTrue(user.get("vip").getAsBoolean());
    }

    @Test
    public void incomeAndSpendingDetailsListTheCoinRecordsOfTheirType() {
        JsonObject user = login("13900000015");
        user.addProperty("coins", 1000);
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        // Check-in adds 10 coins (1000 to 1010); it is income, so the spending list below is still
        // empty.
        api.checkInClick().blockingFirst();
        WalletActivity wallet = Robolectric.buildActivity(WalletAnchorActivity.class).setup().get();
        IncomeExpendActivity spending = records(wallet, R.id.wallet_expend_detail, 0);
        assertEquals(spending.getString(R.string.no_coin_records), text(spending, R.id.coin_record_empty));

        // Opening live costs 500 coins: 1010 - 500 = 510, which then shows as the single spending
        // row.
        api.getDirectOpen().blockingFirst();
        assertEquals(510, user.get("coins").getAsLong());
        assertEquals("Open live -500 coins", row(records(wallet, R.id.wallet_expend_detail, 1), 0));
        assertEquals("Check-in reward +10 coins", row(records(wallet, R.id.wallet_income_detail, 1), 0));
    }

    @Test
    public void coinExchangeAsksToTurnOnTalentIncomeThenTurnsIncomeIntoCoinsWithinIt() {
        JsonObject user = login("13900000016");
        user.addProperty("amount", 30);
        // Refreshing the saved user from the server makes the app see the 30 yuan income and that
        // talent income is off.
        UserManager.getInstance().saveUser(ApiClient.getInstance().create(SAPI.class).getUserInfo().blockingFirst().getData());
        WalletActivity wallet = Robolectric.buildActivity(WalletAnchorActivity.class).setup().get();
        // talent income is off: the exchange entry sends the user to turn it on first
        click(wallet, R.id.wallet_coin_exchange);
        TalentAuthActivity auth = Robolectric.buildActivity(TalentAuthActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        click(auth, R.id.toolbar_right);
        await(auth::isFinishing);
        assertTrue(user.get("enableTalentIncome").getAsBoolean());
        assertTrue(UserManager.getInstance().getUser().isEnableTalentIncome());
        click(wallet, R.id.wallet_coin_exchange);
        ExchangeCoinActivity screen = Robolectric.buildActivity(ExchangeCoinActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // 30.0 yuan shows as 300 coins, ten coins per yuan, the same rate that turns 20 yuan into
        // 200 coins below.
        await(() -> text(screen, R.id.exchange_available).contains("30.0 yuan (300 coins)"));

        ((TextView) screen.findViewById(R.id.exchange_amount)).setText("40");
        // 40 exceeds the 30 available, so the exchange is refused with a toast naming 30.0 yuan,
        // and the server amount stays 30.
        click(screen, R.id.exchange_confirm);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("30.0 yuan"));
        assertEquals(30, user.get("amount").getAsDouble(), 0);

        ((TextView) screen.findViewById(R.id.exchange_amount)).setText("20");
        // 20 yuan is exchanged: 30 - 20 leaves 10.0 yuan (100 coins) and the user gains 200 coins.
        click(screen, R.id.exchange_confirm);
        await(() -> text(screen, R.id.exchange_available).contains("10.0 yuan (100 coins)"));
        assertEquals(screen.getString(R.string.exchange_done, 200), ShadowToast.getTextOfLatestToast());
        assertEquals(200, user.get("coins").getAsLong());
        assertEquals("Income exchange +200 coins", row(records(wallet, R.id.wallet_income_detail, 1), 0));
    }

    /** Opens the wallet's details entry and waits for its list of the given size. */
    private static IncomeExpendActivity records(WalletActivity wallet, int entry, int size) {
        click(wallet, entry);
        IncomeExpendActivity screen = Robolectric.buildActivity(IncomeExpendActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.coin_record_list);
        // Only the adapter's arrival is polled; its size is asserted once, so the records must
        // already be in the adapter when it is set.
        await(() -> list.getAdapter() != null);
        assertEquals(size, list.getAdapter().getCount());
        return screen;
    }

    private static String row(IncomeExpendActivity screen, int index) {
        // Each row is a Map whose "name" entry holds the shown line, such as "Open live -500
        // coins".
        return ((Map<?, ?>) ((ListView) screen.findViewById(R.id.coin_record_list)).getAdapter().getItem(index)).get("name").toString();
    }

    /**
     * Requests an SMS code, reads it back from the server log with StandinApi.lastCode, logs in
     * with it and saves the user; it returns the server's record for that user id, which the tests
     * edit and inspect.
     */
    private JsonObject login(String mobile) {
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        LoginMobileRequest request = GsonProvider.getInstance().getGson().fromJson(
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + StandinApi.lastCode(mobile) + "\"}", LoginMobileRequest.class);
        UserInfoBean user = api.loginMobile(request).blockingFirst().getData();
        UserManager.getInstance().saveUser(user);
        return server.users.find("id", user.getId());
    }

    private static void confirm(WithDrawFinalActivity screen, String amount) {
        screen.withdrawfinalAmountWant.setText(amount);
        click(screen, R.id.withdrawfinal_confirm);
    }

    /** A tap past the app-wide single-click window. */
    private static void click(android.app.Activity activity, int id) {
        // Clearing the last click first keeps taps made in quick succession within one test from
        // being dropped by the single-click window.
        Clicks.forgetLast();
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls the condition for up to ten seconds, idling the main looper and sleeping 5 ms each
     * round so results posted to the main thread get delivered; it throws AssertionError on
     * timeout and otherwise returns true.
     */
    private static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
