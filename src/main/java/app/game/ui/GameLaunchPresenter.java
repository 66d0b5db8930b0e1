/*
 * Lifecycle-aware presenter contract for launching or opening a game and for setting auto-login.
 */
package app.game.ui;

import app.base.LifecycleCallbacks;

interface GameLaunchPresenter extends LifecycleCallbacks {
    void launchGame(String code, String gameId, String isDemo, String playMode, String pageCode);

    void setAutoLogin(String autoLogin, Boolean b);

    void openGame(String gameType, String gameCode, String platformId, String gameName, String outJump);
}
