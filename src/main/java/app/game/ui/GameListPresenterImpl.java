/*
 * Loads the platforms for one game type code, hands them to a GameResultView and keeps a local
 * copy in a GameTypeDataSource. Each loadGames call starts deleting the cached rows for that code
 * and then queries the server. PlatformListObserver shows a non-empty result. For a logged-in user
 * with caching allowed, it also inserts one timestamped, language-tagged row per platform. All
 * network subscriptions join one CompositeDisposable, which onDestroy clears before detaching the
 * view.
 */
package app.game.ui;

import com.alpha.book.R;
import app.balance.request.GameDetailRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.util.BetUtils;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.network.ApiClient;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;
import storage.gametype.TypePlatformEntity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class GameListPresenterImpl extends DemoUrlHelper implements GameListPresenter {
    private final GameTypeDataSource cache;
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set to null by onDestroy; every use checks for that first.
     */
    private GameResultView view;

    public GameListPresenterImpl(Context context, @NonNull GameResultView homeView) {
        this.context = context;
        this.view = homeView;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.cache = GameTypeDataSourceFactory.create(context);
    }

    @SuppressLint("CheckResult")
    private void requestGames(String code) {
        // The delete and the network call are started independently. The no-op handlers give the
        // delete a completion and error target, so a failed delete is not sent to RxJava's global
        // error handler.
        this.cache.deleteTypePlatformByType(code).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onItemComplete(), e -> onItemError(e));
        GameDetailRequest request = new GameDetailRequest();
        request.setCode(code);
        // The base URL goes through toDemoUrl, anonymous headers are sent, and the observer is
        // created with showProgress false.
        ApiClient.getInstance().getService().queryTypePlatforms(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(this.context), request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PlatformListObserver(this.context, false, code));
    }

    class PlatformListObserver extends BaseObserver<GamePlatformList> {
        /**
         * The type code under which cached rows are stored.
         */
        final String gameType;

        /**
         * No-op targets for each cache insert, so a failed insert is handled here instead of by
         * RxJava's global error handler.
         */
        private static void onCacheError(Throwable th) throws Throwable {
        }

        private static void onCacheSaved() throws Throwable {
        }

        PlatformListObserver(Context context, boolean showProgress, String gameType) {
            super(context, showProgress);
            this.gameType = gameType;
        }

        @Override
        public void onSuccess(GamePlatformList gamePlatformList) {
            if (gamePlatformList != null) {
                // An empty list only shows a no-data toast, and the view is not given the result.
                // A null response does nothing here.
                if (gamePlatformList.getList().size() <= 0) {
                    ToastUtils.showRes(R.string.no_data, GameListPresenterImpl.this.context);
                    return;
                }
                GameListPresenterImpl.this.showGames(gamePlatformList);
                // Only logged-in users with caching enabled get the platforms stored locally
                if (TextUtils.isEmpty(PrefKeys.loginToken.get(GameListPresenterImpl.this.context)) || PrefKeys.skipCache.get(GameListPresenterImpl.this.context)) {
                    return;
                }
                // One timestamp is taken for the whole batch, so every row from one response
                // carries the same time.
                long nowMs = System.currentTimeMillis();
                for (TypePlatformEntity entity : BetUtils.toTypePlatforms(gamePlatformList.getList(), this.gameType)) {
                    entity.setTime(nowMs);
                    entity.setLanguage(LocaleUtil.getAppLanguage(GameListPresenterImpl.this.context));
                    // Each platform row is inserted by its own subscription. These subscriptions
                    // are not added to disposables, so onDestroy does not cancel them.
                    GameListPresenterImpl.this.cache.insertTypePlatform(entity).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onCacheSaved(), e -> onCacheError(e));
                }
            }
        }

        /**
         * Loading is stopped from the dispose, finish and error callbacks alike, so the indicator
         * ends however the request stops. Each one checks view because onDestroy may already have
         * detached it.
         */
        @Override
        public void onDisposed() {
            super.onDisposed();
            if (GameListPresenterImpl.this.view != null) {
                GameListPresenterImpl.this.view.stopLoading();
            }
        }

        @Override
        public void onFinish() {
            if (GameListPresenterImpl.this.view != null) {
                GameListPresenterImpl.this.view.stopLoading();
            }
        }

        @Override
        public void onErrorMessage(String message) {
            if (GameListPresenterImpl.this.view != null) {
                GameListPresenterImpl.this.view.stopLoading();
            }
            // A blank server message falls back to the generic request_failed text.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showRes(R.string.request_failed, GameListPresenterImpl.this.context);
            } else {
                ToastUtils.showText(message, GameListPresenterImpl.this.context);
            }
        }

        @Override
        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
            // Registered so that the clear in onDestroy disposes the request in flight.
            GameListPresenterImpl.this.disposables.add(d);
        }
    }

    private static void onItemComplete() throws Throwable {
    }

    private static void onItemError(Throwable e) throws Throwable {
    }

    private void showGames(GamePlatformList list) {
        // The view is read once into a local, and stopLoading is sent before the result.
        GameResultView gameResultView = this.view;
        if (gameResultView != null) {
            gameResultView.stopLoading();
            this.view.showGameResult(list);
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes every registered request but leaves the container reusable. The view is
        // dropped afterwards so that later callbacks find null.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadGames(String gameType) {
        requestGames(gameType);
    }
}
