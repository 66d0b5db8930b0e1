/*
 * Fills the bet page with lotteries from one of two sources, chosen by betType. When betType is
 * "1", the list comes from the local recently-played store. Any other betType uses the remote
 * favorites endpoint, and those results are also copied into the local favorites store. The
 * presenter also finds one lottery by id in the remote lottery type list, removes a favorite
 * remotely and then locally, and fetches a game launch URL before asking the view to show payment.
 * Every subscription goes into one CompositeDisposable, which onDestroy disposes before dropping
 * the view.
 */
package app.bet.lottery;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.balance.request.FavoriteRequest;
import app.balance.request.GameLaunchRequest;
import app.balance.request.BetRequest;
import app.balance.request.LotteryTypeHolder;

import app.favorites.FavoritesRepositoryProvider;
import app.favorites.FavoritesStore;

import app.model.ApiResponse;

import app.util.BetUtils;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.personal.FavoriteEntity;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.network.ApiClient;

import com.alpha.origin.storage.playedRecently.DataSourceProvider;

import java.util.List;

/**
 * 描述: 投注页面
 */
public class BetPresenter extends DemoUrlHelper implements BetView {

    /**
     * Used to build request URLs and headers, to open the local stores, and to show toasts.
     */
    private final Context context;
    /**
     * Set to null by onDestroy; every result callback writes to it.
     */
    private BetListView view;
    /**
     * Collects every network and database subscription so that onDestroy can cancel them all at
     * once.
     */
    private final CompositeDisposable disposables;
    /**
     * Local favorites store, written after a remote list load and after a remote delete.
     */
    private final FavoritesStore repository;
    /**
     * Chooses the source in refresh. "1" means the local recently-played list, and any other value
     * (including null) means the remote favorites list.
     */
    private String betType;
    /**
     * Passed as the third BaseObserver argument when loading default lotteries; refresh updates
     * it.
     */
    private boolean enabled = false;

    /**
     * Must be called before refresh, because refresh reads betType to pick the data source.
     */
    @Override
    public void setBetType(String type) {
        betType = type;
    }

    public BetPresenter(Context context, BetListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.repository = FavoritesRepositoryProvider.provide(context);
    }

    /**
     * The arguments bundle is ignored; nothing is set up here.
     */
    @Override
    public void onCreate(Bundle arguments) {
    }

    /**
     * Reads recently played lotteries on the io scheduler and delivers them on the main thread.
     */
    private void loadPersonalLotteries() {
        DataSourceProvider.create(context).observeRecentlyPlayed().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<PlayedRecentlyEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<PlayedRecentlyEntity> entities) {
                // An empty local list always shows the no-data toast, unlike the remote path,
                // which can suppress it.
                if (entities.size() > 0) {
                    showLotteryList(entities);
                } else {
                    ToastUtils.showToastRes(R.string.noDataMessage, context);
                }
            }
            // Errors from the local read are dropped: no toast appears and the view keeps what it
            // had.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * True when any of the three device checks says to skip the no-data toast; only the remote
     * load consults it.
     */
    private boolean shouldIgnoreNoDataToast() {
        return DeviceUtils2.skipsNoDataToast(context) || DeviceUtils2.mutesNoDataToast(context) || DeviceUtils2.hidesNoDataToast(context);
    }

    /**
     * Requests the current user's favorites list with parent id "0", using guest headers.
     */
    private void loadDefaultLotteries() {
        BetRequest request = new BetRequest();
        request.setUserId(PrefKeys.userId.get(context));
        request.setParentId("0");

        ApiClient.getInstance().getService()
                .getFavoritesList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PlayedRecentlyEntity>>(context, false, enabled) {
                    @Override
                    public void onSuccess(List<PlayedRecentlyEntity> entities) {
                        // A null or empty response counts as no data.
                        if (entities != null && entities.size() > 0) {
                            showLotteryList(entities);
                        } else if (!shouldIgnoreNoDataToast()) {
                            ToastUtils.showToastRes(R.string.noDataMessage, context);
                        }
                    }
                    @Override
                    public void onErrorMessage(String message) {
                        // A blank server message falls back to the generic request-failed text.
                        if (TextUtils.isEmpty(message)) ToastUtils.showToastRes(R.string.requestFailedMessage, context);
                        else ToastUtils.showToast(message, context);
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onSubscribed(Disposable d) { disposables.add(d); }
                });
    }

    /**
     * Passes straight through to renderLotteries; both load paths end here.
     */
    private void showLotteryList(List<PlayedRecentlyEntity> entities) {
        renderLotteries(entities);
    }

