/*
 * Lists the callbacks a login screen provides to LoginPresenter and to screens sharing its flow,
 * from building the request to the results.
 */
package com.alpha.common.ui.activity.login;

import com.alpha.origin.entity.homepage.Banner;

/**
 * Screen contract of the login screen, driven by LoginPresenter.
 */
public interface LoginView {

    /**
     * The account must bind a phone number before it can log in.
     */
    void onBindRequired(String number, String targetId);

    /**
     * Leaves the login screen for the main screen.
     */
    void close();

    void openUrl(Banner banner);

    void startCountdown();

    /**
     * A login request has ended, whatever its outcome.
     */
    void hideLoading();

    /**
     * Called only after a non-null user has been saved and the profile event posted.
     */
    void onLoginSuccess();

    /**
     * Builds the login request from the inputs and sends it through the presenter.
     */
    void login();

    /**
     * Whether the inputs, and the captcha when it is on, are complete.
     */
    boolean hasCode();
}
