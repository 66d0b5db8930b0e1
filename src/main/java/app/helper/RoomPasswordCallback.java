package app.helper;

import app.chat.listener.ChatRoomMenuListener;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;

/**
 * Forwards a joined room to a ChatRoomMenuListener; a null listener makes it a no-op. The dialog
 * calls onError right after onSuccess (its other listeners go on into the room there), so that
 * call is no wrong password and is not forwarded as one.
 */
class RoomPasswordCallback implements PasswordDialogFragment.ResultListener {

    final ChatRoomMenuListener callback;

    RoomPasswordCallback(ChatRoomMenuListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onPasswordSuccess();
        }
    }

    @Override
    public void onError() {
    }
}
