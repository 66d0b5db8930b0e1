package app.chatroom;

import resources.StringRes;

import android.content.Context;

import com.alpha.origin.entity.chat.ChatUser;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.ChatRoomRequest;

import app.util.HeaderBuilder;

import disposables.DisposableBag;
import disposables.DisposableHandle;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

import java.util.List;

/**
 * Fetches the users for a room's customer-service chat and passes them to the callback. It does
 * not override any lifecycle methods.
 */
public class ChatHistoryPresenterImpl extends DemoUrlHelper implements ChatHistoryPresenter {
    private final DisposableBag subscriptions;
    private ChatHistoryCallback view;
    private final Context context;

    public ChatHistoryPresenterImpl(Context context, ChatHistoryCallback presenter) {
        this.context = context;
        this.view = presenter;
        subscriptions = new DisposableBag();
    }

    /**
     * A static accessor so the anonymous observer can reach the view field.
     */
    static ChatHistoryCallback getView(ChatHistoryPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void loadHistory(String gameId) {
        ChatRoomRequest roomRequest = new ChatRoomRequest();
        roomRequest.setRoomId(gameId);

        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // subscription is never added to the bag, and errors are silently ignored.
        ApiClient.getInstance().getService()
                .queryChatCustomerService(toDemoUrl(context, context.getString(StringRes.api_domain)), HeaderBuilder.buildHeadersWithZone(context), roomRequest)
                .R(IoScheduler.io()).G(MainScheduler.mainThread()).c(new BaseObserver<List<ChatUser>>(context) {
            @Override
            public void onSuccess(List<ChatUser> chatUsers) {
                // This is not checked for null, so a null list or a cleared view is passed through
                // or dereferenced as it is.
                getView(ChatHistoryPresenterImpl.this).onHistoryLoaded(chatUsers);
            }

            @Override
            public void onSubscribed(DisposableHandle disposable) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String msg) {
            }
        });
    }
}
