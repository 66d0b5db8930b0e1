/*
 * Returns the directory Glide.getPhotoCacheDir gives for the context, so sizing and clearing act
 * on the same folder Glide writes its images to.
 */
package res;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Where the app's cached images lie: the disk cache of Glide, the one the settings screen sizes
 * and its clean-up empties. Null when the device has no cache directory.
 */
public class CacheDirs {

    public static File getCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}
