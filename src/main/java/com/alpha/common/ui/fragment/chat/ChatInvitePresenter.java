/*
 * Fetches the current user's chat-room invitation list from the betting API and passes it to a
 * ChatInviteView. loadInvitedList builds a paged query, sends it on an IO thread and delivers the
 * result on the main thread. Both the success and the error path end the view's refresh state.
 * Every subscription is tracked in one CompositeDisposable shared with onDestroy, which cancels
 * pending requests and releases the view when the screen goes away.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.base.PrefKeys;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.ChatRoomList;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.balance.request.BettingRecordQuery;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.alpha.book.R;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class ChatInvitePresenter extends DemoUrlHelper implements LifecycleCallbacks {

    protected final Context context;
    protected ChatInviteView view;
    /**
     * Each request's Disposable is collected here through onSubscribed, so onDestroy can cancel
     * them all at once.
     */
    protected final CompositeDisposable disposables;

    public ChatInvitePresenter(Context context, ChatInviteView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * page and pageSize go straight into the query; the room number is always sent empty, and the
     * user id comes from the stored preference, or is an empty string when none is saved.
     */
    public void loadInvitedList(int page, int pageSize, boolean more) {
        BettingRecordQuery query = new BettingRecordQuery();

        query.setRoomNo("");
        query.setCurrent(page);
        query.setSize(pageSize);
        if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))) {
            query.setUserId(PrefKeys.stringPrefB.load(context));
        } else {
            query.setUserId("");
        }
        BettingApiService apiService = ApiClient.getInstance().getServiceForContext(context);
        apiService.queryChatRooms(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), query
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatRoomList>(context, false, true) {

                    @Override
                    public void onSuccess(ChatRoomList response) {
                        // A missing invited list is shown as an empty list, so the view never
                        // receives null.
                        if (response.getMyInvited() != null) {
                            view.showInvited(response.getMyInvited());
                        } else {
                            view.showInvited(new ArrayList<>());
                        }
                        view.stopRefreshing();
                    }


                    @Override
                    public void onDisposed() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // An empty server message falls back to the generic request-failed string.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(errorMessage, context);
                        }
                        view.stopRefreshing();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any request still in flight so its callbacks no longer run; the view
        // is then nulled so the presenter stops holding it.
        disposables.clear();
        view = null;
    }
}
