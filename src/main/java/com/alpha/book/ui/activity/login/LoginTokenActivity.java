/*
 * Runs the account-and-password login screen, with an optional slider captcha and an optional
 * anti-cheat token step, both switched on by a JSON config read from preferences. onCreate loads
 * that config, wires the views and creates a LoginPresenter; from then on the activity acts as the
 * presenter's LoginView. Throttled taps send the confirm button to presenter.submit() and the
 * captcha strip to startCaptcha(). Captcha results pass through startLoginFlow back onto the main
 * thread, where they set captchaValidate and captchaPassed. login() and submitLogin read those
 * fields to build a LoginRequest, and hasCode() reads them to decide whether the button looks
 * enabled.
 */
package com.alpha.book.ui.activity.login;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.ui.ThemeActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.PrefKeys;
import app.balance.request.LoginRequest;
import app.binding.ProfileEditBinding;
import app.helper.BrowserLauncher;
import app.helper.CaptchaLogin;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.model.UserProfile;

import com.alpha.book.R;
import com.alpha.book.ui.activity.MainActivityDF;
import com.alpha.book.ui.activity.MainActivityGold;
import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainActivityVGolden;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.forgetPassword.VerifyUserActivity;
import com.alpha.common.ui.activity.login.LoginPresenter;
import com.alpha.common.ui.activity.login.LoginVerifyActivity;
import com.alpha.common.ui.activity.login.LoginPresenterContract;
import com.alpha.common.ui.activity.login.LoginView;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.personal.CaptchaConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.captcha.CaptchaListener;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DeviceUtils2;
import app.util.PasswordEncoder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LoginTokenActivity extends ThemeActivity implements LoginView, View.OnClickListener {
    /**
     * Toggled by taps on avatarView; true shows the password as plain text, false masks it.
     */
    private boolean passwordVisible = false;
    private final boolean ready = false;

    /**
     * 是否需要校验风控验证码
     */
    private boolean antiCheatFlag;

    /**
     * 是否需要滑动验证
     */
    private boolean captchaFlag;

    /**
     * 易盾后台的验证码id
     */
    private String captchaId;

    /**
     * 滑动验证返回的校验值，登录时提交
     */
    private String captchaValidate;

    /**
     * Created in onCreate after the config and views are set up; every lifecycle override forwards
     * to it, so none of them may run before onCreate.
     */
    private LoginPresenterContract presenter;
    private ProfileEditBinding binding;
    /**
     * 记录是否通过验证
     */
    private boolean captchaPassed = false;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every other method reads views through binding, so it must be inflated before any of
        // them runs.
        binding = ProfileEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.avatarView.setOnClickListener(this);

        loadLoginConfig();
        // An empty status matches no case in updateCaptchaView, so the strip starts in its
        // neutral, unfocused look.
        updateCaptchaView(false, "");
        initViews();
        presenter = new LoginPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // The captcha area is shown only when the config requires the slider; otherwise it is gone
        // and hasCode ignores captchaPassed.
        ViewAnimator.setVisibleOrGone(binding.contentLayout, captchaFlag);

        // throttleFirst lets through only the first tap in each one-second window: taps at 0 ms,
        // 400 ms and 1200 ms give submits at 0 ms and 1200 ms.
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLoginButtonTap);
        // Same one-second throttle, so a double tap cannot start two captcha sessions.
        RxView.clicks(binding.dividerA)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onCaptchaButtonTap);

        // Registered so onLoginEvent receives UserProfile posts; onDestroy unregisters before
        // teardown.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // One watcher serves both inputs, because either edit can change whether the button looks
        // ready.
        InputWatcher watcher = new InputWatcher();
        binding.emailInput.addTextChangedListener(watcher);
        binding.nameInput.addTextChangedListener(watcher);

        // Both free-trial views follow the same stored flag.
        ViewAnimator.setVisibleOrGone(binding.captionText, PrefKeys.freeTrialVisible.load(this));
        ViewAnimator.setVisibleOrGone(binding.labelText, PrefKeys.freeTrialVisible.load(this));
        // The login image loads only when a URL is stored; otherwise iconStart keeps its layout
        // content.
        String s = PrefKeys.loginImageUrl.load(this);
        if (!TextUtils.isEmpty(s)) {
            ImageLoader.loadImageNoPlaceholder(binding.iconStart, s, this);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering first means no posted UserProfile can reach the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
        CaptchaLogin.destroyCaptcha();
    }

    /**
     * Any UserProfile posted on the bus is treated as a finished login, whatever it contains, and
     * is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile userConfig) {
        onLoginSuccess();
    }

    @Override
    public void onPause() {
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop the screen; it goes through close(), which opens a main activity
        // and finishes this one.
        close();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by comparing their ids with the bound views.
        if (v.getId() == binding.backButton.getId()) {
            presenter.close();
        } else if (v.getId() == binding.hintText.getId()) {
            startIntentAnimated(new Intent(this, RegisterActivity.class));
        } else if (v.getId() == binding.labelText.getId()) {
            startIntentAnimated(new Intent(this, FreeTrialActivity.class));
        } else if (v.getId() == binding.subtitleText.getId()) {
            startIntentAnimated(new Intent(this, VerifyUserActivity.class));
        } else if (v.getId() == binding.avatarView.getId()) {
            // eye_plain with HideReturnsTransformationMethod shows the text; eye_slashed with
            // PasswordTransformationMethod masks it again.
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                binding.avatarView.setImageResource(R.drawable.eye_plain);
                binding.nameInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.avatarView.setImageResource(R.drawable.eye_slashed);
                binding.nameInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the password after the transformation changes.
            binding.nameInput.setSelection(binding.nameInput.getText().toString().length());
        }
    }

    @Override
    public void onBindRequired(String number, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("targetId", targetId);
        bundle.putString("id", binding.emailInput.getText().toString());
        bundle.putString("value", PasswordEncoder.encode(binding.nameInput.getText().toString()));
        goToActivityWithBundle(LoginVerifyActivity.class, bundle);
    }

    @Override
    public void close() {
        // Checks run in order and the first match wins; VGolden and VWhiteBlue share one main
        // activity, and MainActivityV2 is the fallback.
        if (DeviceUtils2.isVx(this)) {
            goToActivityAnimated(MainActivityX.class);
        } else if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
            goToActivityAnimated(MainActivityVGolden.class);
        } else if (DeviceUtils2.isVg(this)) {
            goToActivityAnimated(MainActivityGold.class);
        } else if (DeviceUtils2.isDf(this)) {
            goToActivityAnimated(MainActivityDF.class);
        } else {
            goToActivityAnimated(MainActivityV2.class);
        }
        finish();
    }

    @Override
    public void openUrl(Banner banner) {
        // Only non-empty URLs that begin with "http" open in the browser; any other value, such as
        // a relative path, is ignored.
        if (!TextUtils.isEmpty(banner.getUrl()) && (banner.getUrl().startsWith("http") || banner.getUrl().startsWith("https"))) {
            BrowserLauncher.launch(this, banner.getUrl());
        }
    }

    @Override
    public void startCountdown() {
    }

    @SuppressLint("CheckResult")
    public void startLoginFlow(String result, String validate) {
        Observable.<String>create(emitter -> emitStatus(result, emitter))
                .subscribeOn(Schedulers.io())                        // 在 IO 线程发射状态
                .observeOn(AndroidSchedulers.mainThread())                      // 切回主线程更新 UI
                .subscribe(data -> {         // 观察者收到数据后执行 UI 更新逻辑
                    // Passing false gives the unfocused styling for the status received.
                    updateCaptchaView(false, data);
                    setCaptchaValidate(validate);
                    updateButtonState();
                });

    }

    @Override
    public void hideLoading() {
        if (captchaFlag) {
            updateCaptchaView(false, "");
            captchaValidate = "";
            captchaPassed = false;
            updateButtonState();
        }
    }

    @Override
    public void onLoginSuccess() {
        // RESULT_OK tells a caller that started this screen for a result that login succeeded.
        setResult(Activity.RESULT_OK);
        if (DeviceUtils2.isVx(this)) {
            goToActivityAnimated(MainActivityX.class);
        } else if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
            goToActivityAnimated(MainActivityVGolden.class);
        } else if (DeviceUtils2.isVg(this)) {
            goToActivityAnimated(MainActivityGold.class);
        } else if (DeviceUtils2.isDf(this)) {
            goToActivityAnimated(MainActivityDF.class);
        } else {
            goToActivityAnimated(MainActivityV2.class);
        }
        finish();
    }


    @Override
    public void login() {
        // With anti-cheat on, the request is built only after the dialog returns a token, in
        // submitLogin; otherwise it is built here at once.
        if (antiCheatFlag) {
            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), mLoginToken -> submitLogin(mLoginToken));
        } else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUserCode(binding.emailInput.getText().toString());
            loginRequest.setPassword(PasswordEncoder.encode(binding.nameInput.getText().toString()));
            // The captcha validate goes on the request only when the slider is required.
            if (captchaFlag) {
                loginRequest.setYdNECaptchaValidate(captchaValidate);
            }
            presenter.login(loginRequest);
        }
    }

    @Override
    public boolean hasCode() {
        if (TextUtils.isEmpty(binding.emailInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            return false;
        }
        if (captchaFlag) {
            return captchaPassed;
        }
        return true;
    }

    /**
     * Only the background changes; the button stays clickable, so taps still reach
     * presenter.submit().
     */
    private void updateButtonState() {
        if (hasCode()) {
            binding.confirmButton.setBackgroundResource(R.drawable.button_rose_round);
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.button_rose_faint_round);
        }
    }

    private void setCaptchaValidate(String validate) {
        // An empty validate is ignored, so only a real token marks the captcha as passed.
        if (!TextUtils.isEmpty(validate)) {
            this.captchaValidate = validate;
            this.captchaPassed = true;
            updateButtonState();
        }
    }

    /**
     * data picks one of four looks: "success", "not_pass", "fail", or anything else for the
     * default. It must not be null, because switching on a null String throws. With focus true,
     * every case uses the same focus background and text colour, and only the icons and text
     * differ.
     */
    private void updateCaptchaView(boolean focus, String data) {
        switch (data) {
            case "success":
                if (focus) {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_focus));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_6c5ee7));
                } else {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_4bdfa5));
                }
                binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.verify_success));
                binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.success_mark));
                binding.noteText.setText(R.string.verify_success);
                break;

            case "not_pass":
                if (focus) {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_focus));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_6c5ee7));
                } else {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_fail));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_f06281));
                }
                binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cancel));
                binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.verify_failure));
                binding.noteText.setText(R.string.verify_not_pass);
                break;

            case "fail":
                if (focus) {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_focus));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_6c5ee7));
                } else {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_fail));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_f06281));
                }
                binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.verify_limit));
                binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.verify_failure));
                binding.noteText.setText(R.string.verify_fail);
                break;

            default:
                if (focus) {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_focus));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.color_6c5ee7));
                } else {
                    binding.dividerA.setBackground(ContextCompat.getDrawable(this, R.drawable.captcha_verify_default));
                    binding.noteText.setTextColor(ContextCompat.getColor(this, R.color.black_55585e));
                }
                binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.classical));
                binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_one));
                binding.noteText.setText(R.string.verify_default);
                break;
        }
    }

    /**
     * Reacts only after each edit, re-evaluating hasCode through updateButtonState.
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
            updateButtonState();
        }
    }

    /**
     * Gson parses the stored JSON into CaptchaConfig. An empty preference, a null result or a
     * missing loginFilter leaves both flags false and captchaId unset.
     */
    public void loadLoginConfig() {
        String configString = PrefKeys.loginConfig.load(this);
        if (!TextUtils.isEmpty(PrefKeys.loginConfig.load(this))) {
            CaptchaConfig captchaConfig = new Gson().fromJson(configString, new TypeToken<CaptchaConfig>() {
            }.getType());
            if (captchaConfig != null && captchaConfig.getLoginFilter() != null) {
                captchaId = captchaConfig.getLoginFilter().getCaptchaId();
                antiCheatFlag = captchaConfig.getLoginFilter().isAntiCheatFlag();
                captchaFlag = captchaConfig.getLoginFilter().isCaptchaFlag();
                // The anti-cheat component is set up with the product number only when that check
                // is on, before login() may need its token.
                if (antiCheatFlag) {
                    CaptchaLogin.initWatchMan(LoginTokenActivity.this, captchaConfig.getProductNumber());

                }
            }
        }
    }

    /**
     * Builds the same request as login(), plus the anti-cheat token returned by the dialog.
     */
    private void submitLogin(String mLoginToken) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserCode(binding.emailInput.getText().toString());
        loginRequest.setPassword(PasswordEncoder.encode(binding.nameInput.getText().toString()));
        if (captchaFlag) {
            loginRequest.setYdNECaptchaValidate(captchaValidate);
        }
        loginRequest.setYdtoken(mLoginToken);
        presenter.login(loginRequest);
    }

    /**
     * The throttled confirm tap hands off to the presenter, which decides what happens next.
     */
    private void onLoginButtonTap(Object unit) throws Exception {
        presenter.submit();
    }

    /**
     * A new listener is made for each session; its status field remembers the last outcome only
     * within that session.
     */
    private void startCaptcha() {
        // 初始化验证码组件
        CaptchaListener listener = new CaptchaListener() {
            String status = "";

            @Override
            public void onValidate(String result, String validate, String msg) {
                if (!TextUtils.isEmpty(validate)) {
                    status = "success";
                    startLoginFlow("success", validate);
                } else {
                    captchaPassed = false;
                    status = "fail";
                }

                startLoginFlow(status, "");
            }

            @Override
            public void onCancel() {
                // Cancelling, closing and errors all reset the passed flag and show "not_pass".
                captchaPassed = false;
                status = "not_pass";
                startLoginFlow(status, "");

            }

            @Override
            public void onClose() {
                captchaPassed = false;
                status = "not_pass";
                startLoginFlow(status, "");
            }

            @Override
            public void onError(int code, String msg) {
                captchaPassed = false;
                status = "not_pass";
                startLoginFlow(status, "");

            }

            @Override
            public void onReady() {
            }
        };

        CaptchaLogin.startCaptcha(LoginTokenActivity.this, captchaId, listener);
    }

    private void onCaptchaButtonTap(Object v) throws Exception {
        startCaptcha();
    }

    /**
     * Emits the single status on the IO scheduler; the subscriber in startLoginFlow applies it on
     * the main thread.
     */
    private static void emitStatus(String result, ObservableEmitter<String> emitter) throws Throwable {
        emitter.onNext(result);
    }
}
