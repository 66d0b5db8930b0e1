package com.alpha.common.ui.activity.velnelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordActivity;

import java.util.List;

import app.base.PrefKeys;
import app.helper.ViewAnimator;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import app.ui.ThemeActivity;
import app.util.MoneyFormatter;
import app.velnelin.transfer.TransferFragment;
import app.wallet.AccountCallback;
import app.wallet.AccountPresenter;
import n2.AccountDetail;
import n2.PaymentSummary;

/**
 * The interest wallet: its balance and interest (queryUserYebInfo, queryUserYebInterest), transfer
 * in and out through app.velnelin.transfer.TransferFragment, and the trade records. Until the
 * agreement is accepted, GuideDialogFragment is shown first; leaving it closes this screen.
 * Transfer out is offered only while the server allows it (yuebaoWithdraw).
 */
public class VelneLinInfoActivity extends ThemeActivity implements AccountCallback {

    private AccountPresenter presenter;
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.velne_lin_info);
        findViewById(R.id.velne_lin_back_button).setOnClickListener(v -> finish());
        findViewById(R.id.velne_lin_transfer_in_button).setOnClickListener(v -> showTransfer(null));
        View transferOut = findViewById(R.id.velne_lin_transfer_out_button);
        ViewAnimator.setVisibleOrGone(transferOut, PrefKeys.yuebaoWithdraw.load(this));
        transferOut.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putDouble("value", balance);
            showTransfer(args);
        });
        findViewById(R.id.velne_lin_records_button).setOnClickListener(
                v -> startActivity(new Intent(this, CashRecordActivity.class)));
        presenter = new AccountPresenter(this, this);
        if (!PrefKeys.guideShown.load(this)) {
            GuideDialogFragment guide = new GuideDialogFragment();
            guide.setListener(this::finish);
            guide.show(getSupportFragmentManager(), "velne_lin_guide");
        }
        presenter.loadPaymentSummary();
        presenter.loadDetail();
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
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
