/*
 * Loads the account balance and the code quantity tip for the hands-fee recharge screen, and sends
 * the recharge request with the amount and the encoded fund password. Each request runs on the io
 * scheduler, is observed on the main thread and reports through HandsFeeView, and each
 * subscription is added to the shared CompositeDisposable. onCreate starts the balance and tip
 * requests together, and pay can run any number of times after that. Server error messages are
 * shown as toasts, with a generic failure string when the message is empty.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.SpanUtils;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.RechargeRecord;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.balance.request.WithdrawRequest;

import app.model.EnvelopeStyle;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

public class HandsFeePresenterImpl extends DemoUrlHelper implements PayPresenter {

    private final Context context;    //上下文

    /**
     * Receives the balance, tip and clear-input calls; it is set only by the constructor.
     */
    @NonNull
    private HandsFeeView view;

    /**
     * Holds the disposable of each request this presenter starts.
     */
    private final CompositeDisposable disposables;

    public HandsFeePresenterImpl(Context context, @NonNull HandsFeeView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }


    /**
     * Builds the tip from five colored pieces: prefix, play code quantity, middle text, remaining
     * quantity and suffix. The remaining figure is totalFee minus playCodeQuantity, so 10 and 4
     * give 6. Both figures go through MoneyFormatter.formatFixed with 3 and get unit appended.
     */
    private SpannableStringBuilder buildColoredText(Context context, double totalFee,
                                                    double playCodeQuantity,
                                                    String unit) {
        String[] strArray = new String[]{
                context.getString(R.string.code_quantity_prefix),
                MoneyFormatter.formatFixed(3, playCodeQuantity) + unit,
                context.getString(R.string.code_quantity_middle),
                MoneyFormatter.formatFixed(3, totalFee - playCodeQuantity) + unit,
                context.getString(R.string.code_quantity_suffix),
        };

        // Colors pair with strArray by index, and the highlight colors fall on the two quantities.
        int[] colorId = new int[]{R.color.span_text, R.color.span_highlight, R.color.span_text,
                R.color.span_highlight, R.color.span_text, R.color.span_text};
        // When DeviceUtils2.isVg or DeviceUtils2.isVx is true, the alternate color set replaces
        // the default one with the same text and highlight pattern.
        if (DeviceUtils2.isVg(context) || DeviceUtils2.isVx(context)) {
            colorId = new int[]{R.color.span_text_alt, R.color.span_highlight_alt, R.color.span_text_alt,
                    R.color.span_highlight_alt, R.color.span_text_alt, R.color.span_text_alt};
        }
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i = 0; i < strArray.length; i++) {
            EnvelopeStyle envelopeStyle = new EnvelopeStyle();
            envelopeStyle.setStr(strArray[i]);
            envelopeStyle.setTextColorId(colorId[i]);
            styles.add(envelopeStyle);
        }
        return SpanUtils.build(styles, context);
    }

    /**
     *   获取余额
     */
    public void loadBalance() {
        // Sends the saved currency code in the headers, so the balance comes back for that
        // currency; the base URL is passed through toDemoUrl first.
        ApiClient.getInstance().getService().queryBalance(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithCurrency(context, PrefKeys.currencyCode.load(context)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AccountBalance>(context, false, false) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String errorCode) {
                // An empty error message falls back to the generic failure string; any other
                // message is shown as it is.
                if (TextUtils.isEmpty(errorCode)) {
                    ToastUtils.showRes(R.string.request_failed, context);
                } else {
                    ToastUtils.showText(errorCode, context);
                }

            }

            @Override
            public void onSubscribed(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(AccountBalance model) {
                // A null model is ignored, so showBalance is only called with a balance.
                if (view != null && model != null) {
                    view.showBalance(model);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both requests start at once and do not depend on each other, so their results can arrive
        // in either order.
        loadBalance();
        loadTipInfo();
    }

    /**
     *  获取tip
     */
    public void loadTipInfo() {
        ApiClient.getInstance().getService().queryLotUserCodeQuantity(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PaymentConfig>(context) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String errorCode) {
                if (TextUtils.isEmpty(errorCode)) {
                    ToastUtils.showRes(R.string.request_failed, context);
                } else {
                    ToastUtils.showText(errorCode, context);
                }

            }

            @Override
            public void onSubscribed(Disposable disposable) {
                disposables.add(disposable);
            }



            @Override
            public void onSuccess(PaymentConfig model) {
                // The tip shows only when the status is "1" and the recharge quantity is positive
                // and above the play quantity. For example, 10 against 4 shows 4 and the remaining
                // 6, while 4 against 4 hides the tip. Every other case calls showTip with false
                // and null.
                if ("1".equals(model.getCodeQuantityStatus())) {
                    if (model.getRechargeCodeQuantity() > 0 && model.getRechargeCodeQuantity() > model.getPlayCodeQuantity()) {
                        // The unit appended to both figures is the string stored under
                        // PrefKeys.stringPrefCUpper0.
                        view.showTip(true, buildColoredText(context, model.getRechargeCodeQuantity(),
                                model.getPlayCodeQuantity(), PrefKeys.stringPrefCUpper0.load(context)));
                    } else {
                        view.showTip(false, null);
                    }
                } else {
                    view.showTip(false, null);
                }
            }
        });
    }

    @Override
    public void pay(String amount, String password) {
        // PasswordEncoder encodes the password before it goes into the request, and the amount is
        // sent as the typed text.
        WithdrawRequest payRequest = new WithdrawRequest();
        payRequest.setPayPwd(PasswordEncoder.encode(password));
        payRequest.setTotalFee(amount);
        ApiClient.getInstance().getService().handsfeeRecharge(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context),payRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RechargeRecord>(context) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorMessage(String errorCode) {
                if (TextUtils.isEmpty(errorCode)) {
                    ToastUtils.showRes(R.string.request_failed, context);
                } else {
                    ToastUtils.showText(errorCode, context);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(RechargeRecord model) {
                // On success, the view is told to clear, which empties the amount and the password
                // grid.
                ToastUtils.showRes(R.string.operation_success, context);
                view.clearInput();
            }
        });
    }
}