    /**
     * Shows the list first, then mirrors it into the local favorites store in the background.
     */
    private void renderLotteries(List<PlayedRecentlyEntity> home) {
        view.showLotteries(home);
        // The local path ("1") is skipped so that data read from local storage is not written
        // back. For example, betType "2" shows the list and then inserts each converted entry.
        if (!"1".equals(betType)) {
            List<FavoriteEntity> favorites = BetUtils.toFavorites(home);
            for (FavoriteEntity favorite : favorites) {
                // Each favorite is inserted with its own subscription; insert errors are ignored,
                // and one failure does not stop the others.
                Disposable d = repository.insertFavorite(favorite)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {}, error -> {});
                disposables.add(d);
            }
        }
    }

    @Override
    public void loadLottery(String lotteryId, String gameType) {
        LotteryTypeHolder holder = new LotteryTypeHolder();
        holder.setLotteryType("");

        ApiClient.getInstance().getService()
                .queryLotteryList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), holder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context) {
                    @Override
                    public void onSuccess(LotteryTypeWrapper wrapper) {
                        // Nothing is shown if either argument is empty or the response has no type
                        // list.
                        if (!TextUtils.isEmpty(lotteryId) && !TextUtils.isEmpty(gameType) && wrapper != null && wrapper.getLotteryTypeList() != null) {
                            // The literal "NULL" means search every group, and stop at the first
                            // lottery whose id matches.
                            if (gameType.equals("NULL")) {
                                for (LotteryTypeGroup group : wrapper.getLotteryTypeList()) {
                                    if (group.getLotteryList() != null) {
                                        for (LotteryInfo lottery : group.getLotteryList()) {
                                            if (lotteryId.equals(lottery.getLotteryId())) {
                                                view.showLottery(lottery);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other gameType searches only groups whose code equals it.
                                // There is no return here, so every match in those groups calls
                                // showLottery, and the last call wins. For example, gameType "ssc"
                                // with two matching entries results in two calls.
                                for (LotteryTypeGroup group2 : wrapper.getLotteryTypeList()) {
                                    if (gameType.equals(group2.getCode()) && group2.getLotteryList() != null) {
                                        for (LotteryInfo lottery2 : group2.getLotteryList()) {
                                            if (lotteryId.equals(lottery2.getLotteryId())) {
                                                view.showLottery(lottery2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) ToastUtils.showToastRes(R.string.requestFailedMessage, context);
                        else ToastUtils.showToast(message, context);
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onSubscribed(Disposable d) { disposables.add(d); }
                });
    }

    @Override
    public void refresh(boolean lotteryType) {
        if ("1".equals(betType)) {
            loadPersonalLotteries();
        } else {
            loadDefaultLotteries();
        }
        enabled = lotteryType;
    }

    @Override
    public void addFavorite(int position, String gameId) {
        FavoriteRequest request = new FavoriteRequest();
        request.setUserFavoritesId(gameId);

        ApiClient.getInstance().getService()
                .deleteFavorite(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The view is told first, so the UI changes even if the later local delete
                        // fails, since that error is ignored.
                        view.updateFavorite(position);
                        Disposable disposable = repository.deleteFavorite(gameId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {}, error -> {});
                        disposables.add(disposable);
                    }
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) ToastUtils.showToastRes(R.string.requestFailedMessage, context);
                        else ToastUtils.showToast(msg, context);
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onSubscribed(Disposable d) { disposables.add(d); }
                });
    }

    @Override
    public void openPayment(String param1, String platform, String gameId, String param4, String param5, String param6) {
        GameLaunchRequest request = new GameLaunchRequest();
        request.setPlatformId(platform);
        request.setGameId(gameId);

        ApiClient.getInstance().getService()
                .loginGame(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameLaunchInfo>(context) {
                    @Override
                    public void onSuccess(GameLaunchInfo info) {
                        // A response without a URL ends silently, with no toast and no view call.
                        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                            view.showPayment(param1, info.getUrl(), info.getReturnUrl(), platform, param4, param5, param6, info.getOutJump());
                        }
                    }
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) ToastUtils.showToastRes(R.string.requestFailedMessage, context);
                        else ToastUtils.showToast(msg, context);
                    }
                    @Override
                    public void onFinish() { }
                    @Override
                    public void onSubscribed(Disposable d) { disposables.add(d); }
                });
    }

    /**
     * Disposing first stops pending callbacks from reaching the view once it is set to null.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }
}
