// Stands in for the app-modified IMKit's notification manager; the stand-in posts no message notifications, the setting is kept.
package io.rong.imkit.notification;

public class RongNotificationManager {

    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private boolean privateConversationNoti = true;

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setPrivateConversationNoti(boolean enabled) {
        privateConversationNoti = enabled;
    }
}
