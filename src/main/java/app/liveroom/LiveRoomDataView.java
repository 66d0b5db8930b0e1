/*
 * Callbacks through which the live-room screen receives a page of rooms or one room's stream info.
 */
package app.liveroom;

import com.alpha.origin.entity.live.LiveRoomInfo;

import com.alpha.origin.entity.live.LiveStreamInfo;

import java.util.List;

public interface LiveRoomDataView {
    void showLiveList(List<LiveRoomInfo> liveRoomInfoList, boolean isLoadMore);
    void showRoomInfo(int roomPosition, LiveStreamInfo liveStreamInfo);
}
