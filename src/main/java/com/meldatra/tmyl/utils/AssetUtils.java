/*
 * Loads a province and city list from an app asset. readAsset reads the whole file as UTF-8 text,
 * and parseProvinceJson turns that text into province beans plus a parallel list of city names.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.other.JsonBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetUtils {

    /**
     * Reads a province list asset, [{"name": province, "city": [{"name": city}, ...]}, ...], into a
     * two-element list: the provinces (JsonBean), and for each province the names of its cities.
     */
    public static List parseProvinceJson(Context context, String fileName) throws IOException, JSONException {
        JSONArray array = new JSONArray(readAsset(context, fileName));
        Gson gson = new Gson();
        List<JsonBean> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject province = array.getJSONObject(i);
            // Gson maps the whole province object onto JsonBean. The city names are collected
            // separately, so index i in both lists is the same province.
            provinces.add(gson.fromJson(province.toString(), JsonBean.class));
            List<String> names = new ArrayList<>();
            JSONArray city = province.optJSONArray("city");
            // A province with no city array gets an empty list, which keeps the two lists the same
            // length. A city without a name gives an empty string from optString.
            for (int j = 0; city != null && j < city.length(); j++) {
                names.add(city.getJSONObject(j).optString("name"));
            }
            cities.add(names);
        }
        // Arrays.asList gives a fixed-size list: element 0 holds the provinces and element 1 the
        // city names.
        return Arrays.asList(provinces, cities);
    }

    private static String readAsset(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
