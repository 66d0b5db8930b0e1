package com.alpha.common.ui.activity.personalCenter.personalInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.helper.BrowserLauncher;
import app.helper.CaptchaLogin;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.homepage.AreaCodeResponse;
import com.alpha.origin.entity.homepage.PickerCodeItem;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.captcha.CaptchaListener;

import viewbinding.MyPhoneNumberBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Screen for binding a phone number: it either shows the already bound number masked, or collects
 * the number, area code, captcha and SMS code and submits them through the presenter.
 */
public class MyPhoneNumberActivity extends ThemeActivity implements PhoneBindView, View.OnClickListener {
    private PhoneBindPresenter presenter;
    private OptionsPickerView<PickerCodeItem> areaCodePicker;
    private final List<PickerCodeItem> areaCodes = new ArrayList<>();
    /**
     * The number that the last verification code was requested for. Submitting is refused until
     * this is set and equals the current input, so a code can't be sent to one number and used for
     * another.
     */
    private String lastPhone;
    private String captchaId;
    /**
     * When set, both sending a code and submitting also require captchaPassed.
     */
    private boolean captchaFlag;
    private boolean antiCheatFlag;
    private boolean resultMode;
    private String validateCode;
    /**
     * Becomes true only through applyValidateCode, after a non-empty validate token comes back
     * from the captcha.
     */
    private boolean captchaPassed = false;

    private MyPhoneNumberBinding binding;

