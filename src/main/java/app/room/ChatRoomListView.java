/*
 * Callbacks a chat room list screen receives from RoomMemberPresenter: empty results, shown
 * results, the end of a load, and whether access to a chosen room was granted or denied.
 */
package app.room;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;

public interface ChatRoomListView {
    void onMembersLoaded(ChatRoomList model, int selectedMode, int totalBetAmount, boolean lowLimit);

    void onAuthorityDenied(int position, String type, ChatRoom chatRoom);

    void onMembersShown(int memberCount, ChatRoomList model, boolean lowLimit);

    void onLoadFinished();

    void onAuthorityGranted(int position, String type, ChatRoom chatRoom);
}
