// Stand-in for the shared modules' AppBridge interface: what the app tells them about its room, UI version and screens.
package com.base.bridge;

import android.app.Activity;
import android.content.Context;

public interface AppBridge {
    boolean isInRoom();

    boolean isRoomActive();

    String getGlobalUIVersionName();

    void leaveCurrentRoom();

    Activity getCurrentActivity();

    void openFamilyDetail(Context context, String familyId);
}
