// Stand-in for RongCloud's ImageMessage: an image uri plus an app-defined extra, encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public class ImageMessage extends MessageContent {
    private Uri imageUri;
    private String extra;

    public ImageMessage(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public ImageMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        String uri = json.optString("imageUri", null);
        imageUri = uri == null ? null : Uri.parse(uri);
        extra = json.optString("extra", null);
    }

    public static ImageMessage obtain(Uri imageUri) {
        return new ImageMessage(imageUri);
    }

    @Override
    public byte[] encode() {
        return encodeJson("imageUri", imageUri == null ? null : imageUri.toString(), "extra", extra);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
