// Stands in for the app-modified IMKit's StringUtils.
package io.rong.imkit.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StringUtils {

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String text) {
        if (text == null) return false;
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }
}
