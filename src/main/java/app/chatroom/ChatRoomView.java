/*
 * Screen contract for a chat room. Besides the LifecycleCallbacks it inherits, it takes loading,
 * empty and dialog state, incoming join and lottery messages, room status and settings, and red
 * packet data.
 */
package app.chatroom;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.alpha.origin.entity.lottery.LotteryResult;

import app.base.LifecycleCallbacks;

import java.util.List;

public interface ChatRoomView extends LifecycleCallbacks {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void clearMessages();

    void onUserJoined(ChatRoomJoinMessage msg);

    void onMessageReceived(LotteryRecord msg);

    void onUserChanged(String roomId, boolean b1, String msg);

    void onBankerChanged(ChatRoom currentRoom);

    void onRefresh();

    void onReconnect();

    void setInputEnabled(boolean enabled);

    void showRoomStatus(int state, String speakText, String channel, String msg);

    void updateRoomSettings(boolean b1, String desc, int s, boolean b3, boolean b2, int history);

    void showRedpacket(String id, String name, long sec, String desc, boolean b2, List<LotteryResult> list);

    void dismissDialog();

    /**
     * getBankers and isRunning are the only methods here that return a value, so callers can query
     * the screen as well as push to it.
     */
    List<PrizeHistory> getBankers();

    boolean isRunning();

    void showTip(String msg);

    void refreshStatus();

    void onRoomClosed();

    void loadQuickConversations();
}
