/*
 * Tracks the single chat room the user is in through a process-wide singleton and forwards the IM
 * messages meant for that room onto the RxBus. The volatile currentRoom field is the only shared
 * state. setCurrentRoom sets it, each leave variant clears it, and the listener reads it for every
 * message. getMessageListener hands out that one listener instance so it can be registered with
 * RongIMClient.
 */
package com.meldatra.tmyl.chatroom;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The live room the user is in, if any. Leaving it, whatever the caller calls it, clears it and
 * reports success to the callback.
 */
public class RoomManager {
    private static final RoomManager INSTANCE = new RoomManager();
    /**
     * Volatile so a room set or cleared on one thread is seen by the IM listener on another.
     */
    private volatile Room currentRoom;

    /** Messages of the current room's chat go onto the bus for the room screen. */
    private final RongIMClient.OnReceiveMessageListener messageListener = (message, left) -> {
        // Reads the field once into a local, so a concurrent leave cannot null it between the null
        // check and the id comparison.
        Room room = currentRoom;
        // Only CHATROOM messages whose target id equals the current room's id pass. Private or
        // group messages, messages for another room, and every message while no room is set are
        // not posted.
        if (room != null && message.getConversationType() == Conversation.ConversationType.CHATROOM
                && TextUtils.equals(room.getId(), message.getTargetId())) {
            RxBus.post(message);
        }
        return false;
    };

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    public Room getCurrentRoom() {
        return currentRoom;
    }

    public void setCurrentRoom(Room room) {
        currentRoom = room;
    }

    public boolean isInRoom() {
        return currentRoom != null;
    }

    /**
     * Same result as isInRoom: a room counts as active whenever one is set.
     */
    public boolean isRoomActive() {
        return isInRoom();
    }

    public RongIMClient.OnReceiveMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * Completes synchronously and cannot fail: onStart, then clearing the room, then
     * onSuccess(true), so onError is never called here. A null callback still clears the room.
     */
    public void leaveRoom(Context context, RoomCallback<Boolean> callback) {
        if (callback != null) callback.onStart();
        currentRoom = null;
        if (callback != null) callback.onSuccess(true);
    }

    public void exitRoom(RoomCallback<Boolean> callback) {
        // exitRoom, closeRoom, releaseRoom and release all delegate here with a null context, so
        // the five entry points behave the same.
        leaveRoom(null, callback);
    }

    public void closeRoom(RoomCallback<Boolean> callback) {
        leaveRoom(null, callback);
    }

    public void releaseRoom(RoomCallback<Boolean> callback) {
        leaveRoom(null, callback);
    }

    public void release(RoomCallback<Boolean> callback) {
        leaveRoom(null, callback);
    }

    /**
     * An immutable room id holder; the listener compares this id with each message's target id.
     */
    public static class Room {
        private final String id;

        public Room(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
