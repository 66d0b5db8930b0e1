/*
 * Carries out the game actions a screen triggers: launching a game, adding it to favorites,
 * loading a category's games, recording it as recently played and loading the platform list.
 * Network calls go through the shared API client on an I/O thread, with results on the main
 * thread. Each request's subscription, including the local recently-played insert, goes into one
 * CompositeDisposable. Results return through the GameActionCallback, and loadPlatformGames chains
 * into openGameLink when the account query returns entries. onDestroy clears the subscriptions and
 * sets the callback to null.
 */
package app.gamelist;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.GameDetailRequest;
import app.balance.request.GameLaunchRequest;
import app.balance.request.PlatformRequest;
import app.balance.request.PlatformStatusInfo;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import com.alpha.origin.storage.playedRecently.DataSourceProvider;
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource;

import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import app.balance.request.ShareLinkItem;

/**
 * Presenter for game actions.
 */
public class GameActionPresenter extends DemoUrlHelper implements GameActionView {
    /**
     * Used to build the request URL and headers, read the stored user id and show toasts.
     */
    private final Context context;
    /**
     * Set to null by onDestroy; notifyFavorites checks for that before calling it.
     */
    private GameActionCallback callback;
    /**
     * Collects every subscription this presenter starts so onDestroy can dispose them together.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Local store for recently played entries; its insert returns a completion-only stream that
     * saveRecentlyPlayed subscribes to.
     */
    private final RecentlyPlayedSource preferences;

    /**
     * Creates the game action presenter.
     *
     * @param context application context
     * @param callback game action callback
     */
    public GameActionPresenter(Context context, @NonNull GameActionCallback callback) {
        this.context = context;
        this.callback = callback;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.preferences = DataSourceProvider.create(context);
    }

    /**
     * Cancels action requests and clears the callback.
     */
    @Override
    public void onDestroy() {
        // clear disposes requests still in flight and any pending insert, so their handlers do not
        // run for a screen that is gone.
        disposables.clear();
        callback = null;
    }

    /**
     * Dismisses game loading and forwards the loaded games.
     *
     * @param entity entity data
     */
    private void notifyFavorites(GameChildList entity) {
        // Loading is dismissed before the list is delivered, so the dialog closes before the games
        // appear.
        if (callback != null){
            this.callback.dismissLoading();
            this.callback.onFavoritesLoaded(entity);}
    }

    /**
     * Ignores saved result.
     */
    private static void ignoreResult() throws Throwable {}

    /**
     * Ignores save result.
     *
     * @param throwable throwable
     */
    private static void ignoreError(Throwable throwable) throws Throwable {}

