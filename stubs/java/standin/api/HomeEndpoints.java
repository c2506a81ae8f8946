// Stands in for the app's API server: the home feed, user search, accost and hundred responses, user pages and their visitors, blocks, sentences and moments (everyone's, praised).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything is computed from the registered users and this area's state. A user never sees
 * himself, a user he blocked or one who blocked him. Feature switches come from the server config
 * ("home.hundredResponses", "home.topicSquare", "home.chatTribe", default on but the last).
 */
public final class HomeEndpoints implements Endpoints {
    static final int PAGE_SIZE = 20;

    private final Map<String, Set<String>> blocks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> accosts = new ConcurrentHashMap<>();
    /** Newest last. */
    private final List<JsonObject> moments = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong momentIds = new AtomicLong(1);

    @Override
    public void register(ApiServer server) {
        server.on("home/v1/home/filter", this::feed);
        server.on("home/v1/home/search", call -> {
            JsonObject me = call.user();
            String text = call.require("value");
            JsonArray list = new JsonArray();
            for (JsonObject user : call.server.users.all()) {
                if (visible(me, user) && (id(user).equals(text)
                        || str(user, "nickname").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", id(user));
                    row.addProperty("nickname", str(user, "nickname"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.on("home/v1/home/banner", call -> {
            call.user();
            JsonObject banners = new JsonObject();
            banners.add("banners", new JsonArray());
            return banners;
        });
        server.on("user/v1/hundredResponses", call -> {
            JsonObject vo = new JsonObject();
            vo.addProperty("enableHundredResponse", flag(call, "home.hundredResponses", true));
            vo.addProperty("enable", bool(call.user(), "hundredResponses"));
            return vo;
        });
        server.on("user/v1/hundredResSwitch", call -> {
            call.user().addProperty("hundredResponses", !bool(call.user(), "hundredResponses"));
            return new JsonObject();
        });
        server.on("user/v1/accostFemale", call -> {
            JsonObject me = call.user();
            JsonObject target = visibleUser(call, me, call.require("userId"));
            if (!set(accosts, id(me)).add(id(target))) {
                throw new ApiError(ApiServer.FAILED, "You have already said hello");
            }
            greet(me, target);
            return true;
        });
        server.on("user/v1/detail", call -> {
            JsonObject me = call.user();
            JsonObject user = visibleUser(call, me, call.require("value"));
            if (!id(user).equals(id(me))) visit(me, user);
            return detail(me, user);
        });
        server.on("userCenter/v1/visitors", call -> visitors(call, call.user()));
        server.on("user/v1/block", call -> {
            JsonObject me = call.user();
            set(blocks, id(me)).add(id(visibleUser(call, me, call.require("value"))));
            return true;
        });
        server.on("user/v1/setSentence", call -> {
            String sentence = call.string("sentence");
            call.user().addProperty("sentence", sentence == null ? "" : sentence);
            return true;
        });
        server.on("userCenter/v1/moments", this::userMoments);
        server.on("moment/v1/new", call -> {
            JsonObject me = call.user();
            JsonObject moment = new JsonObject();
            moment.addProperty("id", String.valueOf(momentIds.getAndIncrement()));
            moment.addProperty("uid", id(me));
            moment.addProperty("content", call.string("content"));
            JsonArray medias = call.body.has("medias") ? call.body.getAsJsonArray("medias") : new JsonArray();
            for (JsonElement media : medias) {
                media.getAsJsonObject().addProperty("url", OssEndpoints.userFileUrl(call.server, media.getAsJsonObject().get("key").getAsString()));
            }
            moment.add("medias", medias);
            moment.addProperty("createTime", System.currentTimeMillis());
            moments.add(moment);
            countMoments(me);
            return true;
        });
        server.on("moment/v1/m", call -> {
            JsonObject me = call.user();
            String momentId = call.require("value");
            synchronized (moments) {
                JsonObject moment = null;
                for (JsonObject m : moments) {
                    if (m.get("id").getAsString().equals(momentId)) moment = m;
                }
                if (moment == null || !moment.get("uid").getAsString().equals(id(me))) {
                    throw new ApiError(ApiServer.FAILED, "Moment not found");
                }
                moments.remove(moment);
            }
            countMoments(me);
            return true;
        });
        server.on("moment/v1/filter", call -> {
            JsonObject me = call.user();
            JsonArray answer = new JsonArray();
            synchronized (moments) {
                for (int i = moments.size() - 1; i >= 0; i--) {
                    JsonObject author = call.server.users.find("id", moments.get(i).get("uid").getAsString());
                    if (id(author).equals(id(me)) || visible(me, author)) {
                        JsonObject row = moments.get(i).deepCopy();
                        row.addProperty("nickname", str(author, "nickname"));
                        row.addProperty("praiseCount", MineEndpoints.array(row, "praises").size());
                        row.remove("praises");
                        answer.add(row);
                    }
                }
            }
            return answer;
        });
        server.on("moment/v1/p", call -> {
            String me = id(call.user());
            String momentId = call.require("value");
            synchronized (moments) {
                for (JsonObject m : moments) {
                    if (m.get("id").getAsString().equals(momentId)) {
                        JsonArray praises = MineEndpoints.array(m, "praises");
                        if (praises.contains(new JsonPrimitive(me))) {
                            throw new ApiError(ApiServer.FAILED, "You have already liked this moment");
                        }
                        praises.add(me);
                        return new JsonObject();
                    }
                }
            }
            throw new ApiError(ApiServer.FAILED, "Moment not found");
        });
    }

    private Object feed(Call call) throws ApiError {
        JsonObject me = call.user();
        String gender = call.string("gender");
        int page = call.body.has("pageNumber") ? call.body.get("pageNumber").getAsInt() : 0;
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject user : call.server.users.all()) {
            if (visible(me, user) && (gender == null || gender.equals(str(user, "gender")))) {
                listed.add(user);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < listed.size() && i < (page + 1) * PAGE_SIZE; i++) {
            JsonObject user = listed.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "nickname", "avatar", "city"}) {
                row.addProperty(field, str(user, field));
            }
            if (user.has("gender")) row.add("gender", user.get("gender"));
            if (user.has("age")) row.add("age", user.get("age"));
            row.addProperty("momentSlogan", str(user, "sentence"));
            row.addProperty("onlineState", user.has("token") ? "ONLINE" : "OFFLINE");
            row.add("tags", user.has("tags") ? user.get("tags") : new JsonArray());
            row.add("normalPics", new JsonArray());
            row.addProperty("enableAccost", !set(accosts, id(me)).contains(id(user)));
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("enableHundredResponse", flag(call, "home.hundredResponses", true));
        answer.addProperty("enableTopicSquare", flag(call, "home.topicSquare", true));
        answer.addProperty("enableChatTribe", flag(call, "home.chatTribe", false));
        return answer;
    }

    private Object userMoments(Call call) throws ApiError {
        JsonObject me = call.user();
        // without a uid (a PagerRequest) the caller asks for their own moments
        String uid = call.string("uid") == null ? id(me) : call.string("uid");
        int page = call.body.has("pageNumber") ? call.body.get("pageNumber").getAsInt() : 0;
        if (!uid.equals(id(me))) visibleUser(call, me, uid);
        List<JsonObject> theirs = new ArrayList<>();
        synchronized (moments) {
            for (int i = moments.size() - 1; i >= 0; i--) {
                if (moments.get(i).get("uid").getAsString().equals(uid)) theirs.add(moments.get(i));
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < theirs.size() && i < (page + 1) * PAGE_SIZE; i++) {
            answer.add(theirs.get(i));
        }
        return answer;
    }

    /** A page view puts the visitor at the top of the user's "visitors" (id, time), once. */
    private static synchronized void visit(JsonObject visitor, JsonObject user) {
        JsonObject visit = new JsonObject();
        visit.addProperty("id", id(visitor));
        visit.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        JsonArray visitors = new JsonArray();
        visitors.add(visit);
        for (JsonElement e : MineEndpoints.array(user, "visitors")) {
            if (!id(visitor).equals(e.getAsJsonObject().get("id").getAsString())) visitors.add(e);
        }
        user.add("visitors", visitors);
    }

    private static synchronized JsonObject visitors(Call call, JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : MineEndpoints.array(me, "visitors")) {
            JsonObject visitor = call.server.users.find("id", e.getAsJsonObject().get("id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("nickname", str(visitor, "nickname"));
            row.add("time", e.getAsJsonObject().get("time"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private JsonObject detail(JsonObject me, JsonObject user) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "nickname", "avatar", "sentence", "voiceSignature"}) {
            detail.addProperty(field, str(user, field));
        }
        detail.addProperty("momentSlogan", str(user, "sentence"));
        if (user.has("age")) detail.add("age", user.get("age"));
        detail.add("tags", user.has("tags") ? user.get("tags") : new JsonArray());
        detail.add("photos", user.has("albums") ? user.get("albums").deepCopy() : new JsonArray());
        // follows are kept in the user's record by MineEndpoints, which serves user/v1/follow
        detail.addProperty("followed", MineEndpoints.array(me, "follows").contains(new JsonPrimitive(id(user))));
        return detail;
    }

    /** The greeting goes to the target's IM inbox as a text from the greeter. */
    private void greet(JsonObject from, JsonObject to) {
        String name = str(from, "nickname").isEmpty() ? id(from) : str(from, "nickname");
        RongIMClient.deliverMessage(id(to), Conversation.ConversationType.PRIVATE, id(from), id(from),
                TextMessage.obtain(name + " says hello to you"));
    }

    private void countMoments(JsonObject me) {
        int count = 0;
        synchronized (moments) {
            for (JsonObject m : moments) {
                if (m.get("uid").getAsString().equals(id(me))) count++;
            }
        }
        me.addProperty("momentCount", count);
    }

    private JsonObject visibleUser(Call call, JsonObject me, String id) throws ApiError {
        JsonObject user = call.server.users.find("id", id);
        if (user == null || !visible(me, user)) {
            throw new ApiError(ApiServer.FAILED, "User not found");
        }
        return user;
    }

    private boolean visible(JsonObject me, JsonObject user) {
        return !id(me).equals(id(user)) && !set(blocks, id(me)).contains(id(user)) && !set(blocks, id(user)).contains(id(me));
    }

    private static boolean flag(Call call, String name, boolean fallback) {
        String value = call.server.config.get(name);
        return value == null ? fallback : Boolean.parseBoolean(value);
    }

    private static Set<String> set(Map<String, Set<String>> map, String id) {
        return map.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String str(JsonObject user, String field) {
        JsonElement e = user.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject user, String field) {
        JsonElement e = user.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
