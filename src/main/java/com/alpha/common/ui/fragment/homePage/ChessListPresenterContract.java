/*
 * Presenter contract: start a platform-list load, plus the LifecycleCallbacks teardown.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

public interface ChessListPresenterContract extends LifecycleCallbacks {
    void loadChessList();
}
