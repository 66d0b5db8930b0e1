/*
 * Queries a user's account balances for one platform and passes a non-empty result to a
 * ChessListListener. The request runs on an IO thread with guest headers and reports back on the
 * main thread. Failures show the server message, or a generic error string when that message is
 * empty. Subscriptions are gathered in a CompositeDisposable.
 */
package com.alpha.common.ui.fragment.homePage;

import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;
import app.balance.request.PlatformRequest;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class PlatformListPresenter extends DemoUrlHelper implements LifecycleCallbacks {

    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private ChessListListener listener;

    /**
     * The listener must not be null, because each successful non-empty response is delivered to it
     * without a check.
     */
    public PlatformListPresenter(Context context, @NonNull ChessListListener listener) {
        this.context = context;
        this.listener = listener;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }


    /**
     * 查询平台账户
     *
     * @param platformId 平台ID
     */
    public void loadAccountBalances(String platformId) {
        // Only the platform id is set on the request body.
        PlatformRequest mPlatform = new PlatformRequest();
        mPlatform.setPlatformId(platformId);
        ApiClient.getInstance().getService().queryLotUserAccount(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), mPlatform)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChessAccountBalance>>(context) {

                    @Override
                    public void onSuccess(List<ChessAccountBalance> result) {
                        // Null or empty results are dropped silently, so the listener hears only
                        // about non-empty lists.
                        if (result != null && result.size() > 0) {
                            listener.onChessListLoaded(result);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showRes(R.string.request_error, context);
                        else
                            ToastUtils.show(message, context);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Kept so this subscription can be disposed together with the presenter's
                        // other requests.
                        disposables.add(d);
                    }
                });
    }
}
