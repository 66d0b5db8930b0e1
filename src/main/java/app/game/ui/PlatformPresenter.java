/*
 * Lifecycle-aware presenter for a platform's balance, its game list and a single game's launch
 * address.
 */
package app.game.ui;

import app.base.LifecycleCallbacks;

public interface PlatformPresenter extends LifecycleCallbacks {
    public abstract void loadBalance(String platformId);

    public abstract void loadGameList(String platformId);

    public abstract void loadGameUrl(String platformId, String gameId, String gameName);
}
