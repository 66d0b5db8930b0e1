package app.banker.room;

import app.base.LifecycleCallbacks;

/**
 * Presenter for keyword-based lottery search.
 */
public interface SearchPresenter extends LifecycleCallbacks {
    /**
     * The keyword is sent as the request code with no local check for empty input.
     */
    void searchRoomsByCode(String keyword);

}
