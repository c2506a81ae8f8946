package com.meldatra.tmyl.view.activity.family;

import com.meldatra.tmyl.view.activity.message.ConversationActivity;

/**
 * The chat square: a chat room conversation, on the chat screen.
 */
public class ChatSquareActivity extends ConversationActivity {
}
