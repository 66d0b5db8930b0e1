/*
 * Plain mutable holder for three string values (build, package name and type), each set and read
 * through accessors with no checks.
 */
package app.push;

public class AppInfo {
    private String build;

    private String packName;

    private String type;

    public String getBuild() {
        return build;
    }

    public String getPackName() {
        return packName;
    }

    public String getType() {
        return type;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
