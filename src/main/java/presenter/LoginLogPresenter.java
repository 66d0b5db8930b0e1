package presenter;

import app.base.LifecycleCallbacks;

/**
 * Presenter of the login log screen.
 */
public interface LoginLogPresenter extends LifecycleCallbacks {

    /**
     * Loads the user's recent logins (user/findUserLoginLog) into the view.
     */
    void loadLoginLog();
}
