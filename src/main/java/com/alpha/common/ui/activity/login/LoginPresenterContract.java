/*
 * Defines the actions the login screen asks of its presenter: close, send a prepared request, or
 * react to the button.
 */
package com.alpha.common.ui.activity.login;

import app.balance.request.LoginRequest;
import app.base.LifecycleCallbacks;

/**
 * Presenter contract of the login screen.
 */
public interface LoginPresenterContract extends LifecycleCallbacks {

    void close();

    /**
     * The request is built by the screen, with the account and the already encoded password.
     */
    void login(LoginRequest request);

    /**
     * The login button was tapped.
     */
    void submit();
}
