package app.gamelist;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.game.GameInfo;

/**
 * Game actions: launching, favorites, game lists and recently played games.
 */
public interface GameActionView extends LifecycleCallbacks {
    /**
     * Opens a game link through the platform and game.
     *
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    void openGameLink(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode);

    /**
     * Adds a game to favorites.
     *
     * @param entity entity to save
     */
    void addFavorite(GameInfo entity);

    /**
     * Loads the game category list.
     *
     * @param code code value
     */
    void loadGameCategory(String code);

    /**
     * Saves the recently played game.
     *
     * @param entity entity to save
     */
    void saveRecentlyPlayed(GameInfo entity);

    /**
     * Loads casino platforms used by game actions.
     */
    void loadChessList();

    /**
     * Loads platform accounts before opening a platform link.
     *
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    void loadPlatformGames(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode);
}
