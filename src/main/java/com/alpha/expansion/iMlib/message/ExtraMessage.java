package com.alpha.expansion.iMlib.message;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's custom chat messages: a text content and a JSON extra (sender, amounts, ids) that the
 * providers parse. Both travel encoded as one JSON object, together with the sender's user info.
 */
public abstract class ExtraMessage extends MessageContent {
    private String content;
    private String extra;

    protected ExtraMessage() {
    }

    protected ExtraMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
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
            json.put("content", content);
            json.put("extra", extra);
            putUserInfo(json);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
