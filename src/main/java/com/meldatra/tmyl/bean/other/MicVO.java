/*
 * Read-only view of a room id and a user, whose nested User class exposes only an id.
 */
package com.meldatra.tmyl.bean.other;

public class MicVO {
    private String roomId;
    private User user;

    public String getRoomId() {
        return roomId;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String id;

        public String getId() {
            return id;
        }
    }
}
