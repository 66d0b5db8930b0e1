/*
 * Runs a withdrawal form: the user picks a saved payout account from a two-column grid, types an
 * amount and a four-digit password, and a WithdrawRequest goes to the presenter. The presenter
 * answers through the HomeView callbacks: showList fills and filters the grid and selects the
 * first bound account, showDetail supplies the balance that refreshBalance turns into balanceText,
 * and setProgress sets the conversion rate. Each edit of the amount runs AmountTextWatcher, which
 * redraws the converted amount, the button state and clamps the amount. Type "03" accounts use the
 * exchange-rate limits computed in showDigiccyRate, and the presenter exists only after initView.
 */
package app.recharge;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.ImageLoader;

import com.alpha.book.R;

import app.adapter.BankCardAdapter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindPaymentActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.CurrencyItem;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UniversalBank;
import com.alpha.origin.entity.homepage.UserProfile;

import app.commonbinding.PasswordDialogBinding;

import app.base.PrefKeys;

import app.mvp.user.BalanceView;
import app.mvp.user.HomeView;
import app.mvp.user.WithdrawPresenter;

import app.sms.BindCardDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import app.balance.request.WithdrawRequest;

import app.util.CurrencyUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.jakewharton.rxbinding2.view.RxView;

/**
 * Uses PasswordDialogBinding as its view binding and serves as both the presenter's HomeView and
 * the grid adapter's click listener, so onItemClick runs both from taps and from selectFirstBank.
 */
public class WithdrawFragment extends BaseBindingFragment<PasswordDialogBinding> implements HomeView, ItemClickListener {

    /**
     * Created in initView as a WithdrawPresenter and held as BalanceView; refreshWithdraw is the
     * only caller here that checks it for null first.
     */
    private BalanceView presenter;
    /**
     * Set by showPriceInfo; while true, isSubmitEnabled returns false and setRateText may write
     * eighthText.
     */
    private boolean locked = false;
    /**
     * Latest dialog from showMessageDialog; the confirm and cancel handlers dismiss it only while
     * it is still showing.
     */
    private AlertDialog dialog;
    private BankCardAdapter bankAdapter;
    /**
     * Filled from PaymentConfig in showList; its image URLs are matched onto type "04" accounts by
     * universal type, and it is passed to BindPaymentActivity.
     */
    private ArrayList<UniversalBank> universalBanks;
    /**
     * True only when the config's account message value is exactly "1"; sent as the "code" extra
     * to BindBankCardActivity.
     */
    private boolean accountMsgEnabled = false;
    /**
     * Symbol of the display currency, set in onCreate and replaced by updateCurrency; the
     * conversion line falls back to the CURRENCY_NAME preference when it is empty.
     */
    private String currencyIcon;
    /**
     * Currency code passed to presenter.showNotice and used as the unit in the conversion line
     * written by setProgress.
     */
    private String currencyCode;
    /**
     * Multiplier from the typed amount to the converted display amount; seeded from CURRENCY_RATE
     * in onCreate and replaced by setProgress, while clampAmount divides the balance by it.
     */
    private float currencyRate;
    private CurrencyUpdateReceiver currencyReceiver;

    /**
     * Becomes true once showList has enabled input for a logged-in user; refreshAccountState then
     * skips a reload and the password dialog. Cleared by showDetail, disableInput, resetLoading
     * and onAddBankEvent.
     */
    private boolean refreshing = false;
    /**
     * userBankId of the chosen account; while it is empty isSubmitEnabled returns false.
     */
    private String selectedBankId;
    /**
     * International bank list from the config, passed as "data" to BindBankCardActivity when a
     * type "00" account is added.
     */
    private ArrayList<UniversalBank> internationalBanks;
    /**
     * Rate of the selected "03" account; the typed amount times this rate is the base value shown
     * in twentySecondText and sent as totalFee.
     */
    private double exchangeRate;
    /**
     * Final and refilled in place by showList, so every bind screen and dialog receives this same
     * list instance.
     */
    private final ArrayList<DigiccyConfig> digiccyInfos = new ArrayList<>();
    /**
     * True from a long press on sixthText until onRateTouch restores the default text, so that
     * restore runs once per press.
     */
    private boolean rateDisplayed = false;
    /**
     * Set by showHomeData when its config value is "1"; decides in onItemClick whether adding a
     * "03" account goes through BindCardDialog.
     */
    private boolean digiccyEnabled = false;
    /**
     * Limits for a "03" withdrawal in that account's units, formatted to four decimals by
     * showDigiccyRate; null until then, and submitWithdraw returns without sending while either is
     * empty.
     */
    private String minAmount, maxAmount;
    /**
     * Withdrawable balance formatted by refreshBalance and parsed back with Double.parseDouble by
     * clampAmount, showDigiccyRate and refreshBalance itself.
     */
    private String balanceText;
    /**
     * Balance converted into "03" units (balanceText divided by exchangeRate); clampAmount uses it
     * as the cap when the balance is below the fee maximum.
     */
    private String maxAmountText;
    /**
     * Picker category set in onItemClick: "0" for type "00", "1" for "03", "2" for "04"; types
     * "01" and "02" leave it as it was.
     */
    private String bankCategory;
    /**
     * Set only by showDetail, and only while the fragment is visible; refreshBalance does nothing
     * while it is null.
     */
    private AccountBalance balanceInfo;
    /**
     * Rebuilt by each showBankPicker call; dismissPicker and onPickerConfirm use the latest one.
     */
    private OptionsPickerView<BankAccount> bankPicker;
    /**
     * Type code of the selected account, copied in onItemClick; "03" switches clamping, submission
     * and the total line to the exchange-rate path.
     */
    private String bankType;
    /**
     * Time of the last accepted dialog confirm, giving onDialogConfirm a one-second debounce; 0
     * means none yet.
     */
    private long lastClickTime;
    /**
     * When true, initView requests data for a logged-in user even on builds where the DeviceUtils2
     * checks are all false.
     */
    private final boolean forceRefresh;

    /**
     * The no-argument form the framework uses to recreate a fragment, so a recreated instance
     * always has forceRefresh false.
     */
    public WithdrawFragment() {
        this(false);
    }

    public WithdrawFragment(boolean forceRefresh){
        this.forceRefresh=forceRefresh;
    }

    /**
     * First step of AmountTextWatcher.afterTextChanged: hands the raw text to the presenter, then
     * redraws the conversion line.
     */
    private void onAmountTextChanged(Editable s) {
        presenter.setSearchText(s);

        //convert amount based on currency.
        updateConvertedAmount(s);
    }

