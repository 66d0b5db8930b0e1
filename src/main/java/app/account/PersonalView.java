/*
 * Screen callbacks that AccountPresenter invokes from its request observers on the main thread,
 * carrying results, errors and loading state.
 */
package app.account;

import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.entity.personal.SystemConfigEntity;

import java.util.List;

public interface PersonalView {
    void hideLoading();

    void onErrorCode(int code);

    void onLoginSuccess(UserInfo3 userInfo3);

    void onNetworkError();

    void onSmsSent();

    void onTokenInvalid();

    void showAccounts(List<SystemConfigEntity> list);

    void showPlayAccount(String playAccount);
}
