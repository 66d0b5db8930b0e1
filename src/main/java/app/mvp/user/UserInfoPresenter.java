/*
 * Declares user-info actions, binding a bank account and uploading an image, plus lifecycle
 * callbacks.
 */
package app.mvp.user;

import app.balance.request.BankBindRequest;
import app.base.LifecycleCallbacks;

public interface UserInfoPresenter extends LifecycleCallbacks {
    void submitAccount(BankBindRequest bankBindRequest, String realName);
    void uploadImage(String path);
}
