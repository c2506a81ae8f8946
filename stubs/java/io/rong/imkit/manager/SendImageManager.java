// Stands in for the app-modified IMKit's SendImageManager: sends each picture as an image message (no upload here).
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class SendImageManager {

    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /** burnDuration: seconds a burn-after-reading picture stays once read. */
    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> uris, boolean isFull,
                           boolean burn, int burnDuration) {
        for (Uri uri : uris) {
            ImageMessage content = ImageMessage.obtain(uri, isFull, burn ? burnDuration : 0);
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
        }
    }
}
