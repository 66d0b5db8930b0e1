package com.alpha.common.ui.activity.velnelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.R;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;

import java.util.List;

import app.base.PrefKeys;
import app.helper.ViewAnimator;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import app.ui.ThemeActivity;
import app.dialog.PasswordDialog;
import app.util.MoneyFormatter;
import app.transfer.TransferFragment;
import app.wallet.AccountCallback;
import app.wallet.AccountPresenter;
import app.wallet.WithdrawCallback;
import app.wallet.WithdrawPresenter;
import app.model.AccountDetail;
import app.model.PaymentSummary;

/**
 * The interest wallet: its balance and interest (queryUserYebInfo, queryUserYebInterest), transfer
 * in through app.transfer.TransferFragment (from the main balance), out through
 * app.wallet.WithdrawPresenter (amount, then the fund password), and the trade records. Until the
 * agreement is accepted, GuideDialogFragment is shown first; leaving it closes this screen.
 * Transfer out is offered only while the server allows it (yuebaoWithdraw).
 */
public class VelneLinInfoActivity extends ThemeActivity implements AccountCallback, WithdrawCallback {

    private AccountPresenter presenter;
    private WithdrawPresenter withdrawPresenter;
    private double balance;
    private double mainBalance;
    private String outAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.velne_lin_info);
        findViewById(R.id.velne_lin_back_button).setOnClickListener(v -> finish());
        findViewById(R.id.velne_lin_transfer_in_button).setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putInt("code", 0);
            args.putDouble("value", mainBalance);
            args.putDouble("max", mainBalance);
            showTransfer(args);
        });
        View transferOut = findViewById(R.id.velne_lin_transfer_out_button);
        ViewAnimator.setVisibleOrGone(transferOut, PrefKeys.yuebaoWithdraw.load(this));
        transferOut.setOnClickListener(v -> askTransferOut());
        findViewById(R.id.velne_lin_records_button).setOnClickListener(
                v -> startActivity(new Intent(this, VelneLinRecordActivity.class)));
        presenter = new AccountPresenter(this, this);
        withdrawPresenter = new WithdrawPresenter(this, this);
        if (!PrefKeys.guideShown.load(this)) {
            GuideDialogFragment guide = new GuideDialogFragment();
            guide.setListener(this::finish);
            guide.show(getSupportFragmentManager(), "velne_lin_guide");
        }
        presenter.loadPaymentSummary();
        presenter.loadDetail();
        presenter.loadUserInfo(null, null, null);
    }

    /** Asks the amount to take out of the interest wallet, then checks it as the presenter does. */
    private void askTransferOut() {
        EditText amount = new EditText(this);
        amount.setHint(R.string.wallet_amount_hint);
        amount.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this).setTitle(R.string.velne_lin_transfer_out).setView(amount)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    outAmount = amount.getText().toString().trim();
                    if (canWithdraw()) {
                        withdrawPresenter.onWithdrawRequested(outAmount, balance);
                    }
                }).show();
    }

    @Override
    public boolean canWithdraw() {
        try {
            return Double.parseDouble(outAmount) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void onPasswordRequired() {
        PasswordDialog dialog = new PasswordDialog();
        Bundle args = new Bundle();
        args.putString("value", outAmount);
        dialog.setArguments(args);
        dialog.setListener(password -> withdrawPresenter.withdraw(Double.parseDouble(outAmount), password));
        dialog.show(getSupportFragmentManager(), "velne_lin_password");
    }

    @Override
    public void onVerificationRequired() {
        FundPasswordActivity.showTipDialog(this);
    }

    @Override
    public void onWithdrawSuccess() {
        Intent intent = new Intent(this, VelneLinTransferSuccessActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("value", outAmount);
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onUserInfoLoaded(AccountBalance data) {
    }

    private void showTransfer(Bundle args) {
        TransferFragment fragment = new TransferFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.velne_lin_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSummaryLoaded(PaymentSummary summary) {
        if (summary == null) {
            return;
        }
        balance = summary.getBalance();
        ((TextView) findViewById(R.id.velne_lin_balance_text)).setText(
                getString(R.string.velne_lin_balance, MoneyFormatter.formatAmount(summary.getBalance())));
        ((TextView) findViewById(R.id.velne_lin_interest_text)).setText(
                getString(R.string.velne_lin_interest, MoneyFormatter.formatAmount(summary.getTotalInterest())));
    }

    @Override
    public void onDetailLoaded(AccountDetail detail) {
        if (detail == null) {
            return;
        }
        ((TextView) findViewById(R.id.velne_lin_rate_text)).setText(getString(R.string.velne_lin_rate,
                MoneyFormatter.formatAmount(detail.getYesterdayInterest()), detail.getAnnualRate()));
    }

    @Override
    public void onBankListLoaded(List<BankAccount> infos, String isWechat, String isAlipay) {
    }

    @Override
    public void onUserInfoLoaded(AccountBalance data, List<BankAccount> infos, String isWechat, String isAlipay) {
        mainBalance = data.getBalance();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        withdrawPresenter.onDestroy();
        super.onDestroy();
    }
}
