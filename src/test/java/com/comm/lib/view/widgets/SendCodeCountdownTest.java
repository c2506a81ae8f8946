/*
 * Checks SendCodeCountdown on a TextView: starting disables it and shows the seconds left with an
 * "s" suffix, dropping by one each second, and after the full 60 seconds it is enabled again with
 * the text it had before the start.
 */
package com.comm.lib.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SendCodeCountdownTest {

    @Test
    public void countsDownThenReenablesWithOriginalText() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("Send code");
        // Counts 60 seconds in steps of 1, and the first label shows at once on start.
        new SendCodeCountdown(button, 60, 1).start();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
        assertFalse(button.isEnabled());

        // 1 plus 59 seconds completes the count, which restores the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(button.isEnabled());
        assertEquals("Send code", button.getText().toString());
    }
}
