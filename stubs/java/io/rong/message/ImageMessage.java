// Stand-in for RongCloud's ImageMessage: an image uri plus an app-defined extra, encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageMessage extends MessageContent {
    private Uri imageUri;
    private String extra;

    public ImageMessage(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String uri = json.optString("imageUri", null);
            imageUri = uri == null ? null : Uri.parse(uri);
            extra = json.optString("extra", null);
            readUserInfo(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static ImageMessage obtain(Uri imageUri) {
        return new ImageMessage(imageUri);
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("imageUri", imageUri == null ? null : imageUri.toString());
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
