/*
 * Plain data holder pairing a type string with a change count, which stay null and 0 until set.
 */
package app.model;

public class ChangeRecord {
    private String type;
    private int changeCount;

    public int getChangeCount() {
        return changeCount;
    }

    public String getType() {
        return type;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
