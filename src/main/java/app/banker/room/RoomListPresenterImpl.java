package app.banker.room;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.balance.request.RoomLotteryPage;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import com.alpha.origin.entity.banker.BankerResult;
import com.alpha.origin.entity.banker.LotteryRoomPage;
import com.alpha.origin.entity.banker.ResultResponse;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Loads paged rooms and, through a one-second debounced position stream, checks room status before
 * reporting a selected room.
 */
public class RoomListPresenterImpl extends DemoUrlHelper implements RoomListPresenter {

    private final Context context;
    private RoomListView view;
    private final CompositeDisposable disposables;
    /**
     * Stays true until the notice request succeeds, so every room page load retries the notice
     * until then.
     */
    private boolean firstLoad = true;
    /**
     * Set by the stream created in onCreate; it stays null before that call.
     */
    private ObservableEmitter<Integer> refreshTimer;

    public RoomListPresenterImpl(Context context, RoomListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Rapid position changes within one second collapse into the last one, so only one status
        // request is sent per burst.
        disposables.add(
                Observable.create(this::setRefreshTimer)
                        .throttleWithTimeout(1, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onRoomPositionChanged)
        );
    }

    private void setRefreshTimer(ObservableEmitter<Integer> emitter) throws Throwable {
        refreshTimer = emitter;
    }

    /**
     * Positions outside 0..itemCount-1, or a missing view or adapter, are dropped without a
     * request.
     */
    private void onRoomPositionChanged(Integer position) throws Throwable {
        if (view != null
                && view.getAdapter() != null
                && view.getAdapter().getItemCount() > position
                && position > -1) {
            loadRoomDetail(position);
        }
    }

    @Override
    public void setRefreshPosition(int position) {
        // Throws NullPointerException if onCreate has not run yet.
        refreshTimer.onNext(position);
    }

    @Override
    public void loadRooms(String bankerName, String areaCode ,int page, int pageSize, boolean isRefresh) {
        RoomLotteryPage lotteryPage = new RoomLotteryPage();
        lotteryPage.setLotteryId(bankerName);
        lotteryPage.setCurrent(page);
        lotteryPage.setSize(pageSize);
        lotteryPage.setRoomNo(areaCode);

        ApiClient.getInstance()
                .getService()
                .queryLotteryRoomByAreaAndNo(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersGuest(context),
                        lotteryPage
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryRoomPage>(context) {
                    @Override
                    public void onSuccess(LotteryRoomPage t) {

                        // Fired on every successful page until a notice load succeeds, which can
                        // give duplicate notice requests.
                        if (firstLoad) {
                            loadBankerInfo();
                        }

                        if (t != null) {
                            if (t.getLotteryRooms() != null) {
                                // A non-null but empty room list is appended as is; only a null
                                // list shows the no-rooms message.
                                view.appendRooms(t.getTotal(), t.getLotteryRooms(), isRefresh);
                            } else {
                                ToastUtils.showToast(R.string.ERROR_NO_ROOMS, context);
                                showEmptyRooms(isRefresh);
                            }
                        } else {
                            showEmptyRooms(isRefresh);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.ERROR_UNKNOWN, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                        // Errors reset the list through the empty-rooms path, whether or not this
                        // was a refresh.
                        showEmptyRooms(isRefresh);

                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        // Tracked so onDestroy can cancel requests still in flight.
                        disposables.add(apiError);
                    }
                });
    }

    private void loadRoomDetail(int position) {
        final LotteryRoomPage.LotteryRoomInfo selectedItem = view.getAdapter().getItem(position);
        ApiClient.getInstance()
                .getService()
                .queryLotteryRoomStatus(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersGuest(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BankerResult>(context) {
                    @Override
                    public void onSuccess(BankerResult t) {

                        if (t != null && t.isResult()) {
                            // The room tapped when the request was sent is reported, even if the
                            // list changed in the meantime.
                            view.onRoomSelected(selectedItem);
                        } else {
                            ToastUtils.showToast(R.string.ERROR_REQUEST, context);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.ERROR_UNKNOWN, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        disposables.add(apiError);
                    }

                });
    }

    public void loadBankerInfo() {
        ApiClient.getInstance()
                .getService()
                .queryLotteryRoomNotice(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersWithZone(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultResponse>(context) {
                    @Override
                    public void onSuccess(ResultResponse t) {

                        // Set only on success, so a failed notice load is retried on the next room
                        // page.
                        firstLoad = false;
                        // Assumes a non-null response; a null body would throw here.
                        view.showResult(t.getResult());

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        disposables.add(apiError);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the view is cleared, so their callbacks do not reach a
        // null view.
        disposables.clear();
        view = null;
    }

    private void showEmptyRooms(boolean isRefresh) {
        view.showRooms(
                new ArrayList<>(),
                0,
                0,
                isRefresh
        );
    }

}
