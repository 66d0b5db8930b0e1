/*
 * Receives GameListPresenterImpl's results: stopLoading first, then the platform list.
 */
package app.game.ui;

import com.alpha.origin.entity.game.GamePlatformList;

public interface GameResultView {
    public abstract void stopLoading();

    public abstract void showGameResult(GamePlatformList gamePlatformList);
}