    /**
     * Writes amount, unit, "≈", the converted value and the CURRENCY preference into fourthText;
     * the converted value is the amount times currencyRate formatted to two places. For example
     * 100 with currencyRate 0.14 shows 100, the icon, ≈ and 14 to two places, then the CURRENCY
     * suffix. Text that does not parse, such as a lone ".", clears the line instead.
     */
    private void updateConvertedAmount(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                // The line is written when isVWhiteBlue is false, or when both isVWhiteBlue and
                // isVg are true; on other builds fourthText keeps its previous text.
                if (!DeviceUtils2.isVWhiteBlue(requireActivity())) {
                    if (!TextUtils.isEmpty(currencyIcon)) {
                        binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), currencyIcon,
                                MoneyFormatter.format(2, Double.parseDouble(s.toString()) * (currencyRate)),
                                PrefKeys.CURRENCY.load(requireContext())));
                    } else {
                        binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), PrefKeys.CURRENCY_NAME.load(requireContext()),
                                MoneyFormatter.format(2, Double.parseDouble(s.toString()) * (currencyRate)),
                                PrefKeys.CURRENCY.load(requireContext())));
                    }
                } else {
                    if (DeviceUtils2.isVg(requireContext())) {
                        if (!TextUtils.isEmpty(currencyIcon)) {
                            binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), currencyIcon,
                                    MoneyFormatter.format(2, Double.parseDouble(s.toString()) * (currencyRate)),
                                    PrefKeys.CURRENCY.load(requireContext())));
                        } else {
                            binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), PrefKeys.CURRENCY_NAME.load(requireContext()),
                                    MoneyFormatter.format(2, Double.parseDouble(s.toString()) * (currencyRate)),
                                    PrefKeys.CURRENCY.load(requireContext())));
                        }
                    }
                }
            } catch (Exception e) {
                //Clear Text.
                binding.fourthText.setText("");

                e.printStackTrace();
            }
        } else {
            //Clear Text.
            binding.fourthText.setText("");
        }
    }

    /**
     * Pulls the typed amount down to the lower of the fee maximum and what the balance allows, and
     * does nothing without user info or when the fee maximum is not positive. Rewriting the field
     * re-enters AmountTextWatcher, but each rewrite sets a value no longer above the cap just
     * applied, so the nested passes settle without another change.
     */
    private void clampAmount() {
        if (presenter.getUserInfo()!=null) {
            if (presenter.getUserInfo().getFeeMax() > 0) {
                // Fee maximum in base units; this local shadows the maxAmount field, which the
                // "03" branch reaches as this.maxAmount.
                double maxAmount = presenter.getUserInfo().getFeeMax();
                // balanceText is set by refreshBalance once the withdrawable balance has arrived.
                // Until then it stays null and its parse fails inside the try blocks, leaving the
                // amount as typed (the accounts may answer before the balance).

                //Digital currency.
                if ("03".equals(bankType)) {
                    //reset amount.
                    try {
                        double balance = Double.parseDouble(balanceText);
                        if (!TextUtils.isEmpty(binding.inputField.getText())) {
                            // Caps in "03" units: with a balance below the fee maximum the cap is
                            // maxAmountText, otherwise this.maxAmount. Example: balance 500, fee
                            // maximum 1000 and exchangeRate 7 make maxAmountText about 71.4286, so
                            // typing 80 is rewritten to that value with the cursor at the end.
                            if ((balance < maxAmount) && Double.parseDouble(binding.inputField.getText().toString())
                                    > Double.parseDouble(maxAmountText)) {

                                //Limit Amount.
                                binding.inputField.setText(maxAmountText);
                                //Move cursor to last digit.
                                binding.inputField.setSelection(maxAmountText.length());
                            } else if (Double.parseDouble(binding.inputField.getText().toString()) > Double.parseDouble(this.maxAmount)) {
                                //Limit Amount.
                                if (!TextUtils.isEmpty(this.maxAmount)) {
                                    binding.inputField.setText(this.maxAmount);
                                    //Move cursor to last digit.
                                    binding.inputField.setSelection(this.maxAmount.length());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //reset amount.
                    try {
                        if (!TextUtils.isEmpty(binding.inputField.getText())) {
                            // Math.pow(x, -1) is 1/x, so this is the balance divided by
                            // currencyRate; with balance 1000 and currencyRate 0.5 the limit is
                            // 2000.
                            double amount = Double.parseDouble(balanceText) * (Math.pow(currencyRate, -1));
                            // The cap is written as its integer part: a limit of 1999.8 under a
                            // fee maximum of 5000 turns a typed 2500 into "1999".
                            if ((amount < maxAmount) && Double.parseDouble(binding.inputField.getText().toString()) > amount) {
                                //Limit Amount.
                                binding.inputField.setText(String.valueOf((int) amount));
                                //Move cursor to last digit.
                                binding.inputField.setSelection(((String.valueOf((int) amount))).length());
                            } else if (Double.parseDouble(binding.inputField.getText().toString()) > maxAmount) {
                                //Limit Amount.
                                String text = String.valueOf((int) maxAmount);
                                if (!TextUtils.isEmpty(text)) {
                                    binding.inputField.setText(text);
                                    //Move cursor to last digit.
                                    binding.inputField.setSelection(text.length());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Replaces the field's input filters, which also drops any filter declared in the layout:
     * filterLeadingDot when presenter.isVip() is false, filterDecimalPlaces when it is true.
     * Called from initView and on every account selection in onItemClick.
     */
    private void applyAmountFilter() {
        if (!presenter.isVip()) {
            binding.inputField.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                //Integer digit.
                return filterLeadingDot(source, start, end, dest, dstart, dend);
            }});
        } else {
            binding.inputField.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                //decimal digit.
                return filterDecimalPlaces(source, start, end, dest, dstart, dend);
            }});
        }
    }

    /**
     * Changes only the background; submitWithdraw checks isSubmitEnabled again itself, so the
     * button still receives clicks while it looks disabled.
     */
    private void updateSubmitButtonState() {
        if (isSubmitEnabled()) {
            binding.twentiethText.setBackgroundResource(R.drawable.bg_submit_enabled);
        } else {
            binding.twentiethText.setBackgroundResource(R.drawable.bg_submit_disabled);
        }
    }

    /**
     * True when an account is selected, an amount is typed, the password grid holds exactly four
     * characters and locked is false. The amount range is checked later in submitWithdraw, not
     * here.
     */
    private boolean isSubmitEnabled() {
        if (TextUtils.isEmpty(selectedBankId)) {
            return false;
        }
        if (TextUtils.isEmpty(binding.inputField.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordView.getPassWord())) {
            return false;
        }
        if (binding.passwordView.getPassWord().length() != 4) {
            return false;
        }
        return !locked;

    }

    /**
     * Compares view-relative coordinates with the measured size; points on the edges count as
     * inside, so x equal to the width is still inside.
     */
    private boolean isTouchInside(View v, MotionEvent event) {
        return !(event.getX() < 0 ||
                event.getY() < 0 ||
                event.getX() > v.getMeasuredWidth() ||
                event.getY() > v.getMeasuredHeight());
    }

    /**
     * Runs on a throttled click of twentiethText. It disables the password keyboard first, even
     * when the form is incomplete, then builds a WithdrawRequest with the encoded password, type
     * "0" and the account type. An amount outside the range shows a toast and nothing is sent; a
     * valid one goes to presenter.showBanner.
     */
    private void submitWithdraw(Object o) throws Exception {
        binding.passwordView.setKeyboardEnabled(false);

        if (!isSubmitEnabled()) {
            return;
        }

        WithdrawRequest request = new WithdrawRequest();
        request.setUserBankId(selectedBankId);
        request.setPayPwd(PasswordEncoder.encode(binding.passwordView.getPassWord()));
        request.setType("0");
        //Bank type.
        request.setTakeType(bankType);
        // For "03", minAmount and maxAmount are set only by showDigiccyRate; until then the
        // submit is ignored.
        if ("03".equals(bankType)) {
            if (TextUtils.isEmpty(maxAmount) || TextUtils.isEmpty(minAmount)) {
                return;
            }
            // The range check is in account units. With fee limits 100 to 1000, CURRENCY_RATE 1
            // and exchangeRate 7, minAmount is 14.2857 and maxAmount 142.8571, so 150 is refused
            // with the range toast.
            if (Double.parseDouble(binding.inputField.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.inputField.getText().toString()) < Double.parseDouble(minAmount)) {
                ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.digiccy_amount_range), minAmount,
                        maxAmount), requireContext());
            } else {
                // totalFee carries the base value from twentySecondText (amount times
                // exchangeRate), while digiccyNum carries the amount as typed.
                request.setTotalFee(binding.twentySecondText.getText().toString());//withDraw amount
                request.setDigiccyNum(binding.inputField.getText().toString());
                presenter.showBanner(request);
            }
        } else {
            // Other types compare the typed amount directly with the fee minimum and maximum from
            // user info, the same numbers shown in the toast.
            if (Double.parseDouble(binding.inputField.getText().toString()) > presenter.getUserInfo().getFeeMax() ||
                    Double.parseDouble(binding.inputField.getText().toString()) < presenter.getUserInfo().getFeeMin()) {
                ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.withdraw_amount_range),
                        String.valueOf(presenter.getUserInfo().getFeeMin()),
                        String.valueOf(presenter.getUserInfo().getFeeMax())), requireContext());
            } else {
                request.setTotalFee(binding.inputField.getText().toString());
                presenter.showBanner(request);
            }
        }
    }

    /**
     * Click on secondDivider: under maintenance only a toast appears. Without ACCOUNT_OPEN a
     * logged-in user gets the fund password dialog and a user with no UID gets nothing. Otherwise
     * the password keyboard is enabled and opened.
     */
    private void onBalanceRefreshClick(Object o) throws Exception {
        if (!PrefKeys.MAINTAIN.load(requireContext())) {
            if (!PrefKeys.ACCOUNT_OPEN.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {
                    showMessageDialog(1, R.string.fund_password_dialog_title, R.string.fund_password_dialog_message);
                }
            } else {
                binding.passwordView.setKeyboardEnabled(true);
                binding.passwordView.showKeyboard();
            }
        } else {
            ToastUtils.showResource(R.string.maintain_message, requireContext());
        }
    }

    /**
     * Same three-way check as onBalanceRefreshClick, bound to clicks on the password grid itself.
     */
    private void onPasswordRefreshClick(Object o) throws Exception {
        if (!PrefKeys.MAINTAIN.load(requireContext())) {
            if (!PrefKeys.ACCOUNT_OPEN.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {
                    showMessageDialog(1, R.string.fund_password_dialog_title, R.string.fund_password_dialog_message);
                }
            } else {
                binding.passwordView.setKeyboardEnabled(true);
                binding.passwordView.showKeyboard();
            }

        } else {
            ToastUtils.showResource(R.string.maintain_message, requireContext());
        }
    }

    /**
     * Long press on sixthText shows the balance in the other currency: AMOUNT divided by
     * CURRENCY_RATE with the CURRENCY_ICON suffix, e.g. AMOUNT 700 and rate 7 show 100 and the
     * icon. It rebuilds the price text from the presenter's total and rate and tints the label.
     * Returning true consumes the long press so no click follows.
     */
    private boolean onRateLongPress(View v) {
        rateDisplayed = true;

        //display another currency based on default currency.
        try {
            binding.tenthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatAmount(Double.parseDouble(PrefKeys.AMOUNT.load(requireContext())) * Math.pow(PrefKeys.CURRENCY_RATE.load(requireContext()), -1)),
                    PrefKeys.CURRENCY_ICON.load(requireContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setRateText(presenter.buildPriceText(requireContext(), presenter.getTotal(), presenter.getRate(),
                PrefKeys.CURRENCY_ICON.load(requireContext())));

        binding.sixthText.setTextColor(BrowserLauncher.getHighlightColor(requireContext()));
        // Index 2 of getCompoundDrawables is the right-hand drawable, which may be absent.
        if (binding.sixthText.getCompoundDrawables()[2] != null) {
            binding.sixthText.getCompoundDrawables()[2].setTint(BrowserLauncher.getHighlightColor(requireContext()));
        }

        return true;
    }

    /**
     * Restores the balance text, price text and colors once the finger lifts or leaves the view,
     * but only after a long press set rateDisplayed. Both paths return false so the view keeps
     * handling the events, including long-press detection.
     */
    private boolean onRateTouch(View v, MotionEvent event) {
        if (((event.getAction() == MotionEvent.ACTION_UP) || (!isTouchInside(v, event))) && rateDisplayed) {
            rateDisplayed = false;

            binding.tenthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.AMOUNT.load(requireContext()),
                    PrefKeys.BALANCE_CURRENCY.load(requireContext())));
            setRateText(presenter.buildPriceText(requireContext(), presenter.getBalance(), presenter.getDiscount(),
                    PrefKeys.BALANCE_CURRENCY.load(requireContext())));

            binding.sixthText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.rate_text));
            if (binding.sixthText.getCompoundDrawables()[2] != null) {
                binding.sixthText.getCompoundDrawables()[2].setTint(ContextCompat.getColor(this.requireContext(), R.color.rate_text));
            }
            return false;
        }
        return false;
    }

    /**
     * firstImage is made visible in onItemClick only when the category has more than one account,
     * so the picker opens only then.
     */
    private void onBankSwitchClick(View v) {
        if (ViewAnimator.isVisible(binding.firstImage)) {
            showBankPicker(bankCategory);
        }
    }

    private void dismissPicker(View v) {
        bankPicker.dismiss();
    }

    /**
     * Custom layout hook for the picker: recolors the top bar, labels and background, and binds
     * confirm to onPickerConfirm and cancel to dismissPicker.
     */
    private void bindPickerView(View view) {
        View selectedArea = view.findViewById(R.id.picker_top_bar);

        selectedArea.setBackgroundResource(R.color.picker_accent);
        TextView title= (TextView) view.findViewById(R.id.picker_submit);
        title.setTextColor(ContextCompat.getColor(this.requireContext(),R.color.picker_confirm_text));
        TextView cancel= (TextView) view.findViewById(R.id.picker_cancel);
        cancel.setTextColor(ContextCompat.getColor(this.requireContext(),R.color.picker_accent));
        RelativeLayout background= view.findViewById(R.id.picker_root);
        background.setBackgroundResource(R.color.picker_background);
        title.setOnClickListener(this::onPickerConfirm);
        cancel.setOnClickListener(this::dismissPicker);


    }

    /**
     * Gets the picker row from the list the picker was filled with and casts it to BankAccount. It
     * sets selectedBankId, the icon and name for the current bankCategory, recomputes "03" limits
     * for category "1", masks the number and updates the button. bankType is left as it was, so
     * the picker changes the account only within the selected category.
     */
    private void onPickerSelected(List list, int options1, int option2, int options3, View v) {
        selectedBankId = ((BankAccount) (list.get(options1))).getUserBankId();
        switch (bankCategory) {
            case "0":
                if (!TextUtils.isEmpty(((BankAccount) (list.get(options1))).getImgUrl())) {
                    ImageLoader.loadImageNoPlaceholder(binding.thirdImage, ((BankAccount) (list.get(options1))).getImgUrl(), requireContext());
                } else {
                    binding.thirdImage.setImageResource(R.drawable.ic_bank_default);
                }
                binding.eleventhText.setText(((BankAccount) (list.get(options1))).getBankName());
                break;
            case "1":
                binding.thirdImage.setImageResource(R.drawable.ic_digiccy);
                binding.eleventhText.setText(((BankAccount) (list.get(options1))).getDigiccyName());
                showDigiccyRate((BankAccount) (list.get(options1)));
                break;
            case "2":
                if (!TextUtils.isEmpty(((BankAccount) (list.get(options1))).getPaymentImgUrl())) {
                    ImageLoader.loadImageNoPlaceholder(binding.thirdImage, ((BankAccount) (list.get(options1))).getPaymentImgUrl(), requireContext());
                } else {
                    binding.thirdImage.setImageResource(R.drawable.ic_bank_default);
                }
                binding.eleventhText.setText(((BankAccount) (list.get(options1))).getBankName());
                break;
        }

        // Numbers longer than eight characters keep the first and last four and star the middle:
        // 1234567890123456 becomes 1234********3456. Shorter numbers show length minus one stars,
        // so six digits give five stars.
        if (!TextUtils.isEmpty(((BankAccount) (list.get(options1))).getBankNo())) {
            if (((BankAccount) (list.get(options1))).getBankNo().length() > 8) {
                StringBuilder bankNo = new StringBuilder(((BankAccount) (list.get(options1))).getBankNo().substring(0, 4));
                for (int i = 0; i < ((BankAccount) (list.get(options1))).getBankNo().length() - 8; i++) {
                    bankNo.append("*");
                }
                bankNo.append(((BankAccount) (list.get(options1))).getBankNo().substring(((BankAccount) (list.get(options1))).getBankNo().length() - 4));
                binding.twelfthText.setText(bankNo.toString());
            } else {
                StringBuilder bankNo = new StringBuilder();
                for (int i = 0; i < ((BankAccount) (list.get(options1))).getBankNo().length() - 1; i++) {
                    bankNo.append("*");
                }
                binding.twelfthText.setText(bankNo.toString());
            }
        }

        updateSubmitButtonState();
    }

    /**
     * returnData hands the current row to the select listener, onPickerSelected, before the picker
     * closes.
     */
    private void onPickerConfirm(View v) {
        bankPicker.returnData();
        bankPicker.dismiss();
    }

    /**
     * Ignores presses within one second of the last accepted one. Tag 1, the only tag passed to
     * showMessageDialog here, opens FundPasswordActivity with request code 3; the dialog is
     * dismissed afterwards either way.
     */
    private void onDialogConfirm(int tag, View v) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();

            if (1 == tag) {
                Intent intent = new Intent(requireContext(), FundPasswordActivity.class);
                startActivityForResultWithTransition(intent, 3);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogCancel(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Applies a currency chosen elsewhere: stores icon and code, then calls presenter.showNotice
     * with the new code and presenter.onLogout. currencyRate is left unchanged; setProgress is
     * where this class sets it.
     */
    private void updateCurrency(CurrencyItem item) {
        currencyIcon = item.getIcon();
        currencyCode = item.getCur();

        presenter.showNotice(currencyCode);

        presenter.onLogout();

    }

    /**
     * Drops a "." or "0" typed into an empty field by returning an empty replacement; anything
     * else is kept (null means accept). So "05" and ".5" cannot be started, while "50" can.
     */
    private static CharSequence filterLeadingDot(
            CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        if (source.equals(".") || source.equals("0")) {
            if (dest.toString().length() == 0) {
                return "";
            }
        }
        return null;
    }

    /**
     * A "." or "0" typed into an empty field becomes "0.", so typing 0 then 5 yields "0.5". Once a
     * dot exists, input after it is refused when the part from the dot is longer than four
     * characters, so "1.234" accepts a fourth decimal and "1.2345" refuses a fifth; digits before
     * the dot are not limited.
     */
    private static CharSequence filterDecimalPlaces(
            CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        if (source.equals(".") || source.equals("0")) {
            if (dest.toString().length() == 0) {
                return "0.";
            }
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String partial = dest.toString().substring(index);
            if (partial.length() > 4 && dstart > index) {
                return "";
            }
        }
        return null;
    }

    /**
     * Runs only for an account with a userBankId and a positive rate. It stores the rate, passes
     * it to presenter.setTotalAmount and derives limits in account units as fee limit times
     * CURRENCY_RATE divided by the rate, to four places. maxAmountText is the balance divided by
     * the rate, e.g. 350 at rate 7 gives 50, or zero while balanceText cannot be parsed.
     */
    private void showDigiccyRate(BankAccount item) {
        if ((!TextUtils.isEmpty(item.getUserBankId())) & (item.getExchangeRate() > 0)) {
            exchangeRate = item.getExchangeRate();

            //total withdraw amount.
            presenter.setTotalAmount(exchangeRate);

            try {
                if (exchangeRate > 0) {
                    //real maximum withDraw amount.
                    maxAmount = MoneyFormatter.format(4, presenter.getUserInfo().getFeeMax() * (PrefKeys.CURRENCY_RATE.load(requireContext())) / exchangeRate);
                    //real minimum withDraw amount.
                    minAmount = MoneyFormatter.format(4, presenter.getUserInfo().getFeeMin() * (PrefKeys.CURRENCY_RATE.load(requireContext())) / exchangeRate);
                    try {
                        maxAmountText = MoneyFormatter.format(4, Double.parseDouble(balanceText) / exchangeRate);
                    } catch (Exception e) {
                        maxAmountText = MoneyFormatter.format(4, 0.00 / exchangeRate);
                    }

                    binding.digiccyBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", maxAmountText, getString(R.string.digiccy_unit)));

                    // With an empty amount field this parse throws and the outer catch only logs
                    // it, after the limits have already been stored.
                    binding.twentySecondText.setText(MoneyFormatter.format(2, Double.parseDouble(binding.inputField.getText().toString()) * exchangeRate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects the first item in adapter order that has a userBankId and one of the five known
     * types, running onItemClick on it as if tapped. Items without userBankId, which onItemClick
     * treats as add-account entries, are skipped. A bound item of another type clears the
     * selection and the loop goes on; if nothing qualifies, nothing is selected.
     */
    private void selectFirstBank() {
        for (int i = 0; i < bankAdapter.getItemCount(); i++) {
            String type = bankAdapter.getItem(i).getType();

            if (!TextUtils.isEmpty(bankAdapter.getItem(i).getUserBankId())) {
                switch (type) {
                    case "00":
                    case "01":
                    case "02":
                    case "04":
                    case "03":
                        ViewAnimator.setVisibleOrGone(binding.layoutTwo, true);

                        bankAdapter.setSelectedPosition(i);

                        onItemClick(i);
                        // onItemClick has already set selectedBankId from the same item, so this
                        // assignment repeats it.
                        selectedBankId = bankAdapter.getItem(i).getUserBankId();
                        return;
                    default:
                        bankAdapter.setSelectedPosition(-1);
                        selectedBankId = "";
                        break;
                }
            }
        }
    }

    /**
     * Takes the home-data list for the category, with unknown categories falling back to the bank
     * list. For category "2" it first copies each universal bank's image URL onto the first
     * account with the same universal type. Nothing opens while getHomeData() returns null.
     */
    private void showBankPicker(String bankCategory) {
        if (presenter.getHomeData() != null) {
            List list;
            switch (bankCategory) {
                case "0":
                    list = presenter.getHomeData().getLotUserBankList();
                    break;
                case "1":
                    list = presenter.getHomeData().getLotUserDigiccyList();
                    break;
                case "2":
                    list = presenter.getHomeData().getLotUserUniversalList();
                    for (UniversalBank item : universalBanks) {
                        for (BankAccount bankAccount : (List<BankAccount>) list) {
                            if (item.getUniversalType().equals(bankAccount.getUniversalType())) {
                                bankAccount.setOpenBankName(bankAccount.getBankName());
                                bankAccount.setPaymentImgUrl(item.getUniversalUrl());
                                break;
                            }
                        }
                    }
                    break;
                default:
                    list = presenter.getHomeData().getLotUserBankList();
                    break;
            }

            bankPicker = new OptionsPickerBuilder(requireContext(), (i, i1, i2, view) -> onPickerSelected(list, i, i1, i2, view))
                    .setLayoutRes(R.layout.layout_options_picker, this::bindPickerView).setTextColorCenter(ContextCompat.getColor(this.requireContext(), R.color.picker_highlight)).setTextColorOut(ContextCompat.getColor(this.requireContext(), R.color.picker_outer_text))
                    .setDividerColor(ContextCompat.getColor(this.requireContext(), R.color.picker_highlight)).setBgColor(ContextCompat.getColor(this.requireContext(), R.color.picker_panel_background)).build();

            bankPicker.setPicker(list);
            bankPicker.show();
        }
    }

    /**
     * Inflates dialog_message with the given title and message resources, binds confirm to
     * onDialogConfirm with the tag and cancel to onDialogCancel, and stores the result in dialog.
     * setCancelable(true) lets the back key close it as well.
     */
    private void showMessageDialog(int tag, int title, int content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.dialog_message, null);

        TextView titleText = view.findViewById(R.id.dialog_title);
        titleText.setText(title);

        TextView contentText = view.findViewById(R.id.dialog_content);
        contentText.setText(content);

        Button positiveButton = view.findViewById(R.id.dialog_positive);
        positiveButton.setText(R.string.dialog_confirm);

        positiveButton.setOnClickListener((v -> onDialogConfirm(tag, v)));
        View cancelButton = view.findViewById(R.id.dialog_negative);
        cancelButton.setOnClickListener((v) -> onDialogCancel(v));

        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background);
        }
        dialog.show();
    }

    /**
     * Switches between the plain layout, with the currency icon in seventeenthText, and the "03"
     * layout with secondGroup and panelLayout. The plain layout adds 8dp of left padding to the
     * amount field; both keep 20dp on the right.
     */
    private void setBankInfoVisible(boolean visible) {
        ViewAnimator.setVisibleOrGone(binding.seventeenthText, !visible);
        ViewAnimator.setVisibleOrGone(binding.secondGroup, visible);
        ViewAnimator.setVisibleOrGone(binding.panelLayout, visible);
        if (visible) {
            binding.inputField.setPadding(0, 0, ViewAnimator.dpToPxRounded(20f, requireContext()), 0);
        } else {
            binding.inputField.setPadding(ViewAnimator.dpToPxRounded(8f, requireContext()), 0, ViewAnimator.dpToPxRounded(20f, requireContext()), 0);
        }
    }

    /**
     * Formats the withdrawable balance into balanceText, the value clampAmount and showDigiccyRate
     * parse. firstGroup shows only for accounts other than "03", with conversion text present and
     * CURRENCY_NAME different from CURRENCY, using the same build gating as updateConvertedAmount.
     */
    private void refreshBalance() {
        // No-op until a balance has arrived through showDetail.
        if (balanceInfo != null) {
            balanceText = MoneyFormatter.formatAmount(balanceInfo.getBalanceWithDraw());

            if (!DeviceUtils2.isVWhiteBlue(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.firstGroup, !"03".equals(bankType) && !((binding.fourthText.getText().toString()).equals("")) && !PrefKeys.CURRENCY_NAME.load(requireContext()).equals(PrefKeys.CURRENCY.load(requireContext())));


            } else {
                if (DeviceUtils2.isVg(requireContext())) {
                    ViewAnimator.setVisibleOrGone(binding.firstGroup, !"03".equals(bankType) && !((binding.fourthText.getText().toString()).equals("")) && !PrefKeys.CURRENCY_NAME.load(requireContext()).equals(PrefKeys.CURRENCY.load(requireContext())));

                }
            }
            binding.tenthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s",
                    PrefKeys.AMOUNT.load(requireContext()), PrefKeys.BALANCE_CURRENCY.load(requireContext())));
            binding.secondText.setText(MoneyFormatter.formatAmount(Double.parseDouble(balanceText)));
            binding.passwordView.clearFocus();
        }
    }

    /**
     * Presenter callback: stores locked, shows eighthText and firstDivider only while locked, and
     * writes the text only when it is non-empty.
     */
    @Override
    public void showPriceInfo(boolean locked, SpannableStringBuilder spanStr) {
        this.locked = locked;
        ViewAnimator.setVisibleOrGone(binding.eighthText, locked);
        ViewAnimator.setVisibleOrGone(binding.firstDivider, locked);
        if (locked && !TextUtils.isEmpty(spanStr)) {
            binding.eighthText.setText(spanStr);
        }
    }

    /**
     * Left empty; the account grid is filled through showList.
     */
    @Override
    public void showItems(List<BankAccount> bankList) {

    }

    /**
     * Lets the owner end a refresh through presenter.onRefreshDone.
     */
    public void cancelRefresh() {
        presenter.onRefreshDone();
    }

    /**
     * false returns the inflated root without adding it to container.
     */
    @Override
    public PasswordDialogBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return PasswordDialogBinding.inflate(inflater, container, false);
    }

    /**
     * Owner-called lockout: redraws the balance, clears refreshing, disables amount and password
     * input and hides the grid, the selector and the panels. Returns early when binding is null.
     */
    public void disableInput() {
        if (binding == null) {
            return;
        }
        refreshBalance();
        refreshing = false;
        binding.inputField.setEnabled(false);
        binding.passwordView.setEnabled(false);
        ViewAnimator.setVisibleOrGone(binding.listView, false);
        ViewAnimator.setVisibleOrGone(binding.layoutTwo, false);

        ViewAnimator.setVisibleOrInvisible(binding.firstGroup, false);
        ViewAnimator.setVisibleOrInvisible(binding.secondGroup, false);

        ViewAnimator.setVisibleOrGone(binding.panelLayout, false);
    }

    /**
     * Only clears refreshing, so the next refreshAccountState reloads instead of just hiding the
     * keyboard.
     */
    public void resetLoading() {
        refreshing = false;
    }

    /**
     * The null check lets the owner call this before initView has created the presenter.
     */
    public void refreshWithdraw() {
        if (presenter != null) {
            presenter.setLoadingState(true);
        }
    }

    /**
     * Sets currency labels, creates the presenter and, for a logged-in user on forceRefresh or one
     * of the listed builds, queues a data load; a logged-out user gets disabled inputs. It then
     * installs the amount watcher and filter, the password listener, throttled click streams and
     * the rate long-press and touch pair.
     */
    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void initView() {
        binding.eighteenthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s",
                PrefKeys.CURRENCY.load(requireContext())));
        binding.fifteenthText.setText(PrefKeys.CURRENCY_NAME.load(requireContext()));
        binding.seventeenthText.setText(currencyIcon);

        // When the display currency equals the base currency on isVg builds there is nothing to
        // convert, so the rate label is hidden.
        if ((PrefKeys.CURRENCY_NAME.load(requireContext()).equals(PrefKeys.CURRENCY.load(requireContext()))) && DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.sixthText, false);
        }

        // New lists on each view creation; showList refills them in place.
        internationalBanks = new ArrayList<>();
        universalBanks = new ArrayList<>();

        presenter = new WithdrawPresenter(requireContext(), this);
        presenter.showNotice(currencyCode);

        if (!TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {
            if (forceRefresh || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                // Once on the window (showDetail keeps the balance only then), the balance first as
                // refreshAccountState asks: the first account clears the amount, whose clamp reads it.
                binding.getRoot().post(() -> {
                    presenter.onRefreshDone();
                    presenter.setLoadingState(true);
                });
            }
        } else {
            binding.inputField.setEnabled(false);
            binding.passwordView.setEnabled(false);
        }
        // On a first view no balance has arrived yet, so this does something only when balanceInfo
        // survived from an earlier view of this fragment.
        refreshBalance();

        binding.inputField.addTextChangedListener(new AmountTextWatcher());

        //positive filter.
        applyAmountFilter();


        //Password Change Listener.
        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String psw) {
                updateSubmitButtonState();
            }

            @Override
            public void onPasswordFinished(String psw) {

            }
        });
        // throttleFirst lets the first click through and drops further clicks for one second.
        RxView.clicks(binding.secondDivider)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onBalanceRefreshClick);
        RxView.clicks(binding.passwordView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onPasswordRefreshClick);

        //Next step.
        RxView.clicks(binding.twentiethText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::submitWithdraw);


        binding.sixthText.setOnLongClickListener(this::onRateLongPress);
        binding.sixthText.setOnTouchListener(this::onRateTouch);

        //Click layoutTwo.
        binding.layoutTwo.setOnClickListener(this::onBankSwitchClick);



        // secondDivider shows only while ACCOUNT_OPEN is false; refreshAccountState toggles it the
        // same way later.
        ViewAnimator.setVisibleOrGone(binding.secondDivider, !PrefKeys.ACCOUNT_OPEN.load(requireContext()));

        // Build-specific styling: hides the rate label unless isVg, recolors the balance and
        // raises the panels.
        if (DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            if (!DeviceUtils2.isVg(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.sixthText, false);
            }
            binding.tenthText.setTextColor(BrowserLauncher.getBalanceColor(requireContext()));

            binding.layoutThree.setBackgroundResource(R.color.panel_background);
            binding.footerLayout.setElevation(2.0f);
            binding.contentLayout.setElevation(2.0f);
        }

    }

    /**
     * Called after an account is added; clears refreshing and redraws the balance only when the
     * fragment is visible, attached and not hidden.
     */
    public void onAddBankEvent() {
        refreshing = false;
        if (isVisible() && isAdded() && (!isHidden())) {
            refreshBalance();
        }
    }

    @Override
    public void showSummary(UserProfile summary) {
        // Writes the raw balance without the currency suffix that refreshBalance adds.
        binding.tenthText.setText(String.valueOf(summary.getBalance()));
    }

    /**
     * refreshing is always cleared, but the balance is kept only while the fragment is visible,
     * attached and not hidden; one delivered otherwise is dropped.
     */
    @Override
    public void showDetail(AccountBalance balance) {
        refreshing = false;
        if (isVisible() && isAdded() && (!isHidden())) {
            balanceInfo = balance;
            refreshBalance();
        }
    }

    /**
     * Main data callback: copies config lists, attaches universal image URLs to accounts, removes
     * types the config switches off, computes "03" limits for kept "03" accounts, then builds a
     * fresh two-column adapter and selects the first bound account. An empty bankList leaves the
     * grid as it was.
     */
    @Override
    public void showList(List<BankAccount> bankList, PaymentConfig bankConfig) {
        presenter.onRefreshDone();
        refreshBalance();
        // accountMsgEnabled becomes true only for exactly "1"; empty or any other value means
        // false.
        if (!TextUtils.isEmpty(bankConfig.getAccountMsgConfig())) {
            accountMsgEnabled = "1".equals(bankConfig.getAccountMsgConfig());
        } else {
            accountMsgEnabled = false;
        }

        // Each config list replaces the stored one only when non-empty, so an empty or missing
        // list keeps the previous contents.
        if (bankConfig.getInternatBankList() != null)
            if (bankConfig.getInternatBankList().size() > 0) {
                internationalBanks.clear();
                internationalBanks.addAll(bankConfig.getInternatBankList());
            }

        if (bankConfig.getUniversalList() != null)
            if (bankConfig.getUniversalList().size() > 0) {
                universalBanks.clear();
                universalBanks.addAll(bankConfig.getUniversalList());
            }

        if (bankConfig.getDigiccyInfoList() != null) {
            if (bankConfig.getDigiccyInfoList().size() > 0) {
                digiccyInfos.clear();
                digiccyInfos.addAll(bankConfig.getDigiccyInfoList());
            }
        }

        //adjust payment list.
        for (BankAccount item : bankList) {
            for (UniversalBank universalBank : universalBanks) {
                if (!TextUtils.isEmpty(item.getUniversalType())) {
                    if (item.getUniversalType().equals(universalBank.getUniversalType())) {
                        item.setPaymentImgUrl(universalBank.getUniversalUrl());
                    }
                }


            }
        }


        if (bankList.size() > 0) {
            // Input and the grid are enabled, and refreshing set, only for a logged-in user; the
            // grid is still built otherwise.
            if (!TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {

                refreshing = true;
                binding.inputField.setEnabled(true);
                binding.passwordView.setEnabled(true);
                ViewAnimator.setVisibleOrGone(binding.listView, true);
            }
            // Removal goes through the iterator because the list changes while it is walked. Each
            // type whose flag is "0" is dropped; type and flag strings are used directly, so a
            // null one throws.
            Iterator<BankAccount> iterator = bankList.iterator();
            while (iterator.hasNext()) {
                BankAccount b = iterator.next();
                if (b.getType().equals("03") && bankConfig.getIsDigiccy().equals("0")) {
                    iterator.remove();

                } else if (b.getType().equals("01") && bankConfig.getIsWechat().equals("0")) {
                    iterator.remove();

                } else if (b.getType().equals("02") && bankConfig.getIsAlipay().equals("0")) {
                    iterator.remove();

                } else if (b.getType().equals("00") && bankConfig.getIsBank().equals("0")) {
                    iterator.remove();

                } else if (b.getType().equals("04") && bankConfig.getIsUniversal().equals("0")) {
                    iterator.remove();
                } else if (b.getType().equals("03") && bankConfig.getIsDigiccy().equals("1")) {
                    //get exchange rate set.
                    showDigiccyRate(b);
                }
            }
            binding.listView.setHasFixedSize(true);
            binding.listView.setItemAnimator(new DefaultItemAnimator());
            binding.listView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            bankAdapter = new BankCardAdapter(true);
            binding.listView.setAdapter(bankAdapter);
            bankAdapter.setData(bankList);
            bankAdapter.setOnItemClickListener(this);
            // Runs after setData so it walks the filtered list; it calls onItemClick directly
            // rather than through the listener.
            selectFirstBank();

            bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only records whether config is "1"; onItemClick reads it when a "03" account is added.
     */
    @Override
    public void showHomeData(List<BankAccount> bankList, List<DigiccyConfig> currencyList, String config, PaymentConfig status) {
        presenter.onRefreshDone();
        digiccyEnabled = config.equals("1");
    }

    /**
     * Two roles. An entry without userBankId opens the screen that adds an account of its type,
     * request code 1 for "00", "01", "02" and "04". A bound entry becomes the selection: the
     * amount is cleared, labels reset, and icon, masked number, picker category and amount filter
     * are set for its type.
     */
    @Override
    public void onItemClick(int position) {
        if (TextUtils.isEmpty(bankAdapter.getItem(position).getUserBankId())) {
            String type = bankAdapter.getItem(position).getType();
            Bundle bundle = new Bundle();

            switch (type) {
                case "00":
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", internationalBanks);
                    bundle.putBoolean("code", accountMsgEnabled);
                    startActivityForResultWithExtras(BindBankCardActivity.class, 1, bundle);
                    break;
                case "01":
                case "02":
                    bundle.putString("type", type);
                    startActivityForResultWithExtras(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
                case "04":
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", universalBanks);
                    startActivityForResultWithExtras(BindPaymentActivity.class, 1, bundle);
                    break;
                case "03":
                    //add digiccy.
                    if (PrefKeys.bindVerify.load(requireContext())) {
                        if (digiccyEnabled) {
                            if (!TextUtils.isEmpty(PrefKeys.PHONE_NUMBER.load(requireContext()))) {
                                // This local named binding shadows the view-binding field inside
                                // this block.
                                BindCardDialog binding = BindCardDialog.newInstance(digiccyInfos);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                ft.add(binding, "tg_withdraw_fragment");
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // fragment's state was saved, at the cost of losing it on restore.
                                ft.commitAllowingStateLoss();
                            } else {
                                bundle.putBoolean("type", true);
                                startActivityForResultWithExtras(MyPhoneNumberActivity.class, 2, bundle);
                            }
                        } else {
                            bundle.putParcelableArrayList("data", digiccyInfos);
                            startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
                        }
                    } else {
                        bundle.putParcelableArrayList("data", digiccyInfos);
                        startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
                    }
                    break;
            }
        } else {
            String type = bankAdapter.getItem(position).getType();
            selectedBankId = bankAdapter.getItem(position).getUserBankId();

            bankAdapter.setSelectedPosition(position);
            bankAdapter.notifyDataSetChanged();

            //Bank type.
            bankType = type;
            // bankType already holds the new type here, so the watcher run caused by clearing the
            // field uses it.
            binding.inputField.setText("");
            binding.sixteenthText.setText(R.string.withdraw_amount_label);
            binding.inputField.setHint(R.string.wallet_amount_hint);

            ViewAnimator.setVisibleOrInvisible(binding.thirdDivider, false);

            switch (type) {
                case "00":
                    bankCategory = "0";
                    presenter.setDrawerOpen(false);
                    //adjust amount.
                    applyAmountFilter();

                    ViewAnimator.setVisibleOrGone(binding.firstGroup, false);
                    binding.eleventhText.setText(bankAdapter.getItem(position).getBankName());
                    setBankInfoVisible(false);
                    // The switch arrow shows only when there are several bound bank accounts,
                    // which is what lets onBankSwitchClick open the picker.
                    ViewAnimator.setVisibleOrGone(binding.firstImage, presenter.getHomeData().getLotUserBankList().size() > 1);
                    //bank image.
                    if (!TextUtils.isEmpty(bankAdapter.getItem(position).getImgUrl())) {
                        ImageLoader.loadImageNoPlaceholder(binding.thirdImage, bankAdapter.getItem(position).getImgUrl(), requireContext());
                    } else {
                        binding.thirdImage.setImageResource(R.drawable.ic_bank_default);
                    }
                    if (!TextUtils.isEmpty(bankAdapter.getItem(position).getBankNo())) {
                        if (bankAdapter.getItem(position).getBankNo().length() > 8) {
                            StringBuilder bankNo = new StringBuilder(bankAdapter.getItem(position).getBankNo().substring(0, 4));
                            for (int i = 0; i < bankAdapter.getItem(position).getBankNo().length() - 8; i++) {
                                bankNo.append("*");
                            }
                            bankNo.append(bankAdapter.getItem(position).getBankNo().substring(bankAdapter.getItem(position).getBankNo().length() - 4));
                            binding.twelfthText.setText(bankNo.toString());
                        } else {
                            StringBuilder bankNo = new StringBuilder();
                            for (int i = 0; i < bankAdapter.getItem(position).getBankNo().length() - 1; i++) {
                                bankNo.append("*");
                            }
                            binding.twelfthText.setText(bankNo.toString());
                        }
                    }
                    break;
                case "01":
                case "02":
                    presenter.setDrawerOpen(false);
                    //adjust amount.
                    applyAmountFilter();

                    binding.twelfthText.setText(bankAdapter.getItem(position).getBankNo());
                    setBankInfoVisible(false);

                    ViewAnimator.setVisibleOrGone(binding.firstImage, false);
                    // Type "02" and "01" each get a fixed icon; the picker is not offered for
                    // these types.
                    if (bankType.equals("02")) {
                        binding.thirdImage.setImageResource(R.drawable.ic_alipay);
                    } else if (bankType.equals("01")) {
                        binding.thirdImage.setImageResource(R.drawable.ic_wechat);
                    }
                    // Names keep only their last character: a five-character name shows four stars
                    // and its last character, and a one-character name shows a single star.
                    if (!TextUtils.isEmpty(bankAdapter.getItem(position).getAccountName())) {
                        if (bankAdapter.getItem(position).getAccountName().length() > 1) {

                            StringBuilder accountName = new StringBuilder();
                            for (int i = 0; i < bankAdapter.getItem(position).getAccountName().length() - 1; i++) {
                                accountName.append("*");
                            }
                            accountName.append(bankAdapter.getItem(position).getAccountName().substring(bankAdapter.getItem(position).getAccountName().length() - 1));
                            binding.eleventhText.setText(accountName.toString());
                        } else {
                            binding.eleventhText.setText("*");
                        }
                    }
                    break;
                case "03":
                    bankCategory = "1";
                    // Only "03" passes true to setDrawerOpen; the other types pass false.
                    presenter.setDrawerOpen(true);
                    //adjust amount.
                    applyAmountFilter();

                    setBankInfoVisible(true);

                    ViewAnimator.setVisibleOrGone(binding.firstImage, presenter.getHomeData().getLotUserDigiccyList().size() > 1);

                    binding.thirdImage.setImageResource(R.drawable.ic_digiccy);
                    binding.eleventhText.setText(bankAdapter.getItem(position).getDigiccyName());
                    binding.twelfthText.setText(bankAdapter.getItem(position).getBankNo());
                    binding.sixteenthText.setText(R.string.digiccy_amount_label);
                    binding.inputField.setHint(R.string.digiccy_amount_hint);

                    showDigiccyRate(bankAdapter.getItem(position));
                    break;
                case "04":
                    bankCategory = "2";
                    presenter.setDrawerOpen(false);
                    //adjust amount.
                    applyAmountFilter();
                    ViewAnimator.setVisibleOrGone(binding.firstGroup, false);
                    binding.eleventhText.setText(bankAdapter.getItem(position).getBankName());
                    setBankInfoVisible(false);
                    ViewAnimator.setVisibleOrGone(binding.firstImage, presenter.getHomeData().getLotUserUniversalList().size() > 1);
                    if (!TextUtils.isEmpty(bankAdapter.getItem(position).getPaymentImgUrl())) {
                        // thirdDivider is shown only when the account has an image URL.
                        ViewAnimator.setVisibleOrInvisible(binding.thirdDivider, true);
                        ImageLoader.loadImage(binding.thirdImage, bankAdapter.getItem(position).getPaymentImgUrl(), R.drawable.ic_bank_default, requireContext());
                    } else {
                        ViewAnimator.setVisibleOrInvisible(binding.thirdDivider, false);
                        //defaults.
                        binding.thirdImage.setImageResource(R.drawable.ic_payment_default);
                    }
                    if (!TextUtils.isEmpty(bankAdapter.getItem(position).getBankNo())) {
                        if (bankAdapter.getItem(position).getBankNo().length() > 8) {
                            StringBuilder bankNo = new StringBuilder(bankAdapter.getItem(position).getBankNo().substring(0, 4));
                            for (int i = 0; i < bankAdapter.getItem(position).getBankNo().length() - 8; i++) {
                                bankNo.append("*");
                            }
                            bankNo.append(bankAdapter.getItem(position).getBankNo().substring(bankAdapter.getItem(position).getBankNo().length() - 4));
                            binding.twelfthText.setText(bankNo.toString());
                        } else {
                            StringBuilder bankNo = new StringBuilder();
                            for (int i = 0; i < bankAdapter.getItem(position).getBankNo().length() - 1; i++) {
                                bankNo.append("*");
                            }
                            binding.twelfthText.setText(bankNo.toString());
                        }
                    }
                    break;
                // An unknown type only resets the field padding; category, icon and filter keep
                // their previous values.
                default:
                    binding.inputField.setPadding(0, 0, ViewAnimator.dpToPxRounded(20f, requireContext()), 0);
                    break;

            }
        }
    }

    /**
     * After a withdrawal result: clears amount and password, the cleared amount re-running the
     * watcher, and calls presenter.setBalanceVisible(false).
     */
    @Override
    public void onLoadComplete() {
        binding.inputField.setText("");
        binding.passwordView.clearPassword();
        presenter.setBalanceVisible(false);
    }

    @Override
    public void showError(String error) {
        // Shows the presenter's error text in seventhText as received.
        binding.seventhText.setText(error);
    }

    /**
     * Stores the new rate. Setting the field to its own text re-runs AmountTextWatcher with that
     * rate, clamping included; the conversion line is then rewritten with currencyCode as the
     * unit. Example: amount 50 and num 7 show 50, the code, ≈ and 350 to two places.
     */
    @Override
    public void setProgress(float num) {
        currencyRate = num;
        String amount = binding.inputField.getText().toString();
        if (!TextUtils.isEmpty(amount)) {
            binding.inputField.setText(amount);

            if (!DeviceUtils2.isVWhiteBlue(requireActivity())) {
                binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", amount, currencyCode,
                        MoneyFormatter.format(2, Double.parseDouble(amount) * (currencyRate)), PrefKeys.CURRENCY.load(requireContext())));
            } else {
                if (DeviceUtils2.isVg(requireContext())) {
                    binding.fourthText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", amount, currencyCode,
                            MoneyFormatter.format(2, Double.parseDouble(amount) * (currencyRate)), PrefKeys.CURRENCY.load(requireContext())));
                }
            }
        }
        binding.seventeenthText.setText(currencyIcon);
    }

    /**
     * Registers for local "currency_update_action" broadcasts and picks the starting currency: the
     * cny resources and "CNY" when CURRENCY_NAME matches the cny_name string, otherwise the code
     * from CurrencyUtils and the stored icon. onDestroy unregisters, so registration lasts for the
     * fragment, not its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currencyReceiver = new CurrencyUpdateReceiver();
        //local broadcast.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(currencyReceiver, new IntentFilter("currency_update_action"));

        //based on default currency.
        if (PrefKeys.CURRENCY_NAME.load(requireContext()).equals(requireContext().getString(R.string.cny_name))) {
            currencyIcon = requireContext().getString(R.string.cny_icon);
            currencyCode = "CNY";
        } else {
            currencyCode = CurrencyUtils.toCurrencyCode(PrefKeys.CURRENCY_NAME.load(requireContext()));
            currencyIcon = PrefKeys.CURRENCY_ICON.load(requireContext());
        }
        currencyRate = PrefKeys.CURRENCY_RATE.load(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter from initView must exist by now.
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(currencyReceiver);
    }

    /**
     * Owner-driven refresh, ignored unless attached, visible and not under maintenance. A
     * logged-in user ends any refresh and reloads with forceLoad unless refreshing is set, in
     * which case only the keyboard is hidden; a logged-out user has the grid and selector hidden.
     * Without ACCOUNT_OPEN a logged-in user whose grid is not loaded gets the password dialog.
     */
    public void refreshAccountState(boolean forceLoad) {
        if (isAdded() && (isVisible()) && (!PrefKeys.MAINTAIN.load(requireContext()))) {
            if (!TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {
                presenter.onRefreshDone();

                if (!refreshing) {
                    presenter.setLoadingState(forceLoad);
                } else {
                    presenter.hideKeyboard();
                }
            } else {
                //hide layout.
                ViewAnimator.setVisibleOrGone(binding.listView, false);
                ViewAnimator.setVisibleOrGone(binding.layoutTwo, false);
            }

            if (PrefKeys.ACCOUNT_OPEN.load(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.secondDivider, false);
            } else {
                if (!refreshing && !TextUtils.isEmpty(PrefKeys.UID.load(requireContext()))) {
                    showMessageDialog(1, R.string.fund_password_dialog_title, R.string.fund_password_dialog_message);
                }

                ViewAnimator.setVisibleOrGone(binding.secondDivider, true);
            }
        }
    }

    @Override
    public void onPause() {
        // Calls presenter.onStop before the superclass pause.
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to finish with the view; the next initView creates a new one.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    /**
     * Writes eighthText only while locked, the condition under which showPriceInfo shows that
     * view; otherwise the text is dropped.
     */
    public void setRateText(SpannableStringBuilder spanText) {
        if (locked && !TextUtils.isEmpty(spanText)) {
            binding.eighthText.setText(spanText);
        }
    }

    /**
     * Does nothing without a stored phone number; otherwise opens BindDigitalActivity with the
     * digiccy list and request code 101, as onItemClick does for "03".
     */
    public void openBindDigiccy() {
        if (!TextUtils.isEmpty(PrefKeys.PHONE_NUMBER.load(requireContext()))) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", digiccyInfos);
            startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
        }
    }

    @Override
    public void onStop() {
        // Calls presenter.onPause before the superclass stop.
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void showTitle(SpannableStringBuilder title) {
        // A null title clears ninthText.
        if (title != null) {
            binding.ninthText.setText(title);
        } else {
            binding.ninthText.setText("");
        }
    }

    /**
     * Handles only "currency_update_action" and passes the CurrencyItem stored under
     * "Currency_key" to updateCurrency, which reads its fields, so the extra must be present.
     */
    private final class CurrencyUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("currency_update_action")) {
                CurrencyItem value = intent.getParcelableExtra("Currency_key");
                updateCurrency(value);
            }
        }
    }

    /**
     * Only afterTextChanged does work. It runs on every edit, including setText calls from
     * clampAmount, onItemClick, setProgress and onLoadComplete. The steps run in order:
     * conversion, button state, clamping, then the "03" total and conversion-line visibility read
     * what clamping left.
     */
    private class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onAmountTextChanged(s);

            //submit button.
            updateSubmitButtonState();

            //clamp amount.
            clampAmount();

            //withDraw amount.
            try {
                // For "03" the total is the field times exchangeRate, e.g. 10 at rate 7 gives 70;
                // other types, or an empty field, show "0".
                if ("03".equals(bankType) && !TextUtils.isEmpty(s.toString())) {
                    binding.twentySecondText.setText(MoneyFormatter.format(2, Double.parseDouble(binding.inputField.getText().toString()) * exchangeRate));
                } else {
                    binding.twentySecondText.setText("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same visibility rule as refreshBalance, but keyed on whether the typed text is empty
            // instead of the conversion line.
            if (!DeviceUtils2.isVWhiteBlue(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.firstGroup, !"03".equals(bankType) && !TextUtils.isEmpty(s.toString()) && !PrefKeys.CURRENCY_NAME.load(requireContext()).equals(PrefKeys.CURRENCY.load(requireContext())));
            } else {
                if (DeviceUtils2.isVg(requireContext())) {
                    ViewAnimator.setVisibleOrGone(binding.firstGroup, !"03".equals(bankType) && !TextUtils.isEmpty(s.toString()) && !PrefKeys.CURRENCY_NAME.load(requireContext()).equals(PrefKeys.CURRENCY.load(requireContext())));
                }
            }
        }
    }
}
