package com.meldatra.tmyl.view.activity.message;

/**
 * The chat screen opened over a live room.
 */
public class FloatConversationActivity extends ConversationActivity {
}
