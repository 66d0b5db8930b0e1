/*
 * Sends a share to chat rooms, either on its own or with an order.
 */
package app.lottery.betting;

import app.base.LifecycleCallbacks;

public interface ShareService extends LifecycleCallbacks {
    void shareRooms(String roomIds);
    void shareOrder(String oid, String roomIds);
}
