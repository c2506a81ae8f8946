/*
 * Runtime-retained method annotation holding an int array, which defaults to a single -1.
 */
package com.meldatra.tmyl.bean.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RealAuth {
    int[] value() default {-1};
}
