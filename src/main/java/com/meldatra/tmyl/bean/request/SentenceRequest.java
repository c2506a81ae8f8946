/*
 * Carries one sentence string, which stays null until setSentence is called.
 */
package com.meldatra.tmyl.bean.request;

public class SentenceRequest {
    private String sentence;

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
