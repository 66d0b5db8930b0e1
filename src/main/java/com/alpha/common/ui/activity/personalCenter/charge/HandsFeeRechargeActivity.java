/*
 * Collects an amount and a four-digit fund password and sends them through the presenter when
 * confirm is tapped. The confirm button is enabled only while the amount is non-empty and the
 * password has four characters; two flags track this, each updated by its own listener. The
 * balance and the withdrawable amount arrive later through showBalance. The input filter uses the
 * balance to handle a leading zero, and the text watcher caps the amount at the withdrawable
 * value. When DeviceUtils2.isVg is true, the field accepts decimals with at most two places.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.text.InputType;

import androidx.annotation.Nullable;

import app.ui.ThemeActivity;

import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.origin.entity.homepage.AccountBalance;

import app.base.PrefKeys;

import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class HandsFeeRechargeActivity extends ThemeActivity implements HandsFeeView {
    private EditText amountInput; // 輸入金額
    private GridPasswordView passwordView; // 輸入資金密碼
    private TextView balanceText;
    private Button confirmButton; // 確認交易

    private TextView tipText;   // 提示文本框
    private TextView hintText;   // 提示幣種
    private PayPresenter presenter;
    /**
     * Formatted balance text, null until showBalance runs; the leading-zero rule checks for that
     * null.
     */
    private String balance;
    /**
     * Withdrawable amount as formatted text, null until showBalance runs, so no cap applies before
     * then.
     */
    private String balanceWithDraw; // 可提
    /**
     * True while the password has exactly four characters; it is combined with amountValid to
     * enable confirm.
     */
    private boolean passwordValid;
    private boolean amountValid;

    private void setupListeners() {
        // The filter runs before the text changes, so filterAmountInput can rewrite or reject each
        // insertion.
        amountInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> filterAmountInput(source, start,
                        end, dest, dstart, dend)
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Both flags are checked here and in the password listener, so whichever changes
                // last decides whether confirm is enabled.
                amountValid = !TextUtils.isEmpty(text);
                confirmButton.setEnabled(passwordValid && amountValid);
                // 超過可提金額時改為可提金額
                if (!TextUtils.isEmpty(text) && balanceWithDraw != null && Double.parseDouble(text.toString()) > Double.parseDouble(balanceWithDraw)) {
                    // An amount above the withdrawable value is replaced by that value. When
                    // DeviceUtils2.isVg is true the full value is used, such as 50.5; otherwise
                    // only its integer part is used, such as 50. setText runs this watcher again,
                    // but the new text no longer exceeds the cap, so it stops there. The cursor is
                    // moved to the end.
                    if (DeviceUtils2.isVg(HandsFeeRechargeActivity.this)) {
                        amountInput.setText(String.valueOf(Double.parseDouble(balanceWithDraw)));
                        amountInput.setSelection(amountInput.getText().length());
                    } else {
                        int a = (int) Double.parseDouble(balanceWithDraw);
                        amountInput.setText(String.valueOf(a));
                        amountInput.setSelection(String.valueOf(a).length());
                    }
                }
            }
        });

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {


            @Override
            public void onTextChanged(String psw) {
                // Exactly four characters make the password valid; fewer or more disable confirm.
                passwordValid = psw.length() == 4;
                confirmButton.setEnabled(amountValid && passwordValid);
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
    }

    /**
     * Returns null to keep the typed text, an empty string to reject it, or a replacement string.
     */
    private CharSequence filterAmountInput(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
        // 首位輸入0時按餘額替換；小數點後最多兩位
        if (source.equals("0") && dest.toString().length() == 0) {
            // A leading 0 becomes "1" when the balance is non-zero, so the amount can never start
            // with zero. Before the balance has loaded, the 0 is kept.
            if (balance == null || Double.parseDouble(balance) == 0) {
                return "0";
            } else {
                return "1";
            }

        } else {
            if (DeviceUtils2.isVg(this)) {
                // A decimal point typed into an empty field becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // The length counts the point and the digits after it, so a value above 2
                    // means two decimals already exist. For example, in "12.34" the index is 2 and
                    // ".34" has length 3, so typing at position 5 is rejected, while typing before
                    // the point still works.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength > 2 && dstart > index) {
                        return "";
                    }
                }
            }
        }
        return null;
    }

    private void onPasswordClick(View view) {
        passwordView.setInputEnabled(true);
        passwordView.showKeyboard();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        submitPayment();
    }

    private void submitPayment() {
        // Sends the raw amount text and the plain password; the presenter encodes the password.
        String amount = amountInput.getText().toString();
        String password = passwordView.getPassWord();
        presenter.pay(amount, password);

    }

    @Override
    public void showTip(boolean isShow, SpannableStringBuilder tip) {
        // A null tip hides the view and also clears its text.
        ViewAnimator.setVisibleOrGone(tipText, isShow);
        tipText.setText(tip);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hands_fee_recharge);
        tipText = findViewById(R.id.tip_text);
        hintText = findViewById(R.id.hint_text);
        // presenter.onCreate starts the requests before the amount and balance views are looked up
        // below. Their results are delivered on the main thread after onCreate returns, and by
        // then these fields are set.
        presenter = new HandsFeePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        amountInput = findViewById(R.id.amount_input);
        passwordView = findViewById(R.id.password_view);
        passwordView.setOnClickListener(this::onPasswordClick);
        balanceText = findViewById(R.id.balance_text);
        confirmButton = findViewById(R.id.confirm_button);
        setupListeners();
        findViewById(R.id.back_button).setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        hintText.setText(PrefKeys.stringPrefCUpper0.load(this));
        if (DeviceUtils2.isVg(this)) {
            // Numeric input with the decimal flag set allows a decimal point.
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }


    }

    @Override
    public void showBalance(AccountBalance balance) {
        // Both values are kept as formatted text for the filter and the watcher. The hint uses the
        // withdrawable amount cut to an integer, so 123.9 shows as 123.
        this.balance = MoneyFormatter.formatAmount(balance.getBalance());
        balanceWithDraw = MoneyFormatter.formatAmount(balance.getBalanceWithDraw());
        amountInput.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.withdraw_amount_hint), MoneyFormatter.formatInteger((int) balance.getBalanceWithDraw())));
        balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", this.balance, PrefKeys.stringPrefCUpper0.load(this)));
    }

    @Override
    public void clearInput() {
        // Emptying the amount runs the text watcher, which clears amountValid and disables
        // confirm.
        amountInput.setText("");
        passwordView.clearPassword();
    }
}
