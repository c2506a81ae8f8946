/*
 * Holds one content string, null until setContent runs; nothing here reads it.
 */
package com.meldatra.tmyl.bean.request;

/**
 * The user's feedback text.
 */
public class FeedbackRequest {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
