// Stands in for RongCloud IMLib's image message type: the picture's uri, no upload (there is no media server).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "RC:ImgMsg")
public class ImageMessage extends MessageContent {

    /**
     * A single uri string in this stub, while the real image message also keeps thumbnail and
     * remote uris.
     */
    private String uri;
    private boolean full;
    /** Seconds the picture stays once read; 0 keeps it. */
    private int destructTime;

    public static ImageMessage obtain(Uri uri, boolean full, int destructTime) {
        ImageMessage message = new ImageMessage();
        message.uri = uri.toString();
        message.full = full;
        message.destructTime = destructTime;
        return message;
    }

    private ImageMessage() {
    }

    /** The picture as the sender picked it. */
    public Uri getLocalUri() {
        return Uri.parse(uri);
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            uri = json.optString("uri");
            full = json.optBoolean("full");
            destructTime = json.optInt("destructTime");
            setExtra(json.optString("extra", null));
        } catch (JSONException e) {
            uri = "";
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("uri", uri).put("full", full).put("destructTime", destructTime).put("extra", getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
