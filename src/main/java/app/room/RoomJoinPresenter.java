/*
 * Sends a room number and its encoded password to the server's password-check endpoint, and
 * notifies the listener when the call succeeds. joinRoom builds the request, runs the call on the
 * IO scheduler and delivers the result on the main thread. Each subscription goes into one
 * CompositeDisposable, so onDestroy can cancel whatever is still running and drop the listener.
 * Failures become a toast, with a generic message when the server sends none.
 */
package app.room;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.network.ApiClient;

import app.R;
import app.balance.request.ChatRoomPasswordRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RoomJoinPresenter extends DemoUrlHelper implements RoomJoinView {

    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy clears it.
     */
    private RoomJoinListener listener;

    public RoomJoinPresenter(Context context, RoomJoinListener listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void joinRoom(String roomNo, String password) {
        ChatRoomPasswordRequest request = new ChatRoomPasswordRequest();
        request.setRoomId(roomNo);
        request.setPassword(PasswordEncoder.encode(password));
        // Leaves the user id unset when none is stored, rather than sending an empty value.
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(context))) {
            request.setUserId(PrefKeys.userStore.load(context));
        }

        ApiClient.getInstance().getService()
                .checkChatRoomPassword(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the subscription here is what lets onDestroy cancel this
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        listener.onJoinSuccess();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so this
        // presenter cannot be reused after onDestroy.
        disposables.dispose();
        listener = null;
    }
}
