/*
 * Copies a file byte for byte and builds paths inside the app's cache directory.
 */
package app.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileHelper {

    /**
     * Returns false without copying when oldPath is missing or is not a regular file. It also
     * returns false, after printing a stack trace, when opening, reading or writing throws.
     * newPath is created or truncated by FileOutputStream.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        boolean result;
        try {
            File file = new File(oldPath);
            if (!file.exists()) {
                Log.e("FileUtil", "copyFile:  oldFile not exist.");
                return false;
            } else if (!file.isFile()) {
                Log.e("FileUtil", "copyFile:  oldFile not file.");
                return false;
            }
            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file. Only the first length bytes of each 1024-byte chunk
            // are written, so the last partial chunk is not padded.
            while ((length = fileInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static String getCachePath(Context context, String name) {
        // Only joins the path; no file is created.
        return context.getCacheDir().getAbsolutePath() + File.separator + name;
    }

}
