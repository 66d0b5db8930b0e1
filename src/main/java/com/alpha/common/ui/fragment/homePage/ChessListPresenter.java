/*
 * Fetches the platform list from the remote service on an IO thread and delivers it on the main
 * thread to a ChessListView. Each subscription is stored in a CompositeDisposable, so a new load
 * or onDestroy cancels any request still in flight.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.PlatformStatusInfo;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class ChessListPresenter extends DemoUrlHelper implements ChessListPresenterContract {

    private final Context context;
    private ChessListView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public ChessListPresenter(Context mContext, ChessListView view) {
        context = mContext;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void loadChessList() {
        // Cancels any previous load first, so only the latest request can reach the view.
        disposables.clear();
        PlatformStatusInfo status = new PlatformStatusInfo();
        status.setIsMain("");
        ApiClient.getInstance().getService().queryPlayForm(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context), status)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessPlatform>>(context, false, false) {

                    @Override
                    public void onSuccess(List<ChessPlatform> result) {
                        // A null or empty result leaves the list already on screen unchanged.
                        if (result != null && result.size() > 0) {
                            view.showChessList(result);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Without a server message, a generic request-error string is shown
                        // instead.
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showRes(R.string.request_error, context);
                        else
                            ToastUtils.show(message, context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering the subscription here lets a later clear cancel this
                        // request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests but leaves the container reusable; nulling view releases
        // the fragment.
        disposables.clear();
        view = null;
    }
}
