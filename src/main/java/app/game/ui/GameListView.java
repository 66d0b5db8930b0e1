/*
 * Callbacks that PlatformPresenterImpl drives on GameFragment: store groups, build tabs, set
 * balance, stop refreshing, and open a game address.
 */
package app.game.ui;

import com.alpha.origin.entity.game.GameGroup;

import java.util.List;

public interface GameListView {

    public abstract void showGames();

    public abstract void stopRefresh();

    public abstract void setGames(List<GameGroup> gameGroupList);

    public abstract void setBalance(double balance);

    public abstract void openGameUrl(String url, String returnUrl, String gameName, String outJump);
}
