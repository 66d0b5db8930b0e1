/*
 * Drives a withdrawal form: the user picks one of their saved payout accounts, enters an amount
 * and a four-character fund password, and submits a WithdrawRequest. A WithdrawPresenter, built in
 * initView, reports back through the HomeView callbacks. showList filters and displays the
 * accounts, auto-selects the first bound one, and routes through onItemClick, which sets takeType,
 * accountType and userBankId and reshapes the form. On every edit, AmountWatcher converts, clamps
 * and restyles the submit button; for digital-currency accounts, computeFeeFromRate derives unit
 * limits and the fee from the account's rate. Balance, token, rate and currency labels come from
 * PrefKeys, and a local broadcast swaps the currency symbol.
 */
package app.recharge;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.BankCardAdapter;

import app.base.PrefKeys;

import app.commonbinding.PayPasswordBinding;

import app.mvp.user.BalanceView;
import app.mvp.user.HomeView;
import app.mvp.user.WithdrawPresenter;

import app.balance.request.WithdrawRequest;

import app.sms.BindCardDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.CurrencyUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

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

import app.listener.ItemClickListener;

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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WithdrawFragment2 extends BaseBindingFragment<PayPasswordBinding> implements HomeView, ItemClickListener {
    /**
     * Assigned in initView. Most methods dereference it without a null check, so they rely on
     * initView having run; refreshOnVisible is the one method here that checks first.
     */
    private BalanceView presenter;
    /**
     * Multiplier from the typed amount to the base currency in the converted text. It is seeded
     * from PrefKeys.exchangeRate in onCreate and replaced by setProgress; clampAmountToLimit
     * divides the balance by it.
     */
    private float currencyRate;
    /**
     * Written in onCreate and again by onCurrencyChanged. It is placed between the amount and the
     * converted figure whenever currencyIcon is non-empty.
     */
    private String currencySymbol;
    private String currencyIcon;
    /**
     * Stored by showDetail only while the fragment is visible. refreshBalance leaves every view
     * alone while this is still null.
     */
    private AccountBalance balanceInfo;
    /**
     * Mirrors the visible flag passed to showPriceInfo. showConvertedAmount only writes while it
     * is true, and isFormComplete only passes while it is false.
     */
    private boolean verified = false;
    /**
     * Replaced by a new adapter on each showList call that has items, and null before the first
     * one. onItemClick and selectFirstAvailableBank therefore need a non-empty showList first.
     */
    private BankCardAdapter bankAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears currency updates for the
     * whole fragment lifetime, not just while the view exists.
     */
    private CurrencyReceiver currencyReceiver;
    /**
     * True only when the payment config's accountMsgConfig is "1". It is passed as the "code"
     * extra to the bank-card binding screen.
     */
    private boolean accountMsgEnabled = false;
    /**
     * Set true by showList once accounts arrive while a token is stored. resetLoading, showDetail,
     * onAddBankEvent and disableForm clear it, and onRefreshVisible reads it to choose between
     * reloading and just hiding the keyboard.
     */
    private boolean listLoaded = false;
    /**
     * Option lists from the payment config, handed to the binding screens. showList replaces each
     * one only when the incoming list is non-empty, so an empty or null list keeps the previous
     * contents.
     */
    private ArrayList<UniversalBank> universalList;
    private ArrayList<UniversalBank> bankList;
    private final ArrayList<DigiccyConfig> digiccyList = new ArrayList<>();
    /**
     * Holds only the most recent tip dialog; each showTipDialog call overwrites it, and the
     * dialog's buttons dismiss whatever it holds.
     */
    private AlertDialog dialog;
    /**
     * Zero until the first accepted dialog confirm. It then debounces later confirms to one per
     * second.
     */
    private long lastClickTime;
    /**
     * Rebuilt on each showBankPicker call. The confirm and cancel handlers act on whichever picker
     * was built last.
     */
    private OptionsPickerView<BankAccount> pickerView;
    /**
     * Two-digit type of the selected account; the Chinese comments in onItemClick list the codes.
     * "03" switches the amount to digital-currency units, limits and fee, and the value is sent as
     * the request's takeType.
     */
    private String takeType;
    /**
     * "0", "1" or "2", set by onItemClick for types 00, 03 and 04. It selects the picker list and
     * how bindBankItem renders the choice. Types 01 and 02 leave it unchanged and hide the switch
     * icon, so the picker cannot open for them.
     */
    private String accountType;
    /**
     * Id of the selected account, sent with the request. Null or empty means nothing is selected,
     * and isFormComplete then fails.
     */
    private String userBankId;
    /**
     * Withdrawable balance as formatted by refreshBalance. The limit math parses it back, and
     * those parses fail while it is still null.
     */
    private String balance;
    /**
     * Limits in digital-currency units as four-decimal strings from computeFeeFromRate.
     * submitWithdraw refuses type 03 silently while either is empty.
     */
    private String maxAmount;
    private String minAmount;
    /**
     * Balance divided by the account rate, four decimals. Shown in subtitleText and used by
     * clampAmountToLimit when the balance is below feeMax.
     */
    private String digiccyMaxAmount;
    /**
     * Set only by computeFeeFromRate from an account whose rate is positive. AmountWatcher
     * multiplies the typed amount by it to fill serviceText.
     */
    private double exchangeRate; // 汇率
    /**
     * Set from showHomeData when accountMsgConfig is "1". When binding verification is on, it
     * decides whether adding a digital account goes through the phone check and BindCardDialog or
     * straight to BindDigitalActivity.
     */
    private boolean isDigiccyUser = false;
    /**
     * Set by the long press and cleared by the next release or slide-out, so onRateTouch restores
     * the balance text once per press.
     */
    private boolean isLongPressing = false;

    /**
     * Select callback of the picker: only options1 is used, as the index into the list the picker
     * was built from. It updates userBankId and the header, and for digital accounts recomputes
     * limits. Icon and name rendering depend on accountType, and the account number is masked the
     * same way for every type.
     */
    private void bindBankItem(List list, int options1, int options2, int options3, View v) {
        userBankId = ((BankAccount) list.get(options1)).getUserBankId();
        switch (accountType) {
            case "0":
                if (!TextUtils.isEmpty(((BankAccount) list.get(options1)).getImgUrl())) {
                    ImageLoader.loadImageNoPlaceholder(binding.closeImage, ((BankAccount) list.get(options1)).getImgUrl(), requireContext());
                } else {
                    binding.closeImage.setImageResource(R.drawable.default_bank_icon);
                }
                binding.dateText.setText(((BankAccount) list.get(options1)).getBankName());
                break;
            case "1":
                binding.closeImage.setImageResource(R.drawable.digiccy_icon);
                binding.dateText.setText(((BankAccount) list.get(options1)).getDigiccyName());
                // The newly picked digital account can carry a different rate, so maxAmount,
                // minAmount, the balance limit and the fee are rebuilt from it.
                computeFeeFromRate((BankAccount) list.get(options1));
                break;
            case "2":
                if (!TextUtils.isEmpty(((BankAccount) list.get(options1)).getPaymentImgUrl())) {
                    ImageLoader.loadImageNoPlaceholder(binding.closeImage, ((BankAccount) list.get(options1)).getPaymentImgUrl(), requireContext());
                } else {
                    binding.closeImage.setImageResource(R.drawable.default_bank_icon);
                }
                binding.dateText.setText(((BankAccount) list.get(options1)).getBankName());
                break;
        }
        // Numbers longer than 8 characters keep the first and last four with one star per hidden
        // character: a 16-digit number prints as four digits, eight stars and four digits. An
        // empty number leaves timeText as it was.
        if (!TextUtils.isEmpty(((BankAccount) list.get(options1)).getBankNo())) {
            if (((BankAccount) list.get(options1)).getBankNo().length() > 8) {
                StringBuilder s = new StringBuilder(((BankAccount) list.get(options1)).getBankNo().substring(0, 4));
                for (int i = 0; i < ((BankAccount) list.get(options1)).getBankNo().length() - 8; i++) {
                    s.append("*");
                }
                s.append(((BankAccount) list.get(options1)).getBankNo().substring(((BankAccount) list.get(options1)).getBankNo().length() - 4));
                binding.timeText.setText(s.toString());
            } else {
                // Numbers of 8 characters or fewer print only stars, one fewer than the length,
                // with no digits: "12345" becomes "****".
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < ((BankAccount) list.get(options1)).getBankNo().length() - 1; i++) {
                    s.append("*");
                }
                binding.timeText.setText(s.toString());
            }
        }
        // The selected id has just changed, so the submit button's look is recomputed.
        refreshSubmitButtonState();
    }

    /**
     * returnData delivers the current wheel positions to the select listener given to the builder,
     * which here is bindBankItem, before the picker closes.
     */
    private void onPickerConfirmClick(View view) {
        pickerView.returnData();
        pickerView.dismiss();
    }

    /**
     * Handles the confirm button of the tip dialog. Type 1 opens FundPasswordActivity with request
     * code 3 so a fund password can be set.
     */
    private void onPasswordDialogConfirm(int type, View view) {
        // Accepts the first click, or one more than 1000 ms after the last accepted one. With
        // clicks at 5000 and 5600 ms, the second does nothing, not even dismissing the dialog.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (1 == type) {
                Intent forget = new Intent(requireContext(), FundPasswordActivity.class);
                startActivityForResultWithTransition(forget, 3);
            }
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogDismiss(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows or hides both price-info views and records the state in verified. When hiding, the old
     * text stays in the now-gone view.
     */
    @Override
    public void showPriceInfo(boolean visible, SpannableStringBuilder priceSpan) {
        verified = visible;
        ViewAnimator.setVisibleOrGone(binding.priceInfoText, visible);
        ViewAnimator.setVisibleOrGone(binding.priceInfoView, visible);
        if (visible && !TextUtils.isEmpty(priceSpan)) {
            binding.priceInfoText.setText(priceSpan);
        }
    }

    /**
     * Leaves the view unchanged; the account grid is only built in showList.
     */
    @Override
    public void showItems(List<BankAccount> bankItems) {
    }

    /**
     * Called from CurrencyReceiver with the broadcast's item. Icon and symbol change first, so the
     * presenter calls and later converted texts see the new values.
     */
    private void onCurrencyChanged(CurrencyItem currencyItem) {
        currencyIcon = currencyItem.getIcon();
        currencySymbol = currencyItem.getCur();
        presenter.showNotice(currencySymbol);
        presenter.onLogout();
    }

    /**
     * Guards against a call before initView has created the presenter.
     */
    public void refreshOnVisible() {
        if (null != presenter) {
            presenter.setLoadingState(true);
        }
    }

    /**
     * Unlike refreshOnVisible there is no null check, so this must not run before initView.
     */
    public void reloadAccounts() {
        presenter.onRefreshDone();
    }

    @Override
    public PayPasswordBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return PayPasswordBinding.inflate(inflater, container, false);
    }

    /**
     * Only clears the flag; the next onRefreshVisible then calls setLoadingState instead of
     * hideKeyboard.
     */
    public void resetLoading() {
        listLoaded = false;
    }

    /**
     * While held, the balance is shown divided by the stored exchange rate, with the currency
     * icon. For example, a stored balance of 700 at rate 7 shows 100 formatted plus the icon. The
     * price info is rebuilt from total and rate, and the label is tinted with the link colour.
     */
    private boolean onRateLongPress(View view) {
        isLongPressing = true;
        try {
            // Math.pow(rate, -1) is 1/rate. A balance that fails to parse is only logged, and the
            // text stays as it was.
            binding.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.formatAmount(Double.parseDouble(PrefKeys.balance.load(requireContext())) * Math.pow(PrefKeys.exchangeRate.load(requireContext()), -1)), PrefKeys.currencyIcon.load(requireContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showConvertedAmount(presenter.buildPriceText(requireContext(), presenter.getTotal(), presenter.getRate(), PrefKeys.currencyIcon.load(requireContext())));
        binding.confirmText.setTextColor(BrowserLauncher.getLinkColor(requireContext()));
        // Index 2 of getCompoundDrawables is the right-hand drawable; it may be absent, hence the
        // check before tinting.
        if (binding.confirmText.getCompoundDrawables()[2] != null) {
            binding.confirmText.getCompoundDrawables()[2].setTint(BrowserLauncher.getLinkColor(requireContext()));
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Ends the long-press display when the finger lifts or moves off the label. It restores the
     * balance with its unit, the balance and discount price text, and the highlight colour.
     */
    private boolean onRateTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || !isTouchInside(view, event)) {
            if (isLongPressing) {
                isLongPressing = false;
                binding.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balance.load(requireContext()), PrefKeys.balanceUnit.load(requireContext())));
                showConvertedAmount(presenter.buildPriceText(requireContext(), presenter.getBalance(), presenter.getDiscount(), PrefKeys.balanceUnit.load(requireContext())));
                binding.confirmText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHighlight));
                if (binding.confirmText.getCompoundDrawables()[2] != null) {
                    binding.confirmText.getCompoundDrawables()[2].setTint(ContextCompat.getColor(requireContext(), R.color.colorHighlight));
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own long-click detection
        // keeps receiving touches.
        return false;
    }

    /**
     * The switch icon is only shown when the current type has more than one account (see
     * onItemClick), so the header opens the picker only then.
     */
    private void onBankSwitchClick(View view) {
        if (ViewAnimator.isVisible(binding.iconImage)) {
            showBankPicker(accountType);
        }
    }

    private void onPickerDismissClick(View v) {
        pickerView.dismiss();
    }

    /**
     * Styles the picker's custom layout and wires its confirm and cancel views. This layout's own
     * views are the ones that close the picker.
     */
    private void initPickerLayout(View view) {
        view.findViewById(R.id.pickerTopBar).setBackgroundResource(R.color.colorAccent);
        TextView btnSubmit = (TextView) view.findViewById(R.id.pickerConfirm);
        btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPickerText));
        TextView btnCancel = (TextView) view.findViewById(R.id.pickerCancel);
        btnCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPickerText));
        RelativeLayout rv_topbar = (RelativeLayout) view.findViewById(R.id.pickerRoot);
        rv_topbar.setBackgroundResource(R.color.colorLight);
        btnSubmit.setOnClickListener(this::onPickerConfirmClick);
        btnCancel.setOnClickListener(this::onPickerDismissClick);
    }

    /**
     * Requires a stored phone number and does nothing otherwise. It uses request code 101, like
     * the other direct digital-currency binding paths.
     */
    public void openDigiccyBind() {
        if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(requireContext()))) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", digiccyList);
            startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
        }
    }

    /**
     * Only replaces the price text while the panel is shown and the span is non-empty; otherwise
     * the old text stays.
     */
    public void showConvertedAmount(SpannableStringBuilder amountSpan) {
        if (verified && !TextUtils.isEmpty(amountSpan)) {
            binding.priceInfoText.setText(amountSpan);
        }
    }

    /**
     * Clearing the amount re-runs AmountWatcher with empty text, which resets the fee to "0" and
     * hides the converted line.
     */
    @Override
    public void onLoadComplete() {
        binding.amountEdit.setText("");
        binding.passwordView.clearPassword();
        presenter.setBalanceVisible(false);
    }

    /**
     * The three lists passed in are not used here; only accountMsgConfig is kept, as
     * isDigiccyUser.
     */
    @Override
    public void showHomeData(List<BankAccount> bankItems, List<DigiccyConfig> digiccyItems, String accountMsgConfig, PaymentConfig paymentConfig) {
        presenter.onRefreshDone();
        isDigiccyUser = accountMsgConfig.equals("1");
    }

    /**
     * A row with a user bank id is a bound account and becomes the selection. A row without one is
     * an add placeholder and opens the binding screen for its type. Selection resets the amount
     * and labels, then shows type-specific header, icon, masking and fields.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(bankAdapter.getItem(position).getUserBankId())) {
            BankAccount bankItem = bankAdapter.getItem(position);
            userBankId = bankItem.getUserBankId();
            bankAdapter.setSelected(position);
            bankAdapter.notifyDataSetChanged();
            takeType = bankItem.getType();
            // Emptying the field runs AmountWatcher, so a previous account's amount is never
            // checked against the new account's limits.
            binding.amountEdit.setText("");
            binding.methodText.setText(R.string.amountLabel);
            binding.amountEdit.setHint(R.string.wallet_amount_hint);
            ViewAnimator.setVisibleOrInvisible(binding.paymentImageLayout, false);
            // Unrecognised types only get the right-side padding; the header keeps showing the
            // previous account.
            switch (bankItem.getType()) {
//                00等于银行卡
//                01等于微信收款码
//                02等于支付宝收款码
//                03等于数字货币
//                04等于万能收款码
                default:
                    binding.amountEdit.setPadding(0, 0, ViewAnimator.dpToPxRounded(20, requireContext()), 0);
                    break;
                case "02":
                case "01":
                    presenter.setDrawerOpen(false);
                    // The filter is reapplied on each selection so it reflects the presenter's
                    // current isVip answer.
                    applyAmountFilter();
                    binding.timeText.setText(bankItem.getBankNo());
                    setAccountFieldsVisible(false);
                    ViewAnimator.setVisibleOrGone(binding.iconImage, false);
                    if (takeType.equals("02")) {
                        binding.closeImage.setImageResource(R.drawable.alipay_icon);
                    } else if (takeType.equals("01")) {
                        binding.closeImage.setImageResource(R.drawable.wechat_icon);
                    }
                    // Masks every character of the name but the last: "abcd" shows as "***d", and
                    // a one-character name shows as "*".
                    if (!TextUtils.isEmpty(bankItem.getAccountName())) {
                        if (bankItem.getAccountName().length() > 1) {
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < bankItem.getAccountName().length() - 1; i++) {
                                s.append("*");
                            }
                            s.append(bankItem.getAccountName().substring(bankItem.getAccountName().length() - 1));
                            binding.dateText.setText(s.toString());
                        } else {
                            binding.dateText.setText("*");
                        }
                    }
                    break;
                // Universal-code account: the switch icon appears only with more than one
                // universal account, and the payment image area shows only when the account
                // carries an image URL (filled in showList).
                case "04":
                    accountType = "2";
                    presenter.setDrawerOpen(false);
                    applyAmountFilter();
                    ViewAnimator.setVisibleOrGone(binding.convertedLayout, false);
                    binding.dateText.setText(bankItem.getBankName());
                    setAccountFieldsVisible(false);
                    ViewAnimator.setVisibleOrGone(binding.iconImage, presenter.getHomeData().getLotUserUniversalList().size() > 1);
                    if (!TextUtils.isEmpty(bankItem.getPaymentImgUrl())) {
                        ViewAnimator.setVisibleOrInvisible(binding.paymentImageLayout, true);
                        ImageLoader.loadImage(binding.closeImage, bankItem.getPaymentImgUrl(), R.drawable.default_bank_icon, requireContext());
                    } else {
                        ViewAnimator.setVisibleOrInvisible(binding.paymentImageLayout, false);
                        binding.closeImage.setImageResource(R.drawable.universal_placeholder_icon);
                    }
                    if (!TextUtils.isEmpty(bankItem.getBankNo())) {
                        if (bankItem.getBankNo().length() > 8) {
                            StringBuilder s = new StringBuilder(bankItem.getBankNo().substring(0, 4));
                            for (int i = 0; i < bankItem.getBankNo().length() - 8; i++) {
                                s.append("*");
                            }
                            s.append(bankItem.getBankNo().substring(bankItem.getBankNo().length() - 4));
                            binding.timeText.setText(s.toString());
                        } else {
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < bankItem.getBankNo().length() - 1; i++) {
                                s.append("*");
                            }
                            binding.timeText.setText(s.toString());
                        }
                    }
                    break;
                // Digital-currency account: the drawer flag is set true, the amount label and hint
                // switch to coin units, and computeFeeFromRate derives this account's limits.
                case "03":
                    accountType = "1";
                    presenter.setDrawerOpen(true);
                    applyAmountFilter();
                    setAccountFieldsVisible(true);
                    ViewAnimator.setVisibleOrGone(binding.iconImage, presenter.getHomeData().getLotUserDigiccyList().size() > 1);
                    binding.closeImage.setImageResource(R.drawable.digiccy_icon);
                    binding.dateText.setText(bankItem.getDigiccyName());
                    binding.timeText.setText(bankItem.getBankNo());
                    binding.methodText.setText(R.string.digiccy_amount_label);
                    binding.amountEdit.setHint(R.string.digiccy_amount_hint);
                    computeFeeFromRate(bankItem);
                    break;
                case "00":
                    accountType = "0";
                    presenter.setDrawerOpen(false);
                    applyAmountFilter();
                    ViewAnimator.setVisibleOrGone(binding.convertedLayout, false);
                    binding.dateText.setText(bankItem.getBankName());
                    setAccountFieldsVisible(false);
                    // The switch icon appears only when the user has more than one bank card.
                    ViewAnimator.setVisibleOrGone(binding.iconImage, presenter.getHomeData().getLotUserBankList().size() > 1);
                    if (!TextUtils.isEmpty(bankItem.getImgUrl())) {
                        ImageLoader.loadImageNoPlaceholder(binding.closeImage, bankItem.getImgUrl(), requireContext());
                    } else {
                        binding.closeImage.setImageResource(R.drawable.default_bank_icon);
                    }
                    if (!TextUtils.isEmpty(bankItem.getBankNo())) {
                        if (bankItem.getBankNo().length() > 8) {
                            StringBuilder s = new StringBuilder(bankItem.getBankNo().substring(0, 4));
                            for (int i = 0; i < bankItem.getBankNo().length() - 8; i++) {
                                s.append("*");
                            }
                            s.append(bankItem.getBankNo().substring(bankItem.getBankNo().length() - 4));
                            binding.timeText.setText(s.toString());
                        } else {
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < bankItem.getBankNo().length() - 1; i++) {
                                s.append("*");
                            }
                            binding.timeText.setText(s.toString());
                        }
                    }
                    break;
            }
        } else {
            String type = bankAdapter.getItem(position).getType();
            Bundle bundle = new Bundle();
            switch (type) {
                case "01":
                case "02":
                    bundle.putString("type", type);
                    startActivityForResultWithExtras(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
                // The bank-card screen gets false under "type", the international bank options and
                // the accountMsgEnabled flag under "code".
                case "00":
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", bankList);
                    bundle.putBoolean("code", accountMsgEnabled);
                    startActivityForResultWithExtras(BindBankCardActivity.class, 1, bundle);
                    break;
                case "04":
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", universalList);
                    startActivityForResultWithExtras(BindPaymentActivity.class, 1, bundle);
                    break;
                // With binding verification on and isDigiccyUser true, a stored phone number opens
                // BindCardDialog, and a missing one opens the phone screen first with request code
                // 2. In every other case BindDigitalActivity opens directly with the digital
                // options.
                case "03":
                    if (PrefKeys.bindVerify.load(requireContext())) {
                        if (isDigiccyUser) {
                            if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(requireContext()))) {
                                BindCardDialog bindCardDialog = BindCardDialog.newInstance(digiccyList);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                ft.add(bindCardDialog, "tg_withdraw_fragment");
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // activity state has been saved, instead of throwing.
                                ft.commitAllowingStateLoss();
                            } else {
                                bundle.putBoolean("type", true);
                                startActivityForResultWithExtras(MyPhoneNumberActivity.class, 2, bundle);
                            }
                        } else { //直接绑定
                            Bundle b = new Bundle();
                            b.putParcelableArrayList("data", digiccyList);
                            startActivityForResultWithExtras(BindDigitalActivity.class, 101, b);
                        }
                    } else {
                        Bundle b = new Bundle();
                        b.putParcelableArrayList("data", digiccyList);
                        startActivityForResultWithExtras(BindDigitalActivity.class, 101, b);
                    }
                    break;
            }
        }
    }

    /**
     * Fills currency labels from preferences, creates the lists and the presenter, and gates
     * inputs on the stored token. It then attaches the amount watcher, input filter, throttled
     * click streams and long-press handlers, and applies the isVGolden styling.
     */
    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void initView() {
        binding.baseCurrencyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", PrefKeys.baseCurrency.load(requireContext())));
        binding.currencyNameText.setText(PrefKeys.currencyName.load(requireContext()));
        binding.currencyIconText.setText(PrefKeys.currencyIcon.load(requireContext()));
        // The rate label is hidden when the display currency equals the base currency under isVg.
        if (PrefKeys.currencyName.load(requireContext()).equals(PrefKeys.baseCurrency.load(requireContext())) && DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.confirmText, false);
        }
        // These lists must exist before showList runs, since it clears and refills them.
        bankList = new ArrayList<>();
        universalList = new ArrayList<>();
        presenter = new WithdrawPresenter(requireContext(), this);
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                // Once on the window (showDetail keeps the balance only then), the balance first as onRefreshVisible
                // asks: the list's first account sets the amount, whose clamp reads it.
                binding.getRoot().post(() -> {
                    presenter.onRefreshDone();
                    presenter.setLoadingState(true);
                });
            }
        } else {
            // Without a token the amount and password inputs stay disabled; showList re-enables
            // them once accounts arrive with a token.
            binding.amountEdit.setEnabled(false);
            binding.passwordView.setEnabled(false);
        }
        // Does nothing until showDetail has stored a balance. After a view is recreated, a
        // balanceInfo kept on the fragment fills the new views.
        refreshBalance();
        binding.amountEdit.addTextChangedListener(new AmountWatcher());
        applyAmountFilter();
        // Every password change re-evaluates the submit button; completing the password triggers
        // nothing further.
        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String psw) {
                refreshSubmitButtonState();
            }

            @Override
            public void onPasswordComplete(String psw) {

            }
        });
        // throttleFirst passes the first click of each 1000 ms window and drops the rest. The
        // fund-password row and the password grid share the same gating logic.
        RxView.clicks(binding.fundPasswordLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::showAgentInfoOrToast);
        RxView.clicks(binding.passwordView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onAmountFieldClick);
        RxView.clicks(binding.bankText).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::submitWithdraw);
        // Both listeners sit on the same label: onRateTouch returns false, so the long click still
        // fires, and the touch listener undoes it on release.
        binding.confirmText.setOnLongClickListener(this::onRateLongPress);
        binding.confirmText.setOnTouchListener(this::onRateTouch);
        binding.headerLayout.setOnClickListener(this::onBankSwitchClick);
        // The fund-password prompt row is shown only while no fund password is set.
        ViewAnimator.setVisibleOrGone(binding.fundPasswordLayout, !PrefKeys.fundPasswordSet.load(requireContext()));
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.balanceCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cardBackground));
            binding.amountCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cardBackground));
            binding.contentLayout.setBackgroundResource(R.color.contentBackground);
            if (!DeviceUtils2.isVg(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.confirmText, false);
            }
            binding.nameText.setTextColor(BrowserLauncher.getHintColor(requireContext()));
            binding.headerLayout.setBackgroundResource(R.drawable.header_background);
        }
    }

    /**
     * Receives the account list and payment config. It copies the config option lists, attaches
     * universal-code images, drops types the config disables, then builds the grid and
     * auto-selects the first bound account.
     */
    @Override
    public void showList(List<BankAccount> bankItems, PaymentConfig paymentConfig) {
        presenter.onRefreshDone();
        refreshBalance();
        // An empty or missing accountMsgConfig counts as disabled.
        if (!TextUtils.isEmpty(paymentConfig.getAccountMsgConfig())) {
            accountMsgEnabled = paymentConfig.getAccountMsgConfig().equals("1");
        } else {
            accountMsgEnabled = false;
        }
        if (paymentConfig.getInternatBankList() != null && paymentConfig.getInternatBankList().size() > 0) {
            bankList.clear();
            bankList.addAll(paymentConfig.getInternatBankList());
        }
        if (paymentConfig.getUniversalList() != null && paymentConfig.getUniversalList().size() > 0) {
            universalList.clear();
            universalList.addAll(paymentConfig.getUniversalList());
        }
        if (paymentConfig.getDigiccyInfoList() != null && paymentConfig.getDigiccyInfoList().size() > 0) {
            digiccyList.clear();
            digiccyList.addAll(paymentConfig.getDigiccyInfoList());
        }
        //用来显示万能收款码对应的图片
        for (BankAccount bankAccount : bankItems) {
            // Every matching universal type overwrites the URL, so if two entries share a type the
            // later one wins.
            for (UniversalBank universalBank : universalList) {
                if (!TextUtils.isEmpty(bankAccount.getUniversalType())) {
                    if (bankAccount.getUniversalType().equals(universalBank.getUniversalType())) {
                        bankAccount.setPaymentImgUrl(universalBank.getUniversalUrl());
                    }
                }
            }
        }
        // An empty list leaves the current grid, adapter and selection untouched.
        if (bankItems.size() > 0) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                listLoaded = true;
                binding.amountEdit.setEnabled(true);
                binding.passwordView.setEnabled(true);
                ViewAnimator.setVisibleOrGone(binding.bankRecycler, true);
            }
            // Removal goes through the Iterator, since removing from the list inside a for-each
            // would throw ConcurrentModificationException.
            Iterator<BankAccount> iterator = bankItems.iterator();
            while (iterator.hasNext()) {
                BankAccount next = iterator.next();
                // A flag of "0" removes that type. When digital currency is enabled, each digital
                // account runs computeFeeFromRate, so the last one's rate and limits stay in
                // effect until a selection replaces them.
                if (next.getType().equals("03") && paymentConfig.getIsDigiccy().equals("0")) {
                    iterator.remove();
                } else if (next.getType().equals("01") && paymentConfig.getIsWechat().equals("0")) {
                    iterator.remove();
                } else if (next.getType().equals("02") && paymentConfig.getIsAlipay().equals("0")) {
                    iterator.remove();
                } else if (next.getType().equals("00") && paymentConfig.getIsBank().equals("0")) {
                    iterator.remove();
                } else if (next.getType().equals("04") && paymentConfig.getIsUniversal().equals("0")) {
                    iterator.remove();
                } else if (next.getType().equals("03") && paymentConfig.getIsDigiccy().equals("1")) {
                    computeFeeFromRate(next);
                }
            }
            // A new adapter is created on every call rather than reused, and it gets a two-column
            // grid.
            binding.bankRecycler.setHasFixedSize(true);
            binding.bankRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.bankRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            bankAdapter = new BankCardAdapter(false);
            binding.bankRecycler.setAdapter(bankAdapter);
            bankAdapter.setData(bankItems);
            bankAdapter.setClickListener(this);
            // Selection runs onItemClick before the adapter is notified, so the grid redraws with
            // the selected row.
            selectFirstAvailableBank();
            bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forces the next onRefreshVisible to reload. The balance views are only refreshed while the
     * fragment is actually shown.
     */
    public void onAddBankEvent() {
        listLoaded = false;
        if (isVisible() && isAdded() && !isHidden()) {
            refreshBalance();
        }
    }

    /**
     * Registers the currency receiver and seeds the symbol, icon and rate before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currencyReceiver = new CurrencyReceiver();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(currencyReceiver, new IntentFilter("currency_update_action"));
        // When the stored currency name equals the default name, the resource label and "CNY" are
        // used. Otherwise CurrencyUtils maps the name to a code and the stored icon is used.
        if (PrefKeys.currencyName.load(requireContext()).equals(requireContext().getString(R.string.defaultCurrencyName))) {
            currencyIcon = requireContext().getString(R.string.defaultCurrencyLabel);
            currencySymbol = "CNY";
        } else {
            currencySymbol = CurrencyUtils.toCurrencyCode(PrefKeys.currencyName.load(requireContext()));
            currencyIcon = PrefKeys.currencyIcon.load(requireContext());
        }
        currencyRate = PrefKeys.exchangeRate.load(requireContext());
    }

    /**
     * Pairs with the registration in onCreate so the receiver does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(currencyReceiver);
    }

    /**
     * Teardown callbacks notify the presenter before calling super, and setup callbacks after it,
     * so the presenter's window always lies inside the fragment's.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }

    /**
     * Takes a new conversion rate. If an amount is present, it is set again unchanged so
     * AmountWatcher re-runs conversion and clamping with the new rate.
     */
    @Override
    public void setProgress(float rate) {
        currencyRate = rate;
        if (!TextUtils.isEmpty(binding.amountEdit.getText().toString())) {
            String num = binding.amountEdit.getText().toString();
            binding.amountEdit.setText(num);
            // Under isVGolden or isVWhiteBlue the converted text is rewritten only for isVg; other
            // builds always rewrite it. Example: "100" at rate 0.14 gives "100", the symbol,
            // "≈14.00" and the base currency.
            if (DeviceUtils2.isVGolden(requireActivity()) || DeviceUtils2.isVWhiteBlue(requireContext())) {
                if (DeviceUtils2.isVg(requireContext())) {
                    binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", num, currencySymbol, MoneyFormatter.formatFixed(2, Double.parseDouble(num) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
                }
            } else {
                binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", num, currencySymbol, MoneyFormatter.formatFixed(2, Double.parseDouble(num) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
            }
        }
        binding.currencyIconText.setText(currencyIcon);
    }

    @Override
    public void showSummary(UserProfile userProfile) {
        binding.nameText.setText(String.valueOf(userProfile.getBalance()));
    }

    /**
     * Any balance update invalidates the loaded list. A hidden or detached fragment drops the new
     * balanceInfo instead of storing it.
     */
    @Override
    public void showDetail(AccountBalance balanceInfo) {
        listLoaded = false;
        if (isVisible() && isAdded() && !isHidden()) {
            this.balanceInfo = balanceInfo;
            refreshBalance();
        }
    }

    @Override
    public void showError(String errorMessage) {
        binding.messageText.setText(errorMessage);
    }

    /**
     * A null builder clears the tip rather than keeping old text.
     */
    @Override
    public void showTitle(SpannableStringBuilder builder) {
        if (null != builder) {
            binding.tipText.setText(builder);
        } else {
            binding.tipText.setText("");
        }
    }

    /**
     * A locked withdrawal shows a toast. With no fund password and a stored token, the type 1 tip
     * dialog leads to FundPasswordActivity. Otherwise password entry is enabled and focused.
     */
    private void showAgentInfoOrToast(Object v) throws Exception {
        if (!PrefKeys.withdrawLocked.load(requireContext())) {
            if (!PrefKeys.fundPasswordSet.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                    showTipDialog(1, R.string.dialogTitle, R.string.dialogMessage);
                }
            } else {
                binding.passwordView.setPasswordEnabled(true);
                binding.passwordView.requestPasswordFocus();
            }
        } else {
            ToastUtils.showToastRes(R.string.realNameToast, requireContext());
        }
    }

    /**
     * Same gating as showAgentInfoOrToast, here for clicks on the password grid.
     */
    private void onAmountFieldClick(Object v) throws Exception {
        if (!PrefKeys.withdrawLocked.load(requireContext())) {
            if (!PrefKeys.fundPasswordSet.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                    showTipDialog(1, R.string.dialogTitle, R.string.dialogMessage);
                }
            } else {
                binding.passwordView.setPasswordEnabled(true);
                binding.passwordView.requestPasswordFocus();
            }
        } else {
            ToastUtils.showToastRes(R.string.realNameToast, requireContext());
        }
    }

    /**
     * Password entry is disabled before validation. On an incomplete form nothing else happens,
     * and it is enabled again only through the gating click handlers.
     */
    private void submitWithdraw(Object v) throws Exception {
        binding.passwordView.setPasswordEnabled(false);
        if (isFormComplete()) {
            WithdrawRequest param = new WithdrawRequest();
            param.setUserBankId(userBankId);
            // The typed password is encoded before it goes into the request.
            param.setPayPwd(PasswordEncoder.encode(binding.passwordView.getPassWord()));
            param.setType("0");
            param.setTakeType(takeType);
//00等于银行卡
//01等于微信收款码
//02等于支付宝收款码
//03等于数字货币
//04等于万能收款码
            if ("03".equals(takeType)) { //数字货币
                // The digital limits come from computeFeeFromRate; without them the submission is
                // dropped silently.
                if (TextUtils.isEmpty(maxAmount) || TextUtils.isEmpty(minAmount)) {
                    return;
                }
                // Bounds are inclusive: an amount exactly equal to minAmount or maxAmount passes.
                // Outside them a toast shows the range.
                if (Double.parseDouble(binding.amountEdit.getText().toString()) > Double.parseDouble(maxAmount) || Double.parseDouble(binding.amountEdit.getText().toString()) < Double.parseDouble(minAmount)) {
                    ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amountRangeFormat), minAmount, maxAmount), requireContext());
                } else {
                    // For digital currency, totalFee carries the computed fee text and digiccyNum
                    // the typed coin amount.
                    param.setTotalFee(binding.serviceText.getText().toString());
                    param.setDigiccyNum(binding.amountEdit.getText().toString()); //数字货币交易个数
                    presenter.showBanner(param);
                }
            } else {
                // Other types are checked against the user info's feeMin and feeMax. For example,
                // with 100 and 50000, typing 99.5 shows the range toast.
                if (Double.parseDouble(binding.amountEdit.getText().toString()) > presenter.getUserInfo().getFeeMax() || Double.parseDouble(binding.amountEdit.getText().toString()) < presenter.getUserInfo().getFeeMin()) {
                    ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.feeRangeFormat), String.valueOf(presenter.getUserInfo().getFeeMin()), String.valueOf(presenter.getUserInfo().getFeeMax())), requireContext());
                } else {
                    param.setTotalFee(binding.amountEdit.getText().toString());
                    presenter.showBanner(param);
                }
            }
        }
    }

    /**
     * Runs only for a bound account with a positive rate. It stores the rate, derives the coin
     * limits and balance limit to four decimals, shows the balance limit, and fills the fee.
     */
    private void computeFeeFromRate(BankAccount bankAccountDetail) {
        if (!TextUtils.isEmpty(bankAccountDetail.getUserBankId()) && bankAccountDetail.getExchangeRate() > 0) {
            exchangeRate = bankAccountDetail.getExchangeRate(); //原始汇率
            presenter.setTotalAmount(exchangeRate);
            try {
                if (exchangeRate > 0) {
                    // A fee limit becomes coin units by multiplying by the stored rate and
                    // dividing by the account rate. With feeMax 50000, stored rate 1 and account
                    // rate 7, maxAmount is about 7142.8571.
                    maxAmount = MoneyFormatter.formatFixed(4, (presenter.getUserInfo().getFeeMax() * PrefKeys.exchangeRate.load(requireContext())) / exchangeRate);
                    minAmount = MoneyFormatter.formatFixed(4, (presenter.getUserInfo().getFeeMin() * PrefKeys.exchangeRate.load(requireContext())) / exchangeRate);
                    try {
                        // A null or unparsable balance falls back to zero, so the balance limit
                        // becomes zero rather than aborting.
                        digiccyMaxAmount = MoneyFormatter.formatFixed(4, Double.parseDouble(balance) / exchangeRate);
                    } catch (Exception e) {
                        digiccyMaxAmount = MoneyFormatter.formatFixed(4, 0 / exchangeRate);
                    }
                    binding.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", digiccyMaxAmount, getString(R.string.unitSuffix)));
                    // With an empty amount this parse throws, but the limits and subtitle are
                    // already set, and the outer catch only logs.
                    binding.serviceText.setText(MoneyFormatter.formatFixed(2, Double.parseDouble(binding.amountEdit.getText().toString()) * exchangeRate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Coordinates are relative to the view, and the edges count as inside: with width 200, x = 200
     * is inside and 200.5 is not.
     */
    private boolean isTouchInside(View view, MotionEvent event) {
        return !(event.getX() < 0) && !(event.getY() < 0) && !(event.getX() > view.getMeasuredWidth()) && !(event.getY() > view.getMeasuredHeight());
    }

    /**
     * Scans in adapter order and stops at the first row that has a user bank id and a known type.
     * Placeholder rows are skipped. If no row qualifies, selection and header stay as they were.
     */
    private void selectFirstAvailableBank() {
        for (int i = 0; i < bankAdapter.getItemCount(); i++) {
            String type = bankAdapter.getItem(i).getType();
            if (!TextUtils.isEmpty(bankAdapter.getItem(i).getUserBankId())) {
//00等于银行卡
//01等于微信收款码
//02等于支付宝收款码
//03等于数字货币
//04等于万能收款码
                switch (type) {
                    case "00":
                    case "01":
                    case "02":
                    case "03":
                    case "04":
                        ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
                        bankAdapter.setSelected(i);
                        // onItemClick does the actual selection work: header, limits and the
                        // amount reset.
                        onItemClick(i);
                        userBankId = bankAdapter.getItem(i).getUserBankId();
                        return;
                    // A bound row with an unknown type clears the selection and keeps scanning.
                    default:
                        bankAdapter.setSelected(-1);
                        userBankId = "";
                        break;
                }
            }
        }
    }

    /**
     * Opens a wheel picker over the accounts of the current kind. Without home data nothing
     * happens. Unknown kinds, including "0", use the bank list.
     */
    private void showBankPicker(String type) {
        if (null != presenter.getHomeData()) {
            List<BankAccount> data;
            switch (type) {
                default:
                    data = presenter.getHomeData().getLotUserBankList();
                    break;
                case "1": // 数字货币
                    data = presenter.getHomeData().getLotUserDigiccyList();
                    break;
                case "2": // 万能收款码
                    data = presenter.getHomeData().getLotUserUniversalList();
                    //用来显示万能收款码对应的名字和图片
                    for (UniversalBank universalBank : universalList) {
                        for (BankAccount bankAccount : data) {
                            if (universalBank.getUniversalType().equals(bankAccount.getUniversalType())) {
                                bankAccount.setOpenBankName(bankAccount.getBankName());
                                bankAccount.setPaymentImgUrl(universalBank.getUniversalUrl());
                                break;
                            }
                        }
                    }
                    break;
            }
            // A new picker is built on every call. Its select lambda captures this data list, so
            // bindBankItem indexes the same list the wheel displays.
            pickerView = new OptionsPickerBuilder(requireContext(), (options1, options2, options3, v) -> bindBankItem(data, options1, options2, options3, v)).setLayoutRes(R.layout.picker_layout, this::initPickerLayout).setSubmitColor(ContextCompat.getColor(requireContext(), R.color.colorAccent)).setCancelColor(ContextCompat.getColor(requireContext(), R.color.colorPickerAccent)).setTitleColor(ContextCompat.getColor(requireContext(), R.color.colorAccent)).setBgColor(ContextCompat.getColor(requireContext(), R.color.colorLight)).build();
            pickerView.setPicker(data);
            pickerView.show();
        }
    }

    /**
     * Returns early when no binding exists, so it is harmless before the view is created or after
     * it is gone. Otherwise it disables input, hides the account areas and forces a reload on the
     * next refresh.
     */
    public void disableForm() {
        if (null == binding) return;
        refreshBalance();
        listLoaded = false;
        binding.amountEdit.setEnabled(false);
        binding.passwordView.setEnabled(false);
        ViewAnimator.setVisibleOrGone(binding.bankRecycler, false);
        ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
        ViewAnimator.setVisibleOrInvisible(binding.convertedLayout, false);
        ViewAnimator.setVisibleOrInvisible(binding.digiccyInfoLayout, false);
        ViewAnimator.setVisibleOrGone(binding.digiccyFeeLayout, false);
    }

    /**
     * Builds the tip dialog from a layout with the given title and message resources. The confirm
     * button runs onPasswordDialogConfirm with this type, the cancel text dismisses, and back or
     * an outside tap cancels.
     */
    private void showTipDialog(final int type, int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View textEntryView = inflater.inflate(R.layout.tip_dialog_layout, null);
        ((TextView) textEntryView.findViewById(R.id.dialogTitleText)).setText(title);
        ((TextView) textEntryView.findViewById(R.id.dialogMessageText)).setText(message);
        Button button = textEntryView.findViewById(R.id.dialogConfirmButton);
        button.setText(R.string.confirmButtonText);
        button.setOnClickListener(v -> onPasswordDialogConfirm(type, v));
        textEntryView.findViewById(R.id.dialogCancelText).setOnClickListener(this::onDialogDismiss);
        builder.setView(textEntryView);
        builder.setCancelable(true);
        // Stored in the field so the button handlers can dismiss this instance.
        dialog = builder.create();
        if (null != dialog.getWindow()) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background);
        }
        dialog.show();
    }

    /**
     * Refreshes the form when it becomes visible, doing nothing while not added, not visible or
     * withdrawal-locked. With a token it reloads or hides the keyboard, and without one it hides
     * the account areas; it then syncs the fund-password prompt.
     */
    public void onRefreshVisible(boolean withAnimation) {
        if (isAdded() && isVisible()) {
            if (!PrefKeys.withdrawLocked.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                    presenter.onRefreshDone();
                    // A pending list load calls setLoadingState with the caller's animation
                    // choice; an already loaded list only hides the keyboard.
                    if (!listLoaded) {
                        presenter.setLoadingState(withAnimation);
                    } else {
                        presenter.hideKeyboard();
                    }
                } else {
                    ViewAnimator.setVisibleOrGone(binding.bankRecycler, false);
                    ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
                }
                if (PrefKeys.fundPasswordSet.load(requireContext())) {
                    ViewAnimator.setVisibleOrGone(binding.fundPasswordLayout, false);
                } else {
                    // Without a fund password, the tip dialog reappears on every visible refresh
                    // until the list has loaded.
                    if (!listLoaded && !TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                        showTipDialog(1, R.string.dialogTitle, R.string.dialogMessage);
                    }
                    ViewAnimator.setVisibleOrGone(binding.fundPasswordLayout, true);
                }
            }
        }
    }

    /**
     * Digital accounts hide the currency icon and show the coin info and fee rows. The 8 dp left
     * padding is applied only when the icon is visible beside the field.
     */
    private void setAccountFieldsVisible(boolean isDigiccy) {
        ViewAnimator.setVisibleOrGone(binding.currencyIconText, !isDigiccy);
        ViewAnimator.setVisibleOrGone(binding.digiccyInfoLayout, isDigiccy);
        ViewAnimator.setVisibleOrGone(binding.digiccyFeeLayout, isDigiccy);
        if (isDigiccy) {
            binding.amountEdit.setPadding(0, 0, ViewAnimator.dpToPxRounded(20, requireContext()), 0);
        } else {
            binding.amountEdit.setPadding(ViewAnimator.dpToPxRounded(8, requireContext()), 0, ViewAnimator.dpToPxRounded(20, requireContext()), 0);
        }
    }

    /**
     * Does nothing until a balanceInfo arrives. Until then
     * balance stays null, and the limit math that depends on it fails or falls back.
     */
    private void refreshBalance() {
        if (null != balanceInfo) {
            // The withdrawable amount from balanceInfo is formatted once here; other methods parse
            // this string back.
            balance = MoneyFormatter.formatAmount(balanceInfo.getBalanceWithDraw());
            if (!DeviceUtils2.isVGolden(requireContext())) {
                // Outside isVGolden, the converted line is shown only for non-digital types with
                // converted text present and a display currency different from the base.
                ViewAnimator.setVisibleOrGone(binding.convertedLayout, !"03".equals(takeType) && !TextUtils.isEmpty(binding.convertedText.getText().toString()) && !PrefKeys.currencyName.load(requireContext()).equals(PrefKeys.baseCurrency.load(requireContext())));
            }
            // The balance label comes from stored preferences, not from balanceInfo.
            binding.nameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balance.load(requireContext()), PrefKeys.balanceUnit.load(requireContext())));
            binding.feeText.setText(MoneyFormatter.formatAmount(Double.parseDouble(balance)));
            binding.passwordView.clearFocus();
        }
    }

    /**
     * The presenter gets the raw Editable before the converted text is rebuilt from it.
     */
    private void handleAmountEdit(Editable s) {
        presenter.setSearchText(s);
        updateConvertedAmount(s);
    }

    /**
     * Rebuilds "amount, currency, ≈, converted, base" or clears it. Example: "12.5" at rate 0.5
     * gives "12.5", the symbol, "≈6.25" and the base currency. The currency name replaces the
     * symbol when currencyIcon is empty.
     */
    private void updateConvertedAmount(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                // Builds other than isVGolden and isVWhiteBlue always convert; those two convert
                // only under isVg, and otherwise the text is left as it was.
                if (!DeviceUtils2.isVGolden(requireActivity()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
                    if (!TextUtils.isEmpty(currencyIcon)) {
                        binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), currencySymbol, MoneyFormatter.formatFixed(2, Double.parseDouble(s.toString()) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
                    } else {
                        binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), PrefKeys.currencyName.load(requireContext()), MoneyFormatter.formatFixed(2, Double.parseDouble(s.toString()) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
                    }
                } else {
                    if (DeviceUtils2.isVg(requireContext())) {
                        if (!TextUtils.isEmpty(currencyIcon)) {
                            binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), currencySymbol, MoneyFormatter.formatFixed(2, Double.parseDouble(s.toString()) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
                        } else {
                            binding.convertedText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), PrefKeys.currencyName.load(requireContext()), MoneyFormatter.formatFixed(2, Double.parseDouble(s.toString()) * currencyRate), PrefKeys.baseCurrency.load(requireContext())));
                        }
                    }
                }
            } catch (Exception e) {
                // Text that does not parse as a number clears the converted line.
                binding.convertedText.setText("");
                e.printStackTrace();
            }
        } else {
            binding.convertedText.setText("");
        }
    }

    /**
     * Caps the typed amount while the user edits. Nothing happens if there is no user info or if
     * feeMax is not positive. Until refreshBalance has set balance, its parse fails inside the try
     * blocks and the amount stays as typed (the accounts may answer before the balance).
     */
    private void clampAmountToLimit() {
        if (null == presenter.getUserInfo()) {
            return;
        }
        if (presenter.getUserInfo().getFeeMax() <= 0) {
            return;
        }
        // feeMax is the base-currency cap. Each clamp below calls setText, which re-enters
        // AmountWatcher; the second pass finds the amount at the limit, so no further clamp
        // happens.
        double total = presenter.getUserInfo().getFeeMax();
        // Digital branch: when the balance is below feeMax, the balance limit wins, otherwise
        // maxAmount. With balance 1000, feeMax 50000 and rate 7, typing 200 becomes 142.8571.
        if ("03".equals(takeType)) {
            try {
                double balanceDouble = Double.parseDouble(balance);
                if (!TextUtils.isEmpty(binding.amountEdit.getText())) {
                    if (balanceDouble < total && Double.parseDouble(binding.amountEdit.getText().toString()) > Double.parseDouble(digiccyMaxAmount)) {
                        binding.amountEdit.setText(digiccyMaxAmount);
                        binding.amountEdit.setSelection(digiccyMaxAmount.length());
                    } else if (Double.parseDouble(binding.amountEdit.getText().toString()) > Double.parseDouble(maxAmount) && !TextUtils.isEmpty(maxAmount)) {
                        binding.amountEdit.setText(maxAmount);
                        binding.amountEdit.setSelection(maxAmount.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(binding.amountEdit.getText())) {
                    // Balance divided by the conversion rate. A zero rate makes this Infinity,
                    // which skips the first branch and leaves only the feeMax cap.
                    double feePer = Double.parseDouble(balance) * Math.pow(currencyRate, -1);
                    // The balance cap is truncated to an integer: balance 1000 at rate 0.14 gives
                    // about 7142.86, and the field becomes "7142".
                    if (feePer < total && Double.parseDouble(binding.amountEdit.getText().toString()) > feePer) {
                        String clamped = String.valueOf((int) feePer);
                        binding.amountEdit.setText(clamped);
                        binding.amountEdit.setSelection(clamped.length());
                    } else if (Double.parseDouble(binding.amountEdit.getText().toString()) > total) {
                        String max = String.valueOf((int) total);
                        if (!TextUtils.isEmpty(max)) {
                            binding.amountEdit.setText(max);
                            binding.amountEdit.setSelection(max.length());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The presenter's isVip answer picks the decimal filter, otherwise the integer one. setFilters
     * replaces all existing filters on the field.
     */
    private void applyAmountFilter() {
        if (!presenter.isVip()) {
            binding.amountEdit.setFilters(new InputFilter[]{(sequence, sourceStart, sourceEnd, target, targetStart, targetEnd) -> filterIntegerInput(sequence, sourceStart, sourceEnd, target, targetStart, targetEnd)});
        } else {
            binding.amountEdit.setFilters(new InputFilter[]{(sequence, sourceStart, sourceEnd, target, targetStart, targetEnd) -> filterDecimalInput(sequence, sourceStart, sourceEnd, target, targetStart, targetEnd)});
        }
    }

    /**
     * Blocks "." or "0" only as the first character of an empty field: "" plus "0" stays "", while
     * "5" plus "0" gives "50". Returning null accepts the input as typed.
     */
    private static CharSequence filterIntegerInput(CharSequence sequence, int sourceStart, int sourceEnd, Spanned target, int targetStart, int targetEnd) {
        if (sequence.equals(".") || sequence.equals("0")) {
            if (target.toString().length() == 0)
                return "";
        }
        return null;
    }

    /**
     * Typing "." or "0" into an empty field inserts "0." instead. Digits after the dot are capped
     * at four, and insertions before the dot are always allowed.
     */
    private static CharSequence filterDecimalInput(CharSequence sequence, int sourceStart, int sourceEnd, Spanned target, int targetStart, int targetEnd) {
        if (sequence.equals(".") || sequence.equals("0")) {
            if (target.toString().length() == 0)
                return "0.";
        }
        // The length counts the dot itself: "1.2345" gives ".2345", length 5, so further input
        // after the dot is rejected, while "1.234" gives 4 and still allows one more digit.
        if (target.toString().contains(".")) {
            int dotIndex = target.toString().indexOf(".");
            int decimalLength = target.toString().substring(dotIndex).length();
            if (decimalLength > 4 && targetStart > dotIndex) return "";
        }
        return null;
    }

    /**
     * Only changes the button's background and text colour; the button stays clickable, and
     * submitWithdraw checks isFormComplete again itself.
     */
    private void refreshSubmitButtonState() {
        if (isFormComplete()) {
            if (DeviceUtils2.isVGolden(requireContext())) {
                binding.bankText.setBackgroundResource(R.drawable.submit_enabled_background);
            } else {
                binding.bankText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.submit_enabled_drawable));
            }
            binding.bankText.setTextColor(requireContext().getResources().getColor(R.color.colorLight));
        } else {
            binding.bankText.setBackgroundResource(R.drawable.submit_disabled_background);
            binding.bankText.setTextColor(requireContext().getResources().getColor(R.color.colorDisabled));
        }
    }

    /**
     * Ready when an account is selected, an amount is typed, the password has exactly four
     * characters, and the price-info panel is not shown.
     */
    private boolean isFormComplete() {
        if (TextUtils.isEmpty(userBankId)) {
            return false;
        } else if (TextUtils.isEmpty(binding.amountEdit.getText())) {
            return false;
        } else if (TextUtils.isEmpty(binding.passwordView.getPassWord())) {
            return false;
        } else if (binding.passwordView.getPassWord().length() != 4) {
            return false;
        } else return !verified;
    }

    /**
     * Handles the "currency_update_action" local broadcast by passing its "Currency_key" item to
     * onCurrencyChanged.
     */
    private final class CurrencyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intentServiced) {
            if (intentServiced.getAction().equals("currency_update_action")) {
                CurrencyItem currencyItem = intentServiced.getParcelableExtra("Currency_key");
                onCurrencyChanged(currencyItem);
            }
        }
    }

    /**
     * Runs the amount pipeline after every edit of the amount field, including the programmatic
     * setText calls from clamping, onItemClick and onLoadComplete.
     */
    private class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Order matters: conversion and the button state use the text as typed, then
            // clampAmountToLimit may replace it and re-enter this watcher.
            handleAmountEdit(s);
            refreshSubmitButtonState();
            clampAmountToLimit();
            try {
                // For digital currency the fee is amount times the account rate at two decimals:
                // 10 at rate 7 gives "70.00". Other types show "0", and an unparsable amount
                // leaves the old fee.
                if ("03".equals(takeType) && !TextUtils.isEmpty(s.toString())) {
                    binding.serviceText.setText(MoneyFormatter.formatFixed(2, Double.parseDouble(binding.amountEdit.getText().toString()) * exchangeRate));
                } else {
                    binding.serviceText.setText("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uses the same build split as updateConvertedAmount. The converted line needs a
            // non-digital type, a non-empty amount and a display currency different from the base.
            if (!DeviceUtils2.isVGolden(requireActivity()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.convertedLayout, !"03".equals(takeType) && !TextUtils.isEmpty(s.toString()) && !PrefKeys.currencyName.load(requireContext()).equals(PrefKeys.baseCurrency.load(requireContext())));
            } else {
                if (DeviceUtils2.isVg(requireContext())) {
                    ViewAnimator.setVisibleOrGone(binding.convertedLayout, !"03".equals(takeType) && !TextUtils.isEmpty(s.toString()) && !PrefKeys.currencyName.load(requireContext()).equals(PrefKeys.baseCurrency.load(requireContext())));
                }
            }
        }
    }
}
