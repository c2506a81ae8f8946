package com.meldatra.tmyl.view.activity.message;

import android.app.Activity;

/**
 * The message list floating over a live room; while it is open, chats opened from the list are floating ones too.
 */
public class FloatMessageActivity extends Activity {
}
