package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

/**
 * Plays a received gift's animation over the current screen. Animation files are not fetched, so
 * a gift shows only its toast.
 */
public class GiftAnimationManager {
    private static final GiftAnimationManager INSTANCE = new GiftAnimationManager();

    public static GiftAnimationManager getInstance() {
        return INSTANCE;
    }

    public void play(Activity activity, String animateUrl, String capsuleMachineAnimate) {
        // Does nothing for an absent or closing screen.
        if (activity == null || activity.isFinishing()) return;
        // The capsule machine animation wins when given. Otherwise the gift's own URL is used.
        String url = TextUtils.isEmpty(capsuleMachineAnimate) ? animateUrl : capsuleMachineAnimate;
        // Only logged; nothing is shown.
        if (!TextUtils.isEmpty(url)) Logger.i("gift animation not fetched: " + url);
    }
}
