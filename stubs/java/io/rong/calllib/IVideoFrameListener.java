// Stands in for RongCloud CallLib's video frame listener, which may replace each local camera frame before it is sent.
package io.rong.calllib;

public interface IVideoFrameListener {

    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}
