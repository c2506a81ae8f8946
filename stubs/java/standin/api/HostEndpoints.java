// Stands in for the app's API server: verification progress and the real-person check, teachers for female guests, and the user's greeting messages.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * State in the users' records: "avatarVerify" (set by an avatar upload), "faceVerify", "abilityLive"
 * (a matchmaker, who can be bound as a teacher), "bindQualifiedWorker" and "teacher", and
 * "greetings" ([{id, content} or {id, voice}]).
 */
public final class HostEndpoints implements Endpoints {

    @Override
    public void register(ApiServer server) {
        server.on("userCenter/v1/verifyProgress", call -> (MineEndpoints.flag(call.user(), "avatarVerify") ? 50 : 0) + (MineEndpoints.flag(call.user(), "faceVerify") ? 50 : 0));
        server.on("CerCenter/v1/checkVer", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("pass", MineEndpoints.flag(call.user(), "faceVerify"));
            return answer;
        });
        server.on("user/v1/getQualifiedWorker", this::teachers);
        server.on("user/v1/bindQualifiedWorker", call -> {
            JsonObject teacher = call.server.users.find("id", call.require("userId"));
            if (teacher == null || !MineEndpoints.flag(teacher, "abilityLive")) {
                throw new ApiError(ApiServer.FAILED, "No such teacher");
            }
            call.user().add("teacher", teacher.get("id"));
            call.user().addProperty("bindQualifiedWorker", true);
            return true;
        });
        server.on("user/v1/getGreetMessages", call -> {
            JsonObject answer = new JsonObject();
            answer.add("list", MineEndpoints.array(call.user(), "greetings"));
            return answer;
        });
        server.on("user/v1/saveGreetMessage", this::saveGreeting);
        server.on("user/v1/deleteGreetMessage", call -> {
            JsonArray greetings = MineEndpoints.array(call.user(), "greetings");
            String id = call.require("id");
            for (JsonElement greeting : greetings) {
                if (id.equals(greeting.getAsJsonObject().get("id").getAsString())) {
                    return greetings.remove(greeting);
                }
            }
            throw new ApiError(ApiServer.FAILED, "No such greeting");
        });
    }

    /** A page of {id, nickname}: the matchmakers other than the caller, in the order they registered. */
    private Object teachers(Call call) throws ApiError {
        JsonObject me = call.user();
        String page = call.string("pageNumber");
        int skip = (page == null ? 0 : Integer.parseInt(page)) * MineEndpoints.PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject user : call.server.users.all()) {
            if (user != me && MineEndpoints.flag(user, "abilityLive") && skip-- <= 0 && list.size() < MineEndpoints.PAGE_SIZE) {
                JsonObject row = new JsonObject();
                row.add("id", user.get("id"));
                row.add("nickname", user.get("nickname"));
                list.add(row);
            }
        }
        return list;
    }

    /** A text greeting, or a recorded one at its key in the file store; a blank text is refused. */
    private synchronized Object saveGreeting(Call call) throws ApiError {
        String content = call.string("content");
        String voice = call.string("voice");
        JsonObject greeting = new JsonObject();
        greeting.addProperty("id", call.server.users.randomHex(8));
        if (voice != null) {
            greeting.addProperty("voice", OssEndpoints.userFileUrl(call.server, voice));
        } else if (content == null || content.isEmpty()) {
            throw new ApiError(ApiServer.FAILED, "Please enter a greeting");
        } else {
            greeting.addProperty("content", content);
        }
        MineEndpoints.array(call.user(), "greetings").add(greeting);
        return true;
    }
}
