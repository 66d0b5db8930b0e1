/*
 * Callbacks driven by RoomPresenterImpl: room users for a loaded list, an empty room state with
 * zeros on empty or failed loads, and the accept or reject outcome of checkBankerStatus.
 */
package app.chatroom;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;

public interface RoomView {
    void showRoomUsers(int total, ChatRoomList list, boolean b3);

    void showRoomState(ChatRoomList list, int s, int size, boolean b);

    void onBankerRejected(ChatRoom room);

    void onBankerAccepted(ChatRoom room, String number, String roomNo, String password);
}
