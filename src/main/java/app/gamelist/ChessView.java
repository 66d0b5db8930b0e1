package app.gamelist;

import app.base.LifecycleCallbacks;

/**
 * Loads the chess platform list.
 */
public interface ChessView extends LifecycleCallbacks {
    /**
     * Loads casino platforms for the list screen.
     */
    void loadChessList();
}
