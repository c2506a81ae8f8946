/*
 * Lets this call package query and control a chat-room manager and an app-wide activity tracker by
 * looking them up by class name at runtime, with no compile-time dependency on them. Each method
 * gets the singleton through a static getInstance and then calls one instance method on it. Any
 * failure, such as a missing class or method or a bad result, is printed, and the method returns
 * false or null or does nothing.
 */
package io.rong.callkit;

import android.app.Activity;

import java.lang.reflect.Method;

public class AppModuleReflection {

    public static boolean isInRoom(){
        try {
            Class<?> clazz=Class.forName("com.meldatra.tmyl.chatroom.RoomManager");
            Method method=clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object  object= method.invoke(null);
            Method isInRoom=clazz.getDeclaredMethod("isInRoom");
            isInRoom.setAccessible(true);
            // The cast unboxes a Boolean. A null result throws NullPointerException, which is
            // caught below and reported as false.
            return (boolean) isInRoom.invoke(object);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }

    public static boolean isInMic(){
        try {
            Class<?> clazz=Class.forName("com.meldatra.tmyl.chatroom.RoomManager");
            Method method=clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object  object= method.invoke(null);
            Method isInRoom=clazz.getDeclaredMethod("isInMic");
            isInRoom.setAccessible(true);
            return (boolean) isInRoom.invoke(object);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static void leaveRoom(){
        try {
            Class<?> clazz=Class.forName("com.meldatra.tmyl.chatroom.RoomManager");
            Method method=clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object  object= method.invoke(null);

            // getDeclaredMethod needs the exact declared parameter types to find the method. Both
            // arguments are then passed as null.
            Method leaveRoom=clazz.getDeclaredMethod("leaveRoom",Class.forName("android.content.Context"),Class.forName("com.meldatra.tmyl.chatroom.callback.RoomCallback"));
            leaveRoom.setAccessible(true);
            leaveRoom.invoke(object,null,null);

            Method finishRoomUi=clazz.getDeclaredMethod("finishRoomUi",Class.class);
            finishRoomUi.setAccessible(true);
            // Wrapping null in an Object array passes one null argument. A bare null would be
            // taken as a null argument array.
            finishRoomUi.invoke(object,new Object[]{null});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Activity getCurrentActivity(){
        try {
            Class<?> clazz=Class.forName("com.comm.lib.app.AppManager");
            Method method=clazz.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object  object= method.invoke(null);

            Method currentActivity=clazz.getDeclaredMethod("currentActivity");
            currentActivity.setAccessible(true);
            // Returns null whenever the lookup or the call fails.
            return (Activity) currentActivity.invoke(object);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
