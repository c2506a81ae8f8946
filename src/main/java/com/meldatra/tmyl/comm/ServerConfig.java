package com.meldatra.tmyl.comm;

/**
 * Where the app's API server is.
 */
public class ServerConfig {
    /** Setting naming the API base URL (ending in '/'); by default the stand-in server on this machine. */
    public static final String BASE_URL_SETTING = "tmyl.api.baseUrl";

    public static String getBaseUrl() {
        // A system property overrides the default; when it is unset, requests go to localhost port
        // 8080.
        return System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8080/");
    }
}
