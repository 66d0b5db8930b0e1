package com.alpha.common.ui.activity.borrow;

import com.alpha.book.R;

import android.content.Context;

import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.balance.request.PayOrderRequest;
import app.balance.request.RepaymentPlan;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model.ApiResult;

import com.alpha.origin.network.ApiClient;

/**
 * Borrows from or repays the credit line (borrowFromJiebei / repaymentJiebei) for
 * BorrowMoneyActivity and ReturnPrincipalActivity.
 */
public class BorrowActionPresenter extends DemoUrlHelper {

    public interface BorrowActionListener {
        void onActionDone();

        void onActionFailed();
    }

    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BorrowActionListener listener;

    public BorrowActionPresenter(Context context, BorrowActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The typed amount, or 0 when the text is not a number.
     */
    static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void borrow(double amount, float rate) {
        RepaymentPlan request = new RepaymentPlan();
        request.setAmount(amount);
        request.setRate(rate);
        send(ApiClient.getInstance().getService().borrowFromJiebei(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request));
    }

    public void repay(double amount, String payPassword) {
        PayOrderRequest request = new PayOrderRequest();
        request.setAmount(amount);
        request.setPayPwd(PasswordEncoder.encode(payPassword));
        send(ApiClient.getInstance().getService().repaymentJiebei(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request));
    }

    private void send(Observable<ApiResult<ApiResponse>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(context, disposables) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (listener != null) {
                            listener.onActionDone();
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        super.onErrorMessage(message);
                        if (listener != null) {
                            listener.onActionFailed();
                        }
                    }
                });
    }

    public void onDestroy() {
        disposables.dispose();
        listener = null;
    }
}
