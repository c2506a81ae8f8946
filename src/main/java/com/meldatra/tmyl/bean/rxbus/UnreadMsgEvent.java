/*
 * Event that stores an unread count, set at construction.
 */
package com.meldatra.tmyl.bean.rxbus;

public class UnreadMsgEvent {
    private int count;

    public UnreadMsgEvent(int count) {
        this.count = count;
    }
}
