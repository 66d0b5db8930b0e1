/*
 * Two independent helpers for picked images. getPath turns a picked Uri into a readable file path
 * and copies the content into the cache folder when no direct path is usable. compressImage
 * decodes the file at a path and encodes it for upload. getPathFromUri is another name for
 * getPath.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picked images: the file behind a content address, and the upload bytes of an image file.
 */
public class FilePathUtil {

    /**
     * The image as upload bytes of at most maxKb kilobytes where JPEG quality allows: JPEG is
     * written at falling quality (100, 90, ... 10) until it fits; "png" is written once, lossless.
     * Null when the file is not an image.
     */
    public static byte[] compressImage(String path, int maxKb, String suffix) {
        // decodeFile gives null for a missing or undecodable file, and that null is what the
        // caller receives.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Only the exact lowercase "png" picks PNG; any other suffix, including "PNG" or null, is
        // encoded as JPEG.
        boolean png = "png".equals(suffix);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        // Example: maxKb 200 allows 204800 bytes. A 600 KB first pass retries at 90, 80 and so on,
        // and stops at the first quality that fits or after quality 10, so the result can still
        // exceed the limit.
        while (!png && out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            // The buffer is emptied before each retry; otherwise the new encoding would be
            // appended to the old one.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The decoded bitmap is freed here, because only the encoded bytes are returned.
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * The file path of a picked image. A file address gives its path; a content address gives the
     * media store's path when it has one, else the content is copied into the cache folder and
     * that copy's path is returned. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        // File addresses need no resolver; the path is returned as given, whether it is readable
        // or not.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The cache file name used when the provider reports no usable display name.
        String name = "picked";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A media-store path is returned only when the app can read that file itself;
                // otherwise the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path segment, so a display name that holds
                    // slashes cannot place the copy outside the cache folder.
                    String shown = new File(cursor.getString(display)).getName();
                    // An empty name, "." or ".." would name the cache folder or its parent, so
                    // these keep the default name.
                    if (!shown.isEmpty() && !".".equals(shown) && !"..".equals(shown)) {
                        name = shown;
                    }
                }
            }
        }
        // A previous copy with the same name is overwritten.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
