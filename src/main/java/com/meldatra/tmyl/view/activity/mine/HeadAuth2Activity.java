package com.meldatra.tmyl.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;

/**
 * Face verification. The liveness service is not available in this build, so the check reports a
 * failed HeadAuthEvent at once and the screen that asked keeps its own path.
 */
public class HeadAuth2Activity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HeadAuth2Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.post(new HeadAuthEvent(false, null));
        finish();
    }
}
