package com.meldatra.tmyl.bean.request;

/** A greeting to save (its text, or the storage key of its recording), or the id of one to delete. */
public class GreetMessageRequest {
    private String id;
    private String content;
    private String voice;

    /**
     * All three fields are always assigned, so the unused ones hold whatever the caller passes.
     */
    public GreetMessageRequest(String id, String content, String voice) {
        this.id = id;
        this.content = content;
        this.voice = voice;
    }
}
