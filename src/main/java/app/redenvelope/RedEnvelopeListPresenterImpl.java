/*
 * Fetches one page of envelope rooms filtered by type id and forwards it to a RedEnvelopeListView.
 * The load flag is passed through unchanged, so the view can tell appends from replacements. A
 * non-empty page ends the view's loading state through showRedEnvelopes. An empty page, an error
 * or a disposal ends it through hideLoading. Requests run on the IO scheduler, report on the main
 * thread, and are tracked so onDestroy can cancel them and drop the view.
 */
package app.redenvelope;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.TypePageQuery;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomList;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

public class RedEnvelopeListPresenterImpl extends DemoUrlHelper implements RedEnvelopeListPresenter {

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final Context context;

    private RedEnvelopeListView view;

    public RedEnvelopeListPresenterImpl(Context context, RedEnvelopeListView view) {
        this.context = context;
        this.view = view;
        this. disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void loadRedEnvelopes(int page, int size, boolean load, String type) {
        TypePageQuery query = new TypePageQuery();
        // page is sent as the query's current index and size as the page size, both unchanged.
        query.setCurrent(page);
        query.setSize(size);
        query.setTypeId(type);
        BettingApiService service = ApiClient.getInstance().getService();
        String final_url = toDemoUrl(context, context.getString(R.string.base_url));
        service.queryHbRoomList(final_url, HeaderBuilder.buildHeadersWithZone(context), query).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnvelopeRoomList>(context) {
                    @Override
                    public void onSuccess(RedEnvelopeRoomList data) {
                        // A null body, a null list or an empty list counts as no data. The view
                        // only stops loading, and showRedEnvelopes is not called, so the total is
                        // never checked in that case.
                        if (data == null || data.getHbChatRoomInfoRspList() == null || data.getHbChatRoomInfoRspList().size() <= 0) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            ToastUtils.showResToast(R.string.no_data, context);
                            return;
                        }
                        if (view != null) {
                            // total comes from the server, and the view uses it to decide whether
                            // more pages exist.
                            view.showRedEnvelopes(data.getTotal(), data.getHbChatRoomInfoRspList(), load);
                        }
                    }

                    @Override
                    public void onDisposed() {
                        // A disposed request also ends the loading state when a view is still
                        // attached.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        // An empty message falls back to request_failed.
                        if (TextUtils.isEmpty(msg)) ToastUtils.showResToast(R.string.request_failed, context);
                        else ToastUtils.showToast(msg, context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing cancels any pending page request; with the view set to null, later callbacks
        // can only show toasts.
        disposables.clear();
        view = null;
    }


}
