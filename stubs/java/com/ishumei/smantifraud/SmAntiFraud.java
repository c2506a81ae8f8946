// Stands in for the Shumei device-risk SDK: no device profile is collected here, so there is no device id.
package com.ishumei.smantifraud;

public class SmAntiFraud {

    /** The device id the risk service issued, or "" while there is none. */
    public static String getDeviceId() {
        return "";
    }
}
