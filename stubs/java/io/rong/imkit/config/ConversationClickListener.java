// Stands in for RongCloud IMKit's ConversationClickListener: the app's handling of clicks on the conversation screen.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public interface ConversationClickListener {

    boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId, String extra);

    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId, String extra);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLongClick(Context context, View view, Message message);

    boolean onMessageLinkClick(Context context, String link, Message message);

    boolean onReadReceiptStateClick(Context context, Message message);
}
