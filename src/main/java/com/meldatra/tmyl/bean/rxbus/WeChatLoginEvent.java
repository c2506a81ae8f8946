/*
 * Event carrying one code string, set in the constructor and read back.
 */
package com.meldatra.tmyl.bean.rxbus;

public class WeChatLoginEvent {
    private String code;

    public WeChatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
