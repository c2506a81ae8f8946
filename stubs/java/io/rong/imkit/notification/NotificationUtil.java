// Stands in for RongCloud IMKit's NotificationUtil: clears a posted notification.
package io.rong.imkit.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtil {

    private static final NotificationUtil INSTANCE = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    public void clearNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(notificationId);
    }
}
