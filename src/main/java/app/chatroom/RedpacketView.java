/*
 * Callback through which RedpacketPresenterImpl delivers a non-null red packet detail.
 */
package app.chatroom;

import com.alpha.origin.entity.chat.RedpacketDetail;

public interface RedpacketView {
    void onRedpacketLoaded(RedpacketDetail result);
}
