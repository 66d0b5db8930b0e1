/*
 * Drives the account screen's network calls and reports each outcome to the PersonalView passed to
 * the constructor. Every request runs on the RxJava io scheduler and delivers on the Android main
 * thread. Each request's Disposable is collected in one CompositeDisposable. Failures mostly
 * surface as toasts, which fall back to the request_failed string when the server gives no
 * message, while login sends its errors back to the view. onDestroy clears the disposables and
 * drops the view, so no request method should be called after it, because every callback
 * dereferences view.
 */
package app.account;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.cache.HomeStore;
import app.cache.HomeStoreFactory;
import app.balance.request.SmsCodeRequest;
import app.balance.request.UserProfileRequest;
import app.model.ApiResponse;

import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.network.ApiClient;

import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class AccountPresenter extends DemoUrlHelper implements AccountView {
    /**
     * Each observer adds its Disposable here through onSubscribed. onDestroy calls clear(), which
     * disposes the entries but leaves the container usable.
     */
    protected final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    protected final Context context;
    /**
     * Local store built by HomeStoreFactory. Here it is used only by loadAccounts, to clear stored
     * config.
     */
    private final HomeStore dataStore;
    /**
     * Not final because onDestroy sets it to null, and every success and error callback below
     * reads it.
     */
    private PersonalView view;

    public AccountPresenter(Context context, PersonalView personalView) {
        this.context = context;
        this.view = personalView;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.dataStore = HomeStoreFactory.create(context);
    }

    @Override
    public void fetchNickname() {
        // Unlike the other requests here, which use buildHeadersWithZone, this one sends guest
        // headers. The raw String body goes straight to showPlayAccount.
        ApiClient.getInstance().getService()
                .getInvited(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {

                    @Override
                    public void onSuccess(String response) {
                        view.showPlayAccount(response);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // A null or empty server message falls back to the generic request_failed
                        // resource; otherwise the server text is shown as is.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering the Disposable lets onDestroy cancel this request before
                        // view is nulled.
                        disposables.add(disposable);
                    }
                });

    }

    @Override
    public void sendSmsCode(String phoneNumber, String areaCode, String sendType, String messageEventBody) {

        SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
        smsCodeRequest.setPhoneNumber(phoneNumber);
        // type and smsType are both fixed to "8" and userId is left empty, so only the number, the
        // area code and the optional captcha fields vary per call.
        smsCodeRequest.setType("8");
        smsCodeRequest.setSmsType("8");
        smsCodeRequest.setUserId("");
        smsCodeRequest.setAreaCode(areaCode);
        // Each captcha field is set only when its argument is non-empty, so a call with empty
        // sendType and messageEventBody leaves both fields unset on the request.
        if (!TextUtils.isEmpty(sendType)) {
            smsCodeRequest.setYdtoken(sendType);
        }
        if (!TextUtils.isEmpty(messageEventBody)) {
            smsCodeRequest.setYdNECaptchaValidate(messageEventBody);
        }
        ApiClient.getInstance().getService()
                .sendPhoneSmsCode(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), smsCodeRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {

                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToastRes(R.string.sms_code_sent, context);
                        view.onSmsSent();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing comes first so that pending requests are disposed before view becomes null,
        // since their callbacks all dereference it.
        disposables.clear();
        view = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAccounts() {
        // The cache clear is not added to disposables, and its result and errors are dropped
        // through emptyAction and ignoreError. It runs independently of the config query below, so
        // it may finish before or after that query.
        dataStore.clearConfig()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AccountPresenter::emptyAction, AccountPresenter::ignoreError);
        // The whole SystemConfigEntity list from the server is passed to showAccounts.
        ApiClient.getInstance().getService()
                .querySystemConfig(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemConfigEntity>>(context) {

                    @Override
                    public void onSuccess(List<SystemConfigEntity> entities) {
                        view.showAccounts(entities);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }

    /**
     * Both this and ignoreError serve as method references for the cache-clear subscription and
     * have empty bodies.
     */
    private static void emptyAction() throws Throwable {
    }

    private static void ignoreError(Throwable e) throws Throwable {
    }

    @Override
    public void loginWithRequest(String phone, UserProfileRequest request) {
        // Sends the caller-built request to the register endpoint. Error codes and message-only
        // failures are reported back to the view instead of only being toasted.
        ApiClient.getInstance().getService()
                .register(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo3>(context) {

                    @Override
                    public void onSuccess(UserInfo3 user) {
                        view.onLoginSuccess(user);
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.showToastRes(R.string.login_finished, context);
                        view.hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String errorMessage) {
                        // Codes 118, 222 and 253 also trigger onTokenInvalid and then fall
                        // through. For code 222 the view gets onTokenInvalid, then a toast, then
                        // onErrorCode(222); any other code skips only the first step.
                        if (code == 118 || code == 222 || code == 253) {
                            view.onTokenInvalid();
                        }
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                        view.onErrorCode(code);
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // Message-only failures become onNetworkError with no toast, unlike the
                        // other requests in this class.
                        view.onNetworkError();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
