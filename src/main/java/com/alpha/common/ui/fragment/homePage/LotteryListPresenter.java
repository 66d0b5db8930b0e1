/*
 * Supplies a game-platform list for a type code to a GameListView, preferring a recent local copy
 * over the network. loadGameList reads cached rows when a session key exists and serves them only
 * if they match the app language and are at most 10 seconds old. Otherwise requestLottery clears
 * that code's rows, fetches from the service, passes a non-empty result to the view, and rewrites
 * the cache when a session exists and caching is not disabled. Every tracked subscription goes
 * into one CompositeDisposable, which onDestroy clears along with the view reference.
 */
package com.alpha.common.ui.fragment.homePage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.util.BetUtils;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import app.balance.request.GameDetailRequest;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;
import storage.gametype.TypePlatformEntity;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class LotteryListPresenter extends DemoUrlHelper implements HomeGamePresenter {

    private final Context context;
    private final CompositeDisposable disposables;
    private final GameTypeDataSource repository;
    /**
     * Not final because onDestroy sets it to null; notifyView checks for that, so results that
     * arrive late are dropped.
     */
    private GameListView view;

    public LotteryListPresenter(Context context, @NonNull GameListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.repository = GameTypeDataSourceFactory.create(context);
    }

    @SuppressLint("CheckResult")
    private void requestLottery(String code) {
        // The old rows for this code are deleted in the background, and the outcome is ignored by
        // the no-op handlers.
        repository.deletePlatformGamesByType(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LotteryListPresenter::onCacheDone, LotteryListPresenter::onCacheError);
        GameDetailRequest request = new GameDetailRequest();
        request.setCode(code);

        // The type "1" filter is sent only for builds that are none of Vg, Golden or WhiteBlue.
        if (!DeviceUtils2.isVg(context) && !DeviceUtils2.isVGolden(context) && !DeviceUtils2.isVWhiteBlue(context)) {
            request.setType("1");
        }

        // The base URL passes through toDemoUrl from DemoUrlHelper and is sent with anonymous
        // headers, so this request does not depend on a login.
        ApiClient.getInstance().getService().queryTypePlatforms(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GamePlatformList>(context, false) {
                    @Override
                    public void onSuccess(GamePlatformList data) {
                        if (data != null) {
                            // A non-null result with an empty list shows the no-data toast, while
                            // a null result does nothing at all.
                            if (data.getList().size() > 0) {
                                notifyView(data);
                                // Saving needs a non-empty session key and caching must not be
                                // disabled, which matches loadGameList: without a session it never
                                // reads the cache.
                                if (!TextUtils.isEmpty(PrefKeys.sessionKey.get(context))
                                        && !PrefKeys.disableCache.get(context)) {
                                    // Every row in one batch gets the same timestamp and language,
                                    // so loadGameList can judge the whole batch by checking only
                                    // row 0.
                                    long timeDelay = System.currentTimeMillis();
                                    List<TypePlatformEntity> entities = BetUtils.toEntities(data.getList(), code);
                                    for (TypePlatformEntity entity : entities) {
                                        entity.setTime(timeDelay);
                                        entity.setLanguage(LocaleUtil.getAppLanguage(context));
                                        repository.insertTypePlatform(entity)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(LotteryListPresenter::onSaveDone, LotteryListPresenter::onSaveError);
                                    }
                                }
                            } else {
                                ToastUtils.showResource(R.string.noDataMessage, context);
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(R.string.requestFailedMessage, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracked so that onDestroy can cancel a request that is still running.
                        disposables.add(d);
                    }
                });
    }

    private static void onSaveDone() throws Throwable {
    }

    /**
     * Passing an error consumer, even an empty one, keeps a failed insert from being raised by
     * RxJava as an unhandled error.
     */
    private static void onSaveError(Throwable e) throws Throwable {

    }

    private void notifyView(GamePlatformList data) {
        if (view != null) {
            view.onGameListLoaded(data);
        }
    }

    /**
     * Gives a failed delete a place to go, so it is not reported as an unhandled error.
     */
    private static void onCacheError(Throwable e) throws Throwable {

    }

    private static void onCacheDone() throws Throwable {
    }


    @Override
    public void loadGameList(String code) {
        // Without a session key the cache is skipped and the network is always used.
        if (!TextUtils.isEmpty(PrefKeys.sessionKey.get(context))) {
            repository.queryTypePlatforms(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<TypePlatformEntity>>() {
                        @Override
                        public void onSuccess(List<TypePlatformEntity> data) {
                            // No cached rows, a language different from the app's, or rows older
                            // than 10000 ms all lead to a fresh request. Example: a batch saved at
                            // time T is served from cache at T+4000 and refetched at T+12000.
                            if (data.size() > 0) {
                                if (data.get(0).getLanguage()
                                        .equals(LocaleUtil.getAppLanguage(context))) {
                                    if (System.currentTimeMillis() > data.get(0).getTime() + 10000L) {
                                        requestLottery(code);
                                    } else {
                                        GamePlatformList list = new GamePlatformList();
                                        list.setList(BetUtils.fromEntities(data));
                                        notifyView(list);
                                    }
                                } else {
                                    requestLottery(code);
                                }
                            } else {
                                requestLottery(code);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed cache read falls back to the network, so the view still
                            // receives a list.
                            requestLottery(code);
                        }
                    });
        } else {
            requestLottery(code);
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes the tracked subscriptions but leaves the container usable, and dropping
        // the view stops any later delivery.
        disposables.clear();
        view = null;
    }
}
