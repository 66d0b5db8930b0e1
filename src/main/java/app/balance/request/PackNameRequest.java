/*
 * Holds one public packName string that Gson maps to the key packName; the field and its accessors
 * share the same value.
 */
package app.balance.request;

public class PackNameRequest {

    @com.google.gson.annotations.SerializedName("packName")
    public String packName;

    // Getter
    public String getPackName() {
        return packName;
    }

    // Setter
    public void setPackName(String packName) {
        this.packName = packName;
    }
}
