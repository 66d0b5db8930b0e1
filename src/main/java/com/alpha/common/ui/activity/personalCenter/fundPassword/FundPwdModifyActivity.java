package com.alpha.common.ui.activity.personalCenter.fundPassword;

import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;

import app.commonbinding.PasswordBinding;
import app.ui.ThemeActivity;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import payment.password.ModifyPayPasswordCallback;
import payment.password.ModifyPayPasswordPresenter;

/**
 * Changes the fund (payment) password: the old one, then the new one twice, through
 * ModifyPayPasswordPresenter.
 */
public class FundPwdModifyActivity extends ThemeActivity implements ModifyPayPasswordCallback {

    private PasswordBinding binding;
    private ModifyPayPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ModifyPayPasswordPresenter(this, this);
        binding.backButton.setOnClickListener(v -> finish());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPassword = binding.paymentPasswordView.getPassWord();
        String password = binding.passwordView.getPassWord();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password) || password.length() < 4) {
            ToastUtils.showRes(R.string.fund_password_hint_message, this);
            return;
        }
        if (!password.equals(binding.confirmPasswordView.getPassWord())) {
            ToastUtils.showRes(R.string.fund_password_dialog_message, this);
            return;
        }
        binding.submitButton.setEnabled(false);
        presenter.modifyPayPassword(PasswordEncoder.encode(oldPassword), PasswordEncoder.encode(password));
    }

    @Override
    public void onComplete() {
        binding.submitButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
