package com.meldatra.tmyl.view.activity.family;

/**
 * The chat square opened over a live room.
 */
public class FloatChatSquareActivity extends ChatSquareActivity {
}
