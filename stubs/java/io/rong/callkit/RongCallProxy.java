// Stands in for RongCloud CallKit's RongCallProxy: hands the call screen's listener to the call client.
package io.rong.callkit;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;

public class RongCallProxy {

    private static final RongCallProxy INSTANCE = new RongCallProxy();

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    public void setCallListener(IRongCallListener listener) {
        RongCallClient.getInstance().setCallListener(listener);
    }
}
