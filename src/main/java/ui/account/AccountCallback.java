/*
 * Receives account request results from the presenter on the main thread.
 */
package ui.account;

import entity.UserInfo;

public interface AccountCallback {
    void onPasswordLoaded(String password);

    void onQueryError();

    void onSmsSent();

    void onUserLoaded(UserInfo userInfo);

    void onVerified();
}
