/*
 * The request operations AccountPresenter implements, plus the lifecycle callbacks inherited from
 * LifecycleCallbacks.
 */
package app.account;

import app.base.LifecycleCallbacks;
import app.balance.request.UserProfileRequest;

public interface AccountView extends LifecycleCallbacks {
    void fetchNickname();

    void sendSmsCode(String phoneNumber, String areaCode, String captchaToken, String captchaValidate);

    void loadAccounts();

    void loginWithRequest(String phone, UserProfileRequest request);
}
