/*
 * Requests game launch URLs and game-type searches for a GameListView, and works out which type
 * group to preselect. setPendingCode stores a code. searchGameIndex resets the selection to -1 and
 * runs the search. As the response passes through, updateSelectedIndex records the position of the
 * group whose code matches. On the main thread the pending code is then cleared, and the groups
 * and index go to the view. onDestroy clears subscriptions and the view reference.
 */
package app.gamelist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.balance.request.GameIndexRequest;
import app.balance.request.GameLaunchRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResult;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.game.GameTypeGroup;
import com.alpha.origin.entity.game.GameTypeList;
import com.alpha.origin.network.ApiClient;

/**
 * Presenter for game launch operations.
 */
public class GameLaunchPresenter extends DemoUrlHelper  implements GameLaunchView {
    private final Context context;
    private GameListView view;
    /**
     * Read by updateSelectedIndex and reset to "" after each successful search, so it affects only
     * one search unless it is set again.
     */
    private String pendingCode;
    /**
     * -1 means no group matched; the value is written inside the search stream and read when the
     * result reaches the view.
     */
    private int selectedIndex ;
    /**
     * Holds the launch and search subscriptions so onDestroy can dispose both kinds together.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Creates the game launch presenter.
     *
     * @param context application context
     * @param view game list view
     */
    public GameLaunchPresenter(Context context, GameListView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Finds the index of the game type group that matches the pending code.
     *
     * @param result API result containing game types
     * @throws Throwable as allowed by the rx consumer
     */
    private void updateSelectedIndex(ApiResult result) throws Throwable {
        // Nothing changes when there is no pending code, no result or no data, which leaves the -1
        // set by searchGameIndex.
        if (!TextUtils.isEmpty(pendingCode) && result != null && result.getData() != null){
            // The cast assumes the search response's data is a GameTypeList, the same type the
            // observer below receives.
            GameTypeList data = (GameTypeList) result.getData();
            if (data.getList() != null && data.getList().size() > 0) {
                int index = 0;
                // The first match wins. With pending code "B" and groups A, B, B, index becomes 1.
                // If nothing matches, selectedIndex keeps its earlier value.
                for (GameTypeGroup type : data.getList()) {
                    if (pendingCode.equals(type.getCode())) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {

    }

    /**
     * Cancels remaining game work and clears the view reference.
     */
    @Override
    public void onDestroy() {
        // Disposes requests still in flight and drops the view reference so the presenter no
        // longer holds the screen.
        disposables.clear();
        view = null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Stores the code of the game type group to select.
     *
     * @param code code value
     */
    @Override
    public void setPendingCode(String code) {
        this.pendingCode = code;
    }

    /**
     * Loads a game launch URL and reports it to the view.
     *
     * @param gameType game category
     * @param platformId platform identifier
     * @param gameId game identifier
     * @param platformCode platform code
     * @param gameTerminal game terminal value
     * @param typeCode type code
     */
    @Override
    public void launchGame(String gameType, String platformId, String gameId, String platformCode,
                           String gameTerminal, String typeCode) {
        // Only the platform and game ids are sent. The other arguments stay in the closure and go
        // back to the view unchanged.
        GameLaunchRequest get = new GameLaunchRequest();
        get.setPlatformId(platformId);
        get.setGameId(gameId);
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
                        // Only a non-empty url is reported. Unlike GameActionPresenter, an
                        // html-only response is not forwarded, so nothing happens for it.
                        if (gmData != null && !TextUtils.isEmpty(gmData.getUrl())) {
                            view.showLaunchUrl(gameType, gmData.getUrl(), gmData.getReturnUrl(),
                                    platformId, platformCode, gameTerminal, typeCode, gmData.getOutJump());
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
     * Loads game details and forwards the result to the view.
     *
     * @param gameCode game code
     * @param type game type
     */
    @Override
    public void searchGameIndex(String gameCode, String type) {
        // Reset before the request so that a missing match, or no pending code, reports -1 rather
        // than the previous search's index.
        selectedIndex = -1;
        GameIndexRequest getData = new GameIndexRequest();
        getData.setCode(gameCode);
        getData.setType(type);
        ApiClient.getInstance()
                   .getService()
                   .queryGameSearch(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getAnonymous(context), getData)
                   .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                   .doOnNext(o -> updateSelectedIndex(o))
                   .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                   .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                   .subscribe(new BaseObserver<GameTypeList>(context) {

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(GameTypeList result) {
                            // The pending code is cleared even when the result carries no list, so
                            // a later search does not reuse it.
                            GameLaunchPresenter.this.pendingCode = "";
                            if (result != null && result.getList() != null) {
                                // The groups and the index found earlier reach the view together;
                                // the index is -1 when no group matched.
                                GameLaunchPresenter.this.view.showGameList(result.getList(), selectedIndex);}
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
