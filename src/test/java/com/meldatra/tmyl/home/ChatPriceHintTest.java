package com.meldatra.tmyl.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.comm.lib.data.SpHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.aop.Clicks;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.view.widget.dialog.ChatPriceHintDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The chat price hint: "I know" waits for the countdown; "don't ask again" is kept for the chat screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPriceHintTest {
    /** The click-interval check's last click is static: a tap of the test before must not drop this test's first tap. */
    @Before
    public void forgetEarlierClicks() {
        Clicks.forgetLast();
    }

    /**
     * Key under which the dialog stores the box state; true means don't ask again.
     */
    static final String DONT_ASK = "sp.msg.notice.alert";

    private ChatPriceHintDialog show(FragmentActivity activity) {
        DialogUtils.getInstance().showNoticeAlertDialog(activity.getSupportFragmentManager(), "Chatting costs 10 coins a message", 30, 3000);
        // With the looper paused, the fragment commit and view setup run only when it is idled,
        // and only then can the dialog be found by the tag chat_price_hint.
        shadowOf(Looper.getMainLooper()).idle();
        return (ChatPriceHintDialog) activity.getSupportFragmentManager().findFragmentByTag("chat_price_hint");
    }

    @Test
    public void dontAskAgainIsKeptWhenTheHintIsClosed() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChatPriceHintDialog dialog = show(activity);
        TextView iKnow = dialog.getView().findViewById(R.id.chatpricehint_iknow);
        assertFalse(iKnow.isEnabled());
        // Four seconds on the looper clock pass the wait, after which the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(iKnow.isEnabled());

        ((CheckBox) dialog.getView().findViewById(R.id.chatpricehint_cb)).setChecked(true);
        iKnow.performClick();
        // Lets the dismiss and the preference write run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpHelper.getInstance().getBoolean(DONT_ASK, false));
        // The dialog is either still being removed or already detached, depending on how far the
        // dismiss has got.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void closingWithoutTheTickAsksAgain() {
        // Starts from true so the test shows that closing without the tick writes false.
        SpHelper.getInstance().putBoolean(DONT_ASK, true);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ChatPriceHintDialog dialog = show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        dialog.getView().findViewById(R.id.chatpricehint_iknow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default here is true, so false can only come from a write.
        assertFalse(SpHelper.getInstance().getBoolean(DONT_ASK, true));
    }
}
