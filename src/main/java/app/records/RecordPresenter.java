/*
 * Fetches pages of bet records over the network and hands them to a RecordView. loadRecords sends
 * a request with the page index and row count, runs it on the io scheduler and handles the result
 * on the main thread. A page with a list goes to showRecords, and a null page or list becomes an
 * empty delivery. Errors either toast and deliver an empty page or call showEmpty. Every
 * subscription is collected, so onDestroy can cancel pending calls and drop the view.
 */
package app.records;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.chess.BetRecord;
import com.alpha.origin.entity.chess.BetRecordPage;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.book.R;

import app.balance.request.GameListRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends DemoUrlHelper implements RecordLoader {

    private final Context context;
    /**
     * Not final so onDestroy can clear it.
     */
    private RecordView view;
    private final CompositeDisposable disposables;

    public RecordPresenter(Context context, RecordView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    private void deliverRecords(int total, List<BetRecord> records, boolean append) {
        view.showRecords(total, records, append);
    }

    private void deliverEmpty(boolean append) {
        // Total 0 with an empty list: RecordFragment then marks the last page and, when not
        // appending, shows the no-records state.
        view.showRecords(0, new ArrayList<BetRecord>(), append);
    }

    @Override
    public void loadRecords(int page, int rows, boolean append) {
        GameListRequest request = new GameListRequest();
        request.setIndex(page);
        request.setNum(rows);
        ApiClient.getInstance().getService()
                .queryGameBettingList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordPage>(context) {
                    @Override
                    public void onSuccess(BetRecordPage betRecordPage) {
                        if (betRecordPage != null && betRecordPage.getList() != null) {
                            deliverRecords(betRecordPage.getTotal(), betRecordPage.getList(), append);
                        } else {
                            deliverEmpty(append);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A non-empty message is shown as a toast and treated as an empty page; a
                        // null or empty message shows the error state instead.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(message, context);
                            deliverEmpty(append);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Collected so that dispose in onDestroy cancels requests still in flight.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so a request started
        // after this is cancelled when it subscribes.
        disposables.dispose();
        view = null;
    }
}
