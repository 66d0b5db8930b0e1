/*
 * Mutable event holding one file path, which stays null until setApkPath is called.
 */
package app.model;

/**
 * Posted when an update package has been downloaded; apkPath is the file to install.
 */
public class ApkDownloadEvent {
    private String apkPath;

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
