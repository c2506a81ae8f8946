/*
 * Checks DialogHelper's dialogs against the server set up by StandinApi. The coin-offer test logs
 * in a new user, calls loadCoinsAndShowPay several times and checks which activity it starts:
 * TheFirstFlushAndPolite2Dialog for a just-registered account, TheFirstFlushAndPoliteDialog once
 * registerTime is two days back and while an order is only placed, and RechargeCenterDiamondDialog
 * with two products once that order is marked paid. The other tests check that the confirm dialog
 * closes on either button but calls its listener only on confirm, and that the wheel picker hands
 * the chosen option to its callback.
 */
package com.meldatra.tmyl.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;
import com.meldatra.tmyl.view.widget.dialog.TheFirstFlushAndPolite2Dialog;
import com.meldatra.tmyl.view.widget.dialog.TheFirstFlushAndPoliteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.api.ApiServer;
import standin.api.PayEndpoints;
import standin.api.StandinApi;

/** AppDialogs: the coin-offer router and its recharge centre, the confirm dialog and the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class AppDialogsTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * Set up when JUnit creates the test instance, before any test method runs; login and the
     * order checks read the server's data through this field.
     */
    private final ApiServer server = StandinApi.server();

    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

    @Test
    public void coinOfferGoesFromGiftPackToFirstChargeToTheRechargeCentresPackages() {
        // The returned object is the server's own record of the user, so editing it changes what
        // later requests see.
        JsonObject user = login("13900000121");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        assertEquals(TheFirstFlushAndPolite2Dialog.class.getName(), offer(activity).getComponent().getClassName());

        // Moves the registration two days back (172,800,000 ms), after which the router offers
        // first charge instead of the gift pack.
        user.addProperty("registerTime", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        Intent firstCharge = offer(activity);
        assertEquals(TheFirstFlushAndPoliteDialog.class.getName(), firstCharge.getComponent().getClassName());
        // The avatar passed to loadCoinsAndShowPay is forwarded as the targetUserAvatar extra.
        assertEquals("avatar.png", firstCharge.getStringExtra("targetUserAvatar"));

        SAPI api = ApiClient.getInstance().create(SAPI.class);
        // Places an order for pid coin6 without paying it; the router keeps offering first charge
        // until the order is paid.
        api.wxpay(GsonProvider.getInstance().getGson().fromJson("{\"pid\":\"coin6\"}", PayRequest.class)).blockingFirst();
        List<String> orders = PayEndpoints.orderIds(server);
        // The newest order id is the one just placed.
        String order = orders.get(orders.size() - 1);
        assertEquals(TheFirstFlushAndPoliteDialog.class.getName(), offer(activity).getComponent().getClassName());
        PayEndpoints.markPaid(server, order);
        Intent recharge = offer(activity);
        assertEquals(RechargeCenterDiamondDialog.class.getName(), recharge.getComponent().getClassName());
        // The payEntry passed to the router is handed on to the recharge centre.
        assertEquals(PayEntry.USER_CENTER, recharge.getSerializableExtra("payEntry"));
        RechargeCenterDiamondDialog centre = Robolectric.buildActivity(RechargeCenterDiamondDialog.class, recharge).setup().get();
        // Opening the centre with the router's intent shows two products in the recharge_products
        // group.
        assertEquals(2, ((RadioGroup) centre.findViewById(R.id.recharge_products)).getChildCount());
    }

    @Test
    public void confirmCallsTheListenerAndCancelDoesNot() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AtomicInteger confirmed = new AtomicInteger();
        // The listener counts confirm clicks; the same dialog is shown twice, once for each
        // button.
        DialogHelper.getDialogs().showConfirmDialog(activity, "Delete", "Delete this photo?", "Cancel", "OK", null, v -> confirmed.incrementAndGet());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete this photo?", ((TextView) dialog.findViewById(R.id.dialog_confirm_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_cancel).performClick();
        // Cancel closes the dialog without calling the listener.
        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed.get());

        // A second dialog is needed because the first one was closed.
        DialogHelper.getDialogs().showConfirmDialog(activity, "Delete", "Delete this photo?", "Cancel", "OK", null, v -> confirmed.incrementAndGet());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_confirm_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed.get());
    }

    @Test
    public void pickerReturnsTheChosenOption() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> ages = Arrays.asList("18", "19", "20", "21", "22");
        String[] chosen = new String[1];
        // An array holder lets the lambda reach the picker, which is only assigned once
        // showWheelDialog returns.
        Object[] picker = new Object[1];
        // Starts on index 3, "21"; the second listener calls returnData, which passes the current
        // selection to the first listener.
        picker[0] = DialogHelper.getInstance().showWheelDialog(activity, "Age", ages, 3,
                (option1, option2, option3, v) -> chosen[0] = ages.get(option1),
                v -> ((com.bigkoo.pickerview.view.OptionsPickerView) picker[0]).returnData());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Age", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Clicking tv_add with no scrolling returns the start index 3, so "21" is chosen.
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("21", chosen[0]);
    }

    /** The activity the router opens for the user now. */
    private Intent offer(FragmentActivity activity) {
        // The router's answer comes asynchronously, so the loop below polls for a started
        // activity.
        DialogHelper.getDialogs().loadCoinsAndShowPay(PayEntry.USER_CENTER, "avatar.png");
        // Gives up after 10 seconds of wall time and fails with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs main-thread work posted once the coin data has arrived, then checks for a
            // started activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                // A short sleep lets background work progress between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked because this helper declares no exceptions.
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no dialog opened");
    }

    private JsonObject login(String mobile) {
        SAPI api = ApiClient.getInstance().create(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        // Built from JSON through the app's Gson, so the field names mobile and code must match
        // the request class.
        LoginMobileRequest request = GsonProvider.getInstance().getGson().fromJson(
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + StandinApi.lastCode(mobile) + "\"}", LoginMobileRequest.class);
        UserInfoBean user = api.loginMobile(request).blockingFirst().getData();
        // Saved so the router runs as this user.
        UserManager.getInstance().saveUser(user);
        // Returns the server's record found by id, which the coin-offer test edits directly.
        return server.users.find("id", user.getId());
    }
}
