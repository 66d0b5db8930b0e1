/*
 * Loads the list of game types for the home tab and hands it to a ResultCallback. onRefresh sends
 * a query through the shared ApiClient with anonymous headers. On the main thread it then either
 * forwards a non-empty result to the view or shows an error toast. Subscriptions collect in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.alpha.common.ui.fragment.homePage;

import android.content.Context;
import android.text.TextUtils;

import request.GameTypeQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.home.entity.HomeGameList;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

public class HomeTabPresenterImpl extends DemoUrlHelper implements HomeRefreshView {

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final Context context;
    private ResultCallback view;

    public HomeTabPresenterImpl(Context context, ResultCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // dispose() is final: any subscription added afterwards is disposed at once, so an
        // onRefresh call after onDestroy never delivers a result.
        disposables.dispose();
        view = null;
    }

    @Override
    public void onRefresh() {
        GameTypeQuery currencyInfo = new GameTypeQuery();
        currencyInfo.setCode("");
        // Requests game list types from the base URL rewritten by toDemoUrl, on the IO scheduler,
        // with results delivered on the main thread.
        ApiClient.getInstance()
                .getService()
                .queryGameListTypes(
                        toDemoUrl(context,context.getString(R.string.base_url)),
                        HeaderBuilder.buildAnonymousHeaders(context),
                        currencyInfo
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeGameList>(context) {

                    @Override
                    public void onSuccess(HomeGameList gameList) {
                        // A null response or a null list is dropped silently, so the view is not
                        // called and no error is shown.
                        if (gameList == null || gameList.getList() == null) return;
                        view.onResultLoaded(gameList);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Adding the disposable here ties the request to onDestroy.
                        disposables.add(disposable);
                    }
                });
    }
}
