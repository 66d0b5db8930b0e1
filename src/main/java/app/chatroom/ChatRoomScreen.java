/*
 * Display contract for a chat room screen. It receives lists (members, messages, recent speakers,
 * lottery results, red packet history) and single updates such as counts, mute state, notices and
 * join messages. Every method returns void, so the caller only pushes state and gets nothing back.
 */
package app.chatroom;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.alpha.origin.entity.lottery.LotteryResult;

import java.util.List;

public interface ChatRoomScreen {
    void hideHistory();

    void hideSpinner();

    void updateControls(boolean b, boolean enabled, boolean ok, String text, List<String> list, long count);

    void setTabIndex(int index);

    void showMembers(List<ChatRoom> list);

    void showHomeItems(List<SelectableItem> items);

    void setUnreadCount(int count);

    void resetView();

    void clearScreen();

    void showMessages(List<LotteryRecord> list);

    void showUserInfo(MemberInfo info);

    void showOnlineCount(int count);

    void showEmptyState();

    void showRecentSpeakers(List<ChatNotice> list);

    /**
     * hasMore arrives as a String, not a boolean, next to the game id and the red packet list.
     */
    void showHistory(String gameId, List<RedPacketMessage2> list, String hasMore);

    void setMuted(boolean enabled);

    void showLotteryList(List<LotteryResult> list);

    void updateLotteryItem(int index, LotteryResult item);

    void showRedPacketResult(String num, String balance, String prizeName, String channel);

    /**
     * This room id is an int, unlike the String room ids used elsewhere in this package.
     */
    void showNotice(int roomId, String currentTag, String channelTagList, String create);

    void onJoinMessage(ChatRoomJoinMessage msg);
}
