// Stands in for the app's API server: the wallet (balance, withdrawable amount), withdrawal accounts bound with an SMS code, withdrawals and their records, coin records, and exchanging income for coins.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A user's record carries "coins" (bought or earned), "amount" (withdrawable income, yuan),
 * "aliPayAccount"/"bankAccount" once bound, "withdrawals" (amount, time, state) and "coinRecords" (name, signed coins, time).
 */
public final class WalletEndpoints implements Endpoints {
    /** Smallest withdrawal, yuan; the largest is the withdrawable balance. */
    public static final int MIN_AMOUNT = 10;
    /** Coins per yuan. */
    public static final int COIN_RATE = 10;
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(ApiServer server) {
        server.on("userCenter/v1/myWallet", call -> wallet(call.user()));
        server.on("userWallet/v1/bindWithdrawInfo", this::bind);
        server.on("userWallet/v1/withdrawApply", this::withdraw);
        server.on("userCenter/v1/withdrawRecord", this::records);
        server.on("userCenter/v1/coinRecord", this::coinRecords);
        server.on("userCenter/v1/talentCoinReward", call -> reward(call.user()));
        server.on("userCenter/v1/exchangeTalentReward", this::exchange);
        server.on("userCenter/v1/switchTalentIncome", call -> {
            boolean enable = "true".equals(call.string("enable"));
            call.user().addProperty("enableTalentIncome", enable);
            return enable;
        });
    }

    /** Adds (or, negative, takes) the user's coins and records the change under the given name. */
    public static void addCoins(JsonObject user, String name, long coins) {
        synchronized (user) {
            user.addProperty("coins", (long) number(user, "coins") + coins);
            JsonObject record = new JsonObject();
            record.addProperty("name", name);
            record.addProperty("coins", coins);
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            MineEndpoints.array(user, "coinRecords").add(record);
        }
    }

    /** One page of the coin records of the asked type (INCOME: added, EXPEND: taken), newest first. */
    private JsonObject coinRecords(Call call) throws ApiError {
        JsonObject user = call.user();
        boolean income = "INCOME".equals(call.require("type"));
        int page = call.string("pageNumber") == null ? 0 : Integer.parseInt(call.string("pageNumber"));
        JsonArray list = new JsonArray();
        int index = 0;
        JsonArray all = MineEndpoints.array(user, "coinRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (record.get("coins").getAsLong() > 0 == income && index++ / PAGE_SIZE == page) {
                list.add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** The income (yuan) the user can exchange and what it comes to in coins. */
    private static JsonObject reward(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", number(user, "amount"));
        answer.addProperty("coins", (long) (number(user, "amount") * COIN_RATE));
        return answer;
    }

    /** Exchanges whole yuan of withdrawable income for coins, at most the income there is. */
    private JsonObject exchange(Call call) throws ApiError {
        JsonObject user = call.user();
        long amount = Long.parseLong(call.require("amount"));
        synchronized (user) {
            double balance = number(user, "amount");
            if (amount <= 0 || amount > balance) {
                throw new ApiError(ApiServer.FAILED, "Exchanges are from 1 to " + balance + " yuan");
            }
            user.addProperty("amount", balance - amount);
            addCoins(user, "Income exchange", amount * COIN_RATE);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("coins", amount * COIN_RATE);
        return answer;
    }

    private JsonObject wallet(JsonObject user) {
        double amount = number(user, "amount");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("coins", (long) number(user, "coins"));
        wallet.addProperty("amount", amount);
        wallet.addProperty("minAmount", MIN_AMOUNT);
        wallet.addProperty("role", user.has("role") ? user.get("role").getAsString() : "NORMAL");
        wallet.addProperty("desc", "1 yuan = " + COIN_RATE + " coins");
        wallet.addProperty("statement", "Withdrawals from " + MIN_AMOUNT + " yuan up to the withdrawable balance");
        wallet.add("aliPayAccount", user.get("aliPayAccount"));
        wallet.add("bankAccount", user.get("bankAccount"));
        wallet.addProperty("withdraw_coins", (long) (amount * COIN_RATE));
        wallet.addProperty("today_amount", 0);
        wallet.addProperty("today_coins", 0);
        return wallet;
    }

    private Boolean bind(Call call) throws ApiError {
        JsonObject user = call.user();
        String way = call.require("withdrawWay");
        String account = call.require("account");
        call.require("name");
        if ("BANK".equals(way)) {
            call.require("bank");
        }
        if (!call.require("idCard").matches("\\d{17}[\\dXx]")) {
            throw new ApiError(ApiServer.FAILED, "Invalid ID card number");
        }
        String mobile = call.require("mobile");
        if (!mobile.equals(user.get("mobile").getAsString())) {
            throw new ApiError(ApiServer.FAILED, "Use the mobile number of this account");
        }
        if (!call.require("code").equals(lastCode(call.server, mobile))) {
            throw new ApiError(ApiServer.FAILED, "Wrong verification code");
        }
        user.addProperty("BANK".equals(way) ? "bankAccount" : "aliPayAccount", account);
        call.server.log("user " + user.get("id").getAsString() + " bound " + way + " account " + account);
        return true;
    }

    /** The last code the server sent to this mobile (its log is the phone's inbox). */
    private static String lastCode(ApiServer server, String mobile) {
        List<String> log = server.log();
        Pattern p = Pattern.compile(" to " + Pattern.quote(mobile) + ": your verification code is (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(log.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    private Boolean withdraw(Call call) throws ApiError {
        JsonObject user = call.user();
        String way = call.require("withdrawWay");
        if (!user.has("BANK".equals(way) ? "bankAccount" : "aliPayAccount")) {
            throw new ApiError(ApiServer.FAILED, "Bind a withdrawal account first");
        }
        long amount = Long.parseLong(call.require("amount"));
        synchronized (user) {
            double balance = number(user, "amount");
            if (amount < MIN_AMOUNT || amount > balance) {
                throw new ApiError(ApiServer.FAILED, "Withdrawals are from " + MIN_AMOUNT + " to " + balance + " yuan");
            }
            user.addProperty("amount", balance - amount);
            JsonObject record = new JsonObject();
            record.addProperty("amount", String.valueOf(amount));
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            record.addProperty("state", "APPLYING");
            if (!user.has("withdrawals")) {
                user.add("withdrawals", new JsonArray());
            }
            user.getAsJsonArray("withdrawals").add(record);
        }
        call.server.log("user " + user.get("id").getAsString() + " asked to withdraw " + amount + " yuan by " + way);
        return true;
    }

    private JsonObject records(Call call) throws ApiError {
        JsonObject user = call.user();
        String state = call.string("state");
        int page = call.string("pageNumber") == null ? 0 : Integer.parseInt(call.string("pageNumber"));
        JsonArray list = new JsonArray();
        long total = 0;
        int index = 0;
        JsonArray all = user.has("withdrawals") ? user.getAsJsonArray("withdrawals") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (!"FAILURE".equals(record.get("state").getAsString())) {
                total += Long.parseLong(record.get("amount").getAsString());
            }
            if ((state == null || state.equals(record.get("state").getAsString())) && index++ / PAGE_SIZE == page) {
                list.add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", total);
        answer.add("list", list);
        return answer;
    }

    static double number(JsonObject user, String field) {
        JsonElement e = user.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
