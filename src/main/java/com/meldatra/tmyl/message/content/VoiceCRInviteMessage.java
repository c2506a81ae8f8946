/*
 * Carries a text and a room id, plus the sender, as a RongIM message content. The byte[]
 * constructor reads the sender and then the content and roomId keys from the JSON payload.
 * encode() builds that JSON with Gson and adds the sender under "user". The Parcel constructor
 * reads content, roomId and sender in the same order that writeToParcel writes them.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "app:voiceInvitationMsg")
public class VoiceCRInviteMessage extends MessageContent {

    private String content;

    private String roomId;

    public VoiceCRInviteMessage(byte[] data) {

        // Kept outside the try so the second block can parse the same text. A malformed payload
        // fails both parses, and each failure is caught, leaving content and roomId null.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys are read only when present, so an absent content or roomId stays null.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("roomId")) {
                roomId = jsonObj.optString("roomId");
            }

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }


    }

    public VoiceCRInviteMessage(Parcel in) {
        // The order must match writeToParcel: content, roomId, then the sender.
        content = ParcelUtils.readFromParcel(in);
        roomId = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<VoiceCRInviteMessage> CREATOR = new Creator<VoiceCRInviteMessage>() {

        public VoiceCRInviteMessage createFromParcel(Parcel source) {
            return new VoiceCRInviteMessage(source);
        }

        public VoiceCRInviteMessage[] newArray(int size) {
            return new VoiceCRInviteMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = null;
        try {
            Gson gson = new Gson();
            // Gson writes content and roomId under their field names, which are the keys the
            // byte[] constructor reads back.
            jsonObj = new JSONObject(gson.toJson(this));
            jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null signals that the payload could not be built.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
