/*
 * Loads a platform's game list for the home page, launches games, and records favorites and recent
 * plays. showStatus is the entry point for the list. When the stored user id is non-empty, it
 * reads cached platform games and shows them if the first row matches the app language and is at
 * most 10 seconds old; otherwise it calls fetchGamesRemote. fetchGamesRemote clears the cache for
 * that platform code, queries the server, shows the result, and can re-cache it. showResult checks
 * the platform account first and only then calls showDetail, which asks for a launch URL or HTML.
 * Every network and database subscription goes into one CompositeDisposable, which onDestroy
 * clears before it drops the view.
 */
package com.alpha.common.ui.fragment.homePage;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.GameDetailRequest;
import app.balance.request.GameLaunchRequest;
import app.balance.request.PlatformRequest;
import app.balance.request.ShareLinkItem;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.favorites.FavoritesRepositoryProvider;
import app.favorites.FavoritesStore;
import app.model.ApiResponse;
import app.util.BetUtils;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.personal.FavoriteEntity;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;
import storage.gametype.PlatformGameEntity;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class GamePresenter extends DemoUrlHelper implements HomePageView {

    /**
     * Holds the subscriptions of every request, cache write and recent-play write, so onDestroy
     * can dispose all of them at once.
     */
    private final CompositeDisposable disposables;
    private final FavoritesStore favoriteRepo;
    private final RecentlyPlayedSource favoriteStore;
    private final GameTypeDataSource recentStore;
    private final Context context;
    private HomeContentView view;

    public GamePresenter(Context context, @NonNull HomeContentView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
        // favoriteStore holds recent-play rows, and recentStore caches platform games per type
        // code; the names are the reverse of what each field stores.
        favoriteStore = DataSourceProvider.create(context);
        recentStore = GameTypeDataSourceFactory.create(context);

        favoriteRepo = FavoritesRepositoryProvider.provide(context);
    }

    @SuppressLint("CheckResult")
    private void fetchGamesRemote(String flatformCode, Boolean showError) {
        // Removes the cached games for this platform code before the fetch. Nothing waits for the
        // delete, and both its result and any error are dropped.
        recentStore.deletePlatformGamesByType(flatformCode)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::ignoreRecentSuccess, this::ignoreRecentError);
        GameDetailRequest request = new GameDetailRequest();
        request.setCode(flatformCode);
        ApiClient.getInstance().getService()
                .queryPlatformGames(
                        /*url*/toDemoUrl(context, context.getString(R.string.base_url)),
                        /*headers*/HeaderBuilder.buildAnonymousHeaders(context),
                        /*body*/request)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GameChildList>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the view whenever the request finishes; onDisposed and
                        // onErrorMessage do the same, and each call checks view first because
                        // onDestroy sets it to null.
                        if (null != view) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(GameChildList response) {
                        if (null != response) {
                            // A non-empty list is shown at once. It is cached only when the user
                            // id pref is non-empty and the skipGameCache flag is off. An empty
                            // list ends here with an optional toast.
                            if (response.getList().size() > 0) {
                                showGames(response, showError);
                                if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))
                                        && !PrefKeys.skipGameCache.get(context)) {
                                    // Every cached entity gets the same timestamp and the current
                                    // app language. showStatus compares both of these on the first
                                    // row to decide whether the cache is fresh.
                                    long currentTime = System.currentTimeMillis();
                                    List<PlatformGameEntity> tmp = BetUtils.toPlatformEntities(response.getList());
                                    for (PlatformGameEntity entity : tmp) {
                                        entity.setTime(currentTime);
                                        entity.setLanguage(LocaleUtil.getAppLanguage(context));
                                        // Each entity is inserted as its own subscription, and
                                        // insert failures are dropped.
                                        recentStore.insertPlatformGame(entity)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(GamePresenter.this::ignoreInsertSuccess, GamePresenter.this::ignoreInsertError);
                                    }
                                }
                            } else {
                                // Shows the toast only on calls that asked for error feedback;
                                // otherwise an empty list passes silently.
                                if (showError)
                                    ToastUtils.showToast(R.string.noGamesMessage, context);
                            }
                        }
                    }

                    @Override
                    public void onDisposed() {
                        super.onDisposed();
                        if (null != view) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (null != view) {
                            view.showEmpty();
                        }
                        // Without showError the view is still cleared, but no toast appears. An
                        // empty server message falls back to the generic error text.
                        if (showError)
                            if (TextUtils.isEmpty(message))
                                ToastUtils.showToast(R.string.genericErrorMessage, context);
                            else ToastUtils.showMessage(message, context);
                    }
                });
    }

    private void ignoreInsertError(Throwable throwable) {
    }

    private void ignoreInsertSuccess() {
    }

    /**
     * Resets the view with showEmpty before it renders the new list; the cache path and the remote
     * path both pass through here.
     */
    private void showGames(GameChildList response, Boolean showError) {
        if (null != view) {
            view.showEmpty();
            view.showList(response);
        }
    }

    /**
     * Sends only the platform id and game id to the server. The other arguments are passed
     * unchanged to view.showDetails along with the returned data.
     */
    @Override
    public void showDetail(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode) {
        GameLaunchRequest request = new GameLaunchRequest();
        request.setPlatformId(platformId);
        request.setGameId(gameId);
        ApiClient.getInstance().getService()
                .loginGame(
                        /*url*/ toDemoUrl(context, context.getString(R.string.base_url)),
                        /*headers*/ HeaderBuilder.buildHeadersGuest(context),
                        /*body*/ request
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GameLaunchInfo>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(GameLaunchInfo response) {
                        // Prefers the launch URL and falls back to the HTML body. If both are
                        // empty, nothing reaches the view and no message is shown.
                        if (null != response) {
                            if (!TextUtils.isEmpty(response.getUrl())) {
                                view.showDetails(response.getUrl(), response.getReturnUrl(), platformId, platformCode, gameTerminal, typeCode, response.getOutJump());
                            } else if (!TextUtils.isEmpty(response.getHtml())) {
                                view.showDetails(response.getHtml(), response.getReturnUrl(), platformId, platformCode, gameTerminal, typeCode,response.getOutJump());
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showToast(R.string.genericErrorMessage, context);
                        else ToastUtils.showMessage(message, context);
                    }
                });
    }

    /**
     * Saves a game as a server-side favorite, then mirrors it into the local favorites store after
     * the server accepts it.
     */
    @Override
    public void showBetInfo(GameInfo info) {
        final ShareLinkItem bean = new ShareLinkItem();
        bean.setParentId("0");
        bean.setUserId(PrefKeys.stringPrefB.load(context));
        bean.setLinkName(info.getGameName());
        // Packs five game fields into one comma-separated link, for example "p1,g9,PC,1,SLOT".
        // showLotteryInfo builds the same format.
        bean.setLink(info.getPlatformId() + "," + info.getGameId() + "," + info.getPlatformCode() + "," + info.getGameTerminal() + "," + info.getTypeCode());
        bean.setLinkIcon(info.getGameIcon());
        bean.setProductType("3");
        ApiClient.getInstance().getService()
                .saveFavorite(
                        /*url*/toDemoUrl(context, context.getString(R.string.base_url)),
                        /*headers*/HeaderBuilder.buildHeadersGuest(context),
                        /*body*/bean)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                    }

                    // Only runs after the server reports success: it toasts, copies the request
                    // bean field by field into a local FavoriteEntity, inserts it without waiting,
                    // and then calls view.showLoading.
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToast(R.string.favoriteAddedMessage, context);
                        FavoriteEntity tmp = new FavoriteEntity();
                        tmp.setLink(bean.getLink());
                        tmp.setProductType(bean.getProductType());
                        tmp.setLinkIcon(bean.getLinkIcon());
                        tmp.setLinkName(bean.getLinkName());
                        tmp.setParentId(bean.getParentId());
                        tmp.setUserId(bean.getUserId());
                        tmp.setSort(bean.getSort());
                        disposables.add(favoriteRepo.insertFavorite(tmp)
                                .subscribeOn(
                                        Schedulers.io()
                                )
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(GamePresenter::ignoreFavoriteSuccess, GamePresenter::ignoreFavoriteError));
                        view.showLoading();
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showToast(R.string.genericErrorMessage, context);
                        else ToastUtils.showMessage(message, context);
                    }
                });
    }

    private static void ignoreFavoriteError(Throwable throwable) {

    }

    private static void ignoreFavoriteSuccess() {
    }

    /**
     * Records a recent play only in local storage, with no server call. The row is keyed by game
     * id through setUserFavoritesId, uses the same five-field link as favorites, and is stamped
     * with the current time.
     */
    @Override
    public void showLotteryInfo(GameInfo info) {
        PlayedRecentlyEntity tmp = new PlayedRecentlyEntity();
        tmp.setUserFavoritesId(info.getGameId());
        tmp.setParentId("0");
        tmp.setLinkName(info.getGameName());
        tmp.setLink(info.getPlatformId() + "," + info.getGameId() + "," + info.getPlatformCode() + "," + info.getGameTerminal() + "," + info.getTypeCode());
        tmp.setLinkIcon(info.getGameIcon());
        tmp.setProductType("3");
        tmp.setPlayedTime(System.currentTimeMillis());
        disposables.add(favoriteStore.insert(tmp)
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::ignoreRecentSuccess, this::ignoreRecentError));

    }

    private void ignoreRecentError(Throwable throwable) {
    }

    private void ignoreRecentSuccess() {
    }

    /**
     * Queries the account balances for the platform before a launch. Only a non-null, non-empty
     * balance list goes on to showDetail; an empty list stops without any message.
     */
    @Override
    public void showResult(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode) {
        PlatformRequest request = new PlatformRequest();
        request.setPlatformId(platformId);

        ApiClient.getInstance().getService()
                .queryLotUserAccount(
                        /*url*/toDemoUrl(context, context.getString(R.string.base_url)),
                        /*headers*/HeaderBuilder.buildHeadersGuest(context),
                        /*body*/request)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ChessAccountBalance>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<ChessAccountBalance> response) {
                        if (null != response) {
                            if (response.size() > 0) {
                                showDetail(platformId, gameId, platformCode, gameTerminal, typeCode);
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showToast(R.string.genericErrorMessage, context);
                        else ToastUtils.showMessage(message, context);
                    }
                });
    }

    /**
     * clear disposes every pending request and store write but leaves the container usable.
     * Setting view to null makes the guarded callbacks skip their view updates.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    /**
     * Chooses between cache and network. Without a stored user id it always fetches remotely. With
     * one, it reads the cache and falls back to a fetch when the cache is empty, the read fails,
     * the first row's language differs, or that row is stale.
     */
    @Override
    public void showStatus(String gameType, Boolean showError) {
        if (!TextUtils.isEmpty(PrefKeys.stringPrefB.load(context))) {
            recentStore.queryPlatformGames(gameType).subscribeOn(
                            Schedulers.io()
                    )
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<PlatformGameEntity>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(List<PlatformGameEntity> list) {
                            if (list.size() > 0) {
                                // Only the first cached row is checked for language and age; all
                                // the rows were written with the same values in fetchGamesRemote.
                                if (list.get(0).getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                                    long fromCache = System.currentTimeMillis();
                                    // The cache stays fresh for 10,000 ms. Example: a row stored
                                    // at 1,000,000 gives nextFlush 1,010,000, so at 1,008,000 the
                                    // cache is shown, and at 1,010,001 the list is fetched again.
                                    long nextFlush = list.get(0).getTime() + 10L * 1000;
                                    if (fromCache > nextFlush) {
                                        fetchGamesRemote(gameType, showError);
                                    } else {
                                        // Converts the cached entities back into game infos and
                                        // wraps them in the same response type the server returns,
                                        // so showGames handles both sources alike.
                                        GameChildList tmp = new GameChildList();
                                        tmp.setList(BetUtils.toGameInfos(list));
                                        showGames(tmp, showError);
                                    }
                                } else
                                    fetchGamesRemote(gameType, showError);
                            } else
                                fetchGamesRemote(gameType, showError);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            fetchGamesRemote(gameType, showError);
                        }
                    });
        } else {
            fetchGamesRemote(gameType, showError);
        }
    }
}
