/*
 * Lifecycle-aware view contract that adds a single onRefresh callback.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.LifecycleCallbacks;

public interface HomeRefreshView extends LifecycleCallbacks {
    void onRefresh();
}
