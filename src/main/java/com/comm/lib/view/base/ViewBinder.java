package com.comm.lib.view.base;

import android.view.View;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;

/**
 * Binds a target to its hand-written X_ViewBinding(X, View) class, nearest class first, as
 * ButterKnife.bind does (that class lives in the com.jakewharton:butterknife artifact, which the
 * build does not include).
 */
final class ViewBinder {
    private ViewBinder() {
    }

    static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            try {
                Constructor<?> constructor = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // no binding for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        }
        return Unbinder.EMPTY;
    }
}
