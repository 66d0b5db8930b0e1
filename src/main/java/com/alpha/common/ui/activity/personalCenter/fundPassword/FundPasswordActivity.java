package com.alpha.common.ui.activity.personalCenter.fundPassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.R;

import app.base.PrefKeys;
import app.commonbinding.PasswordBinding;
import app.ui.ThemeActivity;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import payment.password.SetPayPasswordCallback;
import payment.password.SetPayPasswordPresenter;

/**
 * Sets the first fund (payment) password: the password twice, then SetPayPasswordPresenter.
 * Callers that start it for a result continue their withdraw/transfer/red-packet flow on RESULT_OK.
 */
public class FundPasswordActivity extends ThemeActivity implements SetPayPasswordCallback {

    private PasswordBinding binding;
    private SetPayPasswordPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FundPasswordActivity.class));
    }

    /**
     * Tells the user a fund password is needed first; confirming opens this screen.
     */
    public static void showTipDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.fund_password_tip_title)
                .setMessage(R.string.fund_password_tip_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.set_fund_password, (dialog, which) ->
                        context.startActivity(new Intent(context, FundPasswordActivity.class)))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new SetPayPasswordPresenter(this, this);
        binding.paymentPasswordView.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> finish());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = binding.passwordView.getPassWord();
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            ToastUtils.showRes(R.string.fund_password_hint_message, this);
            return;
        }
        if (!password.equals(binding.confirmPasswordView.getPassWord())) {
            ToastUtils.showRes(R.string.fund_password_dialog_message, this);
            return;
        }
        binding.submitButton.setEnabled(false);
        presenter.setPayPassword(PasswordEncoder.encode(password));
    }

    @Override
    public void onComplete() {
        binding.submitButton.setEnabled(true);
        // The presenter records the password only when the server accepted it.
        if (PrefKeys.payPasswordSet.load(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
