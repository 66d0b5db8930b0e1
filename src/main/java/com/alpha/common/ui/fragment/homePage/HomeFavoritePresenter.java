/*
 * Records lotteries as recently played in a local store and submits lotteries as favorites to a
 * remote service. Both operations build a record from a LotteryInfo and use the same comma-joined
 * link made of lottery id, code and status. Each runs its work on the IO scheduler and delivers
 * results on the Android main thread. Every subscription joins one CompositeDisposable, which
 * onDestroy clears so that pending work stops reaching this presenter.
 */
package com.alpha.common.ui.fragment.homePage;

import android.content.Context;
import android.text.TextUtils;

import app.balance.request.ShareLinkItem;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;
import app.model.ApiResponse;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.network.ApiClient;

/**
 * Stores opened lotteries as recently played and adds lotteries to the user's favorites
 * through the favorites API.
 */
public class HomeFavoritePresenter extends DemoUrlHelper implements LotteryHomeView {

    // region Dependencies
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final Context context;
    /**
     * Recently played store obtained from DataSourceProvider for the given context;
     * onLotteryOpened writes to it.
     */
    private final RecentlyPlayedSource favoriteStore;
    // endregion

    // region State
    private HomeTabMarker view;
    private String accountId;
    // endregion

    public HomeFavoritePresenter(Context context, HomeTabMarker view) {
        this.context = context;
        this.view = view;
        favoriteStore = DataSourceProvider.create(context);
    }

    private static void onFavoriteSaved() throws Throwable {
    }

    private static void onFavoriteError(Throwable error) throws Throwable {
    }

    @Override
    public void loadLotteries(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void onLotteryOpened(LotteryInfo lotteryInfo) {
        // Builds the recently played row. The link joins id, code and status, so id 12, code K3
        // and status 1 give "12,K3,1". The played time is the current wall-clock time in
        // milliseconds.
        PlayedRecentlyEntity favorite = new PlayedRecentlyEntity();
        favorite.setUserFavoritesId(lotteryInfo.getLotteryId());
        favorite.setParentId("0");
        favorite.setLinkName(lotteryInfo.getLotteryName());
        favorite.setLink(lotteryInfo.getLotteryId() + "," + lotteryInfo.getCode() + "," + lotteryInfo.getStatus());
        favorite.setLinkIcon(lotteryInfo.getLotteryIcon());
        favorite.setProductType("2");
        favorite.setPlayedTime(System.currentTimeMillis());

        io.reactivex.rxjava3.disposables.CompositeDisposable disposable = this.disposables;
        // The insert runs on the IO scheduler and completes on the main thread. Its Disposable
        // joins the shared composite so that onDestroy can cancel an unfinished insert.
        disposable.add(favoriteStore.insert(favorite).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onFavoriteSaved(), e -> onFavoriteError(e)));
    }

    @Override
    public void onDestroy() {
        // clear() disposes all pending subscriptions but, unlike dispose(), leaves the composite
        // usable, so calls made after onDestroy still subscribe normally.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void onLotteryCollected(LotteryInfo lotteryInfo) {
        // Builds the favorite request with the same link format as onLotteryOpened and the user id
        // read from stored preferences.
        ShareLinkItem request = new ShareLinkItem();
        request.setParentId("0");
        request.setUserId(PrefKeys.stringPrefB.load(context));
        request.setLinkName(lotteryInfo.getLotteryName());
        request.setLink(lotteryInfo.getLotteryId() + "," + lotteryInfo.getCode() + "," + lotteryInfo.getStatus());
        request.setLinkIcon(lotteryInfo.getLotteryIcon());
        request.setProductType("2");
        // Posts the request to the favorites endpoint at the base URL passed through toDemoUrl,
        // with guest headers, subscribing on IO and observing on the main thread.
        ApiClient.getInstance()
                .getService()
                .saveFavorite(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Any successful response shows the favorite-added toast; the response
                        // body is not examined.
                        ToastUtils.showRes(R.string.favorite_added, context);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A null or empty error message falls back to the generic request-failed
                        // string; otherwise the server's message is shown as is.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering the subscription in the composite lets onDestroy cancel an
                        // in-flight request.
                        disposables.add(disposable);
                    }
                });
    }
}
