/*
 * Checks that SpHelper writes a boolean through to the SharedPreferences file named by
 * SpHelper.FILE, reading it back both through the helper and straight from that file.
 */
package com.comm.lib.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.comm.lib.app.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    @Test
    public void valueIsKeptInTheSharedFile() {
        Context app = RuntimeEnvironment.getApplication();
        // ActivityStack gets the application before any SpHelper call, as the other library tests
        // also do first.
        ActivityStack.getInstance().init((android.app.Application) app);
        // The default true comes back because the key is unset in a fresh Robolectric run.
        assertTrue(SpHelper.getInstance().getBoolean("sp.msg.notice.alert", true));
        SpHelper.getInstance().putBoolean("sp.msg.notice.alert", false);
        assertFalse(SpHelper.getInstance().getBoolean("sp.msg.notice.alert", true));
        assertFalse(app.getSharedPreferences(SpHelper.FILE, Context.MODE_PRIVATE).getBoolean("sp.msg.notice.alert", true));
    }
}
