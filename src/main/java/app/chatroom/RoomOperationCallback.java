package app.chatroom;

import com.alpha.book.R;

import com.alpha.origin.entity.chat.MemberInfo;

import app.chat.ChatMessageManager;

import io.rong.imlib.RongIMClient;

import app.util.ToastUtils;

/**
 * Completes the room rejoin started by cacheUserInfo and hands the member info to the view.
 */
class RoomOperationCallback extends RongIMClient.OperationCallback {
    final ChatRoomPresenter presenter;
    final MemberInfo memberInfo;

    RoomOperationCallback(ChatRoomPresenter p, MemberInfo m) {
        presenter = p;
        memberInfo = m;
    }

    @Override
    public void onError(RongIMClient.ErrorCode code) {
        // The failure toast appends the numeric error code to the localized message.
        ToastUtils.showTextToast(ChatRoomPresenter.getContext(presenter).getString(R.string.join_chat_room_failed) + code.getValue(), ChatRoomPresenter.getContext(presenter));
    }

    @Override
    public void onSuccess() {
        ChatMessageManager.getInstance().initLibrary();
        // The view can already be null if the presenter was destroyed while the join was in
        // progress.
        if (ChatRoomPresenter.getView(presenter) != null) {
            ChatRoomPresenter.getView(presenter).onUserChanged(memberInfo);
        }
    }
}
