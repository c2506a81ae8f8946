// Stands in for the app's API server: one decrypted request, with its body and caller.
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Call {
    public final ApiServer server;
    public final String path;
    /** The request bean as the app sent it. */
    public final JsonObject body;
    private final String token;

    Call(ApiServer server, String path, JsonObject body, String token) {
        this.server = server;
        this.path = path;
        this.body = body;
        this.token = token;
    }

    /** A body field as text, or null. */
    public String string(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    /** A body field that must be given. */
    public String require(String name) throws ApiError {
        String value = string(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(ApiServer.FAILED, name + " is required");
        }
        return value;
    }

    /** The user whose token came in the Authorization header; status 4 when there is none. */
    public JsonObject user() throws ApiError {
        JsonObject user = token == null ? null : server.users.find("token", token);
        if (user == null) {
            throw new ApiError(ApiServer.LOGIN_EXPIRED, "Login expired, please log in again");
        }
        return user;
    }
}
