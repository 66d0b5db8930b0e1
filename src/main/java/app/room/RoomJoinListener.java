/*
 * Callback that RoomJoinPresenter invokes when the room password check succeeds.
 */
package app.room;

public interface RoomJoinListener {
    void onJoinSuccess();
}
