/*
 * Room contract: load a page of rooms, check a room id with the server before entry, and report
 * whether speaking is disabled.
 */
package app.chatroom;

import com.alpha.origin.entity.chat.ChatRoom;

import app.base.LifecycleCallbacks;

public interface RoomPresenter extends LifecycleCallbacks {
    void loadRoomInfo(String tag, int ordinal, int year, boolean b);

    void checkBankerStatus(ChatRoom room, String number, String roomNo, String password);

    boolean isSpeakDisabled();
}
