/*
 * Serves GameFragment's three server calls for one platform id: the account balance, the
 * platform's game groups, and a launch address for a single game. Each call builds its request
 * object and resolves the base URL through toDemoUrl. It runs on the io scheduler and delivers on
 * the main thread to an inner BaseObserver, which registers its subscription in one
 * CompositeDisposable. The balance and game-list observers both end by calling showGames, after
 * setBalance or setGames respectively, so the fragment's pager is attempted whenever either result
 * arrives. onDestroy disposes pending calls and drops the view.
 */
package app.game.ui;

import com.alpha.book.R;
import app.balance.request.GameLaunchRequest;
import app.balance.request.GameStatusRequest;
import app.balance.request.PlatformRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.game.GameCategoryList;
import com.alpha.origin.network.ApiClient;

import storage.gametype.GameTypeDataSource;
import storage.gametype.GameTypeDataSourceFactory;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class PlatformPresenterImpl extends DemoUrlHelper implements PlatformPresenter {
    private final GameTypeDataSource cache;
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set to null by onDestroy; GameListObserver checks for that before each call.
     */
    private GameListView view;

    public PlatformPresenterImpl(Context context, @NonNull GameListView homeView) {
        this.context = context;
        this.view = homeView;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.cache = GameTypeDataSourceFactory.create(context);
    }

    @Override
    public void loadBalance(String code) {
        PlatformRequest platformRequest = new PlatformRequest();
        platformRequest.setPlatformId(code);

        // The balance and launch calls send guest headers, while the game list uses anonymous
        // ones.
        ApiClient.getInstance().getService().queryLotUserAccount(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), platformRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BalanceObserver(context));
    }

    /**
     * Handles a list of account balances, of which only the first entry is used.
     */
    class BalanceObserver extends BaseObserver<List<ChessAccountBalance>> {
        BalanceObserver(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(List<ChessAccountBalance> list) {
            if (list != null) {
                if (list.size() > 0) {
                    // setBalance comes before showGames because GameFragment builds its pager only
                    // after setBalance has marked it ready. A null or empty list changes nothing.
                    PlatformPresenterImpl.this.view.setBalance(list.get(0).getBalance());
                    PlatformPresenterImpl.this.view.showGames();
                }
            }
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onErrorMessage(String message) {
            // A blank message falls back to the generic request_failed text. Failures here only
            // show a toast and do not touch the view.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showRes(R.string.request_failed, PlatformPresenterImpl.this.context);
            } else {
                ToastUtils.showText(message, PlatformPresenterImpl.this.context);
            }
        }

        @Override
        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
            // Added to disposables so that onDestroy can cancel it.
            PlatformPresenterImpl.this.disposables.add(d);
        }
    }

    @Override
    public void loadGameUrl(String code, String gameId, String gameName) {
        GameLaunchRequest request = new GameLaunchRequest();
        request.setPlatformId(code);
        request.setGameId(gameId);

        ApiClient.getInstance().getService().loginGame(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GameUrlObserver(context, gameName));
    }

    /**
     * Keeps the game name given to loadGameUrl, to pass it on together with the response's
     * addresses.
     */
    class GameUrlObserver extends BaseObserver<GameLaunchInfo> {
        final String gameName;

        GameUrlObserver(Context context, String gameName) {
            super(context);
            this.gameName = gameName;
        }

        @Override
        public void onSuccess(GameLaunchInfo response) {
            // A non-empty url wins; otherwise non-empty html content is sent in the url argument.
            // If the response is null or both fields are empty, nothing is opened.
            if (response != null && !TextUtils.isEmpty(response.getUrl())) {
                PlatformPresenterImpl.this.view.openGameUrl(response.getUrl(), response.getReturnUrl(), this.gameName, response.getOutJump());
            } else if (response != null && !TextUtils.isEmpty(response.getHtml())) {
                PlatformPresenterImpl.this.view.openGameUrl(response.getHtml(), response.getReturnUrl(), this.gameName, response.getOutJump());
            }
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onErrorMessage(String message) {
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showRes(R.string.request_failed, PlatformPresenterImpl.this.context);
            } else {
                ToastUtils.showText(message, PlatformPresenterImpl.this.context);
            }
        }

        @Override
        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
            // Registered so that onDestroy can cancel a launch request still in flight.
            PlatformPresenterImpl.this.disposables.add(d);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels all registered requests, then detaches the view so that later callbacks see
        // null.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadGameList(String code) {
        GameStatusRequest gameStatusRequest = new GameStatusRequest();
        gameStatusRequest.setPlatformId(code);
        // Only the platform id narrows the query; the status is sent as an empty string.
        gameStatusRequest.setGameStatus("");

        ApiClient.getInstance().getService().queryGameList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context), gameStatusRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GameListObserver(context));
    }

    class GameListObserver extends BaseObserver<GameCategoryList> {
        GameListObserver(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(GameCategoryList list) {
            if (list != null) {
                // An empty list shows a no-data toast and returns before stopRefresh, setGames or
                // showGames are called here.
                if (list.getList().size() <= 0) {
                    ToastUtils.showRes(R.string.no_data, PlatformPresenterImpl.this.context);
                    return;
                }

                if (PlatformPresenterImpl.this.view != null) {
                    PlatformPresenterImpl.this.view.stopRefresh();
                    // setGames must come before showGames, which builds tabs only from the stored
                    // groups.
                    PlatformPresenterImpl.this.view.setGames(list.getList());
                    PlatformPresenterImpl.this.view.showGames();
                }
            }
        }

        /**
         * Calling stopRefresh from the dispose, finish and error callbacks clears GameFragment's
         * refreshing flag, letting the next pull or reload go through.
         */
        @Override
        public void onDisposed() {
            super.onDisposed();
            if (PlatformPresenterImpl.this.view != null) {
                PlatformPresenterImpl.this.view.stopRefresh();
            }
        }

        @Override
        public void onFinish() {
            if (PlatformPresenterImpl.this.view != null) {
                PlatformPresenterImpl.this.view.stopRefresh();
            }
        }

        @Override
        public void onErrorMessage(String message) {
            if (PlatformPresenterImpl.this.view != null) {
                PlatformPresenterImpl.this.view.stopRefresh();
            }
            // A blank message falls back to the generic request_failed text.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showRes(R.string.request_failed, PlatformPresenterImpl.this.context);
            } else {
                ToastUtils.showText(message, PlatformPresenterImpl.this.context);
            }
        }

        @Override
        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
            // Registered so that onDestroy can cancel the game-list request.
            PlatformPresenterImpl.this.disposables.add(d);
        }
    }
}
