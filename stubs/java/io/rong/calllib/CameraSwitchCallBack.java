// Stands in for RongCloud CallLib's camera switch callback.
package io.rong.calllib;

public interface CameraSwitchCallBack {

    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String message);
}
