/*
 * Keeps one shared instance whose only job is to route to a private RongCloud conversation with
 * the official service account.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;

import com.meldatra.tmyl.comm.OfficialAccounts;
import com.meldatra.tmyl.comm.RongCloudManager;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * Opens the chat with customer service.
 */
public class CustomerServiceHelper {
    private static final CustomerServiceHelper INSTANCE = new CustomerServiceHelper();

    public static CustomerServiceHelper getInstance() {
        return INSTANCE;
    }

    public void openCustomerService(Context context) {
        // ChatSource.OTHER tags where the chat was opened from. OfficialAccounts.SERVICE_ID
        // addresses the conversation to the service account.
        RongCloudManager.getInstance().routeToConversation(context, Conversation.ConversationType.PRIVATE,
                OfficialAccounts.SERVICE_ID, ChatSource.OTHER);
    }
}
