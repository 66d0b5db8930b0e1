/*
 * Backs the bank screen with three requests: binding an account, looking up a bank from a card
 * number, and loading the international bank list. Each request uses the base URL and guest
 * headers through ApiClient. Every call subscribes on the io scheduler, observes on the main
 * thread and hands its Disposable to one CompositeDisposable, which onDestroy disposes before
 * dropping the view. Results go to BankView callbacks and failures mostly become toasts, except
 * that one error code in the card lookup asks the view for verification.
 */
package app.bank.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.BankBindRequest;
import app.balance.request.BankNoHolder;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;

import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UniversalBank;
import com.alpha.origin.network.ApiClient;

import app.model.ApiResponse;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * <p> Describe: Card information variety related to
 */
public class BankPresenterImpl extends DemoUrlHelper implements BankPresenter {

    private BankView view;
    /**
     * Holds the subscriptions of all three requests so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    public BankPresenterImpl(Context context, @NonNull BankView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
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

    @Override
    public void onDestroy() {
        // Cancels first so no pending result reaches the view after it is set to null.
        disposables.dispose();
        view = null;
    }

    /**
     * On success this shows a toast and saves the account name only if no name is stored yet. It
     * then calls onBindSuccess.
     */
    @Override
    public void bindAccount(BankBindRequest request) {
        final Context context = this.context;

        ApiClient.getInstance().getService()
                .bindBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        ToastUtils.showResMessage(R.string.bindSuccessMsg, BankPresenterImpl.this.context);

                        final StringPref pref = PrefKeys.accountNamePref;
                        // An existing saved name is never overwritten, so the first bound account
                        // name wins.
                        if (TextUtils.isEmpty(pref.load(BankPresenterImpl.this.context))) {
                            pref.store(request.getAccountName(), BankPresenterImpl.this.context);
                        }
                        BankPresenterImpl.this.view.onBindSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Errors only produce a toast; the view is not told, so no view state
                        // changes on failure.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResMessage(R.string.networkErrorMsg, BankPresenterImpl.this.context);
                        } else {
                            ToastUtils.showMessage(msg, BankPresenterImpl.this.context);
                        }

                    }
                });
    }

    @Override
    public void queryBankByNo(String cardNo) {
        final Context context = this.context;
        // The card number is sent wrapped in a BankNoHolder rather than as a bare string.
        final BankNoHolder request = new BankNoHolder();
        request.setBankNo(cardNo);

        ApiClient.getInstance().getService()
                .queryBankFrom(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UniversalBank>(context) {
                    @Override
                    public void onSuccess(UniversalBank data) {
                        // A null body is replaced by an empty UniversalBank, so onBankLoaded
                        // always receives a non-null object.
                        if (data != null) {
                            BankPresenterImpl.this.view.onBankLoaded(data);
                        } else {
                            BankPresenterImpl.this.view.onBankLoaded(new UniversalBank());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    // Left empty; in this observer the error text is shown only by onErrorCode
                    // below.
                    @Override
                    public void onErrorMessage(String msg) {

                    }

                    @Override
                    public void onErrorCode(int code, String msg) {
                        // Code 228 goes to onVerifyRequired(true) with no toast. Any other code
                        // shows msg, or the generic network message when msg is empty.
                        if (228 == code) {
                            BankPresenterImpl.this.view.onVerifyRequired(true);
                        } else if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResMessage(R.string.networkErrorMsg, BankPresenterImpl.this.context);
                        } else {
                            ToastUtils.showMessage(msg, BankPresenterImpl.this.context);
                        }
                    }
                });
    }

    @Override
    public void queryInternationalBanks() {
        final Context context = this.context;

        ApiClient.getInstance().getService()
                .queryLotUserBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSuccess(PaymentConfig data) {
                        if (data != null) {
                            // A missing config is treated as "0": null or "" becomes "0" and
                            // yields false, "1" yields true, and any other value such as "2" also
                            // yields false.
                            if (TextUtils.isEmpty(data.getAccountMsgConfig())) {
                                data.setAccountMsgConfig("0");
                            }
                            // The defaulted value has been written back into data, so later
                            // readers of this object also see "0" instead of an empty config.
                            BankPresenterImpl.this.view.onBankListLoaded(data.getInternatBankList(), "1".equals(data.getAccountMsgConfig()));
                        } else {
                            // A null body counts as a load failure: the toast is shown and
                            // onBankListLoaded is not called.
                            ToastUtils.showResMessage(R.string.loadBankListFailed, BankPresenterImpl.this.context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Network errors here show a toast only; the view gets no callback.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResMessage(R.string.networkErrorMsg, BankPresenterImpl.this.context);
                        } else {
                            ToastUtils.showMessage(msg, BankPresenterImpl.this.context);
                        }
                    }
                });
    }


}
