// Stand-in for RongCloud's TextMessage: text plus an app-defined extra string, encoded as JSON.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        content = json.optString("content", null);
        extra = json.optString("extra", null);
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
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
