package com.meldatra.tmyl.bean.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that SingleClickAspect lets through at most once per interval (ms); views
 * listed by id or id name are never held back.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * Minimum gap in milliseconds between clicks that are let through.
     */
    int value() default 500;

    /**
     * View ids exempt from the interval; exceptIdName lists them by id name.
     */
    int[] except() default {};

    String[] exceptIdName() default {};
}
