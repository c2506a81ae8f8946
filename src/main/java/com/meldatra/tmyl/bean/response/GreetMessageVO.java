/*
 * Holds a list of Message entries, each keyed by an id string, all read through getters only.
 * getList() returns null when never set, and each field of an entry is null if it was left unset.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class GreetMessageVO {
    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    /** A text greeting (content) or a recorded one (voice, its address). */
    public static class Message {
        private String id;
        private String content;
        private String voice;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getVoice() {
            return voice;
        }
    }
}
