/*
 * Receives the user lookup result from ForgotPasswordPresenter on the main thread.
 */
package ui.account;

import entity.UserInfo;

public interface QueryUserCallback {
    void onLaterNumLoaded(UserInfo userInfo);
}
