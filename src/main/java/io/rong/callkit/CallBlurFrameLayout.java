/*
 * Hosts a call's video SurfaceView behind a blur image and shows one or the other based on a
 * violation flag. The constructor inflates the blur layout into this frame, moves the surface in
 * at the back and applies the first flag. updateViolation can switch it later.
 */
package io.rong.callkit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CallBlurFrameLayout extends FrameLayout {

    private ImageView callblurImg;
    private SurfaceView surfaceView;

    public CallBlurFrameLayout(Context context, SurfaceView surfaceView, boolean isViolation) {
        super(context);
        initView(context, surfaceView, isViolation);
    }

    private void initView(Context context, SurfaceView surfaceView, boolean isViolation) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_view_callblur, this);
        callblurImg = view.findViewById(R.id.callblur_img);
        this.surfaceView = surfaceView;
        // A view may have only one parent, and addView throws if the surface is still attached
        // elsewhere, so it is detached first.
        if (surfaceView.getParent() != null) {
            ((ViewGroup)surfaceView.getParent()).removeView(surfaceView);
        }
        // Index 0 places the surface beneath the inflated blur image in drawing order.
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateViolation(isViolation);
    }

    public void updateViolation(boolean isViolation) {
        // A true flag hides the video and shows the blur image. False does the reverse, so exactly
        // one of the two is visible.
        surfaceView.setVisibility(isViolation ? View.GONE : View.VISIBLE);
        callblurImg.setVisibility(isViolation ? View.VISIBLE : View.GONE);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
