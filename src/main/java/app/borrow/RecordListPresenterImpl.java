/*
 * Queries borrow or repayment records for the stored user one page at a time and routes each
 * outcome to a RecordView on the main thread. Both load methods build the same UserPageRequest and
 * differ only in the API call. A page with a list and a non-zero total goes to onRecordsPage, a
 * null or zero-total page goes to updateEmptyView, and a failure shows a toast and sends an empty
 * list to onRecordsLoaded. Subscriptions share one CompositeDisposable, which onDestroy disposes
 * before dropping the view.
 */
package app.borrow;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.borrow.BorrowRecordPage;
import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.balance.request.UserPageRequest;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordListPresenterImpl extends DemoUrlHelper implements RecordListPresenter {

    private final Context context;
    private RecordView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public RecordListPresenterImpl(Context context, @NonNull RecordView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void loadBorrowRecords(int page, int pageSize, boolean loadMore) {
        UserPageRequest queryRequest = new UserPageRequest();
        // The stored user id must be a decimal number; otherwise Long.parseLong throws
        // NumberFormatException before any request is made.
        queryRequest.setUserId(Long.parseLong(PrefKeys.userId.get(context)));
        // The page number is sent unchanged as current, so the first request sends 0.
        queryRequest.setCurrent(page);
        queryRequest.setSize(pageSize);
        ApiClient.getInstance().getService()
                .queryBorrowList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), queryRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BorrowRecordPage>(context) {
                    @Override
                    public void onSuccess(BorrowRecordPage data) {
                        // A zero total counts as empty even if the list has items.
                        if (data != null && data.getList() != null && data.getTotal() != 0) {
                            notifyPageLoaded(data.getTotal(), data.getList(), loadMore);
                        } else {
                            view.updateEmptyView();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Falls back to the request_failed string when the server message is
                        // empty.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                        // After the toast, the view receives an empty list with index and total 0.
                        notifyRecordsLoadedEmpty(loadMore);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Shared by both queries so the two view calls are made in one place.
     */
    private void notifyPageLoaded(int total, List<BorrowRecord> data, boolean loadMore) {
        view.onRecordsPage(total, data, loadMore);
    }

    private void notifyRecordsLoadedEmpty(boolean loadMore) {
        view.onRecordsLoaded(new ArrayList<>(), 0, 0, loadMore);
    }

    @Override
    public void loadReturnRecords(int page, int pageSize, boolean loadMore) {
        UserPageRequest queryRequest = new UserPageRequest();
        // Same request shape as loadBorrowRecords; only the endpoint differs.
        queryRequest.setUserId(Long.parseLong(PrefKeys.userId.get(context)));
        queryRequest.setCurrent(page);
        queryRequest.setSize(pageSize);
        ApiClient.getInstance().getService()
                .queryRepaymentList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), queryRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BorrowRecordPage>(context) {
                    @Override
                    public void onSuccess(BorrowRecordPage data) {
                        if (data != null && data.getList() != null && data.getTotal() != 0) {
                            notifyPageLoaded(data.getTotal(), data.getList(), loadMore);
                        } else {
                            view.updateEmptyView();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                        notifyRecordsLoadedEmpty(loadMore);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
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
    public void onDestroy() {
        // After dispose, any subscription later added to this CompositeDisposable is disposed at
        // once, so this presenter cannot load again.
        disposables.dispose();
        view = null;
    }
}
