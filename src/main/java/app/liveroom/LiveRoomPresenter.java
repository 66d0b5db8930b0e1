/*
 * Fetches a paged list of live rooms and, when a room is entered, that room's stream info, and
 * passes each result to a LiveRoomDataView. Every request follows the same path: build a request
 * object, resolve the URL through toDemoUrl and headers through HeaderBuilder, run the call on the
 * IO scheduler and handle the result on the Android main thread. The Disposable of each request
 * goes into one shared CompositeDisposable. Empty results and failures show a toast; for the list
 * they also push an empty list, so the view still receives the isLoadMore flag. onDestroy disposes
 * everything and drops the view.
 */
package app.liveroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.PagedQuery;
import app.balance.request.RoomRate;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.live.LiveRoomInfo;
import com.alpha.origin.entity.live.LiveStreamInfo;

import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LiveRoomPresenter extends DemoUrlHelper implements LiveRoomView {

    private final Context context;
    /**
     * Left non-final so that onDestroy can drop the reference to the view.
     */
    private LiveRoomDataView view;
    /**
     * Collects the Disposable of each request started here, so that onDestroy can cancel all of
     * them at once.
     */
    private final CompositeDisposable disposables;

    public LiveRoomPresenter(Context context, @NonNull LiveRoomDataView photoCell) {
        this.context = context;
        this.view = photoCell;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle bundle) {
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

    /**
     * 加载列表
     */

    @Override
    public void loadLiveList(int pageNum, int pageSize, boolean isLoadMore) {

        PagedQuery pagedQuery = new PagedQuery();

        // Turns the 1-based page number into a start offset, adding one from page 2 on. With
        // pageSize 20, page 3 gives (3-1)*20+1 = 41 and page 1 gives 0.
        int offset = pageNum - 1;
        if (offset > 0) {
            offset = (offset * pageSize) + 1;
        } else {
            offset = offset * pageSize;
        }

        pagedQuery.setOffset(String.valueOf(offset));
        // The limit is pageNum*pageSize rather than pageSize, so page 3 of 20 sends limit 60
        // together with offset 41.
        pagedQuery.setLimit(String.valueOf(pageNum * pageSize));
        pagedQuery.setCid("5");

        // The call runs on the IO scheduler and the observer's callbacks run on the main thread,
        // so the view and toast calls below execute on the UI thread.
        ApiClient.getInstance().getService().getLiveList(
                toDemoUrl(context, context.getString(2131822583)),
                HeaderBuilder.buildHeadersWithZone(context),
                pagedQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomInfo>>(context) {

                    @Override
                    public void onSuccess(List<LiveRoomInfo> t) {
                        // A null or empty response counts as no data. It shows a resource toast
                        // and then an empty list, so the view still gets this page's isLoadMore
                        // flag.
                        if (t != null && t.size() > 0) {
                            notifyLiveList(t, isLoadMore);
                        } else {
                            ToastUtils.showResToast(2131821681, getContext());
                            notifyEmptyLiveList(isLoadMore);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty server message falls back to a fixed resource string. In
                        // either case the view then receives an empty list.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResToast(2131821658, getContext());
                        } else {
                            ToastUtils.showToast(message, getContext());
                        }
                        notifyEmptyLiveList(isLoadMore);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Adding the disposable to the shared composite lets onDestroy cancel this
                        // request while it is still in flight.
                        getDisposables().add(d);
                    }
                });
    }

    /**
     * @param roomPosition 房间位置
     * @param roomId       房间id
     * @param uid          用户id
     * @param roomName     房间名称
     */
    @Override
    public void enterRoom(int roomPosition, String roomId, String uid, String roomName) {

        // The rate is fixed at "1" here; roomId, uid and roomName are passed through unchanged.
        RoomRate roomRate = new RoomRate();
        roomRate.setRoomId(roomId);
        roomRate.setRate("1");
        roomRate.setUid(uid);
        roomRate.setRoomName(roomName);

        ApiClient.getInstance().getService().getLiveRsp(
                toDemoUrl(context, context.getString(2131822583)),
                HeaderBuilder.buildHeadersWithZone(context),
                roomRate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveStreamInfo>(context) {
                    @Override
                    public void onSuccess(LiveStreamInfo t) {
                        // roomPosition is handed back unchanged so the view can match the stream
                        // info to the room it was requested for.
                        if (null != t) {
                            getView().showRoomInfo(roomPosition, t);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Unlike the list request, a failure here only shows a toast; the view is
                        // not called.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResToast(2131821658, getContext());
                        } else {
                            ToastUtils.showToast(message, getContext());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        getDisposables().add(d);
                    }
                });
    }

    private CompositeDisposable getDisposables() {
        return disposables;
    }

    private Context getContext() {
        return context;
    }

    private LiveRoomDataView getView() {
        return view;
    }

    /**
     * 通知列表更新
     */
    private void notifyLiveList(List<LiveRoomInfo> t, boolean isLoadMore) {
        // Forwards through showList to the view; these wrappers add no logic of their own.
        showList(t, isLoadMore);
    }

    /**
     * 通知空列表
     */

    private void notifyEmptyLiveList(boolean isLoadMore) {
        showEmptyList(isLoadMore);
    }

    /**
     * 展示数据
     */
    private void showList(List<LiveRoomInfo> liveRoomInfoList, boolean isLoadMore) {
        view.showLiveList(liveRoomInfoList, isLoadMore);
    }

    private void showEmptyList(boolean isLoadMore) {
        // Sends a new empty list instead of null, so the view always gets a list object.
        view.showLiveList(new ArrayList<>(), isLoadMore);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before the view is cleared.
        disposables.dispose();
        view = null;
    }
}
