/*
 * Contract for a presenter that submits a password to join a room.
 */
package app.redenvelope;

import app.base.LifecycleCallbacks;

public interface JoinRoomPresenter extends LifecycleCallbacks {
    void joinRoom(String roomId, String password);
}
