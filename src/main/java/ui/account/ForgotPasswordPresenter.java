/*
 * Runs a single user lookup from a user code and a trailing-number value, passing the reply to a
 * QueryUserCallback. The call follows the same pattern as the account presenter: a toDemoUrl base
 * URL, zone headers, the io scheduler, main-thread delivery, and a CompositeDisposable cleared in
 * onDestroy before the callback is dropped.
 */
package ui.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.network.ApiClient;

import app.balance.request.PhoneTailRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import entity.UserInfo;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class ForgotPasswordPresenter extends DemoUrlHelper implements QueryUserView {
    private QueryUserCallback callback;
    private final Context context;
    private final CompositeDisposable disposables;

    public ForgotPasswordPresenter(Context context, @NonNull QueryUserCallback callback) {
        this.context = context;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Clears before nulling so the pending lookup is disposed first.
     */
    @Override
    public void onDestroy() {
        this.disposables.clear();
        this.callback = null;
    }

    /**
     * Unlike the account presenter's lookup, this request carries laterFourNum and no area code.
     */
    @Override
    public void queryUser(String userCode, String laterFourNum) {
        PhoneTailRequest request = new PhoneTailRequest();
        request.setUserCode(userCode);
        request.setLaterFourNum(laterFourNum);
        ApiClient.getInstance().getService().passWordUserCode(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfo>(this.context) {
            @Override
            public void onSuccess(UserInfo currentUserInfo) {
                ForgotPasswordPresenter.this.callback.onLaterNumLoaded(currentUserInfo);
            }

            @Override
            public void onFinish() {
            }

            // Failures only show a toast; the callback gets no error notice, so the screen must
            // not wait for one.
            @Override
            public void onErrorMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.request_failed, ForgotPasswordPresenter.this.context);
                } else {
                    ToastUtils.showToast(msg, ForgotPasswordPresenter.this.context);
                }
            }

            // Adding the subscription lets onDestroy cancel the lookup.
            @Override
            public void onSubscribed(Disposable disposable) {
                ForgotPasswordPresenter.this.disposables.add(disposable);
            }
        });
    }
}
