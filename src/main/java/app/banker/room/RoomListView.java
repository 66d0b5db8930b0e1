package app.banker.room;

import app.adapter.BankerRoomAdapter;
import com.alpha.origin.entity.banker.LotteryRoomPage;

import java.util.List;

/**
 * Callback view for room-based data updates.
 */

public interface RoomListView {

    /**
     * Called with an empty list and zeros when a room page fails or comes back empty.
     */
    void showRooms(List<LotteryRoomPage.LotteryRoomInfo> rooms, int total, int errorCode, boolean isFirstLoad);

    BankerRoomAdapter getAdapter();

    /**
     * The flag passed as isFirstLoad is the caller's isRefresh value.
     */
    void appendRooms(int total, List<LotteryRoomPage.LotteryRoomInfo> rooms, boolean isFirstLoad);

    void showResult(String result);

    void onRoomSelected(LotteryRoomPage.LotteryRoomInfo roomInfo);

}
