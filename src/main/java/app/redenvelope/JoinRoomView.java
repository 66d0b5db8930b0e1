/*
 * Callback a JoinRoomPresenter uses to report that the room password was accepted.
 */
package app.redenvelope;

public interface JoinRoomView {
    void onSuccess();
}
