// Stand-in for RongCloud IMKit's ImagePlugin: opens the picture selector and sends each picked
// picture as an ImageMessage into the extension's conversation.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 23;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        // A fixed colour swatch here and a fixed English title below, where IMKit's ImagePlugin
        // takes its icon and title from the library's resources.
        return new ColorDrawable(0xFF4A90E2);
    }

    @Override
    public String obtainTitle(Context context) {
        return "Image";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        extension.startActivityForPluginResult(new Intent(currentFragment.requireContext(), PictureSelectorActivity.class), REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || extension == null) {
            return;
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        if (uris != null) {
            for (Uri uri : uris) {
                RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), ImageMessage.obtain(uri)), null, null, null);
            }
        }
    }
}
