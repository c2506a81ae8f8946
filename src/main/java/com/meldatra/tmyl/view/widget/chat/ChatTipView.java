/*
 * A text view that starts hidden and appears when showTip gives it a message; tapping it hides it
 * again.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

/**
 * The tip above the chat's input bar: hidden until a tip comes, closed by a tap.
 */
public class ChatTipView extends AppCompatTextView {

    public ChatTipView(Context context) {
        super(context);
        // Converts 8 dp to pixels; at a density of 2.0 this is 16 px on each side.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(View.GONE);
        setOnClickListener(v -> setVisibility(View.GONE));
    }

    public void showTip(ChatBottomTipMessage message) {
        // A null or empty title shows only the content. Otherwise the title and the content go on
        // two lines.
        setText(TextUtils.isEmpty(message.getTitle()) ? message.getContent() : message.getTitle() + "\n" + message.getContent());
        setVisibility(View.VISIBLE);
    }
}
