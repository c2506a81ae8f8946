// Stands in for the app's API server: IM token, chat checks and 1:1 calls, and the server's side of the IM (notices, gifts, call invitations).
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImEndpoints implements Endpoints {
    /** The account system notices come from, which is also customer service's. */
    public static final String SYSTEM_ID = "50000";

    /** The customer service account as the users see it; it is no one's match in the feed or search. */
    private final JsonObject service = new JsonObject();

    /** callId -> the call as the clients reported it: fromId, toId, callType, state (RINGING, CONNECTED, ENDED). */
    private final Map<String, JsonObject> calls = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        service.addProperty("id", SYSTEM_ID);
        service.addProperty("nickname", "Customer service");
        service.addProperty("avatar", server.users.defaultAvatar);
        server.on("other/v1/refreshRcToken", call -> {
            JsonObject user = call.user();
            String token = RongIMClient.issueToken(user.get("id").getAsString());
            user.addProperty("rcToken", token);
            return token;
        });
        server.on("user/v1/simpleInfo", call -> {
            call.user();
            JsonObject target = target(call, call.require("userId"));
            JsonObject info = new JsonObject();
            info.addProperty("userId", target.get("id").getAsString());
            info.add("nickname", target.get("nickname"));
            info.add("avatar", target.get("avatar"));
            return info;
        });
        server.on("msg/v1/beforeChat", call -> {
            call.user();
            JsonObject target = target(call, call.require("targetId"));
            JsonObject info = new JsonObject();
            info.addProperty("targetUid", target.get("id").getAsString());
            info.add("nickname", target.get("nickname"));
            info.add("avatar", target.get("avatar"));
            info.addProperty("msgPrice", number(target, "msgPrice"));
            return info;
        });
        server.on("msg/v1/beforeSendCheck", call -> {
            JsonObject user = call.user();
            JsonObject target = target(call, call.require("targetId"));
            int price = number(target, "msgPrice");
            if (price > number(user, "coins")) {
                throw new ApiError(101, "Not enough coins: a message costs " + price);
            }
            call.server.log("pre-send check " + call.string("msgType") + " from " + id(user) + " to " + id(target));
            return new JsonObject();
        });
        server.on("call/v1/getCallInfo", call -> {
            call.user();
            // the app asks with the user it wants to call
            JsonObject target = target(call, call.require("callId"));
            JsonObject info = new JsonObject();
            info.addProperty("enableVoiceCall", !"false".equals(text(target, "enableVoiceCall")));
            info.addProperty("enableVideoCall", !"false".equals(text(target, "enableVideoCall")));
            return info;
        });
        server.on("call/v2/call", call -> {
            JsonObject user = call.user();
            JsonObject target = target(call, call.require("targetId"));
            if (id(user).equals(id(target))) {
                throw new ApiError(ApiServer.FAILED, "You cannot call yourself");
            }
            for (JsonObject c : calls.values()) {
                if (!"ENDED".equals(text(c, "state")) && (id(target).equals(text(c, "fromId")) || id(target).equals(text(c, "toId")))) {
                    throw new ApiError(ApiServer.FAILED, "The other party is busy");
                }
            }
            String field = "VOICE_CALL".equals(call.string("callType")) ? "enableVoiceCall" : "enableVideoCall";
            if ("false".equals(text(target, field))) {
                throw new ApiError(ApiServer.FAILED, "The other party does not take these calls");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("intimacyUnlock", true);
            return answer;
        });
        server.on("call/v1/ringing", call -> {
            JsonObject user = call.user();
            JsonObject record = new JsonObject();
            record.addProperty("fromId", call.require("fromId"));
            record.addProperty("toId", call.require("toId"));
            record.add("callType", call.body.get("callType"));
            record.addProperty("state", "RINGING");
            calls.putIfAbsent(call.require("callId"), record);
            String other = id(user).equals(call.string("fromId")) ? call.string("toId") : call.string("fromId");
            JsonObject target = target(call, other);
            JsonObject info = new JsonObject();
            JsonObject t = new JsonObject();
            t.add("nickname", target.get("nickname"));
            t.add("avatar", target.get("avatar"));
            t.addProperty("age", number(target, "age"));
            info.add("target", t);
            info.add("switchConfig", new JsonObject());
            int price = number(target, "VOICE_CALL".equals(call.string("callType")) ? "voicePrice" : "videoPrice");
            if (price > 0) {
                info.addProperty("priceDesc", price + " coins/min");
            }
            return info;
        });
        server.on("call/v1/accept", call -> {
            JsonObject record = party(call);
            if (!id(call.user()).equals(text(record, "toId")) || !"RINGING".equals(text(record, "state"))) {
                throw new ApiError(ApiServer.FAILED, "This call cannot be answered");
            }
            record.addProperty("state", "CONNECTED");
            return true;
        });
        server.on("call/v1/hangUp", call -> {
            JsonObject record = party(call);
            record.addProperty("state", "ENDED");
            call.server.log("call " + call.string("callId") + " hung up by " + id(call.user()));
            return true;
        });
    }

    /** The calling user's call of that id. */
    private JsonObject party(Call call) throws ApiError {
        JsonObject record = calls.get(call.require("callId"));
        String me = id(call.user());
        if (record == null || !(me.equals(text(record, "fromId")) || me.equals(text(record, "toId")))) {
            throw new ApiError(ApiServer.FAILED, "No such call");
        }
        return record;
    }

    private JsonObject target(Call call, String id) throws ApiError {
        JsonObject target = SYSTEM_ID.equals(id) ? service : call.server.users.find("id", id);
        if (target == null) {
            throw new ApiError(ApiServer.FAILED, "No such user");
        }
        return target;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String field) {
        String value = text(o, field);
        return value == null ? 0 : Integer.parseInt(value);
    }

    // ---- the server's side of the IM: messages it sends through the RongCloud server ----

    /** A popup notice from the system account to the user. */
    public static boolean sendPopupNotice(String toUserId, String content, int waitSecond) {
        JsonObject notice = new JsonObject();
        notice.addProperty("targetId", toUserId);
        notice.addProperty("content", content);
        notice.addProperty("waitSecond", waitSecond);
        return deliver(toUserId, ConversationType.SYSTEM, SYSTEM_ID, SYSTEM_ID, "app:PopupNoticeMsg", notice);
    }

    /** A gift the sender gave the user, in their private chat. */
    public static boolean sendGift(JsonObject sender, String toUserId, String giftName, String animateUrl) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftName", giftName);
        gift.addProperty("receiverId", toUserId);
        gift.addProperty("animateUrl", animateUrl);
        return deliver(toUserId, ConversationType.PRIVATE, id(sender), id(sender), "app:GiftMsg", gift);
    }

    /** An invitation from the inviter to call them back; the app shows its ringer screen for it. */
    public static boolean sendCallInvitation(JsonObject inviter, String toUserId) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", id(inviter));
        invitation.add("avatar", inviter.get("avatar"));
        invitation.add("nickname", inviter.get("nickname"));
        return deliver(toUserId, ConversationType.PRIVATE, id(inviter), id(inviter), "app:CallMsg", invitation);
    }

    private static boolean deliver(String toUserId, ConversationType type, String targetId, String senderId,
                                   String objectName, JsonObject content) {
        return RongIMClient.deliverMessage(toUserId, type, targetId, senderId, objectName,
                content.toString().getBytes(StandardCharsets.UTF_8));
    }
}
