// Stand-in for RongCloud's VoiceMessage: a voice clip uri and length plus an app-defined extra,
// encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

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
        JSONObject json = decodeJson(data);
        String value = json.optString("uri", null);
        uri = value == null ? null : Uri.parse(value);
        duration = json.optInt("duration");
        extra = json.optString("extra", null);
    }

    @Override
    public byte[] encode() {
        return encodeJson("uri", uri == null ? null : uri.toString(), "duration", duration, "extra", extra);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
