/*
 * Withdrawal screen that reads a type code ("00", "01" or "02") from the launching intent. It
 * themes the header for that type, shows the user's bound account or accounts, takes an amount and
 * a four-digit payment password, and submits a WithdrawRequest through the presenter. The
 * presenter drives the screen through the HomeView callbacks: showList supplies accounts,
 * showDetail the balance, showPriceInfo the limit warning, and showSummary closes the screen.
 * Every amount or password edit rechecks whether submit is allowed and restyles the button.
 * Lifecycle events are forwarded to the presenter, and the activity stays registered on EventBus
 * from onCreate to onDestroy.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import app.helper.EdgeToEdgeHelper;
import app.helper.SpanUtils;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alpha.book.R;

import app.event.BalanceEvent;

import app.adapter.BankCardAdapter2;
import app.base.PrefKeys;
import app.commonbinding.ActivityWithdrawBinding;
import app.model.EnvelopeStyle;
import app.mvp.user.BalanceView;
import app.mvp.user.HomeView;
import app.mvp.user.WithdrawPresenter;
import app.ui.ThemeActivity;
import app.balance.request.WithdrawRequest;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UserProfile;

import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends ThemeActivity implements HomeView, ItemClickListener, View.OnClickListener {

    /**
     * Inflated in onCreate; every view access in this class goes through it.
     */
    private ActivityWithdrawBinding binding;

    /**
     * Typed as BalanceView but created as a WithdrawPresenter in onCreate; it receives lifecycle
     * calls, amount text and the final request.
     */
    private BalanceView presenter;

    /**
     * Withdrawable balance as formatted by MoneyFormatter in showDetail; null until then.
     * isNotEnableAmount parses it as a double inside a try block that absorbs any failure.
     */
    private String balance;
    /**
     * Account a withdrawal goes to; set from the first listed account and from onItemClick. While
     * empty, submit is refused.
     */
    private String userBankId;
    /**
     * The intent's "type" extra; selects the theme, which account type showList accepts, which
     * add-account screen opens, and the takeType sent in the request.
     */
    private String takeType;
    /**
     * Each of these three flags is set when showList finds an account of its type; the closing
     * switch in showList hides the account section when the flag for takeType is false.
     */
    private boolean bankCardBound = false;
    private boolean firstTypeBound = false;
    private boolean secondTypeBound = false;
    private BankCardAdapter2 adapter;
    /**
     * Mirrors whether the presenter's limit warning is showing; while true, submit stays disabled.
     */
    private boolean hasError = false;

    @Override
    public void showError(String message) {
        // An empty or null message leaves the previous hint text in place.
        if (!TextUtils.isEmpty(message)) {
            SpannableStringBuilder string = buildHintText(message);
            binding.hintText.setText(string);
        }
    }

    @Override
    public void onLoadComplete() {
        presenter.setBalanceVisible(true);
    }

    @Override
    public void showItems(List<BankAccount> items) {

    }

    @Override
    public void showDetail(AccountBalance accountBalance) {

        // Kept as a string so isNotEnableAmount can compare the typed amount against it.
        balance = MoneyFormatter.format(accountBalance.getBalanceWithDraw());

        // The label is the availableBalanceFormat resource filled with the balance, with the
        // stored balance suffix appended directly after it with no separator.
        binding.balanceText.setText(String
                .format(
                    Locale.SIMPLIFIED_CHINESE, "%s%s"
                    , String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        getString(R.string.availableBalanceFormat),
                        balance
                    ),
                    PrefKeys.balanceSuffix.get(this)
                )
        );

    }

    @Override
    public void showSummary(UserProfile userProfile) {
        // The profile is not read; reaching this callback simply closes the screen.
        finish();
    }

    @Override
    public void showPriceInfo(boolean show, SpannableStringBuilder builder) {
        // The submit button is not restyled here. The new flag takes effect on the next amount or
        // password change, or in the check inside withdrawAttempt. When hiding, or when the
        // builder is empty, the old warning text is kept.
        hasError = show;
        ViewAnimator.setVisibleOrGone(binding.limitWarningText, show);
        if (show && !TextUtils.isEmpty(builder)) {
            binding.limitWarningText.setText(builder);
        }
    }

    @Override
    public void showTitle(SpannableStringBuilder builder) {
        // A null builder clears the info text instead of leaving stale content.
        if (builder != null) {
            binding.infoText.setText(builder);
        } else {
            binding.infoText.setText("");
        }
    }


    @Override
    public void setProgress(float f) {}


    /**
     * Only afterTextChanged does work, so every handler sees the complete new text.
     */
    private class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // The presenter sees the new text first, which may change hasError through
            // showPriceInfo, and only then is the button restyled. If the capping step replaces
            // the text, setText fires this watcher again with the capped value. That second pass
            // does not cap again, because the value now equals the cap.
            WithdrawActivity.this.notifyPresenterAmount(s);
            checkAmount();
            isNotEnableAmount();
        }
    }

    private void notifyPresenterAmount(Editable s) {
        presenter.setSearchText(s);
    }

    // Caps the entered amount at the available balance or at the maximum fee.
    private void isNotEnableAmount() {
        // If feeMax is positive and the balance is below it, the balance is the cap. Otherwise a
        // positive feeMax is the cap. Examples: balance "50.00", feeMax 200, input 80 becomes
        // "50.00"; balance "500.00", feeMax 200, input 300 becomes "200". With no user info or
        // feeMax 0, nothing is capped. Input such as "." throws a NumberFormatException, which is
        // caught and leaves the text unchanged.
        try {
            if (!TextUtils.isEmpty(binding.amountInput.getText())) {
                if (presenter.getUserInfo() != null && presenter.getUserInfo().getFeeMax() > 0 && Double.parseDouble(balance) < presenter.getUserInfo().getFeeMax()) {
                    if (Double.parseDouble(binding.amountInput.getText().toString()) > Double.parseDouble(balance)) {
                        binding.amountInput.setText(balance);
                        // setText resets the selection, so the cursor is moved back to the end.
                        binding.amountInput.setSelection(balance.length());
                    }
                } else if (presenter.getUserInfo() != null && presenter.getUserInfo().getFeeMax() > 0 && Double.parseDouble(binding.amountInput.getText().toString()) > presenter.getUserInfo().getFeeMax()) {
                    // The int cast truncates, so a feeMax of 200.5 yields "200".
                    String formatAmount = String.valueOf((int) presenter.getUserInfo().getFeeMax());
                    if (!TextUtils.isEmpty(formatAmount)) {
                        binding.amountInput.setText(formatAmount);
                        binding.amountInput.setSelection(formatAmount.length());
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SpannableStringBuilder buildHintText(String hintText) {
        // Wraps the message as a single EnvelopeStyle in the hint_text color and lets SpanUtils
        // render it.
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        EnvelopeStyle style = new EnvelopeStyle();
        style.setStr(hintText);
        style.setTextColorId(R.color.hint_text);
        styles.add(style);
        return SpanUtils.buildSpannable(styles, WithdrawActivity.this);
    }

    /**
     * Only the background changes; the button stays clickable, and withdrawAttempt repeats the
     * same check before sending anything.
     */
    private void checkAmount() {
        if (isNotEnableSubmit()) {
            changeSubmitBackgroundColor();
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.submit_disabled);
        }
    }

    @Override
    public void showHomeData(List<BankAccount> banks, List<DigiccyConfig> digiccyConfigs, String message, PaymentConfig paymentConfig) {

    }

    @Override
    public void onItemClick(int pos) {
        // Records the chosen account's id and redraws every row so the highlight moves. showList
        // also calls this with 0 to preselect the first card.
        userBankId = adapter.getItem(pos).getUserBankId();
        adapter.setSelectedPosition(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(List<BankAccount> list, PaymentConfig paymentConfig) {

        // Only the first account's type is inspected to decide which layout applies.
        if (list != null && list.size() > 0) {
            presenter.onRefreshDone();
            BankAccount bank = list.get(0);

            if (bank.getType() != null) {

                userBankId = bank.getUserBankId();

                // Each case acts only when the first account's type equals takeType. Otherwise the
                // flag stays false and the closing switch hides the section and shows the
                // add-account view.
                switch (takeType) {

                    case "00":
                        if (bank.getType().equals("00")) {
                            bankCardBound = true;
                            // Bank cards replace the single-account section with a selectable
                            // list. The add view is shown while fewer cards are bound than
                            // BankMaxnum allows: 2 cards with a maximum of 3 shows it, 3 with 3
                            // hides it.
                            ViewAnimator.setVisibleOrGone(binding.accountSection, false);
                            ViewAnimator.setVisibleOrGone(binding.addAccountView, false);
                            ViewAnimator.setVisibleOrGone(binding.bankCardList, true);

                            if (paymentConfig.getLotUserBankList().size() < paymentConfig.getBankMaxnum()) {
                                ViewAnimator.setVisibleOrGone(binding.addAccountView, true);
                            }else {
                                ViewAnimator.setVisibleOrGone(binding.addAccountView, false);
                            }

                            binding.bankCardList.setHasFixedSize(true);
                            binding.bankCardList.setItemAnimator(new DefaultItemAnimator());
                            binding.bankCardList.setLayoutManager(new LinearLayoutManager(this));
                            adapter = new BankCardAdapter2();
                            adapter.replaceItems(list);
                            adapter.setListener(this);
                            // Selection and userBankId are set before the adapter is attached, so
                            // the first card is already chosen when the list first draws.
                            adapter.setSelectedPosition(0);
                            onItemClick(0);
                            binding.bankCardList.setAdapter(adapter);
                        }
                        break;

                    case "01":

                        if (bank.getType().equals("01")) {
                            // The other two types show one masked account with a type-specific
                            // icon.
                            firstTypeBound = true;
                            setSectionVisible(true);
                            binding.accountIcon.setImageResource(R.drawable.first_type_account_icon);
                            showMaskedAccountName(bank);
                            showMaskedCardNumber(bank.getBankNo());
                        }
                        break;

                    case "02":

                        if (bank.getType().equals("02")) {
                            secondTypeBound = true;
                            setSectionVisible(true);
                            binding.accountIcon.setImageResource(R.drawable.second_type_account_icon);
                            showMaskedAccountName(bank);
                            showMaskedCardNumber(bank.getBankNo());
                        }
                        break;
                }

            } else {
                // An account with a null type is treated as no account: the add view is shown.
                setSectionVisible(false);
            }
        } else {
            setSectionVisible(false);
        }

        // Flags set by this call or an earlier one keep the section visible; otherwise it is
        // hidden for the current type.
        switch (takeType) {

            case "00":
                if (!bankCardBound) setSectionVisible(false);
                break;

            case "01":
                if (!firstTypeBound) setSectionVisible(false);
                break;

            case "02":
                if (!secondTypeBound) setSectionVisible(false);
                break;

        }

    }

    private void showMaskedCardNumber(String bankNo) {
        if (!TextUtils.isEmpty(bankNo)) {

            // Numbers longer than 8 characters keep the first 4 and last 4 and star the rest, e.g.
            // "1234567890123456" becomes "1234********3456". Shorter numbers become stars only,
            // one fewer than the length, so "12345678" becomes "*******". An empty number leaves
            // the text unchanged.
            if (bankNo.length() > 8) {

                StringBuilder cardNumber = new StringBuilder(bankNo.substring(0, 4));

                for (int i = 0; i < bankNo.length() - 8; i++) {
                    cardNumber.append("*");
                }

                cardNumber.append(bankNo.substring(bankNo.length() - 4));
                binding.accountNumberText.setText(cardNumber.toString());

            } else {

                StringBuilder cardNumber = new StringBuilder();

                for (int i = 0; i < bankNo.length() - 1; i++) {
                    cardNumber.append("*");
                }

                binding.accountNumberText.setText(cardNumber.toString());
            }
        }
    }

    private void showMaskedAccountName(BankAccount bank) {
        if (!TextUtils.isEmpty(bank.getAccountName())) {

            // All characters but the last are starred: "abcd" becomes "***d". A single character
            // becomes "*", and an empty name clears the field.
            if (bank.getAccountName().length() > 1) {

                StringBuilder name = new StringBuilder();
                for (int i = 0; i < bank.getAccountName().length() - 1; i++) {
                    name.append("*");
                }
                name.append(bank.getAccountName().substring(bank.getAccountName().length() - 1));
                binding.accountNameText.setText(name.toString());

            } else {
                binding.accountNameText.setText("*");
            }
        } else {
            binding.accountNameText.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Request code 1 is used by both add-account launches in onClick. A new account
            // repeats the request onCreate makes with takeType.
            case 1:
                presenter.showMessage(takeType);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        presenter.onRefreshDone();
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id because one listener serves four views.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.addAccountView.getId()) {
            Bundle bundle = new Bundle();
            switch (takeType) {
                // Bank cards open BindBankCardActivity with a boolean "type" extra. The other two
                // types open WithdrawAddAccountActivity with the type string. Both use request
                // code 1, so onActivityResult handles either.
                case "00":
                    Intent i = new Intent(this, BindBankCardActivity.class);
                    i.putExtra("type", true);
                    startActivityForResultAnimated(i,1);
                    break;
                case "01":
                case "02":
                    bundle.putString("type", takeType);
                    startActivityForResultWithBundle(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
            }
        } else if (v.getId() == binding.passwordView.getId()) {
            // Re-enables the password grid, which withdrawAttempt disables on each accepted submit
            // tap.
            binding.passwordView.setInputEnabled(true);
            binding.passwordView.requestInput();
        } else if (v.getId() == binding.limitDescButton.getId()) {
            // Does nothing until the presenter has user info; that info is passed on as a
            // Parcelable.
            if (presenter.getUserInfo() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", presenter.getUserInfo());
                bundle.putString("type", takeType);
                goToActivityWithBundle(CashLimitDesActivity.class, bundle);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Transparency is set before super.onCreate. statusBarView is then sized to the status-bar
        // height so the header starts below it.
        StatusBarHelper.setStatusBarTransparent(this, true);
        super.onCreate(savedInstanceState);

        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.addAccountView.setOnClickListener(this);
        binding.limitDescButton.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);

        EdgeToEdgeHelper.apply(this, findViewById(android.R.id.content));

        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);

        binding.headerLabelText.setText(PrefKeys.displayLabel.get(this));

        // Created before the listeners are added, because TextChange and the password listener
        // call into it.
        presenter = new WithdrawPresenter(this, this);

        // initView themes the screen only when an intent is present.
        if (getIntent() != null) {
            takeType = getIntent().getStringExtra("type");
            initView();
        }

        binding.amountInput.addTextChangedListener(new TextChange());

        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String psw) {
                checkAmount();
            }

            @Override
            public void onPasswordCompleted(String psw) {

            }
        });

        // Taps within 1000 ms of an accepted tap are dropped, so a quick double tap sends at most
        // one request.
        RxView.clicks(binding.submitButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::withdrawAttempt);

        // Initial load for this type; onActivityResult repeats the same call.
        presenter.showMessage(takeType);

        EventBus.getDefault().register(WithdrawActivity.this);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down and the EventBus registration from onCreate removed before
        // the activity is destroyed.
        presenter.onDestroy();
        EventBus.getDefault().unregister(WithdrawActivity.this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPause forwards presenter.onStop, while onStop below forwards presenter.onPause;
        // changes to the presenter's pause and stop handling must follow this mapping.
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    private void setSectionVisible(boolean show) {
        // The account section and the add-account view are always shown one at a time.
        ViewAnimator.setVisibleOrGone(binding.accountSection, show);
        ViewAnimator.setVisibleOrGone(binding.addAccountView, !show);
    }

    private void initView() {

        // One vector header icon is loaded and tinted per type. If loading returns null,
        // setImageDrawable clears the icon. A type outside the three cases leaves the layout's
        // default look.
        VectorDrawableCompat compat = VectorDrawableCompat.create(getResources(), R.drawable.header_icon, getTheme());

        switch (takeType) {

            case "02":

                if (compat != null)
                    compat.setTint(ContextCompat.getColor(this, R.color.secondTypeTheme));
                binding.statusBarView.setBackgroundResource(R.color.secondTypeTheme);
                binding.headerBackground.setBackgroundResource(R.color.secondTypeTheme);
                binding.titleText.setText(R.string.secondTypeTitle);
                binding.typeIcon.setImageDrawable(compat);
                binding.addAccountView.setBackground(ContextCompat.getDrawable(this, R.drawable.second_type_add_background));
                binding.accountLabelText.setText(R.string.secondTypeLabel);
                break;

            case "01":

                if (compat != null)
                    compat.setTint(ContextCompat.getColor(this, R.color.firstTypeTheme));
                binding.statusBarView.setBackgroundResource(R.color.firstTypeTheme);
                binding.headerBackground.setBackgroundResource(R.color.firstTypeTheme);
                binding.titleText.setText(R.string.firstTypeTitle);
                binding.typeIcon.setImageDrawable(compat);
                binding.addAccountView.setBackground(ContextCompat.getDrawable(this, R.drawable.first_type_add_background));
                binding.accountLabelText.setText(R.string.firstTypeLabel);
                break;

            case "00":

                if (compat != null)
                    compat.setTint(ContextCompat.getColor(this, R.color.bankCardTheme));
                binding.statusBarView.setBackgroundResource(R.color.bankCardTheme);
                binding.headerBackground.setBackgroundResource(R.color.bankCardTheme);
                binding.titleText.setText(R.string.bankCardTitle);
                binding.typeIcon.setImageDrawable(compat);
                binding.addAccountView.setBackground(ContextCompat.getDrawable(this, R.drawable.bank_card_add_background));
                binding.accountLabelText.setText(R.string.bankCardLabel);
                break;
        }
    }

    // True when an account, an amount and a four-digit password are present and no limit warning is shown.
    private boolean isNotEnableSubmit() {

        if (TextUtils.isEmpty(userBankId) || TextUtils.isEmpty(binding.amountInput.getText()) || TextUtils.isEmpty(binding.passwordView.getPassWord()))
            return false;
        // The password must be exactly four characters: "123" blocks submit.
        if (binding.passwordView.getPassWord().length() != 4) return false;
        return !hasError;
    }

    private void changeSubmitBackgroundColor() {
        // An unrecognized takeType leaves the background unchanged.
        switch (takeType) {

            case "00":
                binding.submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bank_card_submit_enabled));
                break;

            case "01":
                binding.submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.first_type_submit_enabled));
                break;

            case "02":
                binding.submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.second_type_submit_enabled));
                break;
        }
    }

    private void withdrawAttempt(Object o) throws Exception {
        // The grid is locked on every tap that passes the throttle, even when the check then
        // fails; tapping the grid unlocks it.
        binding.passwordView.setInputEnabled(false);
        if (isNotEnableSubmit()) {

            WithdrawRequest withdrawRequest = new WithdrawRequest();
            withdrawRequest.setUserBankId(userBankId);
            withdrawRequest.setTotalFee(binding.amountInput.getText().toString());
            // The amount is sent as typed text and the password only in the form produced by
            // PasswordEncoder; the request type is fixed at "0".
            withdrawRequest.setPayPwd(PasswordEncoder.encode(binding.passwordView.getPassWord()));
            withdrawRequest.setType("0");
            withdrawRequest.setTakeType(takeType);
            // The request goes out through the presenter's showBanner.
            presenter.showBanner(withdrawRequest);
        }
    }

}
