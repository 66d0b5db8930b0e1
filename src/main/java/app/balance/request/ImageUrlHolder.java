/*
 * Holds one image address; Gson maps the field mString to the JSON key "imgUrl".
 */
package app.balance.request;

public class ImageUrlHolder {
    /** 图片地址 */
    @com.google.gson.annotations.SerializedName("imgUrl")
    private String mString;

    public String getString() {
        return mString;
    }

    public void setString(String mString) {
        this.mString = mString;
    }
}
