/*
 * Lifecycle-aware presenter that loads games for a code; GameListPresenterImpl implements it.
 */
package app.game.ui;

import app.base.LifecycleCallbacks;

public interface GameListPresenter extends LifecycleCallbacks {
    public abstract void loadGames(String code);
}
