/*
 * Sends a pay-password change, with the old and new passwords, to the remote setPayPwd service and
 * reports the outcome on the main thread. The request is subscribed on an I/O thread and observed
 * on the Android main thread, so toasts and the callback run where UI work is allowed. A success
 * records in preferences that a pay password exists, and a failure shows a toast. Each
 * subscription goes into a CompositeDisposable that onDestroy disposes before it drops the
 * callback.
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
 * Only onDestroy does any work among the lifecycle hooks; toDemoUrl comes from DemoUrlHelper and
 * picks the request URL.
 */
public class ModifyPayPasswordPresenter extends DemoUrlHelper implements ModifyPayPasswordView {

    private final Context context;
    /**
     * Holds every request subscription so that onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null.
     */
    private ModifyPayPasswordCallback callback;

    public ModifyPayPasswordPresenter(
            Context context, @NonNull ModifyPayPasswordCallback callback) {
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
        // Disposes every token added through onSubscribed before the callback reference is
        // cleared.
        this.disposables.dispose();
        this.callback = null;
    }

    @Override
    public void modifyPayPassword(final String oldPayPassword, final String newPayPassword) {
        PayPasswordChangeRequest request = new PayPasswordChangeRequest();
        // Type "2" marks a change of an existing password and carries both old and new values; the
        // set flow sends type "1" with a single password.
        request.setPayPwdType("2");
        request.setOldPayPwd(oldPayPassword);
        request.setNewPayPwd(newPayPassword);
        // The base URL string resource passes through toDemoUrl first, and the headers are built
        // for a guest session.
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
                                // Writes the same payPasswordSet flag that the set flow writes on
                                // success.
                                PrefKeys.payPasswordSet.store(Boolean.TRUE, context);
                                ToastUtils.showRes(R.string.payPwdModifySuccess, context);
                            }

                            @Override
                            public void onFinish() {
                                // Hands control back to whoever built the presenter, through the
                                // callback passed to the constructor.
                                callback.onComplete();
                            }

                            @Override
                            public void onErrorMessage(String message) {
                                // TextUtils.isEmpty is true for null as well as "", so a missing
                                // server message falls back to the generic failure string.
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.showRes(R.string.request_failed, context);
                                } else {
                                    ToastUtils.showMessage(message, context);
                                }
                            }

                            @Override
                            public void onSubscribed(Disposable token) {
                                // Registering the token is what lets onDestroy dispose this
                                // request.
                                disposables.add(token);
                            }
                        });
    }
}
