/*
 * Sets the pay password from one value by calling the remote setPayPwd service, and reports the
 * result on the main thread. Work is subscribed on an I/O thread and observed on the Android main
 * thread, so the toasts and the completion callback run on the UI thread. On success a preference
 * flag records that a pay password now exists. Every subscription is kept in a
 * CompositeDisposable, which onDestroy disposes before it clears the callback.
 */
package payment.password;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.PayPasswordChangeRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Of the lifecycle hooks, only onDestroy has a body; the request URL comes from toDemoUrl,
 * inherited from DemoUrlHelper.
 */
public class SetPayPasswordPresenter extends DemoUrlHelper implements SetPayPasswordView {

    private final Context context;
    /**
     * Gathers the subscription of each request so onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable disposables;
    /**
     * Left non-final because onDestroy nulls it.
     */
    private SetPayPasswordCallback callback;

    public SetPayPasswordPresenter(Context context, @NonNull SetPayPasswordCallback callback) {
        this.context = context;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {
        // Disposes each token collected in onSubscribed, then drops the callback reference.
        this.disposables.dispose();
        this.callback = null;
    }

    @Override
    public void setPayPassword(final String payPassword) {
        PayPasswordChangeRequest request = new PayPasswordChangeRequest();
        // Type "1" sends just one password, unlike the modify flow, which sends type "2" with the
        // old and new values.
        request.setPayPwdType("1");
        request.setPayPwd(payPassword);
        // Uses the same endpoint, URL resolution and guest headers as the modify flow; only the
        // request body differs.
        ApiClient.getInstance()
                .getService()
                .setPayPwd(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<ApiResponse>(context) {

                            @Override
                            public void onSuccess(ApiResponse response) {
                                // Sets the same payPasswordSet preference that a successful modify
                                // writes.
                                PrefKeys.payPasswordSet.store(Boolean.TRUE, context);
                                ToastUtils.showRes(R.string.payPwdSetSuccess, context);
                            }

                            @Override
                            public void onFinish() {
                                // Returns control to the owner through the callback given at
                                // construction.
                                callback.onComplete();
                            }

                            @Override
                            public void onErrorMessage(String message) {
                                // An empty or null server message falls back to the generic
                                // failure string, because TextUtils.isEmpty accepts both.
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.showRes(R.string.request_failed, context);
                                } else {
                                    ToastUtils.showMessage(message, context);
                                }
                            }

                            @Override
                            public void onSubscribed(Disposable token) {
                                // Adding the token here is what allows onDestroy to dispose this
                                // request.
                                disposables.add(token);
                            }
                        });
    }
}
