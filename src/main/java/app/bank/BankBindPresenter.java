/*
 * Presenter behind the bank binding screen. Each of its three request methods builds a call on the
 * shared ApiClient service, runs it on the io scheduler, handles the result on the main thread and
 * reports to the BankListView given at construction. Every subscription goes into one
 * CompositeDisposable. onDestroy clears that composite and then drops the view, so it must be the
 * last call made. Failures show a toast, with a fixed string used when the server message is
 * empty. The other lifecycle hooks do nothing.
 */
package app.bank;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.balance.request.BankSmsRequest;
import app.balance.request.SmsCodeRequest;
import app.model.ApiResponse;

import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 支持
 *  绑定卡号
 *
 */
public class BankBindPresenter extends DemoUrlHelper implements BankBindView {
    private final Context context;
    /**
     * Receives every result. It is set to null in onDestroy, which is why it is not final.
     */
    private   BankListView view;
     /**
      * Collects every in-flight request so onDestroy can cancel them together.
      */
     private final CompositeDisposable disposables;

    public BankBindPresenter(Context context, @NonNull BankListView view) {
         this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
     }



    //加载银行卡列表
    @Override
    public void loadBankList() {
        // Fetches the payment config and flattens it into one list in a fixed order: bank cards,
        // WeChat, Alipay and digital currency groups, then universal accounts on isVg devices.
        ApiClient.getInstance().getService().queryLotUserBankInfo(toDemoUrl(context,context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PaymentConfig>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PaymentConfig config) {
                        // A null config is treated like an empty response: a toast, then the
                        // empty-list callback.
                        if (config != null) {
                            List<BankAccount> accountList = new ArrayList<>();
                            //银行卡列表
                            if (config.getLotUserBankList() != null && config.getLotUserBankList().size() > 0) {
                                accountList.addAll(config.getLotUserBankList());
                                // The "00" entry follows the cards only while the card count is
                                // below getBankMaxnum. For example, 2 cards with a maximum of 3
                                // give the 2 cards plus "00", while 3 cards give just the 3.
                                if(config.getLotUserBankList().size()<config.getBankMaxnum()){
                                    accountList.add(new BankAccount("00"));
                                }
                            }else{
                                // With no cards the "00" entry is still added, so the card group
                                // is never absent from the list.
                                accountList.add(new BankAccount("00"));
                            }
                            //微信列表
                            if (config.getLotUserWechatList() != null && config.getLotUserWechatList().size() > 0) {
                                accountList.addAll(config.getLotUserWechatList());
                            }else {
                                // The WeChat and Alipay groups get their single code entry only
                                // when they are empty, and there is no maximum check for them,
                                // unlike the card and crypto groups.
                                accountList.add(new BankAccount("01"));
                            }
                            if (config.getLotUserAlipayList() != null && config.getLotUserAlipayList().size() > 0) {
                                accountList.addAll(config.getLotUserAlipayList());
                            }else  {
                                accountList.add(new BankAccount("02"));
                            }
                            //数字货币列表
                            if (config.getLotUserDigiccyList() != null && config.getLotUserDigiccyList().size() > 0) {
                                accountList.addAll(config.getLotUserDigiccyList());
                                // Mirrors the card rule using getCryptoMaxnum: "03" follows the
                                // existing entries only while there is room for more.
                                if(config.getLotUserDigiccyList().size()<config.getCryptoMaxnum()){
                                    accountList.add(new BankAccount("03"));
                                }
                            }else {
                                accountList.add(new BankAccount("03"));
                            }
                            //超級賬戶
                            if(DeviceUtils2.isVg(context)){
                                if (config.getLotUserUniversalList() != null && config.getLotUserUniversalList().size() > 0) {
                                    accountList.addAll(config.getLotUserUniversalList());
                                }
                                accountList.add(new BankAccount("04", "00"));
                            }

                            // The config is passed along with the list so the view can read fields
                            // such as the maximums.
                            deliverBankList(accountList, config);

                        } else {
                            ToastUtils.showToast(R.string.empty_data, context);

                            showEmptyBankList();
                        }


                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String  message) {
                        // The list is reset before the toast, so the screen shows the failed state
                        // even when the message is blank.
                        showEmptyBankList();
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                    }
                });
    }

    private void deliverBankList(List<BankAccount> bankList, PaymentConfig paymentConfig) {
            view.showBankListData(bankList, paymentConfig);

    }


    private void showEmptyBankList() {
         // Both arguments are null, which BankListView documents as a failed request, so the view
         // must null-check.
         view.showBankListData(null, null);


    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    //发验证码
    @Override
    public void sendSmsCode(String phoneNo, String userId, String type) {
        // Maps the caller's type "0", "1" or "2" onto request types "6", "9" and "11". Any other
        // value leaves the request type unset.
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(phoneNo);
        if ("0".equals(type)) {
            request.setType("6");

        } else if ("1".equals(type)) {

            request.setType("9");
        } else if ("2".equals(type)) {

            request.setType("11");
        }
        request.setSmsType("1");
        request.setUserId(userId);
        // The area code is read from stored preferences, not passed in by the caller.
        request.setAreaCode(PrefKeys.areaCode.get(context));
        // Uses guest headers, while the other two requests send zone headers. Success is reported
        // through showBankList, which BankListView describes as the code-sent callback.
        ApiClient.getInstance().getService().sendPhoneSmsCode(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse>(context) {
            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ApiResponse data) {
                //发验证码成功
                view.showBankList();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String message) {

                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(R.string.request_failed, context);
                } else {
                    ToastUtils.showToast(message, context);
                }
            }
        });
    }

    @Override
    public void onStop() {

    }

    //解绑定卡号
    @Override
    public void bindBank(String id, String smsCode, String bankType) {
        // Sends the id, SMS code and type through the service's unBindBank call. Success calls
        // onBankBound, while failure only shows a toast and leaves the view unchanged.
        BankSmsRequest request = new BankSmsRequest();
        request.setBankId(id);
        request.setSmsPhoneCode(smsCode);
        request.setType(bankType);
        ApiClient.getInstance().getService().unBindBank(toDemoUrl(context,context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context),
                request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse>(context) {
            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ApiResponse response) {
                //绑定成功
                view.onBankBound();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String message) {

                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(R.string.request_failed, context);
                } else {
                    ToastUtils.showToast(message, context);
                }
            }
        });

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Disposing the subscriptions stops their callbacks from reaching the view after it is
        // nulled below. clear keeps the composite itself reusable.
        disposables.clear();
        view = null;
    }
}
