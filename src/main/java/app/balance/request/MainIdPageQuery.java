/*
 * Holds a mainId string with two int values, current and size, for Gson under keys of the same
 * names.
 */
package app.balance.request;

public class MainIdPageQuery {

    /**
     * current and size are primitives, so an absent key or a JSON null leaves 0; for example
     * {"mainId":"7"} reads as current 0 and size 0.
     */
    @com.google.gson.annotations.SerializedName("current")
    private int current;

    @com.google.gson.annotations.SerializedName("mainId")
    private String mainId;

    @com.google.gson.annotations.SerializedName("size")
    private int size;

    // Getters

    public int getCurrent() {
        return current;
    }

    public String getMainId() {
        return mainId;
    }

    public int getSize() {
        return size;
    }

    // Setters

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
