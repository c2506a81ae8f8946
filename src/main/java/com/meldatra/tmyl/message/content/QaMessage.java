/*
 * Carries a question-and-answer chat message through the RongIM messaging SDK in two forms. For
 * the wire, encode() turns the object into JSON with Gson and adds the sender under "user"; the
 * byte[] constructor reads that sender back and lets Gson refill the other fields by name. For
 * passing between Android components, writeToParcel and the Parcel constructor copy the same
 * fields in one fixed order, and both must keep it. isPlaying is never parcelled, so a copy
 * rebuilt from a parcel starts with it false.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK matches payloads to this class by the tag value.
 */
@MessageTag(flag = 3, value = "app:QaMsg")
public class QaMessage extends MessageContent {

    private MsgType type;
    private String content = "";
    private List<Answer> ansList;
    private QaStep step = QaStep.WAIT_CHOOSE;
    private int answered = 0;//已经被回答了
    private int listened = 0;//是否被我偷听了
    private int duration;
    private JSONObject user;
    private boolean isPlaying;

    /**
     * Builds the message from the UTF-8 JSON payload. A payload that is not valid JSON leaves the
     * message with its defaults, and so does a field that the payload leaves out.
     */
    public QaMessage(byte[] data) {
        // Declared outside the try so that Gson can parse the same text again once the sender has
        // been read.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Gson builds this temporary copy without running any constructor or field initializer
        // here, so keys missing from the payload come back as null or 0. That is why content and
        // step are copied only when present, while type, ansList and the counters take whatever
        // came back.
        Gson gson = new Gson();
        QaMessage open = gson.fromJson(jsonStr, QaMessage.class);
        this.type = open.getType();
        if (open.content != null) {
            this.content = open.content;
        }
        this.ansList = open.ansList;
        if (open.step != null) {
            this.step = open.step;
        }
        this.answered = open.getAnswered();
        this.listened = open.getListened();
        this.duration = open.getDuration();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = null;
        try {
            Gson gson = new Gson();
            jsonObj = new JSONObject(gson.toJson(this));
            // Replaces whatever Gson wrote under the user key with the SDK's JSON form of the
            // sender.
            jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON or the UTF-8 bytes fails, so callers get null
        // instead of a payload.
        return null;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public QaMessage(Parcel in) {
        // Enums travel as their names, so valueOf throws if the name is not a MsgType constant.
        // The read order here mirrors writeToParcel exactly.
        this.type = MsgType.valueOf(ParcelUtils.readFromParcel(in));
        this.content = ParcelUtils.readFromParcel(in);
        this.ansList = ParcelUtils.readListFromParcel(in, Answer.class);
        this.step = QaStep.valueOf(ParcelUtils.readFromParcel(in));
        this.answered = ParcelUtils.readIntFromParcel(in);
        this.listened = ParcelUtils.readIntFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type and step must be set before parcelling, because their names are written here.
        ParcelUtils.writeToParcel(dest, this.type.name());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeListToParcel(dest, ansList);
        ParcelUtils.writeToParcel(dest, step.name());
        ParcelUtils.writeToParcel(dest, answered);
        ParcelUtils.writeToParcel(dest, listened);
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public static final Parcelable.Creator<QaMessage> CREATOR = new Parcelable.Creator<QaMessage>() {

        @Override
        public QaMessage createFromParcel(Parcel source) {
            return new QaMessage(source);
        }

        @Override
        public QaMessage[] newArray(int size) {
            return new QaMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Answer> getAnsList() {
        return ansList;
    }

    public void setAnsList(List<Answer> ansList) {
        this.ansList = ansList;
    }

    public QaStep getStep() {
        return step;
    }

    public void setStep(QaStep step) {
        this.step = step;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getListened() {
        return listened;
    }

    public void setListened(int listened) {
        this.listened = listened;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
