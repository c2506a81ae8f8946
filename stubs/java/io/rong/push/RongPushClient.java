// Stands in for RongCloud's push client; there is no push channel here.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void updatePushContentShowStatus(Context context, boolean show) {
        // nothing is pushed, so there is no push content to show or hide
    }
}
