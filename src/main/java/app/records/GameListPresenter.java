/*
 * Loads one page of transfer records from the network and reports it to a PlatformListView.
 * showOptions sends a GameListRequest with page index and size, runs the call on the io scheduler
 * and delivers the result on the main thread. A page with a list goes to showPlatformList. A
 * missing page, or an error with a message, becomes an empty result, and an error without a
 * message becomes onNoPlatforms. Each subscription is kept until onDestroy disposes them all and
 * drops the view.
 */
package app.records;

import android.content.Context;
import android.text.TextUtils;

import app.balance.request.GameListRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.origin.entity.chess.TransferRecord;
import com.alpha.origin.entity.chess.TransferRecordPage;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import com.alpha.book.R;

/**
 * 转账记录列表页Presenter
 */
public class GameListPresenter extends DemoUrlHelper implements TransferView2 {

    private final Context context;
    private PlatformListView view;
    /**
     * Collects the Disposable of each request, added in onSubscribed, so onDestroy can cancel
     * every pending call at once.
     */
    private final CompositeDisposable disposables;

    public GameListPresenter(Context context, PlatformListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    private void notifyResult(int total, List<TransferRecord> list, boolean isLoadingMore) {
        view.showPlatformList(total, list, isLoadingMore);
    }

    /**
     * Total 0 makes the fragment treat this answer as the last page.
     */
    private void notifyEmpty(boolean isLoadingMore) {
        view.showPlatformList(0, new ArrayList<>(), isLoadingMore);
    }

    @Override
    public void onDestroy() {
        // clear disposes the tracked requests and leaves the container usable for later ones.
        disposables.clear();
        view = null;
    }

    @Override
    public void showOptions(int page, int pageSize, boolean isLoadingMore) {
        GameListRequest request = new GameListRequest();
        request.setIndex(page);
        request.setNum(pageSize);
        // toDemoUrl from the base class is applied to the base_url resource; headers are the guest
        // set, and callbacks run on the main thread because they touch views.
        ApiClient.getInstance()
                .getService()
                .queryTransformList(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransferRecordPage>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TransferRecordPage data) {
                        // A null page and a page with a null list are both handled like an empty
                        // page.
                        if (data != null && data.getList() != null) {
                            notifyResult(data.getTotal(), data.getList(), isLoadingMore);
                        } else {
                            notifyEmpty(isLoadingMore);
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // TextUtils.isEmpty is also true for null, so a null message takes the
                        // onNoPlatforms branch without a toast.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg, context);
                            notifyEmpty(isLoadingMore);
                        } else {
                            view.onNoPlatforms();
                        }
                    }

                    // Does nothing; the view's loading flags are reset by showPlatformList or
                    // onNoPlatforms instead.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
