// Stands in for RongCloud CallLib's call listener: the call screen's view of a call's progress.
package io.rong.calllib;

import android.view.SurfaceView;

public interface IRongCallListener {

    void onCallOutgoing(RongCallSession session, SurfaceView localVideo);

    void onCallConnected(RongCallSession session, SurfaceView localVideo);

    void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason);
}
