package com.alpha.common.ui.activity.forgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alpha.book.R;

import app.base.PrefKeys;
import app.commonbinding.ButtonFormBinding;
import app.phonebind.BindDialog;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

import entity.UserInfo;

import ui.account.ForgotPasswordPresenter;
import ui.account.QueryUserCallback;

/**
 * Forgotten login password ("forgot" on the login screen): the account and the last four digits
 * of its phone identify the user (ForgotPasswordPresenter); BindDialog then resets the password
 * with an SMS code sent to that phone.
 */
public class VerifyUserActivity extends ThemeActivity implements QueryUserCallback {

    private ButtonFormBinding binding;
    private ForgotPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButtonFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ForgotPasswordPresenter(this, this);
        binding.passwordInput.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.phoneInput.setHint(R.string.verify_user_account_hint);
        binding.codeInput.setHint(R.string.verify_user_phone_tail_hint);
        binding.backButton.setOnClickListener(v -> finish());
        binding.cancelButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> queryUser());
    }

    private void queryUser() {
        String userCode = binding.phoneInput.getText().toString().trim();
        String laterFourNum = binding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(userCode) || laterFourNum.length() != 4) {
            ToastUtils.showRes(R.string.verify_user_input_tip, this);
            return;
        }
        presenter.queryUser(userCode, laterFourNum);
    }

    @Override
    public void onLaterNumLoaded(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        BindDialog dialog = BindDialog.newInstance(userInfo.getUserId(), PrefKeys.areaCode.load(this),
                binding.phoneInput.getText().toString().trim());
        dialog.setListener(() -> {
            ToastUtils.showRes(R.string.verify_user_reset_done, this);
            finish();
        });
        dialog.show(getSupportFragmentManager(), "bind_dialog");
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
