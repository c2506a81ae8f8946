/*
 * Implements AppBridge by forwarding each call to an app singleton: room state and leaving go to
 * RoomManager, the UI version name to GlobalConfigManager, the current activity to ActivityStack,
 * and family details to FamilyDetailActivity.
 */
package com.meldatra.tmyl.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.base.bridge.AppBridge;
import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;

public class ChatRoomBridge implements AppBridge
{
    @Override
    public boolean isInRoom() {
        return RoomManager.getInstance().isInRoom();
    }

    @Override
    public boolean isRoomActive() {
        return RoomManager.getInstance().isRoomActive();
    }

    @Override
    public String getGlobalUIVersionName() {
        return GlobalConfigManager.getInstance().getGlobalUIVersion().name();
    }

    @Override
    public void leaveCurrentRoom() {
        // The room is left before it is released, both calls made with null arguments.
        RoomManager.getInstance().leaveRoom(null, null);
        RoomManager.getInstance().releaseRoom(null);
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    @Override
    public void openFamilyDetail(final Context context, final String familyId) {
        // A null or empty familyId opens nothing.
        if (!TextUtils.isEmpty(familyId)) {
            FamilyDetailActivity.start(context, familyId, null);
        }
    }
}
