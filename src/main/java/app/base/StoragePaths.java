/*
 * Directory paths relative to the documents directory, plus a retry limit that any code can change
 * because it is not final.
 */
package app.base;

import android.os.Environment;

import java.io.File;

public class StoragePaths { // 存储路径常量类

    public static final String baseDir = Environment.DIRECTORY_DOCUMENTS + File.separator + "alpha";
    public static final String initDir = baseDir + File.separator + "init";
    public static int retryLimit = 10;
}
