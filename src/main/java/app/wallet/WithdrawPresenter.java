/*
 * Drives a withdrawal screen: it loads the balance on onCreate, checks a requested amount against
 * the stored wallet balance, and sends the withdrawal through withdraw. onWithdrawRequested makes
 * no server call; it only tells the listener whether to ask for the pay password or for
 * verification. Requests run on the io scheduler, are observed on the main thread and are
 * registered in one CompositeDisposable, which onDestroy clears along with the listener.
 */
package app.wallet;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.base.DemoUrlHelper;
import request.ConvertRequest;
import app.model.ApiResponse;
import app.util.CurrencyUtils;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.network.ApiClient;

public class WithdrawPresenter extends DemoUrlHelper implements WithdrawContract {
    private WithdrawCallback listener;
    private final CompositeDisposable disposables;
    private final Context context;

    public WithdrawPresenter(Context context, @NonNull WithdrawCallback listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInst) {
        // Issues the balance request as soon as the presenter receives onCreate.
        loadUserInfo();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        listener = null;
    }

    @Override
    public void withdraw(double money, String password) {
        // The listener decides whether a withdrawal may proceed; when it returns false, nothing is
        // sent and no message is shown.
        if (listener.canWithdraw()) {
            ConvertRequest param = new ConvertRequest();
            param.setType("01");
            // The amount goes through MoneyFormatter.format and back through parseDouble, so the
            // request carries the value of the formatted text. parseDouble throws
            // NumberFormatException if that text is not a plain decimal number.
            param.setMoney(Double.parseDouble(MoneyFormatter.format(money)));
            // Only the encoded form of the password is placed in the request.
            param.setPassword(PasswordEncoder.encode(password));
            ApiClient.getInstance().getService().convertYeb(toDemoUrl(context, context.getString(R.string.base_url)),
                    HeaderBuilder.buildHeadersGuest(context),
                    param)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse>(context) {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            // A successful response triggers onWithdrawSuccess; the response body
                            // is not inspected.
                            listener.onWithdrawSuccess();
                        }

                        @Override
                        public void onErrorMessage(String strErr) {
                            if (TextUtils.isEmpty(strErr)) {
                                ToastUtils.showToast(R.string.request_failed, context);
                            } else {
                                ToastUtils.showToast(strErr, context);
                            }
                        }
                    });
        }
    }

    public void loadUserInfo() {
        // The stored currency is normalized before it goes into the request headers.
        String currency = CurrencyUtils.normalizeCurrency(PrefKeys.currency.read(context));


        ApiClient.getInstance().getService().queryBalance(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithCurrency(context, currency))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountBalance>(context, false, false) {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AccountBalance data) {
                        // Drops the balance if it is null or if the presenter has been destroyed.
                        if (listener != null && data != null) {
                            listener.onUserInfoLoaded(data);
                        }
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }

    @Override
    public void onWithdrawRequested(final String amount, final double balance) {
        // Both strings are parsed with parseDouble, which throws NumberFormatException for empty
        // or non-numeric text and NullPointerException for null.
        double fAmount = Double.parseDouble(amount);
        double fWallet = Double.parseDouble(PrefKeys.walletBalance.read(context));

        // Only an amount strictly greater than the stored balance is refused. With a wallet of
        // 100, an amount of 100 passes, while 100.01 shows the amount_exceeds_balance toast and
        // stops here.
        if (fAmount > fWallet) {
            ToastUtils.showToast(R.string.amount_exceeds_balance, context);
            return;
        }

        // An amount within the balance leads to exactly one prompt: the password step when a pay
        // password is set, otherwise the verification step.
        if (PrefKeys.payPasswordSet.read(context)) {
            listener.onPasswordRequired();
        }
        else {
            listener.onVerificationRequired();
        }
    }
}
