package com.meldatra.tmyl.bean.response;

/**
 * The user's level, and whether it is the charm level (women) or the wealth level (men).
 */
public class MyLevelResponse {
    /**
     * level reads 0 and charm reads false when the reply leaves them out.
     */
    private int level;
    private boolean charm;

    public int getLevel() {
        return level;
    }

    public boolean isCharm() {
        return charm;
    }
}
