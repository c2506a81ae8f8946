// Stands in for the app's API server: daily check-in, gift rankings and gifts received, follows and fans, host level tasks, the user's level, call prices, account logoff, WeChat binding and unbinding,
// and the check-in rules, invitation and matchmaker agreement pages.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State in the users' records: "checkIns" (dates), "follows" (user ids), "coins", "hostLevel", "abilityLive",
 * "level", "gender", "voicePrice", "videoPrice", "wxOpenid",
 * and "giftsReceived" ([{from, coins, time}], written by whoever records a gift), from which the
 * rankings and level tasks are computed.
 */
public final class MineEndpoints implements Endpoints {
    static final int[] CHECK_IN_COINS = {10, 20, 30, 40, 50, 60, 100};
    static final int PAGE_SIZE = 20;

    /** user id -> logoff code sent to the user's mobile */
    private final Map<String, String> cancelCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.config.putIfAbsent(SHOW_ROOM_3P_TAB, "true");
        server.on("userCenter/v2/checkIn", call -> checkInDetail(call.user()));
        server.on("userCenter/v1/checkIn/click", this::checkIn);
        server.on("gift/v1/ranking", this::ranking);
        server.on("user/v1/follow", this::follow);
        server.on("userCenter/v1/myFollow", call -> followPage(call, false));
        server.on("userCenter/v1/myFans", call -> followPage(call, true));
        server.on("userCenter/v1/myGifts", call -> giftsReceived(call));
        server.on("anchorCenter/v1/getLevelTask", this::levelTask);
        server.on("userCenter/v1/myLevel", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("level", (long) WalletEndpoints.number(call.user(), "level"));
            answer.addProperty("charm", !new JsonPrimitive("MALE").equals(call.user().get("gender")));
            return answer;
        });
        server.on("user/v1/getCancelSmsCode", this::sendCancelCode);
        server.on("user/v1/cancelAccount", this::cancelAccount);
        server.on("user/v1/unbindWx", call -> {
            call.user().remove("wxOpenid");
            return true;
        });
        server.on("user/v1/wxConfig", call -> {
            JsonObject config = new JsonObject();
            config.addProperty("appId", "wx-standin");
            return config;
        });
        server.on("userCenter/v1/bind_wx", this::bindWx);
        server.on("userCenter/v1/voicePriceScope", call -> priceScope(call.user(), "voicePrice", VOICE_PRICES));
        server.on("userCenter/v1/updateVoicePrice", call -> updatePrice(call, "voicePrice", VOICE_PRICES));
        server.on("userCenter/v1/videoPriceScope", call -> priceScope(call.user(), "videoPrice", VIDEO_PRICES));
        server.on("userCenter/v1/updateVideoPrice", call -> updatePrice(call, "videoPrice", VIDEO_PRICES));
        server.onPage("/web/v1/pointRule", rest -> {
            StringBuilder page = new StringBuilder("<h3>Check-in rules</h3><p>Check in once a day; the days of a streak earn:</p><ul>");
            for (int i = 0; i < CHECK_IN_COINS.length; i++) {
                page.append("<li>Day ").append(i + 1).append(": ").append(CHECK_IN_COINS[i]).append(" coins</li>");
            }
            return page.append("</ul><p>A missed day, or the day after day ").append(CHECK_IN_COINS.length).append(", starts the streak again.</p>").toString();
        });
        server.onPage("/web/v1/share/index/", token -> {
            JsonObject inviter = token.isEmpty() ? null : server.users.find("token", token);
            return inviter == null ? "<p>This invitation is no longer valid.</p>" : "<h3>" + inviter.get("nickname").getAsString()
                    + " invites you</h3><p>Sign up and enter the inviter's ID " + inviter.get("id").getAsString() + ".</p>";
        });
        server.config.put("recruitAgreementUrl", "/web/v1/recruitAgreement");
        server.onPage("/web/v1/recruitAgreement", rest -> {
            StringBuilder page = new StringBuilder("<h3>Matchmaker agreement</h3><p>Matchmakers host blind dates in the live tab. To become one, finish these tasks:</p><ul>");
            for (JsonElement task : recruitTasks(new JsonObject())) {
                page.append("<li>").append(task.getAsJsonObject().get("title").getAsString()).append("</li>");
            }
            return page.append("</ul><p>or open at once for ").append(OPEN_LIVE_COINS).append(" coins, which are not refunded.</p>").toString();
        });
        server.on("recruit/v1/getIndex", call -> recruitIndex(call.server, call.user()));
        server.on("recruit/v1/directOpen", this::directOpen);
        server.on("recruit/v1/getResult", call -> recruitResult(call.user()));
        server.on("recruit/v1/updateUser", call -> {
            if (!recruitResult(call.user()).get("button").getAsBoolean()) {
                throw new ApiError(ApiServer.FAILED, "Finish the tasks first");
            }
            call.user().addProperty("abilityLive", true);
            return true;
        });
    }

    /** Server setting: whether users who cannot go live see the three-person room button. */
    static final String SHOW_ROOM_3P_TAB = "showRoom3pTab";

    /** The user's record as UserInfoBean reads it: with the wallet (coins, withdrawable money, points), the switches set on the server and the follow and fans counts. */
    public static JsonObject profile(ApiServer server, JsonObject user) {
        JsonObject profile = user.deepCopy();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("coins", (long) WalletEndpoints.number(user, "coins"));
        wallet.addProperty("money", String.valueOf(WalletEndpoints.number(user, "amount")));
        wallet.addProperty("moneyTag", "Withdrawable");
        wallet.addProperty("point", (long) WalletEndpoints.number(user, "points"));
        profile.add("wallet", wallet);
        JsonObject switches = new JsonObject();
        switches.addProperty(SHOW_ROOM_3P_TAB, Boolean.parseBoolean(server.config.get(SHOW_ROOM_3P_TAB)));
        profile.add("switchConfig", switches);
        profile.addProperty("follow", String.valueOf(array(user, "follows").size()));
        profile.addProperty("fans", String.valueOf(fans(server, user).size()));
        return profile;
    }

    static final int OPEN_LIVE_COINS = 500;
    /** The call prices a user may set, coins a minute: {lowest, highest}; 0 makes the calls free. */
    static final int[] VOICE_PRICES = {0, 100};
    static final int[] VIDEO_PRICES = {0, 200};

    /** The user's call price (the record's field) and the scope it may be set in. */
    private static JsonObject priceScope(JsonObject user, String field, int[] scope) {
        JsonObject answer = new JsonObject();
        answer.addProperty("min", scope[0]);
        answer.addProperty("max", scope[1]);
        answer.addProperty("price", (long) WalletEndpoints.number(user, field));
        return answer;
    }

    private static Object updatePrice(Call call, String field, int[] scope) throws ApiError {
        JsonObject user = call.user();
        long price = (long) WalletEndpoints.number(call.body, "price");
        if (price < scope[0] || price > scope[1]) {
            throw new ApiError(ApiServer.FAILED, "The price must be " + scope[0] + " to " + scope[1] + " coins a minute");
        }
        user.addProperty(field, price);
        return true;
    }

    /** Binds the WeChat account of the auth code to the caller: with no WeChat to ask, the code stands for its openid. */
    private Object bindWx(Call call) throws ApiError {
        JsonObject me = call.user();
        String openid = call.require("code");
        JsonObject owner = call.server.users.find("wxOpenid", openid);
        if (owner != null && owner != me) {
            throw new ApiError(ApiServer.FAILED, "This WeChat is bound to another account");
        }
        me.addProperty("wxOpenid", openid);
        return profile(call.server, me);
    }

    private static JsonObject item(String title, String content) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("content", content);
        return item;
    }

    static boolean flag(JsonObject user, String field) {
        return user.has(field) && user.get(field).getAsBoolean();
    }

    /** The matchmaker tasks: face verification, avatar verification, three check-ins. */
    private static JsonArray recruitTasks(JsonObject user) {
        String[] titles = {"Verify your face", "Verify your avatar", "Check in on 3 days"};
        long[] current = {flag(user, "faceVerify") ? 1 : 0, flag(user, "avatarVerify") ? 1 : 0, Math.min(3, array(user, "checkIns").size())};
        long[] total = {1, 1, 3};
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject task = task(titles[i], current[i], total[i]);
            task.addProperty("desc", current[i] >= total[i] ? "Done" : "To do");
            task.addProperty("result", current[i] >= total[i]);
            tasks.add(task);
        }
        return tasks;
    }

    private static Object recruitIndex(ApiServer server, JsonObject user) {
        JsonObject welfare = new JsonObject();
        welfare.add("details", item("Welfare", "Matchmakers earn a share of every date they host."));
        JsonArray recruits = new JsonArray();
        recruits.add(item("Who we recruit", "Friendly users who <b>check in</b> often."));
        recruits.add(item("What you get", "Income from hosted dates, paid <b>monthly</b>."));
        welfare.add("recruits", recruits);
        JsonObject openLive = item("Open now", "Skip the tasks for " + OPEN_LIVE_COINS + " coins.");
        openLive.addProperty("coins", OPEN_LIVE_COINS);
        JsonObject become = new JsonObject();
        become.add("detail", item("How to become a matchmaker", "Finish the tasks below, or open at once."));
        become.add("tasks", recruitTasks(user));
        become.add("openLive", openLive);
        become.add("bindLover", item("Bind a teacher", "A teacher helps with your first dates."));
        become.add("teamCheckIn", item("Team check-in", "Check in with your team every day."));
        JsonObject index = new JsonObject();
        index.add("anchorDesc", item("Matchmaker", "Host blind dates in the live tab."));
        index.add("welfare", welfare);
        index.add("become", become);
        index.addProperty("videoUrl", server.baseUrl() + OssEndpoints.BUCKET + "/recruit/study.mp4");
        return index;
    }

    private synchronized Object directOpen(Call call) throws ApiError {
        JsonObject user = call.user();
        long coins = (long) WalletEndpoints.number(user, "coins");
        if (coins < OPEN_LIVE_COINS) {
            throw new ApiError(ApiServer.FAILED, "Not enough coins");
        }
        WalletEndpoints.addCoins(user, "Open live", -OPEN_LIVE_COINS);
        user.addProperty("abilityLive", true);
        return true;
    }

    private static JsonObject recruitResult(JsonObject user) {
        JsonArray tasks = recruitTasks(user);
        boolean done = true;
        for (JsonElement t : tasks) {
            done &= t.getAsJsonObject().get("result").getAsBoolean();
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", done ? "All tasks done" : "Matchmaker tasks");
        result.addProperty("button", done);
        result.add("tasks", tasks);
        return result;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** The record's array field, added empty when the record has none yet. */
    static JsonArray array(JsonObject user, String field) {
        if (!user.has(field) || !user.get(field).isJsonArray()) {
            user.add(field, new JsonArray());
        }
        return user.getAsJsonArray(field);
    }

    /** Days in a row checked in, ending today or, if not yet checked in today, yesterday. */
    private static int streak(JsonObject user) {
        List<String> dates = new ArrayList<>();
        for (JsonElement e : array(user, "checkIns")) {
            dates.add(e.getAsString());
        }
        LocalDate day = dates.contains(today().toString()) ? today() : today().minusDays(1);
        int streak = 0;
        while (dates.contains(day.toString())) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    private Object checkInDetail(JsonObject user) {
        int streak = streak(user);
        boolean checkedToday = array(user, "checkIns").contains(new JsonPrimitive(today().toString()));
        int doneInWeek = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        if (!checkedToday && doneInWeek == 7) {
            doneInWeek = 0;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < CHECK_IN_COINS.length; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("day", i + 1);
            level.addProperty("coin", CHECK_IN_COINS[i]);
            level.addProperty("hasCheckIn", i < doneInWeek);
            list.add(level);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("day", streak);
        detail.addProperty("showCheckInTip", !checkedToday);
        detail.add("list", list);
        return detail;
    }

    private synchronized Object checkIn(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray checkIns = array(user, "checkIns");
        String date = today().toString();
        if (checkIns.contains(new JsonPrimitive(date))) {
            throw new ApiError(ApiServer.FAILED, "You have already checked in today");
        }
        checkIns.add(date);
        int streak = streak(user);
        int coin = CHECK_IN_COINS[(streak - 1) % 7];
        WalletEndpoints.addCoins(user, "Check-in reward", coin);
        JsonObject result = new JsonObject();
        result.addProperty("day", streak);
        result.addProperty("coin", coin);
        return result;
    }

    /** The caller's gifts received, newest first: who gave them, their coins and when. */
    private static JsonObject giftsReceived(Call call) throws ApiError {
        JsonArray list = new JsonArray();
        JsonArray gifts = array(call.user(), "giftsReceived");
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JsonObject gift = gifts.get(i).getAsJsonObject();
            JsonObject from = call.server.users.find("id", gift.get("from").getAsString());
            JsonObject row = new JsonObject();
            row.add("nickname", from == null ? null : from.get("nickname"));
            row.add("coins", gift.get("coins"));
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(gift.get("time").getAsLong())));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** Coins per user: received (role ANCHOR) or given, this month (MONTH) or ever (ALL); highest first. */
    private Map<String, Long> totals(Call call, boolean received, boolean thisMonth) {
        long since = thisMonth ? YearMonth.now().atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0;
        Map<String, Long> totals = new LinkedHashMap<>();
        for (JsonObject user : call.server.users.all()) {
            for (JsonElement e : array(user, "giftsReceived")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("time").getAsLong() >= since) {
                    String id = received ? user.get("id").getAsString() : gift.get("from").getAsString();
                    totals.merge(id, gift.get("coins").getAsLong(), Long::sum);
                }
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<String, Long> ordered = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : sorted) {
            ordered.put(entry.getKey(), entry.getValue());
        }
        return ordered;
    }

    private Object ranking(Call call) throws ApiError {
        JsonObject me = call.user();
        Map<String, Long> totals = totals(call, "ANCHOR".equals(call.string("role")), !"ALL".equals(call.string("rankType")));
        String page = call.string("pageNumber");
        int from = (page == null ? 0 : Integer.parseInt(page)) * PAGE_SIZE;
        JsonArray lists = new JsonArray();
        JsonObject myRank = null;
        int index = 0;
        long above = 0;
        for (Map.Entry<String, Long> entry : totals.entrySet()) {
            JsonObject row = rankingRow(call, me, entry.getKey(), index + 1, entry.getValue(), index == 0 ? 0 : above - entry.getValue());
            if (index >= from && index < from + PAGE_SIZE) {
                lists.add(row);
            }
            if (entry.getKey().equals(me.get("id").getAsString())) {
                myRank = row;
            }
            above = entry.getValue();
            index++;
        }
        JsonObject response = new JsonObject();
        response.add("lists", lists);
        response.add("myRank", myRank);
        return response;
    }

    private JsonObject rankingRow(Call call, JsonObject me, String userId, int index, long coins, long differCoins) {
        JsonObject ranked = call.server.users.find("id", userId);
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.add("nickname", ranked == null ? null : ranked.get("nickname"));
        user.add("avatar", ranked == null ? null : ranked.get("avatar"));
        JsonObject row = new JsonObject();
        row.addProperty("index", String.valueOf(index));
        row.add("user", user);
        row.addProperty("coins", coins);
        row.addProperty("differCoins", differCoins);
        row.addProperty("follow", array(me, "follows").contains(new JsonPrimitive(userId)));
        return row;
    }

    /** Follows the user, or unfollows one already followed; answers whether the user is now followed. */
    private synchronized Object follow(Call call) throws ApiError {
        JsonObject me = call.user();
        String userId = call.require("value");
        if (call.server.users.find("id", userId) == null || userId.equals(me.get("id").getAsString())) {
            throw new ApiError(ApiServer.FAILED, "No such user");
        }
        JsonArray follows = array(me, "follows");
        com.google.gson.JsonPrimitive id = new JsonPrimitive(userId);
        if (follows.remove(id)) {
            return false;
        }
        follows.add(id);
        return true;
    }

    /** A page of {id, nickname}: the users the caller follows, newest follow first, or (fans) those whose "follows" hold the caller. */
    private synchronized Object followPage(Call call, boolean fans) throws ApiError {
        JsonObject me = call.user();
        List<JsonObject> users = new ArrayList<>();
        if (fans) {
            users = fans(call.server, me);
        } else {
            for (JsonElement id : array(me, "follows")) {
                users.add(0, call.server.users.find("id", id.getAsString()));
            }
        }
        String page = call.string("pageNumber");
        int from = (page == null ? 0 : Integer.parseInt(page)) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject user : users.subList(Math.min(from, users.size()), Math.min(from + PAGE_SIZE, users.size()))) {
            JsonObject row = new JsonObject();
            row.add("id", user.get("id"));
            row.add("nickname", user.get("nickname"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** The users whose "follows" hold this user. */
    private static List<JsonObject> fans(ApiServer server, JsonObject me) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject user : server.users.all()) {
            if (user.has("follows") && user.getAsJsonArray("follows").contains(me.get("id"))) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** Tasks for holding (PROTECT) or reaching (PROMOTION) level LVn this month: gift income and check-in days. */
    private Object levelTask(Call call) throws ApiError {
        JsonObject me = call.user();
        String level = call.require("level");
        if (!level.matches("LV[1-5]")) {
            throw new ApiError(ApiServer.FAILED, "No such level");
        }
        int n = level.charAt(2) - '0';
        YearMonth month = YearMonth.now();
        Long income = totals(call, true, true).get(me.get("id").getAsString());
        int checkIns = 0;
        for (JsonElement e : array(me, "checkIns")) {
            if (e.getAsString().startsWith(month.toString())) {
                checkIns++;
            }
        }
        JsonArray tasks = new JsonArray();
        tasks.add(task("Gift income this month", income == null ? 0 : income, 1000L * n));
        tasks.add(task("Days checked in this month", checkIns, 3L * n));
        boolean completed = true;
        for (JsonElement t : tasks) {
            completed &= t.getAsJsonObject().get("current").getAsLong() >= t.getAsJsonObject().get("total").getAsLong();
        }
        JsonObject response = new JsonObject();
        response.add("currentLevel", me.has("hostLevel") ? me.get("hostLevel") : new JsonPrimitive("LV1"));
        response.addProperty("deadline", "Until " + month.atEndOfMonth());
        response.addProperty("ruleExplain", ("PROTECT".equals(call.string("type")) ? "Keep " : "Reach ") + level
                + " by finishing every task before the end of the month.");
        response.add("tasks", tasks);
        response.addProperty("completed", completed);
        return response;
    }

    private static JsonObject task(String title, long current, long total) {
        JsonObject task = new JsonObject();
        task.addProperty("title", title);
        task.addProperty("current", current);
        task.addProperty("total", total);
        return task;
    }

    private Object sendCancelCode(Call call) throws ApiError {
        JsonObject me = call.user();
        JsonElement mobile = me.get("mobile");
        if (mobile == null || mobile.isJsonNull() || mobile.getAsString().isEmpty()) {
            throw new ApiError(ApiServer.FAILED, "Please bind a mobile number first");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        cancelCodes.put(me.get("id").getAsString(), code);
        // The code is only written to the server log and no SMS is sent, while the field comment
        // above says the code is sent to the user's mobile; to test the logoff, read the code from
        // the log.
        call.server.log("SMS to " + mobile.getAsString() + ": your verification code is " + code);
        return mobile.getAsString();
    }

    /** With the code last sent for logoff, the account is closed: its tokens stop working and its number registers anew. */
    private Object cancelAccount(Call call) throws ApiError {
        JsonObject me = call.user();
        String code = cancelCodes.get(me.get("id").getAsString());
        if (code == null) {
            throw new ApiError(ApiServer.FAILED, "Please request a verification code first");
        }
        if (!code.equals(call.require("code"))) {
            throw new ApiError(ApiServer.FAILED, "Wrong verification code");
        }
        cancelCodes.remove(me.get("id").getAsString());
        me.remove("token");
        me.remove("rcToken");
        me.remove("mobile");
        me.addProperty("cancelled", true);
        return true;
    }
}
