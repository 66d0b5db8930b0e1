/*
 * Polls the member list of a chat room. loadChatList starts a timer that fires at once and then
 * every 600 seconds, and each tick sends a guest-header request with the room and chat ids. On the
 * io thread the response is narrowed to users whose names start with one of two resource-string
 * prefixes. The main thread then hands the list to the view, or an empty list plus an optional
 * toast when nothing remains or the call fails. Timer and request subscriptions sit in separate
 * composites, and onDestroy cancels both before dropping the view.
 */
package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.ChatRoomRequest;

import app.model.ApiResult;

import com.alpha.origin.entity.chat.ChatUser2;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatListPresenter3 extends DemoUrlHelper implements ChatListPresenter2 {
    private final Context context;
    private ChatListView2 view;
    /**
     * Holds the subscriptions of individual list requests, added from onSubscribed; only onDestroy
     * clears it.
     */
    private final CompositeDisposable disposables;
    /**
     * Holds only the polling timer, so loadChatList can cancel the previous timer without touching
     * requests already in flight.
     */
    private final CompositeDisposable timerDisposables;

    public ChatListPresenter3(Context context, ChatListView2 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
        timerDisposables = new CompositeDisposable();
    }

    @Override
    public void loadChatList(String roomId, String chatId, boolean showToast) {
        // Clearing first keeps a single timer running: a second call with different ids replaces
        // the old polling instead of adding another.
        timerDisposables.clear();
        // An initial delay of 0 makes the first fetch immediate; later fetches follow every 600
        // seconds (ten minutes) until the composite is cleared.
        timerDisposables.add(Observable.interval(0L, 600L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> onTimerTick(roomId, chatId, showToast, time))
        );
    }

    @Override
    public void onDestroy() {
        // Both composites are cleared before the view is nulled, so the timer stops and request
        // subscriptions added through onSubscribed are disposed.
        disposables.clear();
        timerDisposables.clear();
        view = null;
    }

    /**
     * The tick count is ignored; each tick reruns the same request with the ids captured when
     * polling started.
     */
    private void onTimerTick(String roomId, String chatId, boolean showToast, Long time) throws Throwable {
        loadChatList2(roomId, chatId, showToast);
    }

    private void loadChatList2(String roomId, String chatId, boolean showToast) {
        ChatRoomRequest request = new ChatRoomRequest();
        request.setRoomId(roomId);
        request.setChatId(chatId);
        // The filter runs in doOnNext on the io thread, before observeOn, so onSuccess already
        // receives the narrowed list and may find it empty even when the server returned users.
        ApiClient.getInstance()
                .getService()
                .queryChatPersons(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> filterChatList(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChatUser2>>(context, false, showToast) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ChatUser2> results) {
                        // A null list leaves the view untouched, unlike an empty one, which clears
                        // it.
                        if (results == null) {
                            return;
                        }
                        if (results.size() > 0) {
                            view.onDataLoaded(results);
                        } else {
                            // An empty result still clears the view's list; the toast appears only
                            // when the caller asked for toasts.
                            view.onDataLoaded(new ArrayList<>());
                            if (showToast) {
                                ToastUtils.showToast(R.string.G7, context);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // On failure the view is reset to an empty list; with showToast the server
                        // message is shown, or a fixed resource message when that message is
                        // empty.
                        view.onDataLoaded(new ArrayList<>());
                        if (showToast) {
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(R.string.t7, context);
                            } else {
                                ToastUtils.showToastMessage(message, context);
                            }
                        }
                    }
                });
    }

    /**
     * Mutates the ApiResult in place, keeping in server order each user whose non-empty name
     * starts with either prefix string; for example five users of which two match become a
     * two-element list, and a null or empty payload is left as is.
     */
    private void filterChatList(ApiResult<List<ChatUser2>> result) throws Throwable {
        if (result == null || result.getData() == null) {
            return;
        }
        List<ChatUser2> data = result.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        List<ChatUser2> players = new ArrayList<>();
        String member = context.getString(R.string.Cc);
        String agent = context.getString(R.string.L5);
        for (ChatUser2 p : data) {
            // A user matching the first prefix skips the second check through continue, so no user
            // is added twice.
            if (!TextUtils.isEmpty(p.getName()) && p.getName().startsWith(member)) {
                players.add(p);
                continue;
            }
            if (!TextUtils.isEmpty(p.getName()) && p.getName().startsWith(agent)) {
                players.add(p);
            }
        }
        result.setData(players);
    }
}
