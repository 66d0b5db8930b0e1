package app.gamelist;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.game.GameChildList;

import java.util.List;

/**
 * Receives the results of game actions.
 */
public interface GameActionCallback {
    /**
     * Displays the loaded game list.
     *
     * @param entity entity data
     */
    void onFavoritesLoaded(GameChildList entity);
    /**
     * Dismisses the currently visible popup or loading dialog.
     */
    void dismissLoading();
    /**
     * Displays casino platform list.
     *
     * @param list list data
     */
    void showChessList(List<ChessPlatform> list);
    /**
     * Opens game launch information.
     *
     * @param url target URL
     * @param returnUrl return URL
     * @param platformId platform identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     * @param outJump out-jump value of the launch info
     */
    void showGameLaunch(String url, String returnUrl, String platformId, String platformCode, String gameTerminal, String typeCode, String outJump);
}
