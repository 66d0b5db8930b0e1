package com.alpha.common.ui.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alpha.book.R;
import com.alpha.book.ui.activity.MainActivityDF;
import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainActivityVGolden;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.origin.entity.homepage.Banner;

import app.balance.request.LoginRequest;
import app.commonbinding.ButtonFormBinding;
import app.ui.ThemeActivity;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import entity.UserInfo;

import ui.account.AccountCallback;
import ui.account.AccountPresenter;

/**
 * Phone verification the server asks for at login (LoginTokenActivity.onBindRequired). The opener
 * puts "number" (the phone to verify), "targetId" (the user), and "id" / "value" (the account and
 * its encoded password): an SMS code is sent to the phone, the code is verified, and the login is
 * then repeated with the same account.
 */
public class LoginVerifyActivity extends ThemeActivity implements AccountCallback, LoginView {

    private ButtonFormBinding binding;
    private AccountPresenter accountPresenter;
    private LoginPresenter loginPresenter;
    private String number;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButtonFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        number = getIntent().getStringExtra("number");
        targetId = getIntent().getStringExtra("targetId");
        accountPresenter = new AccountPresenter(this, this);
        loginPresenter = new LoginPresenter(this, this);

        binding.phoneInput.setText(number);
        binding.phoneInput.setEnabled(false);
        binding.passwordInput.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> finish());
        // The second button asks for the SMS code, the first one verifies it.
        binding.cancelButton.setText(R.string.login_verify_send_code);
        binding.cancelButton.setOnClickListener(v -> accountPresenter.sendSmsCode(targetId, number));
        binding.confirmButton.setOnClickListener(v -> verify());
    }

    private void verify() {
        String code = binding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showRes(R.string.login_verify_code_empty, this);
            return;
        }
        binding.loadingBar.setVisibility(View.VISIBLE);
        accountPresenter.bindPhone(targetId, number, code);
    }

    @Override
    public void onSmsSent() {
        binding.messageText.setText(R.string.login_verify_code_sent);
    }

    @Override
    public void onVerified() {
        login();
    }

    @Override
    public void onQueryError() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onPasswordLoaded(String password) {
    }

    @Override
    public void onUserLoaded(UserInfo userInfo) {
    }

    /**
     * Repeats the login with the account and the already encoded password from the login screen.
     */
    @Override
    public void login() {
        LoginRequest request = new LoginRequest();
        request.setUserCode(getIntent().getStringExtra("id"));
        request.setPassword(getIntent().getStringExtra("value"));
        loginPresenter.login(request);
    }

    @Override
    public boolean hasCode() {
        return !TextUtils.isEmpty(binding.codeInput.getText());
    }

    /**
     * The same main-screen routing as the login screen.
     */
    @Override
    public void onLoginSuccess() {
        setResult(Activity.RESULT_OK);
        if (DeviceUtils2.isVx(this)) {
            goToActivityAnimated(MainActivityX.class);
        } else if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {
            goToActivityAnimated(MainActivityVGolden.class);
        } else if (DeviceUtils2.isDf(this)) {
            goToActivityAnimated(MainActivityDF.class);
        } else {
            goToActivityAnimated(MainActivityV2.class);
        }
        finish();
    }

    @Override
    public void hideLoading() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onBindRequired(String number, String targetId) {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void openUrl(Banner banner) {
    }

    @Override
    public void startCountdown() {
    }

    @Override
    protected void onDestroy() {
        accountPresenter.onDestroy();
        loginPresenter.onDestroy();
        super.onDestroy();
    }
}
