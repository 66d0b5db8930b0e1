package app.banker.room;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.os.Bundle;

import request.GameTypeQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import com.alpha.origin.entity.banker.LotteryInfo;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a code-based room lottery search and reports results or an empty list to the view.
 */
public class SearchPresenterImpl extends DemoUrlHelper implements SearchPresenter {

    private final Context context;
    private SearchView view;
    private final CompositeDisposable disposables;

    public SearchPresenterImpl(Context context, SearchView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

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
        // Disposes outstanding searches before the view is cleared.
        disposables.clear();
        view = null;
    }

    /**
     * Used on error so the view shows a cleared result list.
     */
    private void notifyEmptyList() {
        view.showSearchResults(new ArrayList<>());
    }

    @Override
    public void searchRoomsByCode(String keyword) {
        GameTypeQuery request = new GameTypeQuery();
        request.setCode(keyword);

        ApiClient.getInstance()
                .getService()
                .queryRoomLotterys(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersWithZone(context),
                        request
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LotteryInfo>>(context) {
                    @Override
                    public void onSuccess(List<LotteryInfo> t) {
                        // Every successful response, null included, is routed to showEmptySearch,
                        // and showSearchResults is used only on error.
                        view.showEmptySearch(t);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        notifyEmptyList();
                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        disposables.add(apiError);
                    }
                });
    }

}
