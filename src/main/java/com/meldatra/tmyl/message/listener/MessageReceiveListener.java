package com.meldatra.tmyl.message.listener;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.QaMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Hands received call invitations and question messages to the message service over the bus.
 */
public class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        // Every other content type is left to the IM kit.
        if (message.getContent() instanceof CallMessage || message.getContent() instanceof QaMessage) {
            // Subscribers receive the content alone, without the Message around it.
            RxBus.post(message.getContent());
        }
        // Returns false in every case. left is not read.
        return false;
    }
}
