// Stands in for the app's API server: SMS/voice codes, mobile login (registering on first login), binding a mobile, registration and the user's own detail and its edits.
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class UserEndpoints implements Endpoints {
    /** Status asking the app to bind a phone before registering. */
    static final int BIND_PHONE = 16;
    /** The youngest age that registers, the first the register screens' age pickers offer. */
    static final int ADULT_AGE = 18;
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
            return MineEndpoints.profile(call.server, user);
        });
        server.on("user/v1/bindMobile", call -> {
            JsonObject user = call.user();
            String mobile = call.require("mobile");
            checkCode(mobile, call.require("code"));
            JsonObject owner = call.server.users.find("mobile", mobile);
            if (owner != null && owner != user) {
                throw new ApiError(ApiServer.FAILED, "This number is bound to another account");
            }
            codes.remove(mobile);
            user.addProperty("mobile", mobile);
            return true;
        });
        server.on("userCenter/v1/detail", call -> MineEndpoints.profile(call.server, call.user()));
        server.on("userCenter/v1/modifyProfile", call -> {
            String nickname = call.string("nickname");
            if (nickname == null || nickname.isEmpty()) {
                throw new ApiError(ApiServer.FAILED, "Please enter a nickname");
            }
            call.user().addProperty("nickname", nickname);
            return MineEndpoints.profile(call.server, call.user());
        });
        server.on("user/v1/getNickname", this::randomNickname);
        server.on("user/v2/saveReg", this::saveRegistration);
        server.on("user/v1/updateAvatar", call -> {
            call.user().addProperty("avatar", avatarUrl(call, call.body.getAsJsonObject("avatar")));
            call.user().addProperty("avatarVerify", true);
            return true;
        });
    }

    private Boolean sendCode(Call call, String channel) throws ApiError {
        String mobile = call.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiServer.FAILED, "Invalid mobile number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code only goes to the server log; no SMS or voice call is sent, so a test reads it
        // from there.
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

    private static final String[] MALE_NAMES = {"Mountain", "River", "Pine", "Stone", "Cloud"};
    private static final String[] FEMALE_NAMES = {"Blossom", "Moon", "Willow", "Pearl", "Breeze"};
    private static final String[][] PLACES = {{"Guangdong", "Shenzhen"}, {"Zhejiang", "Hangzhou"}, {"Sichuan", "Chengdu"}};

    /** A nickname for the gender that no user has yet, a birth date 18 to 35 years back and a place. */
    private JsonObject randomNickname(Call call) throws ApiError {
        String[] names = "FEMALE".equals(call.require("value")) ? FEMALE_NAMES : MALE_NAMES;
        String nickname;
        do {
            nickname = names[random.nextInt(names.length)] + (1000 + random.nextInt(9000));
        } while (call.server.users.find("nickname", nickname) != null);
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -(18 + random.nextInt(18)));
        String[] place = PLACES[random.nextInt(PLACES.length)];
        JsonObject bean = new JsonObject();
        bean.addProperty("nickname", nickname);
        bean.addProperty("birth", birth.getTimeInMillis());
        bean.addProperty("state", place[0]);
        bean.addProperty("city", place[1]);
        return bean;
    }

    /**
     * Saves the profile of the logged-in user, or of the user of the mobile number whose code is
     * given (registered if new); without either, status 16 asks the app to bind a phone first. A birth
     * less than 18 years ago is refused.
     */
    private JsonObject saveRegistration(Call call) throws ApiError {
        JsonObject user;
        try {
            user = call.user();
        } catch (ApiError notLoggedIn) {
            String mobile = call.string("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new ApiError(BIND_PHONE, "Please bind your mobile number first");
            }
            checkCode(mobile, call.require("code"));
            codes.remove(mobile);
            user = call.server.users.find("mobile", mobile);
            if (user == null) {
                user = call.server.users.register(mobile);
            }
        }
        String gender = call.require("gender");
        long birth = call.body.has("birth") ? call.body.get("birth").getAsLong() : 0;
        if (birth <= 0) {
            throw new ApiError(ApiServer.FAILED, "birth is required");
        }
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        born.add(Calendar.YEAR, age);
        if (born.after(now)) {
            age--;
        }
        if (age < ADULT_AGE) {
            throw new ApiError(ApiServer.FAILED, "You must be " + ADULT_AGE + " or older to register");
        }
        user.addProperty("nickname", call.require("nickname"));
        user.addProperty("gender", gender);
        user.addProperty("birth", birth);
        user.addProperty("age", age);
        user.addProperty("city", call.string("city"));
        JsonElement avatar = call.body.get("avatar");
        if (avatar != null && avatar.isJsonObject()) {
            user.addProperty("avatar", avatarUrl(call, avatar.getAsJsonObject()));
        }
        call.server.users.issueTokens(user);
        call.server.log("saved registration of user " + user.get("id").getAsString());
        return MineEndpoints.profile(call.server, user);
    }

    /** The address of an uploaded avatar. */
    private static String avatarUrl(Call call, JsonObject media) throws ApiError {
        if (media == null || !media.has("key")) {
            throw new ApiError(ApiServer.FAILED, "avatar is required");
        }
        return OssEndpoints.userFileUrl(call.server, media.get("key").getAsString());
    }
}
