package app.gamelist;

import app.base.LifecycleCallbacks;

/**
 * Game launch and game search requests.
 */
public interface GameLaunchView extends LifecycleCallbacks {
    /**
     * Requests the launch URL of a game.
     *
     * @param gameType game category
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    void launchGame(String gameType, String platformId, String gameId, String platformCode,
                           String gameTerminal, String typeCode);
    /**
     * Searches game index.
     *
     * @param gameCode game code
     * @param type game type
     */
    void searchGameIndex(String gameCode, String type);

    /**
     * Saves a pending game code.
     *
     * @param code code value
     */
    void setPendingCode(String code);
}
