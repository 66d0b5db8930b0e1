/*
 * Gives every custom message the same two string fields and the same wire form. The byte
 * constructor reads the keys "content" and "extra" from the decoded JSON, and encode writes the
 * fields under the same keys, so the names must stay matched.
 */
package com.alpha.expansion.iMlib.message;

import io.rong.imlib.model.MessageContent;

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
        JSONObject json = decodeJson(data);
        // A key absent from the received JSON leaves its field null rather than an empty string.
        content = json.optString("content", null);
        extra = json.optString("extra", null);
    }

    @Override
    public byte[] encode() {
        return encodeJson("content", content, "extra", extra);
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
