// Stand-in for the Tencent location SDK's TencentLocationManager: there is no location device here, so it never reports a fix.
package com.tencent.map.geolocation;

import android.content.Context;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Nothing is ever delivered, so there is nothing to stop. */
    public void removeUpdates(TencentLocationListener listener) {
    }
}
