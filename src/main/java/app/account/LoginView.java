/*
 * The operations LoginPresenter2 implements, a play-account lookup and a login, plus inherited
 * lifecycle callbacks.
 */
package app.account;

import app.base.LifecycleCallbacks;

public interface LoginView extends LifecycleCallbacks {
    void fetchPlayAccount();

    void login(String userName, String password);
}
