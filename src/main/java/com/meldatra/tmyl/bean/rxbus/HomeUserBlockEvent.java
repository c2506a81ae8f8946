/*
 * Event carrying a single list position, fixed at construction.
 */
package com.meldatra.tmyl.bean.rxbus;

public class HomeUserBlockEvent {
    private int position;

    public HomeUserBlockEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
