/*
 * Lifecycle-aware contract for joining a room by number and password.
 */
package app.room;

import app.base.LifecycleCallbacks;

public interface RoomJoinView extends LifecycleCallbacks {

    void joinRoom(String roomNo, String password);
}
