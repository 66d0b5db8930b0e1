package app.lifecycle;

/**
 * Generic callback for a single action.
 */
public interface ActionCallback {

    /**
     * Fired once per action, with no arguments and no result.
     */
    void onAction();

}
