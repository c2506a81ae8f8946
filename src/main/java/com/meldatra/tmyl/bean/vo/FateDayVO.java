/*
 * Holds a user's id, nickname and avatar together with a selection flag.
 */
package com.meldatra.tmyl.bean.vo;

public class FateDayVO {
    private String id;
    private String nickname;
    private String avatar;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only writable field, so a list can toggle it locally while id, nickname and
     * avatar stay fixed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
