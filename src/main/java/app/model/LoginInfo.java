package app.model;

/**
 * User code and balance shown at the top of the personal centre.
 */
public class LoginInfo {
    private String userCode;
    private double balance;

    public String getUserCode() {
        return userCode;
    }

    public double getBalance() {
        return balance;
    }
}
