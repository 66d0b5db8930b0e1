/*
 * Sends the SMS code request and submits the claim for the verification screen. Each success goes
 * to a ReceiveVerificationView and each error becomes a toast. Both requests go through the shared
 * BettingApiService on the io scheduler and come back on the main thread, and every subscription
 * is kept in one CompositeDisposable. onCreate reads the stored captcha config to set antiCheat,
 * which decides whether submitReceive attaches the captcha token, so it must run before the first
 * submit.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.CaptchaLogin;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.personal.BettingSummary;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;

import app.model.ApiResponse;

import app.balance.request.CourtesyCodeRequest;
import app.balance.request.SmsCodeRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceiveVerificationPresenter extends DemoUrlHelper implements ReceiveVerificationPresenterContract {

    private final CompositeDisposable disposables;
    private final Context context;
    /**
     * Not final, because onDestroy sets it to null.
     */
    private ReceiveVerificationView view;
    /**
     * False until onCreate finds a stored config whose realNameAct part has the anti-cheat flag
     * set.
     */
    private boolean antiCheat;

    public ReceiveVerificationPresenter(Context context, @NonNull ReceiveVerificationView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Disposing before the view is set to null stops pending callbacks from calling it
        // afterwards.
        disposables.clear();
        view = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StringPref stringPref = PrefKeys.captchaConfig;
        if (!TextUtils.isEmpty(stringPref.load(context))) {
            // The stored JSON is read again here to parse it. A config without a realNameAct part
            // leaves antiCheat false.
            CaptchaConfig config = new Gson().fromJson(stringPref.load(context), new TypeToken<CaptchaConfig>() {
            }.getType());
            if (config != null && config.getRealNameAct() != null) {
                antiCheat = config.getRealNameAct().isAntiCheatFlag();
                if (antiCheat) {
                    CaptchaLogin.initWatchMan(context,config.getProductNumber());
                }
            }
        }
    }

    @Override
    public boolean isAntiCheat() {
        return antiCheat;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void sendVerificationCode(String phoneNumber, String giftId, String targetId) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(phoneNumber);
        // type is always the literal "1" here. giftId becomes conditionId and targetId becomes
        // courtesyId, the same mapping submitReceive uses.
        request.setType("1");
        request.setConditionId(giftId);
        request.setCourtesyId(targetId);

        String userId = PrefKeys.userIdPref.load(context);
        // Unlike the gift-list requests, the user id is set even when the stored value is empty.
        request.setUserId(userId);

        String zoneCode = PrefKeys.areaCode.load(context);
        // The stored area code is sent along with the phone number.
        request.setAreaCode(zoneCode);

        BettingApiService service = ApiClient.getInstance().getService();

        String url = toDemoUrl(context, context.getString(R.string.base_url));

        service.sendPhoneSmsCode(url, HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // Any successful response calls onCodeSent; the ApiResponse body itself is
                        // not checked.
                        view.onCodeSent();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void submitReceive(String targetId, String giftId, String smsCode, String type, String ydToken) {
        CourtesyCodeRequest request = new CourtesyCodeRequest();
        // The ids are mapped as in sendVerificationCode, and the typed SMS code goes into
        // phoneCode.
        request.setCourtesyId(targetId);
        request.setConditionId(giftId);
        request.setPhoneCode(smsCode);

        // A null or empty type leaves the request's type unset.
        if (!TextUtils.isEmpty(type)) {
            request.setType(type);
        }

        // The token is attached only when antiCheat is on, so a token passed while it is off is
        // dropped.
        if (antiCheat) {
            request.setYdtoken(ydToken);
        }

        BettingApiService service = ApiClient.getInstance().getService();

        String url = toDemoUrl(context, context.getString(R.string.base_url));

        // Uses the guest headers, as GiftPresenter.receiveGift does; the code request uses the
        // zone headers.
        service.getCourtesy(url, HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BettingSummary>(false, context) {
                    @Override
                    public void onSuccess(BettingSummary data) {
                        // A null summary makes no callback at all, so the screen stays open with
                        // no message.
                        if (data != null) {
                            view.onReceiveSuccess(data.getTotalPrize());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A blank error message falls back to the generic default_error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.default_error, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
