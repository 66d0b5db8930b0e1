/*
 * Serves the game list for a category and launches games for GameListFragment. For a logged-in
 * user, setAutoLogin first reads cached rows for the category and reuses them if they match the
 * app language and are at most 10 seconds old; in every other case fetchGameList clears the
 * category's cache and requests the list over the network. A non-empty response goes to the view
 * and, when logged in and caching is not switched off, is written back with one shared timestamp
 * and the language. launchGame requests a launch URL or HTML page and passes it to submitOrder,
 * while openGame first fetches account balances and launches only if some come back. Every network
 * and cache-read subscription is collected so onDestroy can cancel them and detach the view.
 */
package app.game.ui;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.base.PrefKeys;

import java.util.List;

import app.balance.request.PlatformRequest;
import app.balance.request.GameDetailRequest;
import app.balance.request.GameLaunchRequest;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;
import storage.gametype.PlatformGameEntity;

import app.util.BetUtils;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class GameListPresenter2 extends DemoUrlHelper implements GameLaunchPresenter  {
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private GameDetailView view;
    /**
     * Local store of game rows keyed by category, read in setAutoLogin and rewritten in
     * fetchGameList.
     */
    private final GameTypeDataSource recordStore;

    public GameListPresenter2(Context context, @NonNull GameDetailView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        recordStore = GameTypeDataSourceFactory.create(context);
    }

    @SuppressLint("CheckResult")
    private void fetchGameList(String category, Boolean autoLogin) {
        // The delete is not waited on and its errors are ignored; the network request below starts
        // right away.
        recordStore.deletePlatformGamesByType(category)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {},
                        (err) -> {}
                );
        GameDetailRequest request=new GameDetailRequest();
        request.setCode(category);
        Context applicationContext = context;
        // The base URL string passes through toDemoUrl, and the list call uses the anonymous
        // headers, while both launch calls use the guest headers.
        ApiClient.getInstance().getService()
                .queryPlatformGames(toDemoUrl(applicationContext, applicationContext.getString(R.string.base_url)),HeaderBuilder.buildAnonymousHeaders(applicationContext),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameChildList>(applicationContext) {
                    @Override
                    public void onSuccess(GameChildList response) {
                        if (response != null) {
                            // Only a non-empty list reaches the view; an empty list leaves the
                            // grid as it was.
                            if (response.getList().size() > 0) {
                                notifyLoaded(response, autoLogin);

                                // Rows are cached only for a logged-in user with skipGameCache
                                // off, so anonymous lists are never written.
                                if (!TextUtils.isEmpty(PrefKeys.loginToken.get(context)) && !PrefKeys.skipGameCache.get(context)) {
                                    // One timestamp for the whole batch lets setAutoLogin judge
                                    // freshness from the first row alone.
                                    long ts = System.currentTimeMillis();
                                    List<PlatformGameEntity> rows = BetUtils.toEntities(response.getList());
                                    for (PlatformGameEntity r : rows) {
                                        r.setTime(ts);
                                        r.setLanguage(LocaleUtil.getAppLanguage(context));
                                        // Each row is inserted in its own subscription with errors
                                        // ignored, so a failed insert leaves the other rows
                                        // cached.
                                        recordStore.insertPlatformGame(r)
                                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        () -> {},
                                                        (ex) -> {}
                                                );
                                    }

                                }

                            }else {
                                // The "no games" message appears only for loads started with
                                // autoLogin true; all shown triggers in GameListFragment pass
                                // true.
                                if(autoLogin){
                                    ToastUtils.showToast(R.string.noGamesMessage,context);
                                }
                            }
                        }
                    }

                    // The spinner is stopped on disposal as well as on finish, so a cancelled
                    // request does not leave it running.
                    @Override
                    public void onDisposed() {
                        super.onDisposed();
                        if (view != null) {
                            view.stopLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.stopLoading();
                        }
                    }

                    // A null or empty message falls back to the generic network error text, again
                    // shown only when autoLogin is true.
                    @Override
                    public void onErrorMessage(String message) {
                        if (view != null) {
                            view.stopLoading();
                        }
                        if(autoLogin){
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(R.string.networkErrorMessage,context);
                            } else {
                                ToastUtils.showToastMessage(message,context);
                            }
                        }
                    }

                    // Tracked so onDestroy can cancel the request.
                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable subscription) {
                        disposables.add(subscription);
                    }
                });
    }

    /**
     * Stops the spinner before handing over the list; with no attached view the result is dropped.
     */
    private void notifyLoaded(GameChildList response,Boolean autoLogin) {
        if (view != null) {
            view.stopLoading();
            view.showDetail(response);
        }
    }


    @Override
    public void launchGame(String platformId,String gameId,String platformTitle,String code,String gameCategory){
        // Only the platform and game ids are sent; the title, code and category are just carried
        // through to submitOrder.
        GameLaunchRequest request=new GameLaunchRequest();
        request.setPlatformId(platformId);
        request.setGameId(gameId);
        Context applicationContext = context;
        ApiClient.getInstance().getService()
                .loginGame(toDemoUrl(applicationContext, applicationContext.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(applicationContext),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameLaunchInfo>(applicationContext) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(GameLaunchInfo response) {
                        // A URL takes priority over HTML; if both are empty, or the response is
                        // null, nothing is shown and no message appears.
                        if(response!=null&&!TextUtils.isEmpty(response.getUrl())){
                            view.submitOrder(response.getUrl(),response.getReturnUrl(),platformId,platformTitle,code,gameCategory,response.getOutJump());
                        }else if(response!=null&&!TextUtils.isEmpty(response.getHtml())){
                            view.submitOrder(response.getHtml(),response.getReturnUrl(),platformId,platformTitle,code,gameCategory,response.getOutJump());
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.networkErrorMessage,context);
                        } else {
                            ToastUtils.showToastMessage(message,context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable subscription) {
                        disposables.add(subscription);
                    }
                });
    }

    @Override
    public void openGame(String platformId, String gameId, String platformTitle, String code, String gameCategory) {
        // Fetches the user's accounts for the platform as a precondition for launching.
        PlatformRequest request=new PlatformRequest();
        request.setPlatformId(platformId);
        Context applicationContext = context;
        ApiClient.getInstance().getService()
                .queryLotUserAccount(toDemoUrl(applicationContext, applicationContext.getString(R.string.base_url)),HeaderBuilder.buildHeadersGuest(applicationContext),request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(applicationContext) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<ChessAccountBalance> response) {
                        // A non-empty account list chains into launchGame with the same arguments;
                        // an empty or null list ends silently.
                        if(response!=null&&response.size()>0){
                            launchGame(platformId,gameId,platformTitle,code,gameCategory);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.networkErrorMessage,context);
                        } else {
                            ToastUtils.showToastMessage(message,context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable subscription) {
                        disposables.add(subscription);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes every tracked subscription, and nulling the view makes the callbacks
        // guarded by view != null do nothing.
        disposables.clear();
        // Remove the view from the presenter
        view = null;

    }

    @Override
    public void setAutoLogin(String category, Boolean autoLogin) {
        // Without a login token the cache is bypassed and the network is always used.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.get(context))) {
            recordStore.queryPlatformGames(category)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<PlatformGameEntity>>() {
                        @Override
                        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(List<PlatformGameEntity> rows) {
                            if (rows.size() > 0) {
                                // Only the first row is checked, since every row in a batch shares
                                // the same time and language.
                                PlatformGameEntity entity = rows.get(0);
                                if (entity.getLanguage().equals(LocaleUtil.getAppLanguage(context))) {
                                    // Example: rows saved at 1000 ms are reused at 9000 ms,
                                    // because 9000 is not past 1000 + 10000; at 12000 ms they are
                                    // stale and the list is fetched again.
                                    if (System.currentTimeMillis() > (entity.getTime() + 10000)) { //  10 seconds
                                        fetchGameList(category, autoLogin);
                                    }else {
                                        GameChildList response=new GameChildList();
                                        response.setList(BetUtils.toGameInfos(rows));
                                        notifyLoaded(response, autoLogin);
                                    }
                                } else {
                                    fetchGameList(category, autoLogin);
                                }
                            } else {
                                fetchGameList(category, autoLogin);
                            }

                        }

                        // A failed cache read falls back to the network instead of showing an
                        // error.
                        @Override
                        public void onError(Throwable ex) {
                            fetchGameList(category, autoLogin);
                        }
                    });
        } else {
            fetchGameList(category, autoLogin);
        }
    }

}
