package com.meldatra.tmyl.bean.aop;

/** The click-interval check keeps the time of the last click in a static field, which lives on from one test to the next in a JVM. */
public final class Clicks {

    /** Forgets the last click, so that no tap of an earlier test (or earlier step) drops this one. */
    public static void forgetLast() {
        // With zero stored, the next tap is not measured against any earlier one.
        SingleClickAspect.setLastClickTime(0);
    }
}
