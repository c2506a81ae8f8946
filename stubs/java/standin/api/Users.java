// Stands in for the app's API server: the users it registered, each a JSON record as UserInfoBean reads it.
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/** Areas add their own fields to a user's record (coins, vip...); the record is what userCenter/v1/detail returns. */
public final class Users {
    private final List<JsonObject> users = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The picture of a user who uploaded none. */
    final String defaultAvatar;

    public Users(String defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public synchronized JsonObject find(String field, String value) {
        for (JsonObject user : users) {
            JsonElement e = user.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** Registers a new user (role NORMAL) with this mobile; the profile (nickname, gender, avatar) is filled by registration. */
    public synchronized JsonObject register(String mobile) {
        JsonObject user = new JsonObject();
        String id = String.valueOf(100001 + users.size());
        user.addProperty("id", id);
        user.addProperty("shortId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "");
        user.addProperty("avatar", defaultAvatar);
        user.addProperty("role", "NORMAL");
        user.addProperty("registerTime", System.currentTimeMillis());
        users.add(user);
        return user;
    }

    /** Issues a new login token and IM token; the previous token stops working. */
    public synchronized void issueTokens(JsonObject user) {
        user.addProperty("token", randomHex(16));
        user.addProperty("rcToken", RongIMClient.issueToken(user.get("id").getAsString()));
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public synchronized List<JsonObject> all() {
        return new ArrayList<>(users);
    }
}
