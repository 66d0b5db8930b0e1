/*
 * Callback through which ChatHistoryPresenterImpl hands the loaded chat users back to its screen.
 */
package app.chatroom;

import com.alpha.origin.entity.chat.ChatUser;

import java.util.List;

public interface ChatHistoryCallback {
    void onHistoryLoaded(List<ChatUser> users);
}
