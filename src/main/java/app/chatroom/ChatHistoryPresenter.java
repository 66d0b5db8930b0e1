/*
 * Contract for loading a room's chat history, plus the lifecycle callbacks it inherits.
 */
package app.chatroom;

import app.base.LifecycleCallbacks;

public interface ChatHistoryPresenter extends LifecycleCallbacks {
    void loadHistory(String roomId);
}
