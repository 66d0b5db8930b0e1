/*
 * Loads the chat room list for the stored user and checks a room id with the server before entry,
 * reporting both to a RoomView. loadRoomInfo sends a BettingRecordQuery and stores the speak
 * status from each successful reply for isSpeakDisabled. On an empty reply or an error it falls
 * back to an empty room state. checkBankerStatus sends only the room id and passes the room, id,
 * room number and password through to the accept or reject callback. Every subscription goes into
 * one CompositeDisposable that onDestroy disposes.
 */
package app.chatroom;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.banker.BankerResult;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;

import app.balance.request.BettingRecordQuery;
import app.balance.request.ChatRoomRequest;

import app.util.ToastUtils;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RoomPresenterImpl extends DemoUrlHelper implements RoomPresenter {
    private final Context context;
    /**
     * Last speak status from a successful loadRoomInfo; null until then, and read only by
     * isSpeakDisabled.
     */
    private String speakStatus;
    private RoomView view;
    private final CompositeDisposable subscriptions;

    public RoomPresenterImpl(Context context, RoomView presenter) {
        this.context = context;
        this.view = presenter;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    static CompositeDisposable getSubscriptions(RoomPresenterImpl presenter) {
        return presenter.subscriptions;
    }

    @Override
    public void onResume() {
    }

    static Context getContext(RoomPresenterImpl presenter) {
        return presenter.context;
    }


    static RoomView getView(RoomPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void loadRoomInfo(final String roomId, int status, int now, final boolean refresh) {
        BettingRecordQuery query = new BettingRecordQuery();
        query.setRoomNo(roomId);
        query.setCurrent(status);
        query.setSize(now);
        StringPref stringPref = PrefKeys.userId;
        // A missing stored user id is sent as an empty string rather than left unset; the
        // preference is read twice, once to test and once to use.
        if (!TextUtils.isEmpty(stringPref.load(context))) {
            query.setUserId(stringPref.load(context));
        } else {
            query.setUserId("");
        }
        ApiClient.getInstance().getService().queryChatRooms(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ChatRoomList>(context) {
            @Override
            public void onSuccess(ChatRoomList result) {
                // A reply without system chat rooms counts as empty even if its other fields are
                // set, and speakStatus keeps its previous value.
                if (result == null || result.getSystemChatRooms() == null) {
                    showEmptyRoom(refresh);
                } else {
                    // Saved before the view is told, so isSpeakDisabled already reflects this
                    // reply when showRoomUsers runs.
                    speakStatus = result.getSpeakStatus();
                    getView(RoomPresenterImpl.this).showRoomUsers(result.getTotal(), result, refresh);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                getSubscriptions(RoomPresenterImpl.this).add(disposable);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showResource(R.string.request_failed, getContext(RoomPresenterImpl.this));
                } else {
                    ToastUtils.showText(errorMsg, getContext(RoomPresenterImpl.this));
                }
                // After the toast the view still gets the empty state, so it receives a callback
                // on failure as well as on success.
                showEmptyRoom(refresh);
            }
        });
    }

    /**
     * Reports an empty ChatRoomList with both counts at zero; it reads the view field directly, as
     * getView does.
     */
    private void showEmptyRoom(boolean refresh) {
        view.showRoomState(new ChatRoomList(), 0, 0, refresh);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        view = null;
    }

    @Override
    public void checkBankerStatus(final ChatRoom room, final String number, String roomNo, String password) {
        ChatRoomRequest roomRequest = new ChatRoomRequest();
        roomRequest.setRoomId(number);

        ApiClient.getInstance().getService()
                .queryChatRoomPwdCheck(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), roomRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BankerResult>(context) {
            @Override
            public void onSuccess(BankerResult result) {
                // A null reply and a false result both lead to onBankerRejected; a failed request
                // calls neither callback and only shows a toast.
                if (result != null && result.isResult()) {
                    getView(RoomPresenterImpl.this).onBankerAccepted(room, number, roomNo, password);
                } else {
                    getView(RoomPresenterImpl.this).onBankerRejected(room);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showResource(R.string.request_failed, getContext(RoomPresenterImpl.this));
                } else {
                    ToastUtils.showText(errorMsg, getContext(RoomPresenterImpl.this));
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                getSubscriptions(RoomPresenterImpl.this).add(disposable);
            }
        });
    }

    @Override
    public boolean isSpeakDisabled() {
        // The constant comes first, so a null status (no successful load yet) gives false; for
        // example "3" gives true and "1" gives false.
        return "3".equals(speakStatus);
    }
}
