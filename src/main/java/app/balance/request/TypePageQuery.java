/*
 * Holds a typeId string and two ints, current and size, for Gson under keys of the same names.
 */
package app.balance.request;

public class TypePageQuery {

    /**
     * Both ints default to 0 when the key is absent or null, so a body of only {"typeId":"3"}
     * yields current 0 and size 0.
     */
    @com.google.gson.annotations.SerializedName("current")
    private int current;

    @com.google.gson.annotations.SerializedName("size")
    private int size;

    @com.google.gson.annotations.SerializedName("typeId")
    private String typeId;

    // Getters

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public String getTypeId() {
        return typeId;
    }

    // Setters

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
