package com.meldatra.tmyl.message.extension;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * The app's fields in a message's extra JSON: who may see it, and whether the sender is a group admin.
 */
public class ImMsgExt {
    private Boolean admin;
    private List<String> showUsers;

    /** Parses the extra; an extra that is not such JSON gives an empty ImMsgExt. */
    public static ImMsgExt parseExtras(String extra) {
        try {
            // A null or empty extra makes Gson return null, which also becomes an empty ImMsgExt.
            ImMsgExt ext = new Gson().fromJson(extra, ImMsgExt.class);
            return ext != null ? ext : new ImMsgExt();
        } catch (JsonSyntaxException e) {
            return new ImMsgExt();
        }
    }

    /**
     * Boxed, so null means the key was absent. Unboxing without a check throws.
     */
    public Boolean getAdmin() {
        return admin;
    }

    public List<String> getShowUsers() {
        // Null when the key is absent.
        return showUsers;
    }
}
