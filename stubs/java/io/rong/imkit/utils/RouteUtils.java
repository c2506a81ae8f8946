// Stands in for the app-modified IMKit's RouteUtils: starts the activities the app registered for the kit's screens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity, ConversationFloatActivity, ConversationSquareActivity,
        ConversationSquareFloatActivity
    }

    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String CHAT_SOURCE = "chatSource";

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Opens a conversation; inRoom picks the floating screen used over a live room. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId,
                                                   boolean inRoom, ChatSource chatSource, Bundle bundle) {
        start(context, inRoom ? RongActivityType.ConversationFloatActivity : RongActivityType.ConversationActivity,
                type, targetId, chatSource, bundle);
    }

    /** Opens a chat square (a chat room conversation); inRoom picks the floating screen. */
    public static void routeToConversationSquareActivity(Context context, Conversation.ConversationType type, String targetId,
                                                         boolean inRoom, ChatSource chatSource, boolean isRoom, Bundle bundle) {
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        extras.putBoolean("isRoom", isRoom);
        start(context, inRoom ? RongActivityType.ConversationSquareFloatActivity : RongActivityType.ConversationSquareActivity,
                type, targetId, chatSource, extras);
    }

    /**
     * Starts the registered activity with the conversation as extras and as its data uri,
     * rong://{package}/conversation/{type name}?targetId=..&chatSource=..&title=.., which ConversationFragment.getUri() returns.
     */
    private static void start(Context context, RongActivityType activityType, Conversation.ConversationType type,
                              String targetId, ChatSource chatSource, Bundle bundle) {
        Class<? extends Activity> activity = activities.get(activityType);
        if (activity == null) return;
        Uri.Builder uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName()).appendQueryParameter(TARGET_ID, targetId);
        if (chatSource != null) uri.appendQueryParameter(CHAT_SOURCE, chatSource.name());
        if (bundle != null && bundle.getString("title") != null) uri.appendQueryParameter("title", bundle.getString("title"));
        Intent intent = new Intent(context, activity).setData(uri.build())
                .putExtra(CONVERSATION_TYPE, type.name()).putExtra(TARGET_ID, targetId);
        if (chatSource != null) intent.putExtra(CHAT_SOURCE, chatSource.name());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
