/*
 * Wraps one string, rongYunUserId, for Gson under the key of the same name; it is null until set.
 */
package app.balance.request;

public class RongYunUserRequest {
    @com.google.gson.annotations.SerializedName("rongYunUserId")
    private String rongYunUserId;

    public String getRongYunUserId() {
        return rongYunUserId;
    }

    public void setRongYunUserId(String rongYunUserId) {
        this.rongYunUserId = rongYunUserId;
    }
}
