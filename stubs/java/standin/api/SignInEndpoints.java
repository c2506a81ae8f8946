// Stands in for the app's API server: the privacy and agreement texts, the usage reports, each written to the server's log,
// and feedback, kept in the caller's record.
package standin.api;

import com.google.gson.JsonObject;

public final class SignInEndpoints implements Endpoints {
    private static final String[] REPORTS = {"log/v1/firstActive", "log/v1/active", "log/v1/to_index",
            "log/v1/choose_mobile_reg", "log/v1/to_msg"};

    @Override
    public void register(ApiServer server) {
        server.config.put("privacy", "<h3>Privacy policy</h3><p>We keep your phone number, profile and messages to run the service.</p>");
        server.config.put("agreement", "<h3>User agreement</h3><p>Be respectful; accounts that harass others are closed.</p>");
        server.on("other/v1/privacy", call -> call.server.config.get("privacy"));
        server.on("other/v1/agreement", call -> call.server.config.get("agreement"));
        for (String path : REPORTS) {
            server.on(path, call -> {
                call.server.log("report " + call.path + " " + call.body);
                return true;
            });
        }
        server.on("log/v2/to_msg_box", call -> {
            call.server.log("report " + call.path + " " + call.body);
            return new JsonObject();
        });
        server.on("userCenter/v1/feedback", call -> {
            String content = call.string("content");
            if (content == null || content.isEmpty()) {
                throw new ApiError(ApiServer.FAILED, "Please enter your feedback");
            }
            MineEndpoints.array(call.user(), "feedback").add(content);
            return true;
        });
    }
}
