package com.alpha.common.ui.activity.personalCenter.personalInfo;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.network.ApiClient;

import app.balance.request.PhoneVerifyRequest;
import app.balance.request.SmsCodeRequest;
import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.base.PrefKeys;
import app.model.ApiResponse;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Phone binding of MyPhoneNumberActivity: sends the SMS code (user/smsYunXinPhone) and binds the
 * number with it (user/updatePhone). The captcha validate code and the anti-cheat token go along
 * only when their switch is on. A bound number is kept in the phone-number preference.
 */
public class PhoneBindPresenter2 extends BaseRequestPresenter<PhoneBindView> implements PhoneBindPresenter {

    public PhoneBindPresenter2(Context context, PhoneBindView view) {
        super(context, view);
    }

    @Override
    public void sendVerifyCode(String mobile, String areaCode) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setPhoneNumber(mobile);
        request.setAreaCode(areaCode);
        request.setUserId(PrefKeys.stringPrefB.load(context));
        ApiClient.getInstance().getService()
                .sendPhoneSmsCode(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(context, disposables, R.string.default_error) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        if (view != null) {
                            view.onSendCodeSuccess();
                        }
                    }
                });
    }

    @Override
    public void submitBindPhone(String phone, String verifyCode, boolean isOpenCaptcha, boolean isOpenSenseActive, String clientId, String token, String areaCode) {
        PhoneVerifyRequest request = new PhoneVerifyRequest();
        request.setPhoneNumber(phone);
        request.setSmsPhoneCode(verifyCode);
        request.setAreaCode(areaCode);
        if (isOpenCaptcha) {
            request.setYdNECaptchaValidate(clientId);
        }
        if (isOpenSenseActive) {
            request.setYdtoken(token);
        }
        ApiClient.getInstance().getService()
                .updatePhone(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(context, disposables, R.string.default_error) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        PrefKeys.phoneNumber.store(phone, context);
                        if (view != null) {
                            view.onBindSuccess();
                        }
                    }
                });
    }
}
