package app.banker.room;

import app.base.LifecycleCallbacks;

/**
 * Presenter for fetching the banker list and the current banker result.
 */
public interface BankerListPresenter extends LifecycleCallbacks {

    /**
     * Requests the room open time and passes its result string to the view.
     */
    void loadCurrentBanker();

    void loadBankers();

}
