/*
 * Holds two public strings, frontType and type, that Gson maps to the same JSON keys; direct field
 * access and the setters change the same values.
 */
package app.balance.request;

public class FrontTypeRequest {

    @com.google.gson.annotations.SerializedName("frontType")
    public String frontType;

    @com.google.gson.annotations.SerializedName("type")
    public String type;

    // Getters

    public String getFrontType() {
        return frontType;
    }

    public String getType() {
        return type;
    }

    // Setters

    public void setFrontType(String frontType) {
        this.frontType = frontType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
