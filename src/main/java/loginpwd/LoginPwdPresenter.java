/*
 * Extends LifecycleCallbacks. onCreate passes on the saved state, and modifyPassword sends a
 * request that is already built.
 */
package loginpwd;

import android.os.Bundle;

import app.base.LifecycleCallbacks;

import request.ChangePasswordRequest;

/**
 * Presenter of the login-password change screen.
 */
public interface LoginPwdPresenter extends LifecycleCallbacks {

    void onCreate(Bundle savedInstanceState);

    /**
     * Sends the change (both passwords already encoded); on success the view closes.
     */
    void modifyPassword(ChangePasswordRequest request);
}
