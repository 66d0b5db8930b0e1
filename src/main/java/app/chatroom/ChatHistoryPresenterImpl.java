/*
 * Loads the chat users of a room from the server and passes them to a ChatHistoryCallback.
 * loadHistory builds a ChatRoomRequest and sends it with zone headers to the base URL from
 * resources. The anonymous BaseObserver forwards the list to the view. Each subscription goes into
 * the shared CompositeDisposable so that onDestroy can cancel it. onDestroy also drops the view,
 * so it must be the last call.
 */
package app.chatroom;

import com.alpha.book.R;

import android.content.Context;

import com.alpha.origin.entity.chat.ChatUser;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.ChatRoomRequest;

import app.util.HeaderBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ChatHistoryPresenterImpl extends DemoUrlHelper implements ChatHistoryPresenter {
    private final CompositeDisposable subscriptions;
    /**
     * Not final because onDestroy sets it to null; the constructor's presenter argument is the
     * callback stored here.
     */
    private ChatHistoryCallback view;
    private final Context context;

    public ChatHistoryPresenterImpl(Context context, ChatHistoryCallback presenter) {
        this.context = context;
        this.view = presenter;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Static accessor for the anonymous observer; it reads the field at call time, not at
     * subscribe time.
     */
    static ChatHistoryCallback getView(ChatHistoryPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void loadHistory(String gameId) {
        ChatRoomRequest roomRequest = new ChatRoomRequest();
        // The gameId argument is sent as the request's room id.
        roomRequest.setRoomId(gameId);

        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // subscription is added to the bag, and errors are silently ignored.
        ApiClient.getInstance().getService()
                .queryChatCustomerService(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), roomRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ChatUser>>(context) {
            @Override
            public void onSuccess(List<ChatUser> chatUsers) {
                getView(ChatHistoryPresenterImpl.this).onHistoryLoaded(chatUsers);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String msg) {
            }
        });
    }

    /**
     * Cancels running requests and releases the view; call when the screen is destroyed.
     */
    public void onDestroy() {
        // clear, unlike dispose, leaves the bag usable, so a later loadHistory still has its
        // subscription tracked.
        subscriptions.clear();
        view = null;
    }
}
