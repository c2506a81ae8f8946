// Stands in for the app's API server: the app configuration the start reads (UI version, registration defaults) and the update it offers.
package standin.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ConfigEndpoints implements Endpoints {
    /** Server setting for GlobalUIVersion (V3 to V8). */
    public static final String UI_VERSION_SETTING = "standin.api.uiVersion";
    /** Config key of the update the server offers: "force" or "optional"; none when unset. */
    public static final String UPDATE = "update";

    @Override
    public void register(ApiServer server) {
        server.config.put("globalUIVersion", System.getProperty(UI_VERSION_SETTING, "V8"));
        server.config.put("autoSelect", "false");
        server.config.put("selectFemale", "false");
        server.on("config/v2", call -> {
            List<JsonObject> entries = new ArrayList<>();
            for (Map.Entry<String, String> e : new TreeMap<>(call.server.config).entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("key", e.getKey());
                entry.addProperty("value", e.getValue());
                entries.add(entry);
            }
            return entries;
        });
        server.on("update/v1/check", call -> {
            String update = call.server.config.get(UPDATE);
            if (update == null) {
                return null;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("forceUpdate", "force".equals(update));
            return bean;
        });
        server.on("user/v1/regConfig", call -> {
            JsonObject reg = new JsonObject();
            reg.addProperty("globalUIVersion", call.server.config.get("globalUIVersion"));
            reg.addProperty("autoSelect", Boolean.parseBoolean(call.server.config.get("autoSelect")));
            reg.addProperty("selectFemale", Boolean.parseBoolean(call.server.config.get("selectFemale")));
            return reg;
        });
    }
}
