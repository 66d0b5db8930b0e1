/*
 * Write-only holder of the old and new password; it does no encoding itself, so callers pass
 * values already encoded.
 */
package request;

/**
 * JSON body of a login password change; both values arrive encoded.
 */
public class ChangePasswordRequest {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
