package com.alpha.common.ui.fragment.homePage;

import android.content.Context;
import android.text.TextUtils;

import request.GameTypeQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.home.entity.HomeGameList;
import app.res.StringRes;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

/**
 * Presenter for the home tab that loads the game list type catalogue and hands it to the view.
 */
public class HomeTabPresenterImpl extends DemoUrlHelper implements HomeTabPresenter {

    /**
     * Holds every request subscription this presenter starts, added through onSubscribed.
     */
    private final B7.b_2 disposables = new B7.b_2();
    private final Context context;
    private HomeTabView view;

    public HomeTabPresenterImpl(Context context, HomeTabView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onRefresh() {
        // The request carries an empty currency code rather than none; the list is requested with
        // anonymous headers.
        GameTypeQuery currencyInfo = new GameTypeQuery();
        currencyInfo.setCode("");
        ApiClient.getInstance()
                .getService()
                .queryGameListTypes(
                        toDemoUrl(context,context.getString(StringRes.apiGameListTypes)),
                        HeaderBuilder.buildAnonymousHeaders(context),
                        currencyInfo
                )
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<HomeGameList>(context) {

                    @Override
                    public void onSuccess(HomeGameList gameList) {
                        // A null result or a null list is dropped silently, so the view is only
                        // called with a list it can iterate.
                        if (gameList == null || gameList.getList() == null) return;
                        view.onResultLoaded(gameList);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty or null server message falls back to the generic request-failed
                        // string so the user always sees a toast.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.requestFailed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }

                    }

                    @Override
                    public void onSubscribed(B7.d_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }
}
