/*
 * Sends four SMS and wallet-binding requests for BindCardDialog, each on an IO thread with its
 * result handled on the main thread, and reports outcomes through SmsView. The two code-sending
 * calls lead to showCountdown, verifying leads to openBindDigital, and binding leads to
 * onVerifySuccess. Every subscription joins one CompositeDisposable; onDestroy disposes it and
 * drops the view. Network errors and non-zero response codes show a toast with the server message
 * or a default text.
 */
package app.sms;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.balance.request.AreaPhoneCode;
import app.balance.request.SmsCodeRequest;
import app.balance.request.SmsVerifyRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import com.alpha.origin.entity.homepage.WalletResult;
import com.alpha.origin.network.ApiClient;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class SmsPresenter extends DemoUrlHelper implements SmsActions {
    private final Context context;
    /**
     * Once disposed, any Disposable added later is disposed immediately, so a request started
     * after onDestroy is cancelled as it subscribes.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private SmsView view;

    public SmsPresenter(Context context, SmsView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // dispose, unlike clear, leaves the composite unusable, so this presenter cannot be used
        // after onDestroy.
        disposables.dispose();
        view = null;
    }

    @Override
    public void submitBindCode(String code, String p) {
        SmsVerifyRequest request = new SmsVerifyRequest();
        request.setChannelId(code);
        request.setMobile(p);
        ApiClient.getInstance().getService()
                .sendCodeForWallet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalletResult>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(WalletResult data) {
                        // A non-zero code shows the message or the default text and leaves the
                        // view untouched. A zero code calls showCountdown and then shows any
                        // message; code 0 with an empty message only starts the countdown.
                        if (data.getCode() != 0) {
                            if (TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showRes(R.string.default_error, context);
                            } else {
                                ToastUtils.show(data.getMsg(), context);
                            }
                        } else {
                            view.showCountdown();
                            if (!TextUtils.isEmpty(data.getMsg()))
                                ToastUtils.show(data.getMsg(), context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A null or empty message falls back to the default error text; the other
                        // requests handle errors the same way.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        // Registering the handle lets onDestroy cancel this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void requestSmsCode() {
        // The phone, area code and user id come from stored preferences, not from the dialog. This
        // request uses zone headers, while the other three use guest headers.
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(PrefKeys.PhoneStore.get(context));
        request.setType("9");
        request.setSmsType("1");
        request.setAreaCode(PrefKeys.AreaCodeStore.get(context));
        request.setUserId(PrefKeys.UserStore.get(context));
        ApiClient.getInstance().getService()
                .sendPhoneSmsCode(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        // Any successful response starts the countdown; the body is not checked,
                        // unlike the WalletResult requests.
                        view.showCountdown();
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void requestVerifyCode(String s) {
        AreaPhoneCode areaPhoneCode = new AreaPhoneCode();
        // The typed code is sent with the stored area code, and any successful response opens the
        // bind screen.
        areaPhoneCode.setSmsPhoneCode(s);
        areaPhoneCode.setAreaCode(PrefKeys.AreaCodeStore.get(context));
        ApiClient.getInstance().getService()
                .verifyDigiccy(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), areaPhoneCode)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        view.openBindDigital();
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void submitVerifyCode(String code, String phone, String pwd) {
        SmsVerifyRequest request = new SmsVerifyRequest();
        request.setChannelId(code);
        request.setMobile(phone);
        // pwd is sent as the message code next to the channel id and the phone.
        request.setMsgCode(pwd);
        ApiClient.getInstance().getService()
                .bindWallet(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalletResult>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(WalletResult data) {
                        if (data.getCode() != 0) {
                            if (TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showRes(R.string.default_error, context);
                            } else {
                                ToastUtils.show(data.getMsg(), context);
                            }
                        } else {
                            // The view is told before the optional message toast.
                            view.onVerifySuccess(data);
                            if (!TextUtils.isEmpty(data.getMsg()))
                                ToastUtils.show(data.getMsg(), context);
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.default_error, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
