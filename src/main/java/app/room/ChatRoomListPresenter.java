/*
 * Lifecycle-aware contract for a chat room list presenter, implemented by RoomMemberPresenter:
 * admin lookup, per-room access checks, loading the room list and the muted state.
 */
package app.room;

import app.base.LifecycleCallbacks;
import com.alpha.origin.entity.chat.ChatRoom;

public interface ChatRoomListPresenter extends LifecycleCallbacks {

    void checkAdmin();

    void setSpeakStatus(String speakStatus);

    void checkRoomAuthority(final int position, final String type, final ChatRoom chatRoom);

    public void loadMembers(int selectedMode, int totalBetAmount, boolean lowLimit);

    boolean isMuted();
}
