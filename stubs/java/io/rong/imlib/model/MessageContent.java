// Stand-in for RongCloud IMLib's MessageContent: the body of a message. A content type encodes
// itself to bytes and is rebuilt by its (byte[]) constructor when the message is delivered.
package io.rong.imlib.model;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    /**
     * Encodes a body: the values by their names (name, value, name, value, ...) and the sender's
     * user info, as one JSON object. A null value is left out.
     */
    protected byte[] encodeJson(Object... namesAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
            putUserInfo(json);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON object of a body written by encodeJson; the sender's user info is read from it. */
    protected JSONObject decodeJson(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readUserInfo(json);
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Puts the sender's user info into an encoded body under "user". */
    private void putUserInfo(JSONObject json) throws JSONException {
        if (userInfo != null) {
            JSONObject user = new JSONObject();
            user.put("id", userInfo.getUserId());
            user.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                user.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.put("user", user);
        }
    }

    /** Reads the "user" entry written by putUserInfo. */
    private void readUserInfo(JSONObject json) {
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            String portrait = user.optString("portrait", null);
            userInfo = new UserInfo(user.optString("id", null), user.optString("name", null),
                    portrait == null ? null : Uri.parse(portrait));
        }
    }
}
