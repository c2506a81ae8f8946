/*
 * Posts a system notification for an incoming chat message, but only while ActivityStack reports
 * no current activity and the content class carries a MessageTag with flag bit 2 set. The title is
 * the sender's name when the content carries user info, and a generic string otherwise.
 */
package com.meldatra.tmyl.comm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Message;

/**
 * Tells the user about a received chat message while no screen of the app is showing.
 */
public class MessageNotifier {
    private static final String CHANNEL_ID = "im_message";

    public static void handleMessage(Context context, Message message) {
        if (context == null || message == null || message.getContent() == null
                || ActivityStack.getInstance().getCurrentActivity() != null) return;
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // only messages that count as unread (flag bit 2) are announced
        if (tag == null || (tag.flag() & 2) == 0) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 on, a notification needs a channel. Creating a channel that already
        // exists does not reset the user's settings for it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel_message), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        String sender = message.getContent().getUserInfo() != null ? message.getContent().getUserInfo().getName() : null;
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(sender != null ? sender : context.getString(R.string.notify_new_message))
                .setContentText(context.getString(R.string.notify_new_message))
                .setAutoCancel(true);
        // The notification id comes from the message's target id, so a new message with the same
        // target replaces the earlier notification instead of adding another.
        manager.notify(message.getTargetId().hashCode(), builder.build());
    }
}
