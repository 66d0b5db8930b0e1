/*
 * Sends a room id and an encoded password to the room-password check endpoint and reports the
 * outcome. Success goes to the JoinRoomView, and error text goes to a toast. Each request runs on
 * the IO scheduler and delivers results on the main thread. Its Disposable is kept in a shared
 * CompositeDisposable, so onDestroy can cancel anything in flight and drop the view.
 */
package app.redenvelope;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;
import app.balance.request.ChatRoomPasswordRequest;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

public class JoinRoomPresenterImpl extends DemoUrlHelper implements JoinRoomPresenter {

    /**
     * Collects the Disposable of every request started by joinRoom; onDestroy clears it.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final Context context;

    /**
     * Not final because onDestroy sets it to null.
     */
    private JoinRoomView view;

    public JoinRoomPresenterImpl(Context context, JoinRoomView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void joinRoom(String roomId, String password) {
        ChatRoomPasswordRequest request = new ChatRoomPasswordRequest();
        request.setRoomId(roomId);
        // The password goes through PasswordEncoder before it is placed in the request.
        request.setPassword(PasswordEncoder.encode(password));

        BettingApiService service = ApiClient.getInstance().getService();
        // The base URL resource is passed through the inherited toDemoUrl on every call, so it is
        // resolved per request.
        String final_url = toDemoUrl(context, context.getString(R.string.base_url));
        service.checkHbRoomPassword(final_url, HeaderBuilder.buildHeadersWithZone(context), request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {

                    @Override
                    public void onSuccess(ApiResponse data) {
                        view.onSuccess();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // An empty server message falls back to the generic request_failed string.
                        if (TextUtils.isEmpty(msg)) ToastUtils.showResToast(R.string.request_failed, context);
                        else ToastUtils.showToast(msg, context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering the Disposable here is what lets onDestroy cancel this
                        // request.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes every tracked request but keeps the container usable, so a later joinRoom
        // would still subscribe normally.
        disposables.clear();
        view = null;
    }

}