    // Resend countdown: five minutes, ticking once per second
    private final CountDownTimer countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Whole seconds remaining. The division truncates, so 4,999 ms is shown as 4.
            long time = l / 1000;
            binding.sendCodeButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d%s", time, getString(R.string.second_unit)));
        }

        @Override
        public void onFinish() {
            binding.sendCodeButton.setText(R.string.get_code);
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setClickable(true);
        }
    };

    /**
     * Shared by the phone and code inputs, because both button states depend on both fields.
     */
    private class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextButton();
            refreshSendCodeButton();
        }
    }

    /**
     * Decides only the background of the send-code button. onSendCodeClick repeats these checks
     * and adds the length rule.
     */
    private boolean isSendCodeEnabled() {
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            return false;
        }
        if (captchaFlag) {
            return captchaPassed;
        }
        return true;
    }

    /**
     * When isVg is false the number must be exactly 11 characters. When it is true there is no
     * length check here; only the send-code path requires at least 6.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            return false;
        }
        if (!DeviceUtils2.isVg(this)) {
            if (binding.phoneInput.getText().length() != 11) return false;
        }
        if (TextUtils.isEmpty(binding.codeInput.getText())) {
            return false;
        }
        if (captchaFlag) {
            return captchaPassed;
        }
        return true;
    }

    private void refreshSendCodeButton() {
        if (isSendCodeEnabled()) {
            binding.sendCodeButton.setBackgroundResource(R.drawable.send_code_enabled);
        } else {
            binding.sendCodeButton.setBackgroundResource(R.drawable.send_code_disabled);
        }
    }

    private void refreshNextButton() {
        if (isFormValid()) {
            binding.submitButton.setBackgroundResource(R.drawable.submit_enabled);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.submit_disabled);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Area codes are read only when isVg is true. If the stored list is missing, fromJson
        // returns null and no codes are added.
        if (DeviceUtils2.isVg(this)) {
            Gson gson = new Gson();
            AreaCodeResponse response = gson.fromJson(PrefKeys.areaCodeList.load(this), new TypeToken<AreaCodeResponse>() {
            }.getType());
            for (int i = 0; response != null && i < response.getAreaCode().size(); i++) {
                PickerCodeItem pickerCodeItem = new PickerCodeItem();
                pickerCodeItem.setCode(response.getAreaCode().get(i));
                areaCodes.add(pickerCodeItem);
            }
        }
        // When the list was loaded, its first entry is the default. Otherwise the saved area code
        // is shown.
        if (areaCodes != null && areaCodes.size() > 0) {
            binding.areaCodeText.setText(areaCodes.get(0).getCode());
        } else {
            binding.areaCodeText.setText(PrefKeys.areaCode.load(this));
        }
        ViewAnimator.setVisibleOrInvisible(binding.areaCodeText, DeviceUtils2.isVg(this));
        ViewAnimator.setVisibleOrInvisible(binding.defaultAreaCode, !DeviceUtils2.isVg(this));
        binding.areaCodeText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // This must run before the captchaLayout visibility is set further down, because it is
        // what sets captchaFlag.
        loadBindPhoneInfo();
        presenter = new PhoneBindPresenter2(this, this);
        presenter.onCreate(savedInstanceState);
        // With the "type" extra set, a successful bind returns RESULT_OK and closes the screen
        // instead of showing the bound state.
        resultMode = getIntent().getBooleanExtra("type", false);
        // An empty string falls through to the default case, which draws the captcha button in its
        // neutral state.
        updateStatusView("");

        if (!TextUtils.isEmpty(PrefKeys.boundPhone.load(this))) {
            ViewAnimator.setVisibleOrGone(binding.inputLayout, false);
            ViewAnimator.setVisibleOrGone(binding.submitLayout, false);
            ViewAnimator.setVisibleOrGone(binding.boundLayout, true);
            String phone = PrefKeys.boundPhone.load(this);
            // Show the bound number with its middle digits masked
            binding.boundPhoneText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s****%s", phone.substring(0, Math.min(3, phone.length())), phone.substring(Math.min(7, phone.length()))));
        } else {
            ViewAnimator.setVisibleOrGone(binding.inputLayout, true);
            ViewAnimator.setVisibleOrGone(binding.submitLayout, true);
            ViewAnimator.setVisibleOrGone(binding.boundLayout, false);
        }

        ViewAnimator.setVisibleOrGone(binding.captchaLayout, captchaFlag);

        binding.phoneInput.addTextChangedListener(new PhoneTextWatcher());
        binding.codeInput.addTextChangedListener(new PhoneTextWatcher());

        // Clicks within one second of each other are dropped, so the SMS request can't be sent
        // twice.
        RxView.clicks(binding.sendCodeButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> onSendCodeClick(v));

        RxView.clicks(binding.captchaButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> onCaptchaClick(v));

        RxView.clicks(binding.submitButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> onNextClick(v));
    }

    /**
     * The same length rules as isFormValid, plus a minimum of 6 when isVg is true. lastPhone is
     * recorded only after the request is made.
     */
    private void onSendCodeClick(Object v) throws Exception {
        if (!TextUtils.isEmpty(binding.phoneInput.getText())) {
            if (!DeviceUtils2.isVg(this)) {
                if (binding.phoneInput.getText().length() != 11) {
                    ToastUtils.showError(R.string.phone_invalid, this);
                    return;
                }
            } else {
                if (binding.phoneInput.getText().length() < 6) {
                    ToastUtils.showError(R.string.phone_invalid, this);
                    return;
                }
            }
            if (captchaFlag && !captchaPassed) {
                ToastUtils.showWarning(R.string.captcha_required, this);
                return;
            }
            presenter.sendVerifyCode(binding.phoneInput.getText().toString(), binding.areaCodeText.getText().toString());
            // This is stored before the send has succeeded, so a failed send still unlocks the
            // phone-match check in onNextClick.
            lastPhone = binding.phoneInput.getText().toString();
        } else {
            ToastUtils.showError(R.string.phone_empty, this);
        }
    }

    /**
     * Every outcome reports a status string. Only a non-empty validate token ever sets
     * captchaPassed to true.
     */
    private void onCaptchaClick(Object v) throws Exception {
        CaptchaListener listener = new CaptchaListener() {
            String result = "";

            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String resultCode, String validate, String message) {
                // On success reportCaptchaResult runs twice: first with the token, then with an
                // empty one. The second call only redraws the status, because applyValidateCode
                // ignores an empty token.
                if (!TextUtils.isEmpty(validate)) {
                    result = "success";
                    reportCaptchaResult(result, validate);
                } else {
                    captchaPassed = false;
                    result = "fail";
                }
                reportCaptchaResult(result, "");
            }

            @Override
            public void onClose() {
                captchaPassed = false;
                result = "not_pass";
                reportCaptchaResult(result, "");
            }

            @Override
            public void onError(int errorCode, String msg) {
                captchaPassed = false;
                result = "not_pass";
                reportCaptchaResult(result, "");
            }

            @Override
            public void onCancel() {
                captchaPassed = false;
                result = "not_pass";
                reportCaptchaResult(result, "");
            }
        };
        CaptchaLogin.startCaptcha(this, captchaId, listener);
    }

    @SuppressLint("CheckResult")
    public void reportCaptchaResult(String result, String validate) {
        // The result is emitted on the background scheduler and handled on the main thread,
        // because onValidateResult touches views.
        Observable.<String>create(
                        emitter -> emitCaptchaResult(result, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onValidateResult(validate, v));
    }

    private static void emitCaptchaResult(String result, ObservableEmitter<String> emitter) throws Throwable {
        emitter.onNext(result);
    }

    private void onValidateResult(String validate, String v) throws Throwable {
        updateStatusView(v);
        applyValidateCode(validate);
        refreshNextButton();
    }

    /**
     * An empty token leaves validateCode and captchaPassed as they were. Failures clear
     * captchaPassed directly in the listener.
     */
    private void applyValidateCode(String validate) {
        if (!TextUtils.isEmpty(validate)) {
            validateCode = validate;
            captchaPassed = true;
            refreshSendCodeButton();
            refreshNextButton();
        }
    }

    /**
     * Does nothing when the form is invalid. Otherwise the code must have been requested for
     * exactly the number now entered.
     */
    private void onNextClick(Object v) throws Exception {
        if (isFormValid()) {
            if (!TextUtils.isEmpty(lastPhone)) {
                if (lastPhone.equals(binding.phoneInput.getText().toString())) {
                    if (antiCheatFlag) {
                        // With anti-cheat on, a login token is fetched from a dialog first and
                        // then passed to the submit call.
                        CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), token -> submitPhoneBinding(token));
                    } else {
                        // A null token is passed because anti-cheat is off.
                        presenter.submitBindPhone(binding.phoneInput.getText().toString(), binding.codeInput.getText().toString(), captchaFlag, antiCheatFlag, validateCode, null, binding.areaCodeText.getText().toString());
                    }
                } else {
                    ToastUtils.show(getString(R.string.phone_changed), this);
                }
            } else {
                ToastUtils.show(getString(R.string.code_not_sent), this);
            }
        }
    }

    private void submitPhoneBinding(String token) {
        presenter.submitBindPhone(binding.phoneInput.getText().toString(), binding.codeInput.getText().toString(), captchaFlag, antiCheatFlag, validateCode, token, binding.areaCodeText.getText().toString());
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.code_sent), binding.phoneInput.getText().toString()), this);
        // Disables the button for the whole five minutes; onFinish re-enables it.
        countDownTimer.start();
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setClickable(false);
    }

    @Override
    public void onBindSuccess() {
        BrowserLauncher.hideSoftInput(this, binding.codeInput);
        // The number and area code are saved so the next visit opens in the bound state.
        PrefKeys.boundPhone.store(binding.phoneInput.getText().toString(), this);
        PrefKeys.areaCode.store(binding.areaCodeText.getText().toString(), this);
        if (resultMode) {
            setResult(RESULT_OK);
            finish();
        } else {
            ViewAnimator.setVisibleOrGone(binding.inputLayout, false);
            ViewAnimator.setVisibleOrGone(binding.submitLayout, false);
            ViewAnimator.setVisibleOrGone(binding.boundLayout, true);
            String phone = binding.phoneInput.getText().toString();
            // The same masking as in onCreate. Shorter numbers keep only the characters they
            // have outside the masked part.
            binding.boundPhoneText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s****%s", phone.substring(0, Math.min(3, phone.length())), phone.substring(Math.min(7, phone.length()))));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.areaCodeText.getId()) {
            showAreaCodePicker();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled first so that onTick does not touch the views after the screen is gone.
        countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
        CaptchaLogin.destroyCaptcha();
    }

    @Override
    public void onPause() {
        // The presenter's onStop is called from onPause and its onPause from onStop; these calls
        // are crossed.
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    /**
     * Reads the bind-phone captcha settings from prefs. If they are absent, captchaFlag and
     * antiCheatFlag stay false.
     */
    public void loadBindPhoneInfo() {
        if (!TextUtils.isEmpty(PrefKeys.captchaSettings.load(this))) {
            Gson gson = new Gson();
            CaptchaConfig captchaConfig = gson.fromJson(PrefKeys.captchaSettings.load(this), new TypeToken<CaptchaConfig>() {
            }.getType());
            if (captchaConfig != null && captchaConfig.getBindPhone() != null) {
                captchaId = captchaConfig.getBindPhone().getCaptchaId();
                antiCheatFlag = captchaConfig.getBindPhone().isAntiCheatFlag();
                captchaFlag = captchaConfig.getBindPhone().isCaptchaFlag();
                if (antiCheatFlag) {
                    CaptchaLogin.initWatchMan(this, captchaConfig.getProductNumber());
                }
            }
        }
    }

    public void showAreaCodePicker() {
        areaCodePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> onAreaCodeSelected(options1, option2, options3, v))
                .setLayoutRes(R.layout.area_code_picker, v -> setupAreaPickerView(v))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.picker_primary))
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_secondary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.picker_primary))
                .setTextColorOut(ContextCompat.getColor(this, R.color.picker_secondary))
                .setDividerColor(ContextCompat.getColor(this, R.color.picker_divider))
                .build();
        // With isVg false the list is empty, although the area code text is hidden in that case.
        areaCodePicker.setPicker(areaCodes);
        areaCodePicker.show();
    }

    private void onAreaCodeSelected(int options1, int option2, int options3, View v) {
        // Bounds-checks the index picked, and ignores entries whose code is null.
        if (areaCodes != null && areaCodes.size() > options1) {
            if (areaCodes.get(options1).getCode() != null) {
                binding.areaCodeText.setText(areaCodes.get(options1).getCode());
            }
        }
    }

    private void setupAreaPickerView(View v) {
        View toolbar = v.findViewById(R.id.picker_toolbar);
        toolbar.setBackgroundResource(R.color.picker_accent);

        TextView tvConfirm = (TextView) v.findViewById(R.id.picker_confirm);
        tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.picker_text));

        TextView tvCancel = (TextView) v.findViewById(R.id.picker_cancel);
        tvCancel.setTextColor(ContextCompat.getColor(this, R.color.picker_accent));

        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.picker_container);
        relativeLayout.setBackgroundResource(R.color.picker_background);

        TextView tvTitle = (TextView) v.findViewById(R.id.picker_title);
        tvTitle.setText(R.string.area_code_title);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.picker_text));

        tvConfirm.setOnClickListener(v1 -> onAreaPickerConfirm(v1));
        tvCancel.setOnClickListener(v1 -> onAreaPickerCancel(v1));
    }

    private void onAreaPickerConfirm(View v) {
        areaCodePicker.returnData();
        areaCodePicker.dismiss();
    }

    private void onAreaPickerCancel(View v) {
        areaCodePicker.dismiss();
    }

    /**
     * Only "success", "fail" and "not_pass" have their own look. Any other value, including "",
     * shows the neutral hint.
     */
    public void updateStatusView(String code) {
        switch (code) {
            case "success":
                binding.captchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_success_bg));
                binding.captchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_success_icon));
                binding.captchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_success_arrow));
                binding.captchaText.setText(R.string.captcha_success);
                binding.captchaText.setTextColor(ContextCompat.getColor(this, R.color.captcha_success_text));
                break;
            case "fail":
                binding.captchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_fail_bg));
                binding.captchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_fail_icon));
                binding.captchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_fail_arrow));
                binding.captchaText.setText(R.string.captcha_fail);
                binding.captchaText.setTextColor(ContextCompat.getColor(this, R.color.captcha_fail_text));
                break;
            case "not_pass":
                binding.captchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_fail_bg));
                binding.captchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_not_pass_icon));
                binding.captchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_fail_arrow));
                binding.captchaText.setText(R.string.captcha_not_pass);
                binding.captchaText.setTextColor(ContextCompat.getColor(this, R.color.captcha_fail_text));
                break;
            default:
                binding.captchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_default_bg));
                binding.captchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_default_icon));
                binding.captchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_default_arrow));
                binding.captchaText.setText(R.string.captcha_hint);
                binding.captchaText.setTextColor(ContextCompat.getColor(this, R.color.captcha_default_text));
                break;
        }
    }
}
