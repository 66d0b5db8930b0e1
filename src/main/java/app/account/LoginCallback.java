/*
 * Receives the play-account result and the completion signal of a login request from
 * LoginPresenter2.
 */
package app.account;

public interface LoginCallback {
    void onAccountLoaded(String playAccount);

    void onLoadFailed();
}
