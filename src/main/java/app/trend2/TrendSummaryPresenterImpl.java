/*
 * Loads the lottery type list for a summary screen and passes it to a TrendSummaryView. The
 * request goes to the ApiClient service with the demo-adjusted base_url and zone headers, runs on
 * the io scheduler and is delivered on the main thread. Its Disposable joins the
 * CompositeDisposable that onDestroy disposes before clearing the view.
 */
package app.trend2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.trend.TrendTypeGroup;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TrendSummaryPresenterImpl extends DemoUrlHelper implements TrendSummaryPresenter {
    private final Context context;
    private final CompositeDisposable disposables;
    private TrendSummaryView view;

    public TrendSummaryPresenterImpl(Context context, @NonNull TrendSummaryView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        this.view = null;
    }

    @Override
    public void loadSummaryTypes() {
        ApiClient.getInstance().getService()
                .queryAllLotterys(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrendTypeGroup>(context) {
                    @Override
                    public void onSuccess(TrendTypeGroup t) {
                        // Passes the types straight through. Errors are ignored, so a failed load
                        // leaves the view unchanged.
                        view.showLotteryTypes(t.getTypes());
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                    }

                    @Override
                    public void onSubscribed(Disposable handle) {
                        disposables.add(handle);
                    }
                });
    }
}
