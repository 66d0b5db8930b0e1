/*
 * Contract for fetching one red packet by id, plus the inherited lifecycle callbacks.
 */
package app.chatroom;

import app.base.LifecycleCallbacks;

public interface RedpacketPresenter extends LifecycleCallbacks {
    void fetchRedpacket(String redpacketChatId);
}
