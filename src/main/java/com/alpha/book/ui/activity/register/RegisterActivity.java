/*
 * Runs the account registration screen. Cached preferences and the presenter's system-config reply
 * decide which fields are shown and which are required, and every edit re-runs isFormValid to grey
 * or colour the submit button. Verification uses one of two paths: a third-party slider captcha
 * when captchaFlag is set, or a locally generated image code otherwise. An optional anti-cheat
 * token can also be required before the SMS or register call. An invite (expand) code may come
 * from preferences, a pasted marker, the install SDK or the presenter, and fillExpandCode locks
 * the field once it is filled. A successful register posts a UserProfile on EventBus; this
 * activity subscribes to that event and finishes itself.
 */
package com.alpha.book.ui.activity.register;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import ui.install.BaseActivity;

import utils.ImmersiveUtils;

import app.account.AccountPresenter;
import app.account.AccountView;
import app.account.PersonalView;
import app.balance.request.UserProfileRequest;
import app.base.PrefKeys;
import binding.CurrencyInfo;
import app.helper.BrowserLauncher;
import app.helper.CaptchaGenerator;
import app.helper.CaptchaLogin;
import app.helper.FormTextWatcher;
import app.helper.ImageLoader;
import app.helper.InputCharFilter;
import app.helper.ViewAnimator;
import app.model.UserProfile;
import app.util.DeviceUtils2;
import app.util.PasswordEncoder;
import app.util.ToastUtils;
import app.util.UserSession;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.book.R;
import com.alpha.common.ui.activity.register.AgreementActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.expansion.util.SpanUtils;
import com.alpha.origin.entity.homepage.AreaCodeResponse;
import com.alpha.origin.entity.homepage.PickerCodeItem;
import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.alpha.origin.entity.personal.NeedShowFlags;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.captcha.CaptchaListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements PersonalView, FormTextWatcher.FormTextWatcherListener, View.OnClickListener {

    private OptionsPickerView<PickerCodeItem> areaPicker;
    private final List<PickerCodeItem> areaCodes = new ArrayList<>();
    /**
     * Per-field "required" flags that applyFieldConfig overwrites from server config. Until that
     * reply arrives, every field except the expand code is treated as optional, because
     * expandCodeNeeded alone starts as true.
     */
    private boolean passwordVisible = false, confirmPasswordVisible = false, realNameNeeded = false, idCardNeeded = false, phoneNeeded = false, wechatNeeded = false, emailNeeded = false, qqNeeded = false, expandCodeNeeded = true;
    /**
     * Characters allowed in the ID-card field on the non-Vg layout: digits plus x/X.
     * filterIdCardChars also limits x/X to the eighteenth position.
     */
    private final String[] idCardChars = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};
    private final String emailRegex = "^[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?$";
    /**
     * The whole wechat value must be 5 to 20 characters drawn from letters, digits, '-' and '_',
     * so "ab_12" passes and "ab1" fails.
     */
    private final String wechatRegex = "[-_a-zA-Z0-9]{5,20}";
    /**
     * The text must be 8 to 14 letters or digits and may not be all digits or all letters.
     * "abc12345" passes, while "12345678" and "abcdefgh" fail. onSubmitClick applies it to
     * thirdInput.
     */
    private final String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,14}$";
    /**
     * Both flags come from the cached register config. captchaFlag selects the slider path over
     * the local image code, and antiCheatFlag adds a token dialog before submitting.
     */
    private boolean captchaFlag, antiCheatFlag;
    /**
     * captchaCode is the text of the locally drawn image, and captchaValidate is the value
     * returned by a passed slider. areaCode is sent with the phone number.
     */
    private String captchaId, areaCode, captchaCode, captchaValidate;
    private CaptchaConfig registerData;
    /**
     * Set only by onCaptchaValidated. It is cleared on any slider failure, network error or error
     * code, so the slider must be passed again.
     */
    private boolean captchaPassed = false;
    private final boolean bypassCaptcha = false;
    private CurrencyInfo binding;
    private AccountView presenter;
    /**
     * When true, the next successful slider result is spent on requesting an SMS code instead of
     * unlocking the form. onSmsButtonClick sets it, and onCaptchaDelay and handleCaptchaResult
     * clear it.
     */
    private boolean pendingSubmit = false;
    private String expandCodeValue = "";
    /**
     * Set once showPlayAccount delivers a code, so the install SDK callback no longer overwrites
     * it.
     */
    private boolean inviteFromLink = false;
    /**
     * Set by the EXPAND_HIDE config entry. submitRegister then sends the stored expandCodeValue
     * even though ninthInput is hidden.
     */
    boolean expandHidden = false;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or view update below, since all of them go
        // through it.
        binding = CurrencyInfo.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.labelTwo.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.labelOne.setOnClickListener(this);
        binding.iconTwo.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.iconEight.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // The presenter is created before loadAccounts and fetchNickname are called on it further
        // down.
        presenter = new AccountPresenter(this, this);
        // Loads the cached config first so captchaFlag and antiCheatFlag are known before
        // applyCaptchaVisibility runs at the end of onCreate.
        loadRegisterConfig();
        // An empty type falls to the default branch of updateStatusView, which shows the neutral
        // "tap to verify" look.
        updateStatusView(false, "");
        initViews();
        // The register banner is shown only when a stored image URL exists; otherwise iconFive
        // takes no space.
        if (!TextUtils.isEmpty(PrefKeys.registerImage.load(this))) {
            ImageLoader.loadImageNoPlaceholder(binding.iconFive, PrefKeys.registerImage.load(this), this);
        } else {
            binding.iconFive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(PrefKeys.codeEntryImage.load(this))) {
            ViewAnimator.setVisibleOrGone(binding.iconEight, true);
            ImageLoader.loadImageNoPlaceholder(binding.iconEight, PrefKeys.codeEntryImage.load(this), this);
        }
        presenter.loadAccounts();
        presenter.fetchNickname();
        // A stored invite code takes precedence, and the pasted marker is parsed only when none is
        // stored.
        if (!TextUtils.isEmpty(PrefKeys.expandCode.load(this))) {
            expandCodeValue = PrefKeys.expandCode.load(this);
            fillExpandCode(expandCodeValue);
        } else {
            // Extracts the value that follows "ttpaste=" and stops before any "ttcode=" or "&".
            // For example, "hi ttpaste=AB12&x=1" yields "AB12".
            String data = ImmersiveUtils.getText(this);
            if (data != null && !TextUtils.isEmpty(data)) {
                if (data.contains("ttpaste=")) {
                    int startIndex = data.indexOf("ttpaste=");
                    String paste = data.substring(startIndex + "ttpaste=".length());
                    if (paste.contains("ttcode=")) {
                        int newStartIndex = paste.indexOf("ttcode=");
                        paste = paste.substring(0, newStartIndex);
                    }
                    if (paste.contains("&")) {
                        int newStartIndex = paste.indexOf("&");
                        paste = paste.substring(0, newStartIndex);
                    }
                    // An empty extract such as from "ttpaste=&x" is not stored, but the source
                    // text is still reset below.
                    if (!TextUtils.isEmpty(paste)) {
                        PrefKeys.expandCode.store(paste, this);
                        expandCodeValue = paste;
                        fillExpandCode(expandCodeValue);
                    }
                    // Resetting the source means the same marker is consumed only once, even if no
                    // code was extracted.
                    ImmersiveUtils.setText(this, "", false);
                }
            }
        }
        // The install SDK may return JSON with an "exp" key. Its value fills the invite field
        // unless a code from showPlayAccount has already been applied.
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(@NonNull com.fm.openinstall.model.AppData installData) {
                Log.d("OpenInstall", "getInstall : installData = " + installData.toString());
                try {
                    // An empty payload is skipped, because new JSONObject("") would throw.
                    // Malformed JSON is caught and only logged.
                    if (!"".equals(installData.getData())) {
                        JSONObject jsonObject = new JSONObject(installData.getData());
                        String expCode = jsonObject.optString("exp");
                        if (!TextUtils.isEmpty(expCode) && !RegisterActivity.this.inviteFromLink) {
                            RegisterActivity.this.expandCodeValue = expCode;
                            RegisterActivity.this.fillExpandCode(expCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows either the slider strip (contentLayout) or the local image-code row (rowFour),
        // depending on captchaFlag.
        applyCaptchaVisibility();
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot submit or request twice.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);
        // Tapping the verification strip starts the slider for form validation, not for SMS.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.dividerOne)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onCaptchaDelay);
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.cancelButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSmsButtonClick);
        // Registration is needed for onLoginEvent to receive the UserProfile that onLoginSuccess
        // posts. onDestroy unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Clears pendingSubmit so that handleCaptchaResult treats the result as form verification and
     * updates the status strip.
     */
    private void onCaptchaDelay(Object o) throws Exception {
        pendingSubmit = false;
        startCaptcha();
    }

    /**
     * Requests an SMS code. An empty phone gets a toast, and fewer than 11 digits is rejected
     * except on the Vg layout. When the SMS-code row is visible, the slider must be passed first
     * and the code is sent from handleCaptchaResult with its validate value and a token. Otherwise
     * the code is requested directly with empty token and validate.
     */
    private void onSmsButtonClick(Object o) throws Exception {
        if (TextUtils.isEmpty(binding.fifthInput.getText())) {
            ToastUtils.show(R.string.input_phone_tip, this);
        } else if (!TextUtils.isEmpty(binding.fifthInput.getText())) {
            if (binding.fifthInput.getText().length() < 11 && !DeviceUtils2.isVg(this)) {
                ToastUtils.show(R.string.check_phone, this);
            } else {
                if (ViewAnimator.isVisible(binding.smsCodeRow)) {
                    pendingSubmit = true;
                    // Re-initialises the anti-cheat component before the slider, whether or not
                    // antiCheatFlag was set at load time.
                    CaptchaLogin.initWatchMan(this, registerData.getProductNumber());
                    startCaptcha();
                } else {
                    presenter.sendSmsCode(binding.fifthInput.getText().toString(), binding.titleText.getText().toString(), "", "");
                }
            }
        }
    }

    /**
     * Shared by most inputs, so that every finished edit re-evaluates the form and recolours the
     * submit button.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and unregisters from EventBus before super.onDestroy. The captcha
        // component is torn down last.
        presenter.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
        CaptchaLogin.destroyCaptcha();
    }

    /**
     * Receives the profile posted in onLoginSuccess, because this activity is registered on the
     * default bus, and closes the screen with RESULT_OK.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile profile) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLoginSuccess(UserInfo3 userInfo) {
        if (userInfo != null) {
            UserSession.saveUserInfoV2(this, userInfo);
            UserProfile profile = new UserProfile();
            profile.setUserId(userInfo.getUserId());
            profile.setUserCode(userInfo.getUserCode());
            profile.setBalance(userInfo.getBalance());
            profile.setExpandCode(userInfo.getExpandCode());
            profile.setAddDefaultExpand(userInfo.isAddDefaultExpand());
            profile.setMaxBonusGroup(userInfo.getBonusGroupName());
            profile.setMinBonusGroup(userInfo.getMinBonusGroupName());
            // The user name is taken from the account field as typed, not from the server reply.
            profile.setUserName(binding.thirdInput.getText().toString());
            // The chosen area code is remembered only when a phone number was entered, for later
            // screens to preload.
            if (!TextUtils.isEmpty(binding.fifthInput.getText().toString())) {
                PrefKeys.areaCode.store(areaCode, this);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(profile);
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Parses the cached register config JSON into CaptchaConfig. If the preference is empty or has
     * no register section, captchaFlag and antiCheatFlag stay false, captchaId stays null, and the
     * local image-code path is used.
     */
    private void loadRegisterConfig() {
        if (!TextUtils.isEmpty(PrefKeys.registerConfig.load(this))) {
            registerData = new Gson().fromJson(PrefKeys.registerConfig.load(this), new TypeToken<CaptchaConfig>() {
            }.getType());
            if (registerData != null && registerData.getRegister() != null) {
                captchaId = registerData.getRegister().getCaptchaId();
                antiCheatFlag = registerData.getRegister().isAntiCheatFlag();
                captchaFlag = registerData.getRegister().isCaptchaFlag();
                // The anti-cheat component is initialised only when the config requires a token.
                if (antiCheatFlag) {
                    CaptchaLogin.initWatchMan(this, registerData.getProductNumber());
                }
            }
        }
    }

    /**
     * Fills the invite field and makes it read-only. Focus is cleared, it cannot regain focus, and
     * it has no key listener or input type, so the user cannot change the code. onTokenInvalid
     * reverses this.
     */
    private void fillExpandCode(String code) {
        binding.ninthInput.setText(code);
        binding.ninthInput.clearFocus();
        binding.ninthInput.setFocusable(false);
        binding.ninthInput.setFocusableInTouchMode(false);
        binding.ninthInput.setKeyListener(null);
        binding.ninthInput.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Shows a non-cancelable dialog with an image loaded from the stored codeImageUrl. Because
     * back and outside taps are disabled, only its two buttons close it, and both just dismiss.
     */
    private void showCaptchaImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_img_code_layout, null);
        ImageView codeImage = dialogView.findViewById(R.id.codeImg);
        String codeUrl = PrefKeys.codeImageUrl.load(this);
        if (!TextUtils.isEmpty(codeUrl)) {
            ImageLoader.loadImageNoPlaceholder(codeImage, codeUrl, this);
        }
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.findViewById(R.id.cancelButton).setOnClickListener(view -> closeDialogOnCancel(dialog, view));
            dialogView.findViewById(R.id.confirmButton).setOnClickListener(view -> closeDialogOnConfirm(dialog, view));
            dialog.show();
            // The size is set after show(), once the window is in use, so the dialog wraps its
            // content.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private static void closeDialogOnCancel(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeDialogOnConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Exactly one verification UI is visible at a time. It runs again after showAccounts, in case
     * server config changed the layout.
     */
    private void applyCaptchaVisibility() {
        if (captchaFlag) {
            ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
            ViewAnimator.setVisibleOrGone(binding.rowFour, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
            ViewAnimator.setVisibleOrGone(binding.rowFour, true);
        }
    }

    /**
     * Launches the slider with captchaId. Each listener outcome is reduced to one of three
     * strings: "success" with a non-empty validate, "fail" with an empty validate, or "not_pass"
     * on close, error or cancel. All of them go to handleCaptchaResult. captchaPassed is set to
     * true later, in onCaptchaValidated, never here.
     */
    private void startCaptcha() {
        CaptchaListener listener = new CaptchaListener() {
            String captchaResult = "";

            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                if (!TextUtils.isEmpty(validate)) {
                    captchaResult = "success";
                    handleCaptchaResult("success", validate);
                } else {
                    captchaPassed = false;
                    captchaResult = "fail";
                    handleCaptchaResult("fail", "");
                }
            }

            @Override
            public void onClose() {
                captchaPassed = false;
                captchaResult = "not_pass";
                handleCaptchaResult("not_pass", "");
            }

            @Override
            public void onError(int i, String s) {
                captchaPassed = false;
                captchaResult = "not_pass";
                handleCaptchaResult("not_pass", "");
            }

            @Override
            public void onCancel() {
                captchaPassed = false;
                captchaResult = "not_pass";
                handleCaptchaResult("not_pass", "");
            }
        };
        CaptchaLogin.startCaptcha(this, captchaId, listener);
    }

    /**
     * Routes a slider outcome. If an SMS request is waiting and the slider succeeded, a token
     * dialog opens and the SMS request is sent with validate and token. If no SMS request is
     * waiting, the outcome updates the form state. A failed slider while an SMS request is waiting
     * does nothing, and pendingSubmit stays true.
     */
    @SuppressLint("CheckResult")
    public void handleCaptchaResult(String result, String validate) {
        if (pendingSubmit && result.equals("success")) {
            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), token -> submitWithCaptcha(validate, token));
            pendingSubmit = false;
        } else if (!pendingSubmit) {
            // The result is emitted on a new thread and observed on the Android main thread, so
            // the view updates in onCaptchaResult run on the UI thread whatever thread the
            // listener called from.
            Observable.<String>create(emitter -> RegisterActivity.sendCaptchaResult(result, emitter))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(s -> this.onCaptchaResult(validate, s));
        }
    }

    private static void sendCaptchaResult(String result, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(result);
    }

    /**
     * For "fail", the strip shows the fail look, the empty validate leaves captchaPassed false,
     * and the button stays grey. For "success", the strip shows the pass look and the form may
     * become valid.
     */
    private void onCaptchaResult(String validate, String captchaResult) throws Throwable {
        updateStatusView(false, captchaResult);
        onCaptchaValidated(validate);
        updateSubmitButton();
    }

    /**
     * Sends the phone number and the area text shown in titleText, together with the anti-cheat
     * token and the slider validate.
     */
    private void submitWithCaptcha(String validate, String token) {
        presenter.sendSmsCode(binding.fifthInput.getText().toString(), binding.titleText.getText().toString(), token, validate);
    }

    /**
     * An empty validate is ignored, so only a real pass stores the value and marks the captcha as
     * passed.
     */
    private void onCaptchaValidated(String validate) {
        if (!TextUtils.isEmpty(validate)) {
            captchaValidate = validate;
            captchaPassed = true;
            updateSubmitButton();
        }
    }

    /**
     * As an InputFilter, returning "" drops the insertion and returning null keeps it. Only an
     * inserted chunk that is exactly one space is dropped, so typing a space is blocked.
     */
    private static CharSequence filterSpacePassword(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }

    private static CharSequence filterSpaceConfirm(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    }

    /**
     * Sets up the area codes, input filters and watchers, the agreement link and the first local
     * captcha. On the Vg layout, area codes come from a cached JSON list unless that preference
     * equals the contact_human_service string. On other layouts, the area selector is hidden and
     * the stored area code is used.
     */
    private void initViews() {
        if (DeviceUtils2.isVg(this)) {
            if (!PrefKeys.areaCodeList.load(this).equals(getString(R.string.contact_human_service))) {
                AreaCodeResponse entity = new Gson().fromJson(PrefKeys.areaCodeList.load(this), new TypeToken<AreaCodeResponse>() {
                }.getType());
                // Each code in the list becomes a picker item. The first one becomes the default
                // areaCode and is also shown in titleText below.
                for (int i = 0; i < entity.getAreaCode().size(); i++) {
                    PickerCodeItem item = new PickerCodeItem();
                    item.setCode(entity.getAreaCode().get(i));
                    areaCodes.add(item);
                }
                areaCode = entity.getAreaCode().get(0);
            } else {
                areaCode = getString(R.string.contact_human_service);
            }
        } else {
            // Without the area selector, the phone field gets the background meant for a
            // full-width input.
            ViewAnimator.setVisibleOrGone(binding.titleText, false);
            binding.fifthInput.setBackgroundResource(R.drawable.register_account_bg_t);
            areaCode = PrefKeys.areaCode.load(this);
        }
        if (areaCodes != null && areaCodes.size() > 0) {
            binding.titleText.setText(areaCodes.get(0).getCode());
        }
        binding.thirdInput.addTextChangedListener(new InputWatcher());
        binding.fourthInput.setFilters(new InputFilter[]{RegisterActivity::filterSpacePassword});
        binding.fourthInput.addTextChangedListener(new InputWatcher());
        binding.tenthInput.setFilters(new InputFilter[]{RegisterActivity::filterSpaceConfirm});
        binding.tenthInput.addTextChangedListener(new InputWatcher());
        if (DeviceUtils2.isVg(this)) {
            binding.eighthInput.setFilters(new InputFilter[]{new InputCharFilter()});
        } else {
            // On non-Vg layouts, the real-name field reports changes through FormTextWatcher,
            // which calls afterTextChanged on this activity.
            binding.eighthInput.addTextChangedListener(new FormTextWatcher(binding.eighthInput, this));
        }
        binding.secondInput.addTextChangedListener(new InputWatcher());
        binding.firstInput.addTextChangedListener(new InputWatcher());
        List<String> specialChars = Arrays.asList(idCardChars);
        // Non-Vg ID input is capped at 18 characters and limited by filterIdCardChars. Vg input
        // uses a pattern-based InputCharFilter instead, with the same length cap.
        InputFilter idFilter = (source, start, end, dest, dstart, dend) -> RegisterActivity.this.filterIdCardChars(specialChars, source, start, end, dest, dstart, dend);
        if (!DeviceUtils2.isVg(this)) {
            binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), idFilter});
        } else {
            binding.firstInput.setFilters(new InputFilter[]{new InputCharFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]"), new InputFilter.LengthFilter(18)});
        }
        binding.fifthInput.addTextChangedListener(new InputWatcher());
        binding.twelfthInput.addTextChangedListener(new InputWatcher());
        binding.seventhInput.addTextChangedListener(new InputWatcher());
        binding.ninthInput.addTextChangedListener(new InputWatcher());
        binding.eleventhInput.addTextChangedListener(new InputWatcher());
        binding.sixthInput.addTextChangedListener(new InputWatcher());
        // Ticking or unticking the agreement box recolours the submit button, since isFormValid
        // ends on its checked state.
        binding.agreeCheckBox.setOnCheckedChangeListener(this::onAgreementChecked);
        // Draws the first local captcha so captchaCode is set before any validation runs.
        refreshCaptcha();
        SpannableStringBuilder spannable = new SpannableStringBuilder(binding.labelOne.getText());
        // Turns part of labelOne into an underlined link that opens the agreement screen. The
        // LinkMovementMethod set below is what makes the span respond to taps.
        SpanUtils.setLinkSpan(this, spannable, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RegisterActivity.this.openActivity(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(BrowserLauncher.getLinkColor(RegisterActivity.this));
                ds.setUnderlineText(true);
            }
        });
        binding.labelOne.setText(spannable, TextView.BufferType.SPANNABLE);
        binding.labelOne.setMovementMethod(LinkMovementMethod.getInstance());
        // When the h5_address resource contains a particular host and the white-blue variant is
        // not active, a dark check icon is used.
        if (getString(R.string.h5_address).contains("bookhost.example")
                && !DeviceUtils2.isVWhiteBlue(this)) {
            binding.iconFour.setImageResource(R.drawable.icon_check_dark);
        }
    }

    /**
     * Draws a new local image code, and captchaCode is read right after it. isFormValid and
     * onSubmitClick compare eleventhInput against this captchaCode.
     */
    private void refreshCaptcha() {
        binding.iconThree.setImageBitmap(CaptchaGenerator.getInstance().createImage());
        captchaCode = CaptchaGenerator.getInstance().getText();
    }

    /**
     * Rejects a whole inserted chunk if any character is outside idCardChars. While the field
     * holds fewer than 17 characters, x or X is also rejected. For example, with 17 digits
     * entered, typing "X" is accepted as the 18th character, but with 5 digits it is dropped.
     */
    private CharSequence filterIdCardChars(List<String> specialChars, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = 0; i < source.toString().length(); i++) {
            if (!specialChars.contains(String.valueOf(source.charAt(i)))) {
                return "";
            }
            if (binding.firstInput.getText().toString().length() < 17) {
                if ("x".equals(String.valueOf(source.charAt(i))) || "X".equals(String.valueOf(source.charAt(i)))) {
                    return "";
                }
            }
        }
        return null;
    }

    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * Runs only when isFormValid passes, so a grey button click is silently ignored. Checks then
     * run in order: local code match, password confirmation, and the account pattern. Each failure
     * shows a toast and focuses the offending field. Finally, it registers through the token
     * dialog when anti-cheat is on, or directly with a null token.
     */
    private void onSubmitClick(Object o) throws Exception {
        if (isFormValid()) {
            if (!captchaFlag && !binding.eleventhInput.getText().toString().equals(captchaCode)) {
                // A wrong image code draws a new image, so the user must read and type a fresh
                // code.
                refreshCaptcha();
                ToastUtils.show(R.string.captcha_error, this);
                binding.eleventhInput.requestFocus();
                return;
            }
            if (!binding.fourthInput.getText().toString().equals(binding.tenthInput.getText().toString())) {
                ToastUtils.show(R.string.password_different, this);
                binding.tenthInput.requestFocus();
                return;
            }
            if (!binding.thirdInput.getText().toString().matches(passwordRegex)) {
                ToastUtils.show(R.string.no_rule_password, this);
                binding.thirdInput.requestFocus();
                return;
            }
            if (antiCheatFlag) {
                CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), this::submitRegister);
            } else {
                submitRegister(null);
            }
        }
    }

    /**
     * Returns false at the first unmet rule. Hidden fields are skipped. A visible optional field
     * must be empty or valid, and a visible required field must be filled and valid. For example,
     * an optional non-Vg ID field passes when empty or at 18 characters but fails at 17. The rules
     * then check the confirmation field, the captcha (slider passed, or image code equal to
     * captchaCode) and finally the agreement checkbox.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.thirdInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.fourthInput.getText())) {
            return false;
        }
        // The password needs at least 6 characters here. The account pattern is checked only
        // later, in onSubmitClick.
        if (binding.fourthInput.getText().length() < 6) {
            return false;
        }
        if (ViewAnimator.isVisible(binding.eighthInput)) {
            if (realNameNeeded) {
                if (TextUtils.isEmpty(binding.eighthInput.getText())) {
                    return false;
                }
            }
        }
        if (ViewAnimator.isVisible(binding.firstInput)) {
            if (!DeviceUtils2.isVg(this)) {
                if (idCardNeeded) {
                    if (TextUtils.isEmpty(binding.firstInput.getText()) || binding.firstInput.getText().length() < 18) {
                        return false;
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.firstInput.getText()) && binding.firstInput.getText().length() < 18) {
                        return false;
                    }
                }
            } else {
                if (idCardNeeded) {
                    if (TextUtils.isEmpty(binding.firstInput.getText()) || binding.firstInput.getText().length() < 6) {
                        return false;
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.firstInput.getText()) && binding.firstInput.getText().length() < 6) {
                        return false;
                    }
                }
            }
        }
        if (ViewAnimator.isVisible(binding.firstRow)) {
            if (!DeviceUtils2.isVg(this)) {
                if (phoneNeeded) {
                    // With a required phone, non-Vg needs at least 11 characters and Vg at least
                    // 6. If the SMS-code row is visible, the SMS code must also be filled.
                    if (TextUtils.isEmpty(binding.fifthInput.getText()) || binding.fifthInput.getText().length() < 11
                            || ViewAnimator.isVisible(binding.smsCodeRow) && TextUtils.isEmpty(binding.sixthInput.getText())) {
                        return false;
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.fifthInput.getText()) && binding.fifthInput.getText().length() < 11) {
                        return false;
                    }
                }
            } else {
                if (phoneNeeded) {
                    if (TextUtils.isEmpty(binding.fifthInput.getText()) || binding.fifthInput.getText().length() < 6
                            || ViewAnimator.isVisible(binding.smsCodeRow) && TextUtils.isEmpty(binding.sixthInput.getText())) {
                        return false;
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.fifthInput.getText()) && binding.fifthInput.getText().length() < 6) {
                        return false;
                    }
                }
            }
        }
        if (ViewAnimator.isVisible(binding.twelfthInput)) {
            if (wechatNeeded) {
                if (TextUtils.isEmpty(binding.twelfthInput.getText()) || !binding.twelfthInput.getText().toString().matches(wechatRegex)) {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(binding.twelfthInput.getText()) && !binding.twelfthInput.getText().toString().matches(wechatRegex)) {
                    return false;
                }
            }
        }
        if (ViewAnimator.isVisible(binding.secondInput)) {
            if (emailNeeded) {
                if (TextUtils.isEmpty(binding.secondInput.getText()) || !binding.secondInput.getText().toString().matches(emailRegex)) {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(binding.secondInput.getText()) && !binding.secondInput.getText().toString().matches(emailRegex)) {
                    return false;
                }
            }
        }
        if (ViewAnimator.isVisible(binding.seventhInput)) {
            if (qqNeeded) {
                if (TextUtils.isEmpty(binding.seventhInput.getText()) || binding.seventhInput.getText().length() < 5) {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(binding.seventhInput.getText()) && binding.seventhInput.getText().length() < 5) {
                    return false;
                }
            }
        }
        // The expand code is checked only for presence, not format. expandCodeNeeded defaults to
        // true, so a visible, empty invite field blocks the form until config says otherwise.
        if (ViewAnimator.isVisible(binding.ninthInput)) {
            if (expandCodeNeeded) {
                if (TextUtils.isEmpty(binding.ninthInput.getText())) {
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(binding.tenthInput.getText())) {
            return false;
        }
        if (captchaFlag) {
            if (!captchaPassed) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.eleventhInput.getText()) || !binding.eleventhInput.getText().toString().equals(captchaCode)) {
                return false;
            }
        }
        return binding.agreeCheckBox.isChecked();
    }

    /**
     * Dispatches by view ID. These views are wired to this listener in onCreate, while the submit
     * button, slider strip and SMS button use throttled RxView streams instead.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.labelTwo.getId()) {
            startIntent(new Intent(this, FreeTrialActivity.class));
        } else if (view.getId() == binding.iconThree.getId()) {
            refreshCaptcha();
        } else if (view.getId() == binding.labelOne.getId()) {
            // Tapping the agreement label also toggles the checkbox, which in turn recolours the
            // button through onAgreementChecked.
            binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
        } else if (view.getId() == binding.iconTwo.getId()) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                binding.iconTwo.setImageResource(R.drawable.password_v);
                binding.fourthInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.iconTwo.setImageResource(R.drawable.password_invisible);
                binding.fourthInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end after the transformation method changes, so further
            // typing appends.
            binding.fourthInput.setSelection(binding.fourthInput.getText().toString().length());
        } else if (view.getId() == binding.iconOne.getId()) {
            confirmPasswordVisible = !confirmPasswordVisible;
            if (confirmPasswordVisible) {
                binding.iconOne.setImageResource(R.drawable.password_v);
                binding.tenthInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.iconOne.setImageResource(R.drawable.password_invisible);
                binding.tenthInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.tenthInput.setSelection(binding.tenthInput.getText().toString().length());
        } else if (view.getId() == binding.iconEight.getId()) {
            showCaptchaImageDialog();
        } else if (view.getId() == binding.titleText.getId()) {
            showAreaPicker();
        }
    }

    /**
     * Copies every input into the request, even hidden or empty ones. The password is encoded with
     * PasswordEncoder before sending, and the user type is fixed as "00".
     */
    private void submitRegister(String loginToken) {
        UserProfileRequest request = new UserProfileRequest();
        request.setUserCode(binding.thirdInput.getText().toString());
        request.setPassword(PasswordEncoder.encode(binding.fourthInput.getText().toString()));
        request.setRealName(binding.eighthInput.getText().toString());
        request.setIdCard(binding.firstInput.getText().toString());
        request.setPhone(binding.fifthInput.getText().toString());
        request.setWechat(binding.twelfthInput.getText().toString());
        request.setEmail(binding.secondInput.getText().toString());
        request.setQq(binding.seventhInput.getText().toString());
        request.setUserType("00");
        // An area code is attached only when a phone number was entered. An empty areaCode falls
        // back to the first picker entry on Vg, or to the stored preference otherwise.
        if (!TextUtils.isEmpty(binding.fifthInput.getText().toString())) {
            if (!TextUtils.isEmpty(areaCode)) {
                request.setAreaCode(areaCode);
            } else {
                if (DeviceUtils2.isVg(this)) {
                    request.setAreaCode(areaCodes.get(0).getCode());
                } else {
                    request.setAreaCode(PrefKeys.areaCode.load(this));
                }
            }
        }
        // A visible invite field sends its text. A field hidden by EXPAND_HIDE sends the
        // remembered code if one exists, and otherwise no expand code is set.
        if (ViewAnimator.isVisible(binding.ninthInput)) {
            request.setExpandCode(binding.ninthInput.getText().toString());
        } else {
            if (expandHidden && !expandCodeValue.equals("")) {
                request.setExpandCode(expandCodeValue);
            }
        }
        // The SMS code, slider validate and anti-cheat token are included only when their feature
        // is active, so unused fields stay unset.
        if (ViewAnimator.isVisible(binding.sixthInput)) {
            request.setSmsPhoneCode(binding.sixthInput.getText().toString());
        }
        if (captchaFlag) {
            request.setYdNECaptchaValidate(captchaValidate);
        }
        if (antiCheatFlag) {
            request.setYdtoken(loginToken);
        }
        presenter.loginWithRequest(loginToken, request);
    }

    /**
     * A network failure invalidates the slider pass, so the user must verify again before the
     * button turns active.
     */
    @Override
    public void onNetworkError() {
        captchaPassed = false;
        updateSubmitButton();
    }

    /**
     * An error code resets both verification paths: a new local image, a cleared slider pass, and
     * the neutral status strip.
     */
    @Override
    public void onErrorCode(int code) {
        refreshCaptcha();
        captchaPassed = false;
        updateStatusView(false, "");
        updateSubmitButton();
    }

    /**
     * Clears the stored invite code and unlocks the field, reversing fillExpandCode so the user
     * can type a code.
     */
    @Override
    public void onTokenInvalid() {
        PrefKeys.expandCode.reset(this);
        binding.ninthInput.setText("");
        binding.ninthInput.setFocusable(true);
        binding.ninthInput.setFocusableInTouchMode(true);
        binding.ninthInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void showAccounts(List<SystemConfigEntity> systemConfigEntities) {
        if (systemConfigEntities != null && systemConfigEntities.size() > 0) {
            for (SystemConfigEntity systemConfigEntity : systemConfigEntities) {
                switch (systemConfigEntity.getKey()) {
                    case "REGISTER_COLUMN":
                        applyFieldConfig(systemConfigEntity.getValue());
                        break;
                    case "ALLOW_PLAY_FOR_FREE":
                        // The free-trial link is shown only when the value is exactly "1". The
                        // flag is also stored for other screens.
                        ViewAnimator.setVisibleOrGone(binding.labelTwo, "1".equals(systemConfigEntity.getValue()));
                        PrefKeys.allowFreePlay.store("1".equals(systemConfigEntity.getValue()), this);
                        break;
                    case "EXPAND_HIDE":
                        // Only "1" hides the invite field. Other values leave it as it is and
                        // never re-show it.
                        if ("1".equals(systemConfigEntity.getValue())) {
                            ViewAnimator.setVisibleOrGone(binding.ninthInput, false);
                            expandHidden = true;
                        }
                        break;
                }
            }
            applyCaptchaVisibility();
        }
    }

    @Override
    public void showPlayAccount(String code) {
        if (!TextUtils.isEmpty(code)) {
            inviteFromLink = true;
            expandCodeValue = code;
            fillExpandCode(code);
        }
    }

    /**
     * Parses a JSON object of field name to show/need flags. Each known name sets its field's
     * visibility, its required flag and a hint that says whether it is mandatory. Unknown names
     * are ignored, and missing names keep the current state.
     */
    private void applyFieldConfig(String value) {
        Map<String, NeedShowFlags> map = new Gson().fromJson(value, new TypeToken<HashMap<String, NeedShowFlags>>() {
        }.getType());
        if (map != null && map.size() > 0) {
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                switch (key) {
                    case "realName":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.eighthInput, map.get(key).isShow());
                            realNameNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.eighthInput.setHint(realNameNeeded ? R.string.real_name_must : R.string.real_name_optional);
                            }
                        }
                        break;
                    case "idCard":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.firstInput, map.get(key).isShow());
                            idCardNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.firstInput.setHint(idCardNeeded ? R.string.account_hint_msg : R.string.register_id_input_hint);
                            }
                        }
                        break;
                    case "phone":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.firstRow, map.get(key).isShow());
                            ViewAnimator.setVisibleOrGone(binding.fifthInput, map.get(key).isShow());
                            phoneNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.fifthInput.setHint(phoneNeeded ? R.string.register_phone_input_hint_msg : R.string.register_phone_input_hint);
                            }
                            // When SMS verification is switched on in preferences, the phone field
                            // is forced visible and required and the SMS-code row appears,
                            // whatever the phone entry itself said.
                            if ("1".equals(PrefKeys.smsVerify.load(this))) {
                                ViewAnimator.setVisibleOrGone(binding.smsCodeRow, true);
                                binding.fifthInput.setHint(R.string.register_phone_input_hint_msg);
                                ViewAnimator.setVisibleOrGone(binding.firstRow, true);
                                ViewAnimator.setVisibleOrGone(binding.fifthInput, true);
                                phoneNeeded = true;
                            } else {
                                ViewAnimator.setVisibleOrGone(binding.smsCodeRow, false);
                            }
                        }
                        break;
                    case "wechat":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.twelfthInput, map.get(key).isShow());
                            wechatNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.twelfthInput.setHint(wechatNeeded ? R.string.register_wx_input_hint_msg : R.string.tenth_input_register_hint);
                            }
                        }
                        break;
                    case "email":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.secondInput, map.get(key).isShow());
                            emailNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.secondInput.setHint(emailNeeded ? R.string.email_input_register_hint : R.string.second_input_register_hint);
                            }
                        }
                        break;
                    case "qq":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.seventhInput, map.get(key).isShow());
                            qqNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.seventhInput.setHint(qqNeeded ? R.string.register_qq_need_input_hint : R.string.register_qq_input_hint);
                            }
                        }
                        break;
                    case "expandCode":
                        if (map.get(key) != null) {
                            ViewAnimator.setVisibleOrGone(binding.ninthInput, map.get(key).isShow());
                            expandCodeNeeded = map.get(key).isNeed();
                            if (map.get(key).isShow()) {
                                binding.ninthInput.setHint(expandCodeNeeded ? R.string.code_input_register_hint_msg : R.string.code_input_register_hint);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Only the background changes; the button stays clickable. onSubmitClick repeats isFormValid,
     * so a grey tap does nothing.
     */
    private void updateSubmitButton() {
        if (isFormValid()) {
            binding.submitButton.setBackgroundResource(R.drawable.register_button_bg_color);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.register_button_bg_gray);
        }
    }

    /**
     * Builds a new picker on each call from areaCodes, which is filled only on the Vg layout. The
     * titleText that opens it is hidden on other layouts.
     */
    public void showAreaPicker() {
        areaPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onAreaCodeSelected(option1, option2, option3, v))
                .setLayoutRes(R.layout.dialog_pickerview_layout, this::bindAreaPickerView)
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.color_spinner_text))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_password))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_spinner_text))
                .setBgColor(ContextCompat.getColor(this, R.color.color_text_menu))
                .build();
        areaPicker.setPicker(areaCodes);
        areaPicker.show();
    }

    /**
     * Bound to the finish-labelled view in bindAreaPickerView. y() then f() apply the selection
     * and close the picker.
     */
    private void onAreaPickerConfirm(View view) {
        // returnData passes the current selection to onAreaCodeSelected, the listener given to the
        // builder.
        areaPicker.returnData();
        areaPicker.dismiss();
    }

    /**
     * Bound to the cancel-labelled view, and only closes the picker.
     */
    private void onAreaPickerCancel(View view) {
        areaPicker.dismiss();
    }

    /**
     * Uses only the first wheel index. An index outside the list, or an item with a null code,
     * leaves areaCode and titleText unchanged.
     */
    private void onAreaCodeSelected(int options1, int option2, int options3, View v) {
        if (areaCodes != null && areaCodes.size() > options1 && null != areaCodes.get(options1).getCode()) {
            areaCode = areaCodes.get(options1).getCode();
            binding.titleText.setText(areaCode);
        }
    }

    /**
     * Styles the custom picker layout and wires its cancel and finish views to the handlers above.
     */
    private void bindAreaPickerView(View view) {
        view.findViewById(R.id.divider_l).setBackgroundResource(R.color.color_spinner_text);
        TextView ivCancel = view.findViewById(R.id.tv_cancel);
        ivCancel.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.color_theme));
        RelativeLayout layout = view.findViewById(R.id.bg_view);
        layout.setBackgroundResource(R.color.button_dialog);
        ivCancel.setOnClickListener(this::onAreaPickerCancel);
        tvFinish.setOnClickListener(this::onAreaPickerConfirm);
    }

    /**
     * The type string picks the icon, hint icon and label text for "success", "fail" and
     * "not_pass". Any other type, including "", shows the neutral prompt. isSuccess chooses
     * between the completed look and the pending look, and the calls shown here pass only false.
     */
    public void updateStatusView(boolean isSuccess, String type) {
        switch (type) {
            case "success":
                if (isSuccess) {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_success_completed));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
                } else {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_success));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_success));
                }
                binding.iconSix.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.success_icon));
                binding.iconSeven.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.success_icon_hint));
                binding.labelThree.setText(R.string.captcha_result_pass);
                break;
            case "fail":
                if (isSuccess) {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_success_completed));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
                } else {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_fail));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_fail));
                }
                binding.iconSix.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fail_icon));
                binding.iconSeven.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fail_icon_hint));
                binding.labelThree.setText(R.string.captcha_result_fail);
                break;
            case "not_pass":
                if (isSuccess) {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_success_completed));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
                } else {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_fail));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_fail));
                }
                binding.iconSix.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.nopass_icon));
                binding.iconSeven.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fail_icon_hint));
                binding.labelThree.setText(R.string.captcha_result_nopass);
                break;
            default:
                if (isSuccess) {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_success_completed));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
                } else {
                    binding.dividerOne.setBackground(ContextCompat.getDrawable(this, R.drawable.form_fail_completed));
                    binding.labelThree.setTextColor(ContextCompat.getColor(this, R.color.color_tag));
                }
                binding.iconSix.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.guess_bg));
                binding.iconSeven.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.answer));
                binding.labelThree.setText(R.string.guess_result_point);
                break;
        }
    }

    /**
     * Called by the FormTextWatcher attached to the real-name field on non-Vg layouts.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onSmsSent() {
        binding.cancelButton.setEnabled(false);
        binding.fifthInput.setEnabled(false);
        binding.sixthInput.setFocusableInTouchMode(true);
        binding.sixthInput.setEnabled(true);
    }
}
