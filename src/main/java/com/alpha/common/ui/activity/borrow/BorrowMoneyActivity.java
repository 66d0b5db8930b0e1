package com.alpha.common.ui.activity.borrow;

import android.content.Intent;
import android.os.Bundle;

import com.alpha.book.R;
import com.alpha.origin.entity.borrow.BorrowInfo;

import app.commonbinding.EditTextFormBinding;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Borrows an amount from the credit line. BorrowMoneyFragment puts "data" (BorrowInfo); the
 * amount may not pass the unused limit. On success it returns "type" 0 and "value" (the amount),
 * which the fragment adds to the borrowed total.
 */
public class BorrowMoneyActivity extends ThemeActivity implements BorrowActionPresenter.BorrowActionListener {

    private EditTextFormBinding binding;
    private BorrowActionPresenter presenter;
    private BorrowInfo borrowInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditTextFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        borrowInfo = getIntent().getParcelableExtra("data");
        presenter = new BorrowActionPresenter(this, this);
        binding.backButton.setOnClickListener(v -> finish());
        if (borrowInfo != null) {
            binding.labelText.setText(getString(R.string.borrow_quota_left, String.valueOf(borrowInfo.getJiebeiLimit() - borrowInfo.getJiebeiAmount())));
        }
        binding.inputText.setHint(R.string.wallet_amount_hint);
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        double amount = BorrowActionPresenter.parseAmount(binding.inputText.getText().toString().trim());
        if (amount <= 0) {
            ToastUtils.showRes(R.string.amount_empty_tip, this);
            return;
        }
        if (borrowInfo != null && amount > borrowInfo.getJiebeiLimit() - borrowInfo.getJiebeiAmount()) {
            ToastUtils.showRes(R.string.amount_over_limit_tip, this);
            return;
        }
        binding.submitButton.setEnabled(false);
        presenter.borrow(amount, borrowInfo != null ? (float) borrowInfo.getDailyInterestRate() : 0f);
    }

    @Override
    public void onActionDone() {
        Intent data = new Intent();
        data.putExtra("type", 0);
        data.putExtra("value", binding.inputText.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActionFailed() {
        binding.submitButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
