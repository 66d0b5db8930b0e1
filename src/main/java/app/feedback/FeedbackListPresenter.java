/*
 * Fetches a filtered, paged list of feedback records and reports every outcome to a
 * FeedbackListCallback. loadFeedbackList builds the request, runs the call on the io scheduler and
 * delivers results on the main thread. Each success or error path ends in exactly one onListLoaded
 * call, and failures and empty pages arrive as total 0 with an empty list. Every subscription goes
 * into a shared CompositeDisposable, which onDestroy clears before dropping the callback, so
 * onDestroy must be the last call made on an instance.
 */
package app.feedback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.personal.FeedbackRecord;
import com.alpha.origin.entity.personal.UserFeedbackPage;
import com.alpha.origin.network.ApiClient;

import app.balance.request.FeedbackListRequest;

import app.base.DemoUrlHelper;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListPresenter extends DemoUrlHelper implements FeedbackListView {

    private final Context context;
    private final CompositeDisposable disposables;
    private FeedbackListCallback view;

    public FeedbackListPresenter(Context context, @NonNull FeedbackListCallback view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void loadFeedbackList(String status, int pageCurrent, int pageSize, String startTime, String endTime, boolean loadMore) {
        FeedbackListRequest request = new FeedbackListRequest();
        request.setCurrent(pageCurrent);
        request.setSize(pageSize);
        request.setStauts(status);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // The endpoint is the base URL passed through toDemoUrl and is sent with guest headers;
        // the captured loadMore flag is handed back unchanged in every callback.
        ApiClient.getInstance().getService().queryCustomerFeedbackList(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.base.BaseObserver<UserFeedbackPage>(context) {
                    @Override
                    public void onSuccess(UserFeedbackPage data) {
                        // A null page, a null list and an empty list all take the else branch, so
                        // a toast shows and the callback still gets total 0 instead of nothing.
                        if (data != null && data.getUserFeedbackList() != null && data.getUserFeedbackList().size() > 0) {
                            notifyList(data.getTotal(), data.getUserFeedbackList(), loadMore);
                        } else {
                            ToastUtils.showToastRes(R.string.no_data, context);
                            notifyEmpty(loadMore);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank server message falls back to the generic request_failed text,
                        // and an empty result is delivered either way.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                        notifyEmpty(loadMore);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering here lets onDestroy dispose the in-flight request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposes every subscription registered in onSubscribed before the callback reference is
        // released.
        disposables.clear();
        view = null;
    }

    private void notifyList(int total, List<FeedbackRecord> feedbackRecordList, boolean loadMore) {
        view.onListLoaded(total, feedbackRecordList, loadMore);
    }

    private void notifyEmpty(boolean loadMore) {
        // A fresh list on each call, so the callback may keep or modify it freely.
        view.onListLoaded(0, new ArrayList<FeedbackRecord>(), loadMore);
    }
}
