/*
 * Read-only: pwd has only a getter, so nothing here assigns it.
 */
package entity;

/**
 * Reply of the SMS check, holding the password state of the account.
 */
public class PasswordInfo {
    private String pwd;

    public String getPwd() {
        return pwd;
    }
}
