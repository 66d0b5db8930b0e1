package app.banker.room;

import app.base.LifecycleCallbacks;

/**
 * Presenter for fetching and managing room lists.
 */
public interface RoomListPresenter extends LifecycleCallbacks {

    /**
     * Must only be called after onCreate, since the position is pushed into the emitter set up
     * there.
     */
    void setRefreshPosition(int position);

    void loadRooms(String bankerName, String areaCode,
                   int page, int pageSize, boolean isRefresh);

}
