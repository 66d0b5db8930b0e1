/*
 * Sends account requests (phone binding, bank card binding, user lookup, SMS code) and reports
 * results to an AccountCallback. Each call builds a request object, resolves the base URL through
 * toDemoUrl, adds zone headers, runs on the io scheduler and is observed on the Android main
 * thread. Every subscription goes into one CompositeDisposable, which onDestroy clears before
 * dropping the callback. Errors show a toast: the server message when present, otherwise a generic
 * failure string.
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

import app.balance.request.BankAccountRequest;
import app.balance.request.PhoneTailRequest;
import app.balance.request.SmsCodeRequest;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.model.ApiResponse;

import entity.PasswordInfo;
import entity.UserInfo;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class AccountPresenter extends DemoUrlHelper implements AccountView {
    /**
     * Not final because onDestroy nulls it; the result handlers dereference it directly, so it
     * must stay set while requests are pending.
     */
    private AccountCallback callback;
    private final Context context;
    /**
     * Collects each request's subscription so onDestroy can cancel all in-flight calls at once.
     */
    private final CompositeDisposable disposables;

    public AccountPresenter(Context context, @NonNull AccountCallback callback) {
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
     * Clearing runs first so pending requests are disposed before the callback reference goes
     * away; clear, unlike dispose, leaves the composite able to accept later subscriptions.
     */
    @Override
    public void onDestroy() {
        this.disposables.clear();
        this.callback = null;
    }

    /**
     * Verifies an SMS code for a phone: the request carries type "2", SMS type "2", the entered
     * code, the user id and the stored area code. onVerified fires only if the reply holds a
     * non-empty password; a null reply or an empty password shows the set-password tip instead.
     */
    @Override
    public void bindPhone(String userCode, String tel, String code) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(tel);
        request.setType("2");
        request.setSmsType("2");
        request.setCode(code);
        request.setUserId(userCode);
        request.setAreaCode(PrefKeys.areaCode.get(this.context));
        // Subscribing on io and observing on the main thread makes every handler below run on the
        // UI thread, where toasts and callback calls are made.
        ApiClient.getInstance().getService().verifySmsYunXinPhone(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PasswordInfo>(this.context) {
            @Override
            public void onSuccess(PasswordInfo passwordInfo) {
                if (passwordInfo != null && !TextUtils.isEmpty(passwordInfo.getPwd())) {
                    AccountPresenter.this.callback.onVerified();
                } else {
                    ToastUtils.showToast(R.string.set_password_tip, AccountPresenter.this.context);
                }
            }

            @Override
            public void onFinish() {
            }

            // This fallback is the same in all four requests: the generic request_failed string
            // for an empty message, otherwise the server's text.
            @Override
            public void onErrorMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showToast(msg, AccountPresenter.this.context);
                }
            }

            // Registering here ties this request to the presenter's lifetime.
            @Override
            public void onSubscribed(Disposable disposable) {
                AccountPresenter.this.disposables.add(disposable);
            }
        });
    }

    /**
     * Binds a bank account with type "00". Any non-null reply goes to onPasswordLoaded, even when
     * its password is null or empty; a null reply produces no callback.
     */
    @Override
    public void bindBankCard(String userCode, String bankNum, String bankName) {
        BankAccountRequest bankAccountRequest = new BankAccountRequest();
        bankAccountRequest.setBankNo(bankNum);
        bankAccountRequest.setAccountName(bankName);
        bankAccountRequest.setUserId(userCode);
        bankAccountRequest.setType("00");
        ApiClient.getInstance().getService().passWordBink(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context), bankAccountRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PasswordInfo>(this.context) {
            @Override
            public void onSuccess(PasswordInfo passwordInfo) {
                if (passwordInfo != null) {
                    AccountPresenter.this.callback.onPasswordLoaded(passwordInfo.getPwd());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showToast(msg, AccountPresenter.this.context);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                AccountPresenter.this.disposables.add(disposable);
            }
        });
    }

    /**
     * Looks up a user by user code and the stored area code, then passes the reply to
     * onUserLoaded.
     */
    @Override
    public void queryUser(String userCode, String laterFourNum) {
        PhoneTailRequest request = new PhoneTailRequest();
        request.setUserCode(userCode);
        request.setAreaCode(PrefKeys.areaCode.get(this.context));
        ApiClient.getInstance().getService().passWordUserCode(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfo>(this.context) {
            @Override
            public void onSuccess(UserInfo currentUserInfo) {
                AccountPresenter.this.callback.onUserLoaded(currentUserInfo);
            }

            @Override
            public void onFinish() {
            }

            // onQueryError fires only with a non-empty server message; an empty message shows the
            // generic toast and leaves the callback uncalled.
            @Override
            public void onErrorMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showToast(msg, AccountPresenter.this.context);
                    AccountPresenter.this.callback.onQueryError();
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                AccountPresenter.this.disposables.add(disposable);
            }
        });
    }

    /**
     * Requests an SMS code: built like the bindPhone request but with SMS type "1" and no code.
     * Success ignores the response body and calls onSmsSent.
     */
    @Override
    public void sendSmsCode(String userCode, String tel) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(tel);
        request.setType("2");
        request.setSmsType("1");
        request.setUserId(userCode);
        request.setAreaCode(PrefKeys.areaCode.get(this.context));
        ApiClient.getInstance().getService().sendPhoneSmsCode(toDemoUrl(this.context, this.context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(this.context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse>(this.context) {
            @Override
            public void onSuccess(ApiResponse message) {
                AccountPresenter.this.callback.onSmsSent();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showToast(msg, AccountPresenter.this.context);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                AccountPresenter.this.disposables.add(disposable);
            }
        });
    }
}
