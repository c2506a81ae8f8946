package com.meldatra.tmyl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.bean.rxbus.LockScreenEvent;

/**
 * Screen off, on and unlock go onto the bus as a LockScreenEvent.
 */
public class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The event carries no intent action, so subscribers cannot tell screen off, on and unlock
        // apart.
        RxBus.post(new LockScreenEvent());
    }
}
