/*
 * Carries one unlock flag and a title-and-text pair in IntimacyTip, read-only; getIntimacyTip()
 * returns null when no tip was set.
 */
package com.meldatra.tmyl.bean.response;

public class CallResponse {
    private boolean intimacyUnlock;
    private IntimacyTip intimacyTip;

    public boolean isIntimacyUnlock() {
        return intimacyUnlock;
    }

    public IntimacyTip getIntimacyTip() {
        return intimacyTip;
    }

    public static class IntimacyTip {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
