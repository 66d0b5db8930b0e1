/*
 * Fetches the list of game platforms from the remote service and hands it to a PlatformListView.
 * loadPlatforms sends the request on an IO thread and delivers the result on the main thread. Each
 * subscription is added to one shared CompositeDisposable. onDestroy disposes that container and
 * then drops the view reference, so it is meant to be the last call on the presenter.
 */
package com.alpha.book.ui.fragment.buyLottery;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.PlatformStatusInfo;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class BuyLotteryPresenter extends DemoUrlHelper implements GamePlatformPresenter {

    private final Context context;
    /**
     * Holds every request subscription so that onDestroy can cancel all in-flight requests in one
     * call; once disposed, RxJava disposes anything added to it at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null, which is why the error and completion callbacks
     * check it before use.
     */
    private PlatformListView view;

    public BuyLotteryPresenter(Context context, PlatformListView viewCallback) {
        this.context = context;
        view = viewCallback;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending responses from reaching the callbacks below after the
        // screen is gone.
        disposables.dispose();
        view = null;
    }

    @Override
    public void loadPlatforms() {

        PlatformStatusInfo statusInfo = new PlatformStatusInfo();
        // The request body carries only this isMain flag, sent as the string "1".
        statusInfo.setIsMain("1");
        // The base URL passes through the inherited toDemoUrl before use, and only anonymous
        // headers are sent, so no user token is needed.
        ApiClient.getInstance().getService()
                .queryPlayIndex(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context),statusInfo)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessPlatform>>(context) {
                    @Override
                    public void onFinish() {}

                    @Override
                    public void onSuccess(List<ChessPlatform> data) {
                        // A null or empty list leaves the view unchanged; the refresh indicator is
                        // hidden later by onComplete, not here.
                        if(data != null && data.size()>0){
                            view.showPlatforms(data);
                        }
                    }
                    @Override
                    public void onErrorMessage(String msg) {
                        // A missing or blank server message falls back to the generic network
                        // error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.err_unknown_network, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        // Errors must also stop the refresh indicator, since onComplete is not
                        // called after an error.
                        if (view != null) {
                            view.hideRefreshing();
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideRefreshing();
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering here ties the request to onDestroy.
                        disposables.add(disposable);
                    }
                });

    }

}
