package com.meldatra.tmyl.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;

import standin.liveness.LivenessSdk;

/**
 * Face verification: runs the liveness check and hands its result to the screen that asked as a
 * HeadAuthEvent.
 */
public class HeadAuth2Activity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HeadAuth2Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The asking screen must already be subscribed to HeadAuthEvent. This activity finishes
        // after posting, which returns the user to that screen.
        LivenessSdk.verify(this, (passed, token) -> {
            RxBus.post(new HeadAuthEvent(passed, token));
            finish();
        });
    }
}
