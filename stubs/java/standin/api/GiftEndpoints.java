// Stands in for the app's API server: the gifts on offer and sending one (the sender's coins for the receiver's gifts received, income and IM gift message).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The gifts on offer (id, name, price in coins) are kept here. A gift sent takes its price from the
 * sender's coins, is appended to the receiver's "giftsReceived" and raises the receiver's withdrawable
 * "amount" by its price in yuan (WalletEndpoints.COIN_RATE coins a yuan).
 */
public final class GiftEndpoints implements Endpoints {
    private final JsonArray gifts = new JsonArray();

    @Override
    public void register(ApiServer server) {
        gift("1", "Rose", 10);
        gift("2", "Teddy bear", 100);
        gift("3", "Sports car", 1000);
        server.on("gift/v1/giftList", call -> {
            call.user();
            JsonObject group = new JsonObject();
            group.add("list", gifts);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        server.on("gift/v1/sendGift", this::send);
    }

    private void gift(String id, String name, long price) {
        JsonObject gift = new JsonObject();
        gift.addProperty("id", id);
        gift.addProperty("name", name);
        gift.addProperty("price", price);
        gifts.add(gift);
    }

    private Boolean send(Call call) throws ApiError {
        JsonObject sender = call.user();
        JsonObject receiver = call.server.users.find("id", call.require("targetId"));
        String giftId = call.require("giftId");
        JsonObject gift = null;
        for (JsonElement e : gifts) {
            if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                gift = e.getAsJsonObject();
            }
        }
        if (receiver == null || gift == null) {
            throw new ApiError(ApiServer.FAILED, "No such user or gift");
        }
        String name = gift.get("name").getAsString();
        long price = gift.get("price").getAsLong();
        synchronized (sender) {
            if (WalletEndpoints.number(sender, "coins") < price) {
                throw new ApiError(ApiServer.FAILED, "Not enough coins: a " + name + " costs " + price);
            }
            WalletEndpoints.addCoins(sender, "Gift " + name, -price);
        }
        JsonObject received = new JsonObject();
        received.add("from", sender.get("id"));
        received.addProperty("coins", price);
        received.addProperty("time", System.currentTimeMillis());
        synchronized (receiver) {
            MineEndpoints.array(receiver, "giftsReceived").add(received);
            receiver.addProperty("amount", WalletEndpoints.number(receiver, "amount") + (double) price / WalletEndpoints.COIN_RATE);
        }
        ImEndpoints.sendGift(sender, receiver.get("id").getAsString(), name, null);
        call.server.log("user " + sender.get("id").getAsString() + " sent a " + name + " to " + receiver.get("id").getAsString());
        return true;
    }
}
