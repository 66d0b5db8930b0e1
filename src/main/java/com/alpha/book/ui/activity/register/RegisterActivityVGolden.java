/*
 * Runs a registration form: onCreate inflates the binding, reads cached register and area-code
 * settings from preferences, wires text watchers and throttled click streams, then asks the
 * presenter for column settings and an invite code. Every edit, checkbox toggle and captcha result
 * ends in updateViewWhenAfterTextChanged, which restyles the submit button from isFormValid.
 * Submitting checks the form again, checks the image captcha and the password pair, may fetch an
 * anti-cheat token through CaptchaLogin, and sends a UserProfileRequest via
 * presenter.loginWithRequest. Presenter callbacks change shared flags such as captchaTag, phone
 * and expandHidden. onLoginSuccess posts a UserProfile on EventBus, and onLoginEvent here receives
 * it and finishes.
 */
package com.alpha.book.ui.activity.register;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import com.fm.openinstall.OpenInstall;

import app.binding.FormLayoutBinding;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.CaptchaLogin;
import app.helper.CaptchaGenerator;
import app.helper.ImageLoader;
import app.helper.FormTextWatcher;
import app.helper.InputCharFilter;
import app.helper.ClipboardHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.base.PrefKeys;
import app.base.StringPref;

import app.model.UserProfile;

import app.util.UserSession;
import app.util.DeviceUtils2;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import app.ui.ThemeActivity;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.alpha.book.R;
import com.alpha.common.ui.activity.register.AgreementActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.homepage.AreaCodeResponse;
import com.alpha.origin.entity.homepage.PickerCodeItem;
import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.entity.personal.NeedShowFlags;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.captcha.CaptchaListener;

import app.account.AccountView;
import app.account.PersonalView;
import app.account.AccountPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.balance.request.UserProfileRequest;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's PersonalView. It is also the FormTextWatcher listener, so those watched
 * fields re-check the form. As OnClickListener it handles the plain, unthrottled views registered
 * in onCreate.
 */
