// Stands in for RongCloud IMLib's @MessageTag: a message type's object name and its store flag.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    /** Bit 1: a received message is stored; bit 2: it counts as unread until read. */
    int flag();

    String value();
}
