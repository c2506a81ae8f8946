package com.meldatra.tmyl.bean.aop;

import android.view.View;

/**
 * The single-click aspect whose advice the click handlers carry inlined: one last-click time for
 * the whole app, a click passes when the interval has gone by since it.
 */
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private static long mLastClickTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static void ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(long time) {
        mLastClickTime = time;
    }

    public boolean canClick(int interval) {
        return System.currentTimeMillis() - mLastClickTime >= interval;
    }

    public View findViewInMethodArgs(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    return (View) arg;
                }
            }
        }
        return null;
    }
}
