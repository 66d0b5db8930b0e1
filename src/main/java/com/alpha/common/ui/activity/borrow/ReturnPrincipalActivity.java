package com.alpha.common.ui.activity.borrow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.origin.entity.borrow.BorrowInfo;

import app.commonbinding.ButtonFormBinding;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Repays borrowed principal with the fund password. BorrowMoneyFragment puts "data" (BorrowInfo);
 * the amount may not pass what is borrowed. On success it returns "type" 1 and "value" (the
 * amount), which the fragment takes off the borrowed total.
 */
public class ReturnPrincipalActivity extends ThemeActivity implements BorrowActionPresenter.BorrowActionListener {

    private ButtonFormBinding binding;
    private BorrowActionPresenter presenter;
    private BorrowInfo borrowInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButtonFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        borrowInfo = getIntent().getParcelableExtra("data");
        presenter = new BorrowActionPresenter(this, this);
        // Kept in place (not gone): the fields below are laid out against it.
        binding.phoneInput.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.button_form_title)).setText(R.string.wallet_repay);
        binding.codeInput.setHint(R.string.wallet_amount_hint);
        binding.passwordInput.setHint(R.string.wallet_fund_password);
        binding.loadingBar.setVisibility(View.GONE);
        if (borrowInfo != null) {
            binding.messageText.setText(getString(R.string.borrow_quota_used, String.valueOf(borrowInfo.getJiebeiAmount())));
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.cancelButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        double amount = BorrowActionPresenter.parseAmount(binding.codeInput.getText().toString().trim());
        if (amount <= 0) {
            ToastUtils.showRes(R.string.amount_empty_tip, this);
            return;
        }
        if (borrowInfo != null && amount > borrowInfo.getJiebeiAmount()) {
            ToastUtils.showRes(R.string.amount_over_limit_tip, this);
            return;
        }
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showRes(R.string.fund_password_hint_message, this);
            return;
        }
        binding.confirmButton.setEnabled(false);
        binding.loadingBar.setVisibility(View.VISIBLE);
        presenter.repay(amount, password);
    }

    @Override
    public void onActionDone() {
        Intent data = new Intent();
        data.putExtra("type", 1);
        data.putExtra("value", binding.codeInput.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActionFailed() {
        binding.confirmButton.setEnabled(true);
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
