// Stand-in for RongCloud's VoiceMessage: a voice clip uri and length plus an app-defined extra,
// encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String value = json.optString("uri", null);
            uri = value == null ? null : Uri.parse(value);
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
            readUserInfo(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("uri", uri == null ? null : uri.toString());
            json.put("duration", duration);
            json.put("extra", extra);
            putUserInfo(json);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
