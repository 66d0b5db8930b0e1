package loginpwd;

/**
 * View of the login-password change screen.
 */
public interface LoginPwdView {

    /**
     * The password was changed; the screen closes.
     */
    void close();
}
