/*
 * Receives account-binding and image-upload results from its presenter.
 */
package app.mvp.user;

public interface UserInfoView {
    void onAccountSaved();
    void showAvatarUrl(String url);
}
