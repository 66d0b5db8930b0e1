/*
 * Presenter contract for requesting a game list, with lifecycle callbacks.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

public interface HomeGamePresenter extends LifecycleCallbacks {

    void loadGameList(String url);
}
