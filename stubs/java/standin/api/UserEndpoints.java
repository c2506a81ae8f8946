// Stands in for the app's API server: SMS/voice codes, mobile login (registering on first login) and the user's own detail.
package standin.api;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class UserEndpoints implements Endpoints {
    static final long CODE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(5);

    /** mobile -> {code, time issued} */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.on("user/v1/getSmsCode", call -> sendCode(call, "SMS"));
        server.on("user/v1/getVmsCode", call -> sendCode(call, "Voice call"));
        server.on("user/v1/verifySmsCode", call -> {
            String mobile = call.require("mobile");
            checkCode(mobile, call.require("code"));
            return mobile;
        });
        server.on("user/v1/login/mobile", call -> {
            String mobile = call.require("mobile");
            checkCode(mobile, call.require("code"));
            codes.remove(mobile);
            JsonObject user = call.server.users.find("mobile", mobile);
            if (user == null) {
                user = call.server.users.register(mobile);
                call.server.log("registered user " + user.get("id").getAsString() + " for " + mobile);
            }
            call.server.users.issueTokens(user);
            return user;
        });
        server.on("userCenter/v1/detail", Call::user);
    }

    private Boolean sendCode(Call call, String channel) throws ApiError {
        String mobile = call.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiServer.FAILED, "Invalid mobile number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        call.server.log(channel + " to " + mobile + ": your verification code is " + code);
        return true;
    }

    private void checkCode(String mobile, String code) throws ApiError {
        String[] issued = codes.get(mobile);
        if (issued == null || System.currentTimeMillis() - Long.parseLong(issued[1]) > CODE_LIFETIME_MS) {
            throw new ApiError(ApiServer.FAILED, "Please request a verification code first");
        }
        if (!issued[0].equals(code)) {
            throw new ApiError(ApiServer.FAILED, "Wrong verification code");
        }
    }
}
