// Stands in for the app's API server: VIP plans, coin packages and their orders (WeChat Pay, Alipay, UnionPay, web pay); an order grants VIP or coins only once marked paid, which only a test's own call does.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class PayEndpoints implements Endpoints {
    private static final Map<ApiServer, PayEndpoints> INSTANCES = new WeakHashMap<>();
    private static final int PAGE_SIZE = 10;

    /** Product catalogues: id -> {name, price (yuan), vip days or coins}. */
    private static final String[][] VIPS = {{"vip1", "1 month", "30", "30"}, {"vip3", "3 months", "68", "90"}, {"vip12", "12 months", "198", "365"}};
    private static final String[] FIRST_CHARGE = {"coin6", "60 coins", "6", "60"};
    /** The recharge centre's coin packages, offered to everyone. */
    private static final String[][] COINS = {{"coin30", "300 coins", "30", "300"}, {"coin98", "980 coins", "98", "980"}};

    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private ApiServer server;

    @Override
    public void register(ApiServer server) {
        this.server = server;
        synchronized (INSTANCES) {
            INSTANCES.put(server, this);
        }
        server.on("other/v1/vips", call -> vips(call.user()));
        server.on("other/v2/coins", call -> coins(call.user()));
        server.on("pay/wxpay", call -> {
            JsonObject order = order(call, "WX");
            JsonObject answer = answer(order, call);
            answer.addProperty("appId", "wx-standin");
            answer.addProperty("partnerId", "standin");
            answer.addProperty("prepayId", order.get("id").getAsString());
            answer.addProperty("nonceStr", server.users.randomHex(8));
            answer.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("packageValue", "Sign=WXPay");
            // The sign is random hex, where WeChat Pay expects a signature computed over the other
            // fields with the merchant key, so only a client that skips that check accepts it.
            answer.addProperty("sign", server.users.randomHex(16));
            return answer;
        });
        server.on("pay/alipay", call -> {
            JsonObject order = order(call, "ALI");
            JsonObject answer = answer(order, call);
            // Alipay's SDK expects a signed order string carrying the app id and the order's
            // details; this one holds only the order number and amount, unsigned.
            answer.addProperty("orderInfo", "out_trade_no=" + order.get("id").getAsString() + "&total_amount=" + order.get("price").getAsString());
            answer.addProperty("alipayType", "ALIPAY");
            return answer;
        });
        server.on("pay/union", call -> {
            JsonObject order = order(call, "UNION");
            JsonObject answer = answer(order, call);
            // The tn here is the order id, not a transaction number issued by UnionPay.
            answer.addProperty("tn", order.get("id").getAsString());
            return answer;
        });
        server.on("userCenter/v1/rechargeRecord", this::records);
        server.onPage("/web/v1/rechargeAgreement", rest -> {
            StringBuilder page = new StringBuilder("<h3>Recharge agreement</h3><p>Coins are sold in these packages:</p><ul>");
            for (String[] coins : COINS) {
                page.append("<li>").append(coins[1]).append(" for ").append(coins[2]).append(" yuan</li>");
            }
            return page.append("</ul><p>Coins bought are not refunded or changed back into money.</p>").toString();
        });
        server.onRaw("/pay/h5/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/pay/h5/".length());
            JsonObject order = orders.get(id);
            String page = "<html><body>" + (order == null ? "No such order" : "Order " + id + ": " + order.get("name").getAsString()
                    + ", " + order.get("price").getAsString() + " yuan, " + (order.get("paid").getAsBoolean() ? "paid" : "not paid")) + "</body></html>";
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ApiServer.send(exchange, 200, page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Test hook standing in for the payment provider's notice: marks the order paid and grants what it bought. */
    public static void markPaid(ApiServer server, String orderId) {
        PayEndpoints pay;
        synchronized (INSTANCES) {
            pay = INSTANCES.get(server);
        }
        pay.paid(orderId);
    }

    /** The ids of the orders placed so far, oldest first. */
    public static List<String> orderIds(ApiServer server) {
        PayEndpoints pay;
        synchronized (INSTANCES) {
            pay = INSTANCES.get(server);
        }
        synchronized (pay) {
            return new ArrayList<>(pay.orders.keySet());
        }
    }

    private synchronized void paid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || order.get("paid").getAsBoolean()) {
            return;
        }
        order.addProperty("paid", true);
        JsonObject user = server.users.find("id", order.get("uid").getAsString());
        long value = order.get("value").getAsLong();
        if (order.get("pid").getAsString().startsWith("vip")) {
            long from = Math.max(System.currentTimeMillis(), user.has("vipEndTime") ? user.get("vipEndTime").getAsLong() : 0);
            user.addProperty("vip", true);
            user.addProperty("vipEndTime", from + value * 24 * 3600 * 1000L);
        } else {
            WalletEndpoints.addCoins(user, order.get("name").getAsString(), value);
        }
        server.log("order " + orderId + " paid: " + order.get("name").getAsString() + " for user " + order.get("uid").getAsString());
    }

    private JsonObject vips(JsonObject user) {
        JsonArray items = new JsonArray();
        for (String[] vip : VIPS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", vip[0]);
            item.addProperty("name", vip[1]);
            item.addProperty("price", vip[2]);
            item.addProperty("aliPayPrice", vip[2]);
            item.addProperty("aliPayBakPrice", vip[2]);
            item.addProperty("unionPayPrice", vip[2]);
            item.addProperty("wxPluginPrice", vip[2]);
            item.addProperty("preDay", String.format(Locale.US, "%.2f/day", Double.parseDouble(vip[2]) / Integer.parseInt(vip[3])));
            item.addProperty("hot", vip[0].equals("vip3"));
            item.addProperty("defaultSelectPayType", "ALI_PAY");
            item.addProperty("wxName", "WeChat Pay");
            item.addProperty("wxPluginName", "WeChat Pay plug-in ");
            item.addProperty("alipayName", "Alipay");
            item.addProperty("alipayBakName", "Alipay (backup)");
            item.addProperty("unionName", "UnionPay");
            for (String show : new String[]{"showWX", "showWXPlugin", "showAliPay", "showAliPayBak", "showUnionPay"}) {
                item.addProperty(show, true);
            }
            items.add(item);
        }
        JsonArray privileges = new JsonArray();
        for (String title : new String[]{"VIP badge", "Unlimited messages"}) {
            JsonObject privilege = new JsonObject();
            privilege.addProperty("title", title);
            privilege.addProperty("desc", title);
            privileges.add(privilege);
        }
        JsonObject answer = new JsonObject();
        answer.add("vipItems", items);
        answer.add("vipPrivileges", privileges);
        return answer;
    }

    private synchronized JsonObject coins(JsonObject user) {
        boolean charged = false;
        for (JsonObject order : orders.values()) {
            charged |= order.get("paid").getAsBoolean() && order.get("uid").getAsString().equals(user.get("id").getAsString()) && !order.get("pid").getAsString().startsWith("vip");
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", FIRST_CHARGE[0]);
        product.addProperty("desc", FIRST_CHARGE[1]);
        product.addProperty("price", FIRST_CHARGE[2]);
        product.addProperty("coins", Long.parseLong(FIRST_CHARGE[3]));
        JsonObject answer = new JsonObject();
        answer.add("firstChargeProduct", product);
        // A user who has never charged is offered the new-user gift pack on the first day after registering, the first charge after.
        boolean newUser = user.has("registerTime") && System.currentTimeMillis() - user.get("registerTime").getAsLong() < 24 * 3600 * 1000L;
        answer.addProperty("showFirstCharge", !charged && !newUser);
        answer.addProperty("showFirstGiftPack", !charged && newUser);
        answer.add("giftPackResponse", new JsonObject());
        JsonArray list = new JsonArray();
        for (String[] coins : COINS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", coins[0]);
            item.addProperty("desc", coins[1]);
            item.addProperty("price", coins[2]);
            item.addProperty("coins", Long.parseLong(coins[3]));
            list.add(item);
        }
        answer.add("list", list);
        answer.addProperty("showBankCardPay", true);
        answer.addProperty("boundBankCard", user.has("bankAccount"));
        return answer;
    }

    /** A new unpaid order for the product in the request, placed by the calling user. */
    private synchronized JsonObject order(Call call, String way) throws ApiError {
        JsonObject user = call.user();
        String pid = call.require("pid");
        String[] product = pid.equals(FIRST_CHARGE[0]) ? FIRST_CHARGE : null;
        for (String[][] catalogue : new String[][][]{VIPS, COINS}) {
            for (String[] other : catalogue) {
                product = other[0].equals(pid) ? other : product;
            }
        }
        if (product == null) {
            throw new ApiError(ApiServer.FAILED, "No such product");
        }
        JsonObject order = new JsonObject();
        String id = "T" + (1000 + orders.size()) + server.users.randomHex(2);
        order.addProperty("id", id);
        order.addProperty("uid", user.get("id").getAsString());
        order.addProperty("pid", pid);
        order.addProperty("name", product[1]);
        order.addProperty("price", product[2]);
        order.addProperty("value", Long.parseLong(product[3]));
        order.addProperty("way", way);
        order.addProperty("paid", false);
        order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        orders.put(id, order);
        server.log("order " + id + " placed by user " + order.get("uid").getAsString() + ": " + product[1] + ", " + product[2] + " yuan by " + way + ", unpaid");
        return order;
    }

    /** The order's id, and a web pay page when the app asked for a plug-in or backup channel. */
    private JsonObject answer(JsonObject order, Call call) {
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("id"));
        if ("true".equals(call.string("plugin")) || "true".equals(call.string("bak"))) {
            answer.addProperty("payUrl", server.baseUrl() + "pay/h5/" + order.get("id").getAsString());
        }
        return answer;
    }

    private synchronized JsonObject records(Call call) throws ApiError {
        JsonObject user = call.user();
        int page = call.string("pageNumber") == null ? 0 : Integer.parseInt(call.string("pageNumber"));
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("paid").getAsBoolean() && order.get("uid").getAsString().equals(user.get("id").getAsString())) {
                paid.add(0, order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(paid.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject record = new JsonObject();
            record.add("name", paid.get(i).get("name"));
            record.add("amount", paid.get(i).get("price"));
            record.add("time", paid.get(i).get("time"));
            list.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
