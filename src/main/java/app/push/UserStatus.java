/*
 * Holds two status flags, ban status and admin, both as strings rather than booleans, so callers
 * compare text values.
 */
package app.push;

public class UserStatus {
    private String banStatus;
    private String isAdmin;

    public String getBanStatus() {
        return banStatus;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setBanStatus(String banStatus) {
        this.banStatus = banStatus;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
