/*
 * Read-only: userId has only a getter, and nothing here assigns it.
 */
package entity;

/**
 * Account found by the phone-number check.
 */
public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
