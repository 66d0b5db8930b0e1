/*
 * Presenter actions the home screen calls, in addition to lifecycle callbacks.
 */
package app.home.mvp;

import app.base.LifecycleCallbacks;

public interface HomeContract extends LifecycleCallbacks {

    void loadHomepage();

    void submitText(String presentText);
}
