/*
 * Presenter contract for loading remote settings, plus lifecycle callbacks such as onDestroy.
 */
package com.alpha.book.ui.activity;

import app.base.LifecycleCallbacks;

public interface SettingsPresenter extends LifecycleCallbacks {
    void loadSettings();
}
