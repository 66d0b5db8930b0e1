/*
 * Carries the id of the user to ban, which Gson maps to "banUserId"; callers may also set the
 * public field directly.
 */
package app.balance.request;

public class BanUserRequest {
    /** 被禁用的用户Id */
    @com.google.gson.annotations.SerializedName("banUserId")
    public String banUserId;

    public String getBanUserId() {
        return banUserId;
    }

    public void setBanUserId(String banUserId) {
        this.banUserId = banUserId;
    }
}
