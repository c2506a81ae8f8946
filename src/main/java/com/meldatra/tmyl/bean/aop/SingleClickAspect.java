package com.meldatra.tmyl.bean.aop;

import android.view.View;

import org.aspectj.lang.annotation.Aspect;

/**
 * The click-interval advice around @SingleClick methods; its body is woven into the handlers, which
 * call the members below.
 */
@Aspect
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    /**
     * Static, so one click on any annotated handler holds back every other one for the interval.
     */
    private static long mLastClickTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static void setLastClickTime(long time) {
        mLastClickTime = time;
    }

    public boolean canClick(int interval) {
        // The start value 0 lets the first click through; if the clock is set back, clicks wait
        // until it passes the recorded time.
        return System.currentTimeMillis() - mLastClickTime >= interval;
    }

    /**
     * First View among the arguments, or null when there is none or args is null.
     */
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
