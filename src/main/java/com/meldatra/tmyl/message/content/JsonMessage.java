package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's own message types, written like QaMessage: the subclass's fields travel as Gson
 * JSON, with the sender's user info under "user" and the extra under "extra"; a parcel carries the
 * same bytes.
 */
public abstract class JsonMessage extends MessageContent {
    /**
     * One Gson for all message types. Gson instances hold no per-call state.
     */
    private static final Gson GSON = new Gson();

    /** Fills this message's fields from a payload; a payload that does not parse leaves them unset. */
    protected void decode(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The user and extra keys belong to MessageContent, so they are read here rather than
            // copied below.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            // Gson builds a separate instance without running a constructor, since subclasses have
            // none without arguments. Its fields are then copied onto this one.
            Object open = GSON.fromJson(jsonStr, getClass());
            // The walk stops at JsonMessage, so the user info and extra set above are not
            // overwritten.
            for (Class<?> c = getClass(); c != JsonMessage.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Gson fills neither static nor transient fields, so copying them would wipe
                    // CREATOR or local state.
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                    field.setAccessible(true);
                    // A key missing from the JSON copies null, 0 or false, replacing any field
                    // initializer.
                    field.set(this, field.get(open));
                }
            }
        } catch (UnsupportedEncodingException | JSONException | JsonSyntaxException | IllegalAccessException e) {
            // A payload that is not a JSON object lands here. Fields copied before the failure
            // stay set.
            Logger.e(getClass().getSimpleName() + " decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        try {
            // Field names are the JSON keys. Gson leaves null fields out.
            JSONObject jsonObj = new JSONObject(GSON.toJson(this));
            JSONObject user = getJSONUserInfo();
            if (user != null) {
                // Put after Gson's output, so user and extra replace any same-named key.
                jsonObj.put("user", user);
            }
            if (getExtra() != null) {
                jsonObj.put("extra", getExtra());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException | JSONException e) {
            Logger.e(e.getMessage());
        }
        // Null only when the bytes or JSON could not be built.
        return null;
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the encoded bytes, so a parcel round trip equals an encode and
        // decode.
        dest.writeByteArray(encode());
    }

    /** The parcel creator of a message type: rebuilds the message through its byte[] constructor. */
    protected static <T extends JsonMessage> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                try {
                    // getConstructor finds only public constructors. Every subclass needs a public
                    // byte[] constructor.
                    return type.getConstructor(byte[].class).newInstance((Object) source.createByteArray());
                } catch (ReflectiveOperationException e) {
                    // A subclass without that constructor fails here, when unparceled.
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // A generic T[] cannot be created directly, so the runtime class builds a typed
                // array.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
