/*
 * Sends the two network requests behind phone binding, one for an SMS code and one carrying the
 * phone, encoded passwords and codes, and reports results to a BindView. Both requests run on the
 * io scheduler, are observed on the Android main thread, and have their subscriptions added to a
 * shared CompositeDisposable. onDestroy clears that container and drops the view reference. Error
 * messages become toasts, and an empty or null message falls back to the unknown_error string.
 */
package app.phonebind;

import android.content.Context;
import android.text.TextUtils;

import app.balance.request.LoginPasswordResetRequest;
import app.balance.request.SmsCodeRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;
import com.alpha.book.R;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class BindPresenterImpl extends DemoUrlHelper implements BindPresenter {

    /**
     * Holds the subscriptions of both request types; clear in onDestroy disposes them all.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final Context context;
    /**
     * Not final so that onDestroy can set it to null.
     */
    private BindView view;

    public BindPresenterImpl(Context context, BindView phoneBindView) {
        this.context = context;
        this.view = phoneBindView;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void sendSmsCode(String userId, String phoneNumber, String areaCode) {
        // type and smsType are fixed literals, and areaCode receives the dialog's address
        // argument.
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(phoneNumber);   // Define o número de telefone
        request.setType("7");
        request.setSmsType("1");
        request.setUserId(userId);             // Define o ID do usuário
        request.setAreaCode(areaCode);         // Define o código de área do telefone

        // Obtém o serviço de API
        BettingApiService apiService = ApiClient.getInstance().getService();

        // The base_url resource passes through toDemoUrl, and headers come from HeaderBuilder;
        // subscribeOn and observeOn keep the network call off the main thread while the callbacks
        // run on it.
        apiService.sendPhoneSmsCode(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The dialog starts its countdown and locks the send button in response.
                        view.onCodeSent();
                    }

                    @Override
                    public void onFinish() { }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // Both a null and an empty message take the unknown_error branch.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showResToast(R.string.unknown_error, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registered so that onDestroy can dispose a request that is still in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void bindPhone(String phoneNumber,
                          String newLoginPwd,
                          String verifyLoginPwd,
                          String phoneCode,
                          String userCode) {
        // The passwords arrive already encoded by the dialog, and userCode is the dialog's code
        // argument.
        LoginPasswordResetRequest request = new LoginPasswordResetRequest();
        request.setPhoneNum(phoneNumber);
        request.setNewLoginPwd(newLoginPwd);
        request.setVerifyLoginPwd(verifyLoginPwd);
        request.setPhoneCode(phoneCode);
        request.setUserCode(userCode);

        BettingApiService apiService = ApiClient.getInstance().getService();

        apiService.resetLoginPwd(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // view is null after onDestroy, and then both the toast and the callback
                        // are skipped.
                        if (view != null) {
                            ToastUtils.showResToast(R.string.BIND_SUCCESS, context);
                            view.onSuccess();
                        }
                    }

                    @Override
                    public void onFinish() { }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showResToast(R.string.unknown_error, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes every pending request before dropping the view reference.
        disposables.clear();
        view = null;
    }
}
