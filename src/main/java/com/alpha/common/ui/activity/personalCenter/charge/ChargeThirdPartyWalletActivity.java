/*
 * Recharges from the wallet bound to a chosen channel. onCreate reads the channel, prefills its
 * minimum amount and calls the presenter's showResult with the channel id. showAgent stores the
 * wallet, whose token later goes with the order, and shows its address and balance, while
 * showEmpty clears it. submit checks the amount against the channel's bounds and passes the
 * channel's account details, the currency and the token to showOrder; showPayment shows the step
 * text, and hideLoading closes the screen.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.homepage.OrderStepItem;

import java.util.Locale;

import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Recharge through a bound third-party wallet. RechargeFragment puts "title", "data" (the chosen
 * PayChannel), "Currency_key" and "Currency_symbol_key". The wallet bound to the channel is
 * loaded on start; the user may unbind it or recharge an amount within the channel's bounds.
 */
public class ChargeThirdPartyWalletActivity extends ThemeActivity implements ChargeView {

    /**
     * Created after the click listeners are set, but no tap can arrive before onCreate returns, so
     * the lambdas always find it.
     */
    private RechargePresenter presenter;
    private PayChannel channel;
    private String currency;
    /**
     * Null until showAgent delivers a wallet; while null, submit sends a null token.
     */
    private WalletInfo walletInfo;
    private TextView infoText;
    private EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_third_party_wallet);
        channel = getIntent().getParcelableExtra("data");
        currency = getIntent().getStringExtra("Currency_key");
        ((TextView) findViewById(R.id.wallet_title_text)).setText(getIntent().getStringExtra("title"));
        infoText = findViewById(R.id.wallet_info_text);
        amountInput = findViewById(R.id.wallet_amount_input);
        findViewById(R.id.wallet_back_button).setOnClickListener(v -> finish());
        Button unbindButton = findViewById(R.id.wallet_unbind_button);
        // The unbind tap passes the channel id to the presenter's showError.
        unbindButton.setOnClickListener(v -> presenter.showError(channel.getChannelId()));
        findViewById(R.id.wallet_submit_button).setOnClickListener(v -> submit());
        // Prefilling the minimum makes an untouched submit fall inside the range.
        if (channel != null && !TextUtils.isEmpty(channel.getIncomeAmountMin())) {
            amountInput.setText(channel.getIncomeAmountMin());
        }
        presenter = new RechargePresenter(this, this);
        if (channel != null) {
            presenter.showResult(channel.getChannelId());
        }
    }

    /**
     * The amount must lie within the channel's minimum and maximum, as on ChargeActivity.
     */
    private void submit() {
        String text = amountInput.getText().toString().trim();
        // A missing channel or empty input returns silently, with no toast.
        if (channel == null || TextUtils.isEmpty(text)) {
            return;
        }
        double amount;
        // Text that is not a number, such as "1.2.3", also returns silently.
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        // The range is checked only when both bounds are set, and both ends are allowed; with min
        // "100" and max "5000", 50 and 6000 show the toast while 100 and 5000 pass.
        if (!TextUtils.isEmpty(channel.getIncomeAmountMin()) && !TextUtils.isEmpty(channel.getIncomeAmountMax())
                && (Double.parseDouble(channel.getIncomeAmountMin()) > amount
                || Double.parseDouble(channel.getIncomeAmountMax()) < amount)) {
            // The bounds appear in the message as the server's own text, not reformatted.
            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amountRangeFormat),
                    channel.getIncomeAmountMin(), channel.getIncomeAmountMax()), this);
            return;
        }
        presenter.showOrder(amount, channel.getPayTypeCode(), channel.getChannelId(), channel.getAccountName(),
                channel.getOpenBankName(), channel.getBankNo(), channel.getAccountType(), currency,
                walletInfo != null ? walletInfo.getToken() : null);
    }

    @Override
    public void showPayment(String orderNo, OrderStepItem result, double receivedToLocal, String fixAmount, String payCodeNo) {
        // Only the step description is used; the order number, amounts and pay code are ignored
        // here.
        if (result != null) {
            infoText.setText(result.getStepDescribe());
        }
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void showEmpty() {
        // With the wallet cleared, the next submit sends no token.
        walletInfo = null;
        infoText.setText("");
    }

    @Override
    public void showRecord(CurrencyRate currencyRate) {
    }

    @Override
    public void showAgent(WalletInfo info) {
        walletInfo = info;
        infoText.setText(getString(R.string.wallet_info_format, info.getWalletAddress(), info.getWalletBalance()));
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the page goes.
        presenter.onDestroy();
        super.onDestroy();
    }
}