    /**
     * Opens a game link through the platform and game.
     *
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    @Override
    public void openGameLink(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode) {
        // Only the platform and game ids are sent. platformCode, gameTerminal and typeCode stay in
        // the closure and are passed back unchanged to showGameLaunch.
        GameLaunchRequest get = new GameLaunchRequest();
        get.setPlatformId(platformId);
        get.setGameId(gameId);
        // The launch request, like saveFavorite and queryLotUserAccount, uses the guest header,
        // whereas the list queries use the anonymous header.
        ApiClient.getInstance()
                .getService()
                .loginGame(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getGuest(context), get)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameLaunchInfo>(context) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(GameLaunchInfo gmData) {
                        // A non-empty url wins. Otherwise a non-empty html string is passed in the
                        // url position, and if both are empty nothing is shown and no message
                        // appears.
                        if (gmData != null && !TextUtils.isEmpty(gmData.getUrl())) {
                            callback.showGameLaunch(gmData.getUrl(), gmData.getReturnUrl(), platformId, platformCode, gameTerminal, typeCode, gmData.getOutJump());
                        }else if (gmData != null && !TextUtils.isEmpty(gmData.getHtml())) {
                            callback.showGameLaunch(gmData.getHtml(), gmData.getReturnUrl(), platformId, platformCode, gameTerminal, typeCode, gmData.getOutJump());
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // Shows the generic request_failed text when the server gives no message,
                        // and the server text otherwise.
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                        else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            disposables.add(disposable);
                    }
                });
    }

    /**
     * Adds a game to favorites.
     *
     * @param entity entity to save
     */
    @Override
    public void addFavorite(GameInfo entity) {
        // The favorite packs the game into one comma-joined link in the order platformId, gameId,
        // platformCode, gameTerminal, typeCode. For example, platform 12, game 345, code AB,
        // terminal 1 and type 2 give "12,345,AB,1,2". Parent id "0" and product type "3" are
        // fixed.
        ShareLinkItem get = new ShareLinkItem();
        get.setParentId("0");
        // The favorite is filed under the user id that PrefKeys.UserStore loads from the context.
        get.setUserId(PrefKeys.UserStore.load(context));
        get.setLinkName(entity.getGameName());
        get.setLink(entity.getPlatformId()+","+entity.getGameId()+","+entity.getPlatformCode()+","+entity.getGameTerminal()+","+entity.getTypeCode());
        get.setLinkIcon(entity.getGameIcon());
        get.setProductType("3");
        ApiClient.getInstance().getService()
                .saveFavorite(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getGuest(context), get)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ApiResponse baseEntity) {
                        // Any successful response shows the favorite_added toast; the response
                        // body is not inspected.
                        ToastUtils.showToast(R.string.favorite_added,context);
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                        else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Loads the game category list.
     *
     * @param code code value
     */
    @Override
    public void loadGameCategory(String code) {
        GameDetailRequest get = new GameDetailRequest();
        get.setCode(code);
        ApiClient.getInstance().getService()
                .queryAllPlatformGames(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getAnonymous(context), get)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameChildList>(context) {
                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onSuccess(GameChildList gameList) {
                        // A null result is ignored and an empty list shows no_games. Otherwise the
                        // games go through notifyFavorites, which also dismisses the loading
                        // dialog.
                        if (gameList != null) {
                        if ((gameList.getList().size() > 0)) GameActionPresenter.this.notifyFavorites(gameList);
                        else ToastUtils.showToast(R.string.no_games,context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                        else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            disposables.add(disposable);
                    }
                });
    }

    /**
     * Saves the recently played game.
     *
     * @param entity entity to save
     */
    @Override
    public void saveRecentlyPlayed(GameInfo entity) {
        // Builds the record with the same comma-joined link format as addFavorite. The game id is
        // used as its favorites id, and the current time in milliseconds is the played time, for
        // ordering recent entries.
        PlayedRecentlyEntity data = new PlayedRecentlyEntity();
        data.setUserFavoritesId(entity.getGameId());
        data.setParentId("0");
        data.setLinkName(entity.getGameName());
        data.setLink(entity.getPlatformId()+","+entity.getGameId()+","+entity.getPlatformCode()+","+entity.getGameTerminal()+","+entity.getTypeCode());
        data.setLinkIcon(entity.getGameIcon());
        data.setProductType("3");
        data.setPlayedTime(System.currentTimeMillis());
        // Both completion and error are ignored, so a failed insert stays silent. The subscription
        // is still added so onDestroy can cancel an insert that has not finished.
        disposables.add(preferences.insert(data)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> ignoreResult(), e -> ignoreError(e)));
    }

    /**
     * Loads casino platforms used by game actions.
     */
    @Override
    public void loadChessList() {
        // Earlier subscriptions are not cleared first here, so two quick calls can each deliver a
        // list to showChessList.
        PlatformStatusInfo get = new PlatformStatusInfo();
        get.setIsMain("");
        ApiClient.getInstance()
                .getService()
                .queryPlayForm(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getAnonymous(context), get)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessPlatform>>(context, false,false) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<ChessPlatform> list) {
                        // An empty or null platform list produces no callback and no message.
                        if (list != null && list.size()>0) GameActionPresenter.this.callback.showChessList(list);
                    }
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                            else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Loads platform accounts before opening a platform link.
     *
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    @Override
    public void loadPlatformGames(String platformId, String gameId, String platformCode, String gameTerminal, String typeCode) {
        PlatformRequest get = new PlatformRequest();
        get.setPlatformId(platformId);
        // The account query acts only as a gate: the returned entries are never read, only whether
        // any came back.
        ApiClient.getInstance().getService().queryLotUserAccount(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getGuest(context), get)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(context) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<ChessAccountBalance> baseEntity) {
                        // Any non-empty account list leads straight to openGameLink with the same
                        // five arguments. An empty or null list ends the flow without a launch or
                        // a message.
                        if (baseEntity != null && baseEntity.size()>0){
                            GameActionPresenter.this.openGameLink(platformId, gameId, platformCode, gameTerminal, typeCode);
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                        else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                       disposables.add(disposable);
                    }
                });
    }

}
