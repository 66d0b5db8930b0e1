/*
 * Presenter contract for the live-room screen: paged list loading, entering a room, and lifecycle
 * callbacks.
 */
package app.liveroom;

import app.base.LifecycleCallbacks;

public interface LiveRoomView extends LifecycleCallbacks {

    void loadLiveList(int pageNum, int pageSize, boolean isLoadMore);

    void enterRoom(int roomPosition, String roomId, String uid, String roomName);
}