public class RegisterActivityVGolden extends ThemeActivity implements PersonalView, FormTextWatcher.FormTextWatcherListener, View.OnClickListener {
    private AccountView presenter;
    private FormLayoutBinding binding;
    /**
     * Eye-toggle state for the password (phoneInput) and confirm (addressInput) fields; false
     * means masked, and onClick flips each before using it.
     */
    private boolean visibility1 = false;
    private boolean visibility2 = false;
    /**
     * These "need" flags come from the REGISTER_COLUMN entries. isFormValid applies one only while
     * its field is visible. When a flag is false, an empty field passes, but a non-empty one must
     * still meet the length or format rule.
     */
    private boolean realName = false;
    private boolean idCard = false;
    private boolean phone = false;
    private boolean weChat = false;
    private boolean email = false;
    private boolean qq = false;
    /**
     * Starts true, so a visible noteInput counts as mandatory unless an expandCode column entry
     * sets it otherwise.
     */
    private boolean expand = true;
    /**
     * Parsed from PrefKeys.registerConfig and left null when that preference is empty; the SMS
     * send handlers read getProductNumber from it whenever bottomLayout is visible.
     */
    private CaptchaConfig registerData;
    private final String emailMatch = "^[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?$";
    /**
     * Applied to the WeChat field (codeInput): 5 to 20 letters, digits, '-' or '_'; "ab_12"
     * passes, "ab1" is too short.
     */
    private final String accountMatch = "[-_a-zA-Z0-9]{5,20}";
    /**
     * The two lookaheads reject all-digit and all-letter strings, then 8 to 14 ASCII letters or
     * digits must follow; "abc12345" passes, "12345678" and "abcdefgh" fail.
     */
    private final String passwordMatch = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,14}$";
    /**
     * Dialing code sent with a phone number; initViews sets a default, the picker overwrites it,
     * and onLoginSuccess stores it.
     */
    private String areaCode;
    /**
     * Text of the image currently shown in thumbImage; it is compared to remarkInput with exact,
     * case-sensitive equals.
     */
    private String captchaCode;
    /**
     * Only the VGolden branch of onSmsSent creates it; onDestroy cancels it so no tick runs
     * against destroyed views.
     */
    private CountDownTimer countDownTimer;
    private String captchaId;
    /**
     * When true, the third-party captcha (captchaTag) stands in for the image captcha in
     * isFormValid and onSubmitClick, and submitRegister adds captchaValidate.
     */
    private boolean captchaFlag;
    private boolean antiCheatFlag;// 是否开启智能验证码
    private String captchaValidate;// Captcha的校验码
    /**
     * Set true only by setCaptchaValidate with a non-empty value; close, cancel, error,
     * empty-validate, retry and presenter errors all clear it.
     */
    private boolean captchaTag = false;// Captcha的校验结果
    /**
     * Rebuilt on each showAreaPicker call; the confirm and cancel handlers act on the latest
     * instance.
     */
    private OptionsPickerView<PickerCodeItem> areaPicker;
    private final boolean reservedFlag = false;
    /**
     * Filled once in initViews in the order of the cached list; index 0 is the default code.
     */
    private final List<PickerCodeItem> areaCodes = new ArrayList<>();
    // antiCheatFlag 安全验证码 captchaFlag行为验证码
    private boolean ydPassFlag = false;
    /**
     * Invite code from the cached preference, the clipboard, OpenInstall data or showPlayAccount;
     * submitRegister falls back to it only when the invite field is hidden and expandHidden is
     * set.
     */
    private String inviteCode = "";
    /**
     * Set once showPlayAccount supplies a code; from then on OpenInstall install data no longer
     * overwrites the invite code.
     */
    private boolean inviteFilled = false;
    /**
     * Set by an EXPAND_HIDE value of "1" and never cleared in this class.
     */
    boolean expandHidden = false;

    /**
     * InputFilter contract: returning "" drops the inserted text, and null keeps it unchanged.
     * Only an insertion that is exactly one space is dropped. A paste of "a b" does not equal " "
     * and is kept whole.
     */
    private static CharSequence filterPasswordSpace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }

    /**
     * Same rule as filterPasswordSpace, for the confirm-password field: only a lone typed space is
     * discarded.
     */
    private static CharSequence filterConfirmPasswordSpace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }

    /**
     * Only afterTextChanged acts; most inputs share this watcher so each edit re-styles the submit
     * button.
     */
    private class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateViewWhenAfterTextChanged();
        }
    }

    /**
     * The agreement checkbox is the final condition of isFormValid, so each toggle re-evaluates
     * the button.
     */
    private void onAgreementToggled(CompoundButton buttonView, boolean isChecked) {
        updateViewWhenAfterTextChanged();
    }

    /**
     * Runs behind a one-second throttle. An invalid form does nothing, and the grey button is the
     * only hint. The checks after that stop at the first failure: the image captcha (skipped when
     * captchaFlag), then password equals confirm, then detailInput against passwordMatch. Each
     * failure shows a toast and focuses the field.
     */
    private void onSubmitClick(Object o) throws Exception {
        if (isFormValid()) {
            if (this.captchaFlag || this.binding.remarkInput.getText().toString().equals(this.captchaCode)) {
                if (this.binding.phoneInput.getText().toString().equals(this.binding.addressInput.getText().toString())) {
                    if (binding.detailInput.getText().toString().matches(passwordMatch)) {
                        // With anti-cheat on, the token dialog calls submitRegister with its
                        // token; otherwise the request goes out with a null token.
                        if (antiCheatFlag) {
                            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), this::submitRegister);
                        } else {
                            submitRegister(null);
                        }
                    } else {
                        ToastUtils.show(R.string.register_004,this);
                        this.binding.detailInput.requestFocus();
                    }
                } else {
                    ToastUtils.show(R.string.password_diff,this);
                    this.binding.addressInput.requestFocus();
                }
            } else {
                // A new image replaces captchaCode before the toast, so the rejected text cannot
                // be resubmitted against the same image.
                this.refreshCaptcha();
                ToastUtils.show(R.string.captcha_invalid,this);
                this.binding.remarkInput.requestFocus();
            }
        }
    }

    /**
     * Bound to taps on the captcha status box; clearing ydPassFlag routes the coming result to the
     * form status instead of the SMS flow.
     */
    private void onCaptchaRetry(Object o) throws Exception {
        this.captchaTag = false;
        ydPassFlag = false;
        startCaptcha();
    }

    /**
     * Send-code handler for cancelButton. An empty phone shows register_001. On non-Vg builds a
     * number under 11 characters shows register_002, so "1380013" (7) is rejected there. When
     * bottomLayout is visible, a captcha must pass before the SMS is requested. Otherwise
     * sendSmsCode goes straight out with an empty token and validate.
     */
    private void onSendCodeClick(Object o) throws Exception {
        if (TextUtils.isEmpty(binding.cityInput.getText())) {
            ToastUtils.show(R.string.register_001,this);
        } else if (!TextUtils.isEmpty(binding.cityInput.getText()) && binding.cityInput.getText().length() < 11 && !DeviceUtils2.isVg(this)) {
            ToastUtils.show(R.string.register_002,this);
        } else if (ViewAnimator.isVisible(binding.bottomLayout)) {
            ydPassFlag = true;
            // Needs registerData to be non-null, which holds only when the register config
            // preference was present in loadRegisterConfig.
            CaptchaLogin.initWatchMan(this, registerData.getProductNumber());
            startCaptcha();
        } else {
            this.presenter.sendSmsCode(binding.cityInput.getText().toString(), binding.titleText.getText().toString(), "", "");
        }
    }

    /**
     * Same checks and routing as onSendCodeClick, bound to confirmButton; onSmsSent disables that
     * button for the 60-second countdown on VGolden builds.
     */
    private void onResendCodeClick(Object o) throws Exception {
        if (TextUtils.isEmpty(binding.cityInput.getText())) {
            ToastUtils.show(R.string.register_001,this);
        } else if (!TextUtils.isEmpty(binding.cityInput.getText()) && binding.cityInput.getText().length() < 11 && !DeviceUtils2.isVg(this)) {
            ToastUtils.show(R.string.register_002,this);
        } else if (ViewAnimator.isVisible(binding.bottomLayout)) {
            ydPassFlag = true;
            CaptchaLogin.initWatchMan(this, registerData.getProductNumber());
            startCaptcha();
        } else {
            this.presenter.sendSmsCode(binding.cityInput.getText().toString(), binding.titleText.getText().toString(), "", "");
        }
    }

    /**
     * Single-column picker, so only options1 matters. An out-of-range index or an item with a null
     * code keeps the previous areaCode and title.
     */
    private void onAreaCodeSelected(int options1, int options2, int options3, View v) {
        if (areaCodes != null && areaCodes.size() > options1) {
            if (areaCodes.get(options1).getCode() != null) {
                areaCode = areaCodes.get(options1).getCode();
                binding.titleText.setText(areaCode);
            }
        }
    }

    /**
     * With a custom picker layout the confirm button is wired by hand: returnData hands the
     * current selection to the builder's listener, onAreaCodeSelected, before dismissing.
     */
    private void onAreaPickerConfirm(View v) {
        areaPicker.returnData();
        areaPicker.dismiss();
    }

    private void onAreaPickerCancel(View v) {
        areaPicker.dismiss();
    }

    /**
     * Styles the custom layout pickerview_custom_options and attaches its confirm and cancel
     * handlers; the ids looked up here must exist in that layout.
     */
    private void bindAreaPickerView(View clView) {
        clView.findViewById(R.id.outerContainer).setBackgroundResource(R.color.white);
        TextView tvSubmit = clView.findViewById(R.id.tvFinish);
        tvSubmit.setTextColor(ContextCompat.getColor(this, R.color.black1));
        TextView ivCancel = clView.findViewById(R.id.tvCancel);
        ivCancel.setTextColor(ContextCompat.getColor(this, R.color.black1));
        RelativeLayout appBarRl = clView.findViewById(R.id.rl_topbar);
        appBarRl.setBackgroundResource(R.color.bg_yellow);
        tvSubmit.setOnClickListener(this::onAreaPickerConfirm);
        ivCancel.setOnClickListener(this::onAreaPickerCancel);
    }

    /**
     * Close handler for the service dialog's close view; the clicked view is not used.
     */
    private static void closeAlertDialog(AlertDialog alertDialog, View view) {
        // 关闭弹窗
        alertDialog.dismiss();
    }

    /**
     * Same dismissal, attached to the iv_dialog_desc image.
     */
    private static void closeAlertDialogFromButton(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * The text is read after createImage so that captchaCode is taken for the image just set on
     * thumbImage.
     */
    private void refreshCaptcha() {
        binding.thumbImage.setImageBitmap(CaptchaGenerator.getInstance().createImage());
        captchaCode = CaptchaGenerator.getInstance().getText();
    }

    /**
     * Maps the form onto the request. The password is encoded, and userType is fixed at "00". The
     * area code goes only with a non-empty phone. If none was picked, the first list entry is used
     * and remembered for onLoginSuccess. An invite code comes from a visible noteInput or, when
     * hidden and expandHidden, from inviteCode. The SMS code comes from searchInput or zipInput,
     * depending on the build.
     */
    private void submitRegister(String token) {
        UserProfileRequest request = new UserProfileRequest();
        request.setUserCode(binding.detailInput.getText().toString());
        request.setPassword(PasswordEncoder.encode(binding.phoneInput.getText().toString()));
        request.setRealName(binding.stateInput.getText().toString());
        request.setIdCard(binding.nameInput.getText().toString());
        request.setPhone(binding.cityInput.getText().toString());
        request.setWechat(binding.codeInput.getText().toString());
        request.setEmail(binding.emailInput.getText().toString());
        request.setQq(binding.countryInput.getText().toString());
        request.setUserType("00");
        if (!TextUtils.isEmpty(binding.cityInput.getText().toString())) {
            if (!TextUtils.isEmpty(areaCode)) {
                request.setAreaCode(areaCode);
            } else {
                request.setAreaCode(areaCodes.get(0).getCode());
                areaCode = areaCodes.get(0).getCode();
            }
        }
        // 邀请码
        if (ViewAnimator.isVisible(binding.noteInput)) {
            request.setExpandCode(binding.noteInput.getText().toString());
        } else if (expandHidden && !inviteCode.equals("")) {
            request.setExpandCode(inviteCode);
        }
        // 短信验证码
        if (ViewAnimator.isVisible(binding.zipInput)) {
            // This is gated on zipInput being visible, while the text is read from searchInput on
            // VGolden builds.
            if (DeviceUtils2.isVGolden(this)) {
                request.setSmsPhoneCode(binding.searchInput.getText().toString());
            } else {
                request.setSmsPhoneCode(binding.zipInput.getText().toString());
            }
        }
        // The validate string and the token are only attached when their captcha mode is enabled,
        // so the request carries neither in image-captcha mode.
        if (captchaFlag) {
            request.setYdNECaptchaValidate(captchaValidate);
        }
        if (antiCheatFlag) {
            request.setYdtoken(token);
        }
        presenter.loginWithRequest(token, request);
    }

    /**
     * If the preference is empty, captchaFlag and antiCheatFlag stay false and the form falls back
     * to the image captcha with no token step. initWatchMan runs here ahead of time when
     * anti-cheat is on, so it is set up before submit asks for a token.
     */
    private void loadRegisterConfig() {
        StringPref registerResponse = PrefKeys.registerConfig;
        if (!TextUtils.isEmpty(registerResponse.load(this))) {
            registerData = new Gson().fromJson(registerResponse.load(this), new TypeToken<CaptchaConfig>() {
            }.getType());
            if (registerData != null && registerData.getRegister() != null) {
                captchaId = registerData.getRegister().getCaptchaId();
                antiCheatFlag = registerData.getRegister().isAntiCheatFlag();
                captchaFlag = registerData.getRegister().isCaptchaFlag();
                if (antiCheatFlag) {
                    CaptchaLogin.initWatchMan(this, registerData.getProductNumber());
                }
            }
        }
    }

    /**
     * Locks the invite field: focus, key listener and input type are all removed, so the filled
     * code cannot be edited; onTokenInvalid clears the text and turns focus and text input back
     * on.
     */
    private void fillExpandCode(String code) {
        binding.noteInput.setText(code);
        binding.noteInput.clearFocus();
        binding.noteInput.setFocusable(false);
        binding.noteInput.setFocusableInTouchMode(false);
        binding.noteInput.setKeyListener(null);
        binding.noteInput.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Builds a non-cancelable dialog, so only the two tappable views inside close it. The whole
     * dialog is skipped when it has no window. setLayout is called after show so the wrap_content
     * size applies to the window as shown.
     */
    private void showServiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.activity_dialog1, null);
        ImageView serviceDialog = customView.findViewById(R.id.iv_service_dialog);
        String serviceImg = PrefKeys.serviceDialogImage.load(this);
        if (!TextUtils.isEmpty(serviceImg)) {
            ImageLoader.loadImageNoPlaceholder(serviceDialog, serviceImg, this);
        }
        builder.setView(customView);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customView.findViewById(R.id.dialog_close).setOnClickListener(view -> closeAlertDialog(alertDialog, view));
            customView.findViewById(R.id.iv_dialog_desc).setOnClickListener(view -> closeAlertDialogFromButton(alertDialog, view));
            alertDialog.show();
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The four SDK callbacks all funnel into onCaptchaResult. Close, error and cancel clear
     * captchaTag and report "not_pass". A validate string reports "success". An empty validate
     * reports "fail". onCaptchaResult then chooses between the SMS flow and the form status box.
     */
    private void startCaptcha() {
        CaptchaListener captchaListener = new CaptchaListener() {
            String result = "";
            @Override
            public void onClose() {
                captchaTag = false;
                result = "not_pass";
                onCaptchaResult(result, "");
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                if (!TextUtils.isEmpty(validate)) {
                    this.result = "success";
                    onCaptchaResult(this.result, validate);
                } else {
                    captchaTag = false;
                    this.result = "fail";
                    onCaptchaResult(this.result, "");
                }
            }

            @Override
            public void onError(int code, String message) {
                captchaTag = false;
                result = "not_pass";
                onCaptchaResult(result, "");
            }

            @Override
            public void onCancel() {
                captchaTag = false;
                result = "not_pass";
                onCaptchaResult(result, "");
            }

            @Override
            public void onReady() {
            }
        };
        CaptchaLogin.startCaptcha(this, captchaId, captchaListener);
    }

    /**
     * Empty input is ignored, so a failed attempt leaves the older captchaValidate in place while
     * captchaTag is already false.
     */
    private void setCaptchaValidate(String validate) {
        if (!TextUtils.isEmpty(validate)) {
            captchaValidate = validate;
            captchaTag = true;
            updateViewWhenAfterTextChanged();
        }
    }

    /**
     * Only the VWhiteBlue check swaps in the drawable; other builds keep the layout's background.
     */
    private void applyThemeBackground() {
        if (DeviceUtils2.isVWhiteBlue(this)) {
            binding.bodyLayout.setBackgroundResource(R.drawable.lgin);
        }
    }

    /**
     * Changes colours only; the button stays clickable, which is why onSubmitClick runs
     * isFormValid again.
     */
    private void updateViewWhenAfterTextChanged() {
        if (isFormValid()) {
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.bg_yellow));
            binding.submitButton.setBackgroundResource(R.drawable.create_5);
        } else {
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.black4));
            binding.submitButton.setBackgroundResource(R.drawable.create_4);
        }
    }

    /**
     * Returns false at the first failing rule; hidden optional fields are skipped. On non-Vg
     * builds an ID of 17 characters fails even when optional, and an empty optional one passes.
     * The phone minimum is 6 on Vg builds and 11 elsewhere.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.detailInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            return false;
        }
        if (binding.phoneInput.getText().length() < 6) {
            return false;
        }
        // Real name is only checked for emptiness, and only when marked as needed.
        if (ViewAnimator.isVisible(binding.stateInput)) {
            if (realName) {
                if (TextUtils.isEmpty(binding.stateInput.getText())) {
                    return false;
                }
            }
        }
        if (ViewAnimator.isVisible(binding.nameInput)) {
            if (DeviceUtils2.isVg(this)) {
                if (idCard) {
                    if (TextUtils.isEmpty(binding.nameInput.getText()) || binding.nameInput.getText().length() < 6) {
                        return false;
                    }
                } else if (!TextUtils.isEmpty(binding.nameInput.getText()) && binding.nameInput.getText().length() < 6) {
                    return false;
                }
            } else {
                if (idCard) {
                    if (TextUtils.isEmpty(binding.nameInput.getText()) || binding.nameInput.getText().length() < 18) {
                        return false;
                    }
                } else if (!TextUtils.isEmpty(binding.nameInput.getText()) && binding.nameInput.getText().length() < 18) {
                    return false;
                }
            }
        }
        // formLayout and cityInput are shown and hidden together by the phone column, so the group
        // is judged on the outer layout.
        if (ViewAnimator.isVisible(binding.formLayout)) {
            if (DeviceUtils2.isVg(this)) {
                if (phone) {
                    if (TextUtils.isEmpty(binding.cityInput.getText()) || binding.cityInput.getText().length() < 6) {
                        return false;
                    }
                    // The SMS code field is the one shown for this build: searchInput under
                    // bottomLayout on VGolden builds, zipInput under contentLayout otherwise. It
                    // is only required when the phone itself is required.
                    if (DeviceUtils2.isVGolden(this)) {
                        if (ViewAnimator.isVisible(binding.bottomLayout)) {
                            if (TextUtils.isEmpty(binding.searchInput.getText())) {
                                return false;
                            }
                        }
                    } else {
                        if (ViewAnimator.isVisible(binding.contentLayout)) {
                            if (TextUtils.isEmpty(binding.zipInput.getText())) {
                                return false;
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(binding.cityInput.getText()) && binding.cityInput.getText().length() < 6) {
                    return false;
                }
            } else {
                if (phone) {
                    if (TextUtils.isEmpty(binding.cityInput.getText()) || binding.cityInput.getText().length() < 11) {
                        return false;
                    }
                    if (DeviceUtils2.isVGolden(this)) {
                        if (ViewAnimator.isVisible(binding.bottomLayout)) {
                            if (TextUtils.isEmpty(binding.searchInput.getText())) {
                                return false;
                            }
                        }
                    } else {
                        if (ViewAnimator.isVisible(binding.contentLayout)) {
                            if (TextUtils.isEmpty(binding.zipInput.getText())) {
                                return false;
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(binding.cityInput.getText()) && binding.cityInput.getText().length() < 11) {
                    return false;
                }
            }
        }
        if (ViewAnimator.isVisible(binding.codeInput)) {
            if (weChat) {
                if (TextUtils.isEmpty(binding.codeInput.getText()) || !binding.codeInput.getText().toString().matches(accountMatch)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(binding.codeInput.getText()) && !binding.codeInput.getText().toString().matches(accountMatch)) {
                return false;
            }
        }
        if (ViewAnimator.isVisible(binding.emailInput)) {
            if (email) {
                if (TextUtils.isEmpty(binding.emailInput.getText()) || !binding.emailInput.getText().toString().matches(emailMatch)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(binding.emailInput.getText()) && !binding.emailInput.getText().toString().matches(emailMatch)) {
                return false;
            }
        }
        // The QQ field is checked only for a length of at least 5; no digit rule is applied here.
        if (ViewAnimator.isVisible(binding.countryInput)) {
            if (qq) {
                if (TextUtils.isEmpty(binding.countryInput.getText()) || binding.countryInput.getText().length() < 5) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(binding.countryInput.getText()) && binding.countryInput.getText().length() < 5) {
                return false;
            }
        }
        // The invite code needs only to be non-empty when required; a code locked in by
        // fillExpandCode satisfies this.
        if (ViewAnimator.isVisible(binding.noteInput)) {
            if (expand) {
                if (TextUtils.isEmpty(binding.noteInput.getText())) {
                    return false;
                }
            }
        }
        // Only presence is checked; whether it equals the password is left to onSubmitClick so the
        // button can light up first.
        if (TextUtils.isEmpty(binding.addressInput.getText())) {
            return false;
        }
        // With the third-party captcha the image text is ignored; otherwise remarkInput must equal
        // captchaCode exactly, and "AB12" against "ab12" fails.
        if (captchaFlag) {
            if (!captchaTag) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.remarkInput.getText()) || !binding.remarkInput.getText().toString().equals(captchaCode)) {
                return false;
            }
        }
        return binding.agreeCheckBox.isChecked();
    }

    /**
     * The JSON maps column names to NeedShowFlags. Unknown names and null entries are skipped.
     * isShow sets visibility, isNeed sets the matching flag, and the hint becomes the required or
     * the optional string. For example, email shown but not needed makes emailInput visible with
     * hint register_013. Empty is then allowed, but text must still match emailMatch.
     */
    private void applyRegisterColumnConfig(String value) {
        Map<String, NeedShowFlags> data = new Gson().fromJson(value, new TypeToken<HashMap<String, NeedShowFlags>>() {
        }.getType());
        if (data != null && data.size() > 0) {
            for (String key : data.keySet()) {
                switch (key) {
                    // 真实姓名
                    case "realName":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.stateInput, data.get(key).isShow());
                            realName = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.stateInput.setHint(realName ? R.string.register_016 : R.string.register_017);
                            }
                        }
                        break;
                    // 身份证
                    case "idCard":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.nameInput, data.get(key).isShow());
                            idCard = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.nameInput.setHint(idCard ? R.string.register_014 : R.string.register_015);
                            }
                        }
                        break;
                    // 电话
                    case "phone":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.formLayout, data.get(key).isShow());
                            ViewAnimator.setVisibleOrGone(binding.cityInput, data.get(key).isShow());
                            phone = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.cityInput.setHint(phone ? R.string.register_019 : R.string.register_020);
                            }
                            // An SMS verify flag of "1" overrides the phone column. The row is
                            // forced visible and mandatory with the required hint, and the SMS row
                            // for this build is shown. Any other value hides both SMS rows.
                            if ("1".equals(PrefKeys.smsVerifyFlag.load(this))) {
                                if (DeviceUtils2.isVGolden(this)) {
                                    ViewAnimator.setVisibleOrGone(binding.bottomLayout, true);
                                    ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
                                } else {
                                    ViewAnimator.setVisibleOrGone(binding.bottomLayout, false);
                                    ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
                                }
                                binding.cityInput.setHint(R.string.register_019);
                                ViewAnimator.setVisibleOrGone(binding.formLayout, true);
                                ViewAnimator.setVisibleOrGone(binding.cityInput, true);
                                phone = true;
                            } else {
                                ViewAnimator.setVisibleOrGone(binding.bottomLayout, false);
                                ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
                            }
                        }
                        break;
                    // 邮箱
                    case "email":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.emailInput, data.get(key).isShow());
                            email = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.emailInput.setHint(email ? R.string.register_012 : R.string.register_013);
                            }
                        }
                        break;
                    // 微信号
                    case "wechat":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.codeInput, data.get(key).isShow());
                            weChat = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.codeInput.setHint(weChat ? R.string.register_021 : R.string.register_022);
                            }
                        }
                        break;
                    case "qq":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.countryInput, data.get(key).isShow());
                            qq = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.countryInput.setHint(qq ? R.string.register_018 : R.string.register_023);
                            }
                        }
                        break;
                    // 推广码
                    case "expandCode":
                        if (data.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.noteInput, data.get(key).isShow());
                            expand = data.get(key).isNeed();
                            if (data.get(key).isShow()) {
                                binding.noteInput.setHint(expand ? R.string.register_025 : R.string.register_026);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A cached value that differs from the register_011 string is parsed as an AreaCodeResponse.
     * Each code is wrapped as a PickerCodeItem, and the first becomes areaCode. When it equals
     * that string, areaCode takes the string itself and the picker list stays empty.
     */
    private void initViews() {
        StringPref resWrapper = PrefKeys.areaCodeConfig;
        if (!resWrapper.load(this).equals(getString(R.string.register_011))) {
            AreaCodeResponse areas = new Gson().fromJson(resWrapper.load(this), new TypeToken<AreaCodeResponse>() {
            }.getType());
            for (int i = 0; i < areas.getAreaCode().size(); i++) {
                PickerCodeItem item = new PickerCodeItem();
                item.setCode(areas.getAreaCode().get(i));
                areaCodes.add(item);
            }
            areaCode = areas.getAreaCode().get(0);
        } else {
            areaCode = getString(R.string.register_011);
        }

        if (areaCodes != null && areaCodes.size() > 0) {
            binding.titleText.setText(areaCodes.get(0).getCode());
        } else {
            binding.titleText.setText(areaCode);
        }
        // Account field changes feed the shared watcher so the button reacts as the user types.
        binding.detailInput.addTextChangedListener(new SimpleTextWatcher());
        // 登录密码规则校验
        binding.phoneInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    return filterPasswordSpace(source, start, end, dest, dstart, dend);
                }
        });
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher());
        // 确认登录密码规则校验
        binding.addressInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    return filterConfirmPasswordSpace(source, start, end, dest, dstart, dend);
                }
        });
        binding.addressInput.addTextChangedListener(new SimpleTextWatcher());
        // 根据账号类型过滤特殊字符
        if (DeviceUtils2.isVg(this)) {
            // Vg builds filter the real-name input with InputCharFilter's default rule; other
            // builds route edits through FormTextWatcher, which reports back through
            // afterTextChanged.
            binding.stateInput.setFilters(new InputFilter[]{new InputCharFilter()});
        } else {
            binding.stateInput.addTextChangedListener(new FormTextWatcher(binding.stateInput, this));
        }
        binding.emailInput.addTextChangedListener(new SimpleTextWatcher());
        binding.nameInput.addTextChangedListener(new SimpleTextWatcher());
        if (DeviceUtils2.isVg(this)) {
            // On Vg builds the ID field rejects the characters in this pattern, and LengthFilter
            // caps it at 18. The watcher added above still fires, since filters and watchers are
            // separate.
            binding.nameInput.setFilters(new InputFilter[]{new InputCharFilter(
                            "['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]"),
                    new InputFilter.LengthFilter(18)});
        } else {
            binding.nameInput.addTextChangedListener(new FormTextWatcher(binding.nameInput, this));
        }
        binding.cityInput.addTextChangedListener(new SimpleTextWatcher());
        binding.codeInput.addTextChangedListener(new SimpleTextWatcher());
        binding.countryInput.addTextChangedListener(new SimpleTextWatcher());
        binding.noteInput.addTextChangedListener(new SimpleTextWatcher());
        binding.remarkInput.addTextChangedListener(new SimpleTextWatcher());
        // Watches the same SMS code field that isFormValid reads for this build.
        if (DeviceUtils2.isVGolden(this)) {
            binding.searchInput.addTextChangedListener(new SimpleTextWatcher());
        } else {
            binding.zipInput.addTextChangedListener(new SimpleTextWatcher());
        }
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreementToggled(buttonView, isChecked);
        });
        // Draws the first image so captchaCode holds text before the user can type a captcha.
        refreshCaptcha();

        // Adds a clickable agreement link. LinkMovementMethod is required for the span to receive
        // taps, while a tap elsewhere on subtitleText toggles the checkbox through onClick.
        SpannableStringBuilder sp = new SpannableStringBuilder(binding.subtitleText.getText());
        LocaleUtil.setLinkSpan(this, sp, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goToActivityAnimated(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(BrowserLauncher.getLinkColor(RegisterActivityVGolden.this));
                ds.setUnderlineText(true);
            }
        });
        binding.subtitleText.setText(sp, TextView.BufferType.SPANNABLE);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Chooses the captcha UI: headerLayout for the third-party captcha when captchaFlag is set,
     * leftPanel otherwise. It runs in onCreate and again after showAccounts.
     */
    private void updateExpandVisibility() {
        if (captchaFlag) {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
            ViewAnimator.setVisibleOrGone(binding.leftPanel, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
            ViewAnimator.setVisibleOrGone(binding.leftPanel, true);
        }
    }

    /**
     * Emits a single value and never completes; the subscriber in onCaptchaResult handles one
     * result per Observable.
     */
    private static void emitResult(String result, ObservableEmitter<String> emitter) throws Throwable {
        emitter.onNext(result);
    }

    /**
     * Shows the form-style status for the result, stores a non-empty validate (which also sets
     * captchaTag), then re-styles the button.
     */
    private void applyCaptchaResult(String validate, String result) throws Throwable {
        updateCaptchaStatus(false, result);
        setCaptchaValidate(validate);
        updateViewWhenAfterTextChanged();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before anything touches a view, and the presenter is created
        // before the config loads and the column and invite requests.
        super.onCreate(savedInstanceState);
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.applyStatusBar(this);

        // Gives the toolbar a fixed 44dp height (converted by dpToPxRounded) pinned to the
        // parent's top.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0F,this));
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        binding.toolbarLayout.setLayoutParams(layoutParams);

        // These views go through onClick directly; submit, captcha status and both SMS buttons use
        // RxView below with a one-second throttleFirst, which drops extra taps inside that window.
        binding.captionText.setOnClickListener(this);
        binding.thumbImage.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.previewImage.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.menuImage.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        presenter = new AccountPresenter(this, this);
        loadRegisterConfig();
        // Puts the status box into its neutral default state before any captcha runs.
        updateCaptchaStatus(false, "");
        applyThemeBackground();

        initViews();

        // 状态栏logo
        String licenseLogo = PrefKeys.licenseLogo.load(this);
        // The license logo is shown only for a non-empty, valid URL; otherwise the view is hidden.
        if (!TextUtils.isEmpty(licenseLogo) && URLUtil.isValidUrl(licenseLogo)) {
            ViewAnimator.setVisibleOrGone(binding.statusImage, true);
            ImageLoader.loadImageNoPlaceholder(binding.statusImage, licenseLogo, this);
        } else {
            ViewAnimator.setVisibleOrGone(binding.statusImage, false);
        }

        // 服务的logo
        String serviceImg = PrefKeys.serviceImage.load(this);
        if (!TextUtils.isEmpty(serviceImg)) {
            ViewAnimator.setVisibleOrGone(binding.menuImage, true);
            ImageLoader.loadImageNoPlaceholder(binding.menuImage, serviceImg, this);
        }
        // Both answers arrive later through showAccounts and showPlayAccount, which can change
        // visibility, flags and the invite code after initViews.
        presenter.loadAccounts();
        presenter.fetchNickname();

        StringPref instance = PrefKeys.inviteCode;
        // 推广码：优先读取缓存，否则从剪贴板中的链接解析
        if (!TextUtils.isEmpty(instance.load(this))) {
            inviteCode = instance.load(this);
            fillExpandCode(inviteCode);
        } else {
            String clip = ClipboardHelper.getClipboardText(this);
            if (!TextUtils.isEmpty(clip)) {
                // Takes the text after "ttpaste=" (8 characters). It cuts at "ttcode=" if present,
                // then at the first "&". For example "...ttpaste=AB12&y=1" yields "AB12", which is
                // cached and locked into the field. The clipboard is cleared whenever the marker
                // is found, even when the code comes out empty.
                if (clip.contains("ttpaste=")) {
                    int i = clip.indexOf("ttpaste=");
                    String substring = clip.substring(i + 8);
                    if (substring.contains("ttcode=")) {
                        substring = substring.substring(0, substring.indexOf("ttcode="));
                    }
                    if (substring.contains("&")) {
                        substring = substring.substring(0, substring.indexOf("&"));
                    }
                    if (!TextUtils.isEmpty(substring)) {
                        inviteCode = substring;
                        instance.store(inviteCode, this);
                        fillExpandCode(inviteCode);
                    }
                    ClipboardHelper.setClipboardText(this, "", false);
                }
            }
        }
        // Reads the "exp" value from the OpenInstall install data JSON and fills it unless
        // showPlayAccount already set inviteFilled. This value is not cached, and malformed JSON
        // is only logged.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(@NonNull AppData data) {
                Log.d("OpenInstall", "getInstall : installData = " + data.toString());
                try {
                    if (!"".equals(data.getData())) {
                        JSONObject jsonObject = new JSONObject(data.getData());
                        String exp = jsonObject.optString("exp");
                        if (!TextUtils.isEmpty(exp) && !inviteFilled) {
                            inviteCode = exp;
                            fillExpandCode(exp);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        updateExpandVisibility();

        // throttleFirst passes the first tap and ignores the rest for one second, which stops
        // double registration requests.
        RxView.clicks(binding.submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);

        RxView.clicks(binding.shadowView)
                .throttleFirst(1000L,TimeUnit.MILLISECONDS)
                .subscribe(this::onCaptchaRetry);

        RxView.clicks(binding.cancelButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSendCodeClick);

        RxView.clicks(binding.confirmButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onResendCodeClick);

        // 不同业务logo适配
        if (!DeviceUtils2.isVGolden(this)) {
            // Builds other than VGolden remove the compound icons from every input and the
            // area-code label.
            binding.nameInput.setCompoundDrawables(null, null, null, null);
            binding.emailInput.setCompoundDrawables(null, null, null, null);
            binding.cityInput.setCompoundDrawables(null, null, null, null);
            binding.phoneInput.setCompoundDrawables(null, null, null, null);
            binding.countryInput.setCompoundDrawables(null, null, null, null);
            binding.addressInput.setCompoundDrawables(null, null, null, null);
            binding.zipInput.setCompoundDrawables(null, null, null, null);
            binding.stateInput.setCompoundDrawables(null, null, null, null);
            binding.noteInput.setCompoundDrawables(null, null, null, null);
            binding.detailInput.setCompoundDrawables(null, null, null, null);
            binding.remarkInput.setCompoundDrawables(null, null, null, null);
            binding.codeInput.setCompoundDrawables(null, null, null, null);
            binding.titleText.setCompoundDrawables(null, null, null, null);
        }

        if (DeviceUtils2.isVGolden(this)) {
            binding.iconImage.setImageResource(R.drawable.ic_ub);
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_ubm2);
        }
        // 注册监听事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        CaptchaLogin.destroyCaptcha();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile info) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onLoginSuccess(UserInfo3 info) {
        if (info != null) {
            UserSession.saveUserInfoV2(this, info);
            UserProfile profile = new UserProfile();
            profile.setUserId(info.getUserId());
            profile.setUserCode(info.getUserCode());
            profile.setBalance(info.getBalance());
            profile.setExpandCode(info.getExpandCode());
            profile.setAddDefaultExpand(info.isAddDefaultExpand());
            profile.setMaxBonusGroup(info.getBonusGroupName());
            profile.setMinBonusGroup(info.getMinBonusGroupName());
            profile.setUserName(binding.detailInput.getText().toString());
            if (!TextUtils.isEmpty(binding.cityInput.getText().toString())) {
                PrefKeys.lastAreaCode.store(areaCode,this);
            }
            EventBus.getDefault().post(profile);
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onErrorCode(int code) {
        refreshCaptcha();
        captchaTag = false;
        updateCaptchaStatus(false, "");
        updateViewWhenAfterTextChanged();
    }

    @Override
    public void onNetworkError() {
        captchaTag = false;
        updateViewWhenAfterTextChanged();
    }

    @SuppressLint("CheckResult")
    public void onCaptchaResult(String result, String captchaValidate) {
        if (ydPassFlag && result.equals("success")) {
            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), ydtoken ->
                    presenter.sendSmsCode(
                            binding.cityInput.getText().toString(),
                            binding.titleText.getText().toString(),
                            ydtoken, captchaValidate));
            // The flag is cleared on success here. After a failed or closed captcha in the SMS
            // flow, neither branch runs and the flag stays set until the form captcha is retried,
            // which clears it so that result goes to the status box.
            ydPassFlag = false;
        } else if (!ydPassFlag) {
            Observable.<String>create(emitter -> emitResult(result, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> applyCaptchaResult(captchaValidate, status));
        }
    }

    @Override
    public void showAccounts(List<SystemConfigEntity> sysAccounts) {
        if (sysAccounts != null && sysAccounts.size() > 0) {
            for (SystemConfigEntity config :sysAccounts) {
                switch (config.getKey()) {
                    case "REGISTER_COLUMN": // 填写
                        applyRegisterColumnConfig(config.getValue());
                        break;
                    case "ALLOW_PLAY_FOR_FREE": // 试玩
                        ViewAnimator.setVisibleOrGone(binding.captionText, "1".equals(config.getValue()));
                        PrefKeys.allowPlayForFree.store("1".equals(config.getValue()),this);
                        break;
                    case "EXPAND_HIDE":
                        String value = config.getValue() == null ? "" : config.getValue();
                        if (value.equals("1")) {
                            ViewAnimator.setVisibleOrGone(binding.noteInput, false);
                            expandHidden = true;
                        }
                        break;
                    default:
                        break;
                }
            }
            updateExpandVisibility();
        }
    }

    @Override
    public void onSmsSent() {
        binding.cityInput.setEnabled(false);
        if (DeviceUtils2.isVGolden(this)) {
            binding.confirmButton.setEnabled(false);
            binding.searchInput.setFocusableInTouchMode(true);
            binding.searchInput.setEnabled(true);
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: 59,400 ms left shows "59s".
                    binding.confirmButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%ds", millisUntilFinished / 1000L));
                }

                @Override
                public void onFinish() {
                    binding.confirmButton.setText(getString(R.string.register_024));
                    binding.confirmButton.setEnabled(true);
                    binding.searchInput.setFocusableInTouchMode(true);
                    binding.searchInput.setEnabled(true);
                }
            }.start();
        } else {
            binding.cancelButton.setEnabled(false);
            binding.zipInput.setFocusableInTouchMode(true);
            binding.zipInput.setEnabled(true);
        }
    }

    /**
     * Builds a new picker each time from areaCodes; with an empty list nothing can be chosen, and
     * onAreaCodeSelected's bounds check keeps areaCode unchanged.
     */
    public void showAreaPicker() {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, this::onAreaCodeSelected)
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindAreaPickerView)
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.light_font19))
                .setDividerColor(ContextCompat.getColor(this, R.color.white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.bg_yellow));
        areaPicker = pickerBuilder.build();
        areaPicker.setPicker(areaCodes);
        areaPicker.show();
    }

    @Override
    public void showPlayAccount(String info) {
        if (!TextUtils.isEmpty(info)) {
            inviteFilled = true;
            inviteCode = info;
            fillExpandCode(inviteCode);
        }
    }

    /**
     * The result string chooses icons and text: "fail", "success", "not_pass", and anything else,
     * including "", for the neutral default. isLogin true always uses the shadow background with
     * green_600 text. false uses red for failures, green for success and grey by default. Every
     * call in this class passes false.
     */
    public void updateCaptchaStatus(boolean isLogin, String result) {
        switch (result) {
            case "fail":
                if (isLogin) {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_shadow));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.green_600));
                } else {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_error));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.color_F15A5D));
                }
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_error));
                binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.help_error));
                binding.hintText.setText(R.string.register_037);
                break;
            case "success":
                if (isLogin) {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_shadow));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.green_600));
                } else {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_complete));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.green_400));
                }
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_complete));
                binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.help_complete));
                binding.hintText.setText(R.string.register_038);
                break;
            case "not_pass":
                if (isLogin) {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_shadow));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.green_600));
                } else {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_error));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.color_F15A5D));
                }
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_dev_error));
                binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.help_error));
                binding.hintText.setText(R.string.register_036);
                break;
            default:
                if (isLogin) {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_shadow));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.green_600));
                } else {
                    binding.shadowView.setBackground(ContextCompat.getDrawable(this, R.drawable.rec_grey));
                    binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.colorD5D5DA));
                }
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.captcha_default));
                binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.help_default));
                binding.hintText.setText(R.string.register_039);
                break;
        }
    }

    @Override
    public void onTokenInvalid() {
        PrefKeys.inviteCode.reset(this);
        binding.noteInput.setText("");
        binding.noteInput.setFocusable(true);
        binding.noteInput.setFocusableInTouchMode(true);
        binding.noteInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateViewWhenAfterTextChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.captionText.getId()) {
            Intent intent = new Intent(this, FreeTrialActivity.class);
            startIntentAnimated(intent);
        } else if (v.getId() == binding.thumbImage.getId()) { // 刷新验证码！
            refreshCaptcha();
        } else if (v.getId() == binding.subtitleText.getId()) {
            // Toggling the checkbox from the text also fires onAgreementToggled, so the button
            // state follows.
            binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
        } else if (v.getId() == binding.previewImage.getId()) {
            if ((visibility1 = !visibility1)) {
                // open  睁眼
                binding.previewImage.setImageResource(R.drawable.ic_eyes_open);
                binding.phoneInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // close 闭眼
                binding.previewImage.setImageResource(R.drawable.ic_eyes_close);
                binding.phoneInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.phoneInput.setSelection(binding.phoneInput.getText().toString().length());
        } else if (v.getId() == binding.avatarImage.getId()) {
            if ((visibility2 = !visibility2)) {
                // open  睁眼
                binding.avatarImage.setImageResource(R.drawable.ic_eyes_open);
                binding.addressInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // close 闭眼
                binding.avatarImage.setImageResource(R.drawable.ic_eyes_close);
                binding.addressInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.addressInput.setSelection(binding.addressInput.getText().toString().length());
        } else if (v.getId() == binding.menuImage.getId()) {
            showServiceDialog();
        } else if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.titleText.getId()) {
            // Opens the area-code picker from the code label; a choice is written back to
            // titleText by onAreaCodeSelected.
            showAreaPicker();
        }
    }
}
