package app.banker.room;

import A7.m_2;
import A7.n_2;
import AppResources.StringRes;
import B7.b_2;
import B7.d_2;
import U7.a_2;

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
    private final b_2 disposables;
    /**
     * Stays true until the notice request succeeds, so every room page load retries the notice
     * until then.
     */
    private boolean firstLoad = true;
    /**
     * Set by the stream created in onCreate2; it stays null before that call.
     */
    private n_2<Integer> refreshTimer;

    public RoomListPresenterImpl(Context context, RoomListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new b_2();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Rapid position changes within one second collapse into the last one, so only one status
        // request is sent per burst.
        disposables.c(
                m_2.k(this::setRefreshTimer)
                        .S(1, TimeUnit.SECONDS)
                        .G(z7.b_2.c())
                        .O(this::onRoomPositionChanged)
        );
    }

    private void setRefreshTimer(n_2<Integer> emitter) throws Throwable {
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
        // Throws NullPointerException if onCreate2 has not run yet.
        refreshTimer.b(position);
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
                                context.getString(StringRes.API_URL)
                        ),
                        HeaderBuilder.buildHeadersGuest(context),
                        lotteryPage
                )
                .R(a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<LotteryRoomPage>(context) {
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
                                ToastUtils.showToast(StringRes.ERROR_NO_ROOMS, context);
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
                            ToastUtils.showToast(StringRes.ERROR_UNKNOWN, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                        // Errors reset the list through the empty-rooms path, whether or not this
                        // was a refresh.
                        showEmptyRooms(isRefresh);

                    }

                    @Override
                    public void onSubscribed(d_2 apiError) {
                        // Tracked so onDestroy can cancel requests still in flight.
                        disposables.c(apiError);
                    }
                });
    }

    private void loadRoomDetail(int position) {
        ApiClient.getInstance()
                .getService()
                .queryLotteryRoomStatus(
                        toDemoUrl(
                                context,
                                context.getString(StringRes.API_URL)
                        ),
                        HeaderBuilder.buildHeadersGuest(context)
                )
                .R(a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<BankerResult>(context) {
                    @Override
                    public void onSuccess(BankerResult t) {

                        if (t != null && t.isResult()) {
                            // The position is read again from the adapter at response time, so a
                            // list changed in the meantime may give a different room or an
                            // out-of-range index.
                            view.onRoomSelected(view.getAdapter().getItem(position));
                        } else {
                            ToastUtils.showToast(StringRes.ERROR_REQUEST, context);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(StringRes.ERROR_UNKNOWN, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(d_2 apiError) {
                        disposables.c(apiError);
                    }

                });
    }

    public void loadBankerInfo() {
        ApiClient.getInstance()
                .getService()
                .queryLotteryRoomNotice(
                        toDemoUrl(
                                context,
                                context.getString(StringRes.API_URL)
                        ),
                        HeaderBuilder.buildHeadersWithZone(context)
                )
                .R(a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<ResultResponse>(context) {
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
                    public void onSubscribed(d_2 apiError) {
                        disposables.c(apiError);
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
        disposables.d();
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
