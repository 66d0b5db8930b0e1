package app.helper;

import app.chat.listener.ChatRoomMenuListener;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;

/**
 * Forwards password dialog results to a ChatRoomMenuListener; a null listener makes both results
 * no-ops.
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
        if (callback != null) {
            callback.onPasswordError();
        }
    }
}
