package payment.password;

import reactive.SubscriptionBag;
import reactive.SubscriptionToken;

import app.res.AppResources;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.PayPasswordChangeRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model2.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

import threading.WorkerSchedulers;

import mainthread.UiSchedulers;

/**
 * Sends a type "2" pay-password request carrying the old and new passwords, to the same endpoint
 * that set uses. The pending call is cancelled in onDestroy.
 */
public class ModifyPayPasswordPresenter extends DemoUrlHelper implements ModifyPayPasswordView {

    private final Context context;
    private final SubscriptionBag disposables;
    private ModifyPayPasswordCallback callback;

    public ModifyPayPasswordPresenter(
            Context context, @NonNull ModifyPayPasswordCallback callback) {
        this.context = context;
        this.callback = callback;
        this.disposables = new SubscriptionBag();
    }

    @Override
    public void onCreate2(final Bundle savedInstanceState) {}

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
        // Disposes the call first, so the callback is not used after it is cleared.
        this.disposables.disposeAll();
        this.callback = null;
    }

    @Override
    public void modifyPayPassword(final String oldPayPassword, final String newPayPassword) {
        PayPasswordChangeRequest request = new PayPasswordChangeRequest();
        // Type "2" tells the server to check oldPayPwd before applying newPayPwd, unlike the type
        // "1" set request.
        request.setPayPwdType("2");
        request.setOldPayPwd(oldPayPassword);
        request.setNewPayPwd(newPayPassword);
        ApiClient.getInstance()
                .getService()
                .setPayPwd(
                        toDemoUrl(
                                context,
                                context.getString(AppResources.payPwdUrl)),
                        HeaderBuilder.buildHeadersGuest(context),
                        request)
                .runOn(WorkerSchedulers.background())
                .deliverOn(UiSchedulers.main())
                .subscribe(
                        new BaseObserver<ApiResponse>(context) {

                            @Override
                            public void onSuccess(ApiResponse response) {
                                // The flag is set to true again after a successful modify, which
                                // keeps the local pref true even if it had been cleared.
                                PrefKeys.payPasswordSet.store(Boolean.TRUE, context);
                                ToastUtils.showRes(AppResources.payPwdModifySuccess, context);
                            }

                            @Override
                            public void onFinish() {
                                // Runs for both success and failure if BaseObserver always
                                // finishes. A null callback after onDestroy would throw here.
                                callback.onComplete();
                            }

                            @Override
                            public void onErrorMessage(String message) {
                                // An empty message falls back to the generic request-failed text.
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.showRes(AppResources.requestFailed, context);
                                } else {
                                    ToastUtils.showMessage(message, context);
                                }
                            }

                            @Override
                            public void onSubscribed(SubscriptionToken token) {
                                // Adding the token to the bag lets onDestroy cancel this request.
                                disposables.add(token);
                            }
                        });
    }
}
