/*
 * Sends share requests to the server, one for a single betting record and one for a room, and
 * tells a ShareListener when a request succeeds. Both methods build a request body and post it to
 * base_url, as rewritten by toDemoUrl, with guest headers. The call runs on the IO scheduler and
 * its result arrives on the main thread. Every subscription goes into one shared
 * CompositeDisposable, and a failure only shows a toast, with no callback to the listener.
 */
package app.lottery.betting;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.model.ApiResponse;

import app.balance.request.BettingRecordRoomRequest;
import app.balance.request.RoomIdRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BetRecordPresenter
    extends DemoUrlHelper
    implements ShareService {

    private final Context context;

    // -------------------- 订阅生命周期管理 --------------------
    private final CompositeDisposable disposables;

    /**
     * Receives onShareDone only after a successful response; errors never reach it.
     */
    private ShareListener listener;

    public BetRecordPresenter(Context context, ShareListener listener) {
        this.context = context;
        this.listener = listener;
        disposables = new CompositeDisposable();
    }

    @Override
    public void shareOrder(String bettingRecoredId, String ryRoomId) {

        BettingRecordRoomRequest request = new BettingRecordRoomRequest();
        request.setUserBettingRecordId(bettingRecoredId);
        request.setRyRoomId(ryRoomId);

        // The body carries both the betting record id and the room id; the endpoint address is
        // base_url passed through toDemoUrl for this context.
        ApiClient.getInstance()
            .getService()
            .shareRecord(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<ApiResponse>(false, context) {
                @Override
                public void onSuccess(ApiResponse result) {
                   listener.onShareDone();
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorMessage(String errorMessage) {
                    // A null or empty server message falls back to the defaultErrorMessage string,
                    // so the toast is never blank.
                    if (TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.showToast(R.string.defaultErrorMessage, context);
                    } else {
                        ToastUtils.showToast(errorMessage, context);
                    }
                }

                @Override
                public void onSubscribed(Disposable d) {
                    disposables.add(d);
                }
            });
    }

    @Override
    public void shareRooms(String ryRoomId) {

        RoomIdRequest request = new RoomIdRequest();
        request.setRyRoomId(ryRoomId);

        // Same pipeline as shareOrder, differing only in the endpoint and a body that carries just
        // the room id.
        ApiClient.getInstance()
                .getService()
                .shareTodayBetWin(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(false, context) {
                    @Override
                    public void onSuccess(ApiResponse result) {
                        listener.onShareDone();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.defaultErrorMessage, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
