package app.gamelist;

import com.alpha.origin.entity.game.GameTypeGroup;

import java.util.List;

/**
 * Receives the game launch and game list results from GameLaunchPresenter.
 */
public interface GameListView {
    /**
     * Shows the launch URL of a game.
     */
    void showLaunchUrl(String gameType, String url, String returnUrl, String platformId, String platformCode, String gameTerminal, String typeCode, String outJump);
    /**
     * Loads game list.
     *
     * @param list displayed items
     * @param selectedIndex selected item index
     */
    void showGameList(List<GameTypeGroup> list, int selectedIndex);
}
