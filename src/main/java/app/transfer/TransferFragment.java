/*
 * Runs the screen for a balance transfer (mode 0) or a withdrawal to one of three account kinds
 * (modes 1 to 3), as the TransferView of a presenter. onCreate reads the mode and amounts from the
 * arguments, and initView then sets up the fields for that mode, the text watcher and the
 * throttled clicks. Each edit reruns isInputValid to dim or light the confirm button. A confirm
 * goes to the presenter, and the password dialog's onSuccess submits the transfer or the
 * withdrawal. Pages opened for a result use request codes 1 (fund password), 7 (success) and 8
 * (add account), all handled in onActivityResult.
 */
package app.transfer;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.BankCardAdapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinTransferSuccessActivity;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;

import binding.TransferBinding;

import app.base.PrefKeys;

import app.dialog.PasswordDialog;

import app.util.MoneyFormatter;

import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description: 转账页
 */
public class TransferFragment extends BaseBindingFragment<TransferBinding> implements TransferView, PasswordDialog.PasswordListener, TextWatcher, View.OnClickListener, ItemClickListener {
    /**
     * Created in initView, not onCreate, so it is null until the view is set up; reloadAccounts
     * checks for that.
     */
    private TransferPresenter presenter;
    /**
     * Read from the "code" argument; it picks the accountType in initView and the success page
     * type in openSuccessPage.
     */
    private int mode = 0; //0为余额转账，1~3为提款
    /**
     * From the "value" argument; shown in the hint, filled in by the all-amount button and passed
     * to confirmTransfer.
     */
    private double amount = 0;  //可用金额
    /**
     * In mode 0 this is shown as a percentage fee.
     */
    private double dataAmount = 0;  //手续费
    /**
     * Together with amount, this sets the cap used for the over-limit tip in updateButtonState.
     */
    private double maxAmount = 0; //最大金额
    /**
     * Set by setBankBoxVisible and showAccountList2. Withdraw modes refuse the amount until it is
     * true, and the add-account row opens a page only while it is false.
     */
    private boolean hasAccounts = false; //标记是否已有账户
    /**
     * Set per mode in initView: mode 1 "00", mode 2 "02", mode 3 "01". It stays null in mode 0.
     */
    private String accountType; //提款类型，00为银行卡
    /**
     * Set by onItemClick and sent by submitWithdraw.
     */
    private String selectedBankId; //选中的 银行账号的id
    private BankCardAdapter2 accountAdapter = new BankCardAdapter2(); //银行账号适配器
    private AlertDialog dialog; //小弹窗
    /**
     * Mirrors setTipVisible; while it is true, the withdraw modes fail isInputValid.
     */
    private boolean tipVisible = false; //标记界面上方的文字信息是否显示
    /**
     * Time of the last accepted tap on the fund-password button; 0 means no tap yet.
     */
    private long lastClickTime;
    /**
     * Cleared by the first showAccountList call, after which reloadAccounts does nothing.
     */
    private boolean initialLoad = true; //标记是否是首次加载

    /**
     * 判断主页面上按钮是否需要置灰
     */
    private void updateButtonState() {
        String amountStr = binding.amountInput.getText().toString().trim();
        // While this stored value or the amount is empty, the over-limit tip keeps its current
        // state.
        String pwd = PrefKeys.STRING_PREF.get(requireContext());
        if (!TextUtils.isEmpty(amountStr) && !TextUtils.isEmpty(pwd)) {
            // The cap is the lower of the max and the available amount, so max 500 and available
            // 300 shows the tip for 301. Text such as a lone "." counts as 0.
            if (parseAmount(amountStr) > Math.min(maxAmount, amount)) {
                binding.overLimitTip.setVisibility(View.VISIBLE);
            } else {
                binding.overLimitTip.setVisibility(View.GONE);
            }
        }
        // Dimming only changes the look. onConfirmClick runs isInputValid again, so a tap on a
        // dimmed button submits nothing.
        if (isInputValid()) {
            binding.confirmButton.setBackgroundResource(R.drawable.button_enabled_bg);
            binding.confirmButton.setAlpha(1f);
        } else {
            binding.confirmButton.setAlpha(0.3f);
        }
    }
    @Override
    public void setTipVisible(boolean visible, SpannableStringBuilder str) {
        // tipVisible feeds isInputValid, so showing a tip blocks withdraw submits.
        tipVisible = visible;
        ViewAnimator.setVisibleOrGone(binding.tipText, visible);
        ViewAnimator.setVisibleOrGone(binding.tipContainer, visible);
        if (visible) {
            // An empty text leaves the previous tip text in place.
            if (!TextUtils.isEmpty(str)) {
                binding.tipText.setText(str);
            }
        }
    }

    @Override
    public void showAccountList(List<BankAccount> bankAccountList) {
        // Cleared on every result, empty or not, so later reloadAccounts calls are skipped.
        initialLoad = false;
        if (bankAccountList != null && bankAccountList.size() > 0) {
            // A non-empty list is needed here, because showAccountList2 selects entry 0.
            showAccountList2(bankAccountList);
        } else {
            // With no accounts, hasAccounts becomes false and the add-account text shows again.
            setBankBoxVisible(false);
        }
    }

    @Override
    public void setTitleText(SpannableStringBuilder str) {
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * @param bankAccounts         银行账号
     * @param digiccys             加密货币
     * @param paymentConfig        支付配置
     * @param minimumWithdrawAmount 最小提款额
     */
    @Override
    public void showDetail(List<BankAccount> bankAccounts,
                           List<DigiccyConfig> digiccys,
                           String minimumWithdrawAmount,
                           PaymentConfig paymentConfig) {
    }

    @Override
    public void showPasswordDialog() {
        PasswordDialog passwordDialog = new PasswordDialog();
        passwordDialog.setPasswordListener(this);
        Bundle bundle = new Bundle();
        // The dialog receives the trimmed amount as "value".
        bundle.putString("value", binding.amountInput.getText().toString().trim());
        passwordDialog.setArguments(bundle);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(passwordDialog, "send_rp_pwd");
        // Allows the commit even after the state has been saved, as when this runs from
        // onActivityResult after the fund-password page. The dialog may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示资金密码提示弹窗
     */
    @Override
    public void showErrorDialog() {
        showTipDialog(R.string.fund_password_tip_title, R.string.fund_password_tip_content);
    }

    /**
     * 显示成功页面
     */
    @Override
    public void openSuccessPage() {
        Bundle bundle = new Bundle();
        // Maps mode to the success page type: 0 to 1, 1 to 2, 2 to 4 and 3 to 3. Any other mode
        // puts no type.
        switch (mode) {
            case 0:
                bundle.putInt("type", 1);
                break;
            case 1:
                bundle.putInt("type", 2);
                break;
            case 2:
                bundle.putInt("type", 4);
                break;
            case 3:
                bundle.putInt("type", 3);
                break;
            default:
                break;
        }
        // An empty field sends "0".
        bundle.putString("value", !TextUtils.isEmpty(binding.amountInput.getText()) ? binding.amountInput.getText().toString().trim() : "0");// 存入Bundle对象

        Intent intent = new Intent(requireContext(), VelneLinTransferSuccessActivity.class);
        intent.putExtras(bundle);
        // Request 7: an OK result in onActivityResult passes the data up and finishes the host
        // activity.
        startActivityForResult(intent, 7);
        requireActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_exit);

    }

    @Override
    public TransferBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TransferBinding.inflate(inflater, container, false);
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the setText from the all-amount button.
        updateButtonState();
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.allAmountButton.getId()) {
            if (mode == 0) {
                // Transfer keeps the decimals. Withdraw modes truncate, so 123.99 fills "123",
                // which matches the digits-only input of those modes.
                binding.amountInput.setText(MoneyFormatter.format(amount));
            } else {
                binding.amountInput.setText(String.valueOf((int) amount));
            }
            // Moves the cursor to the end of the new text.
            binding.amountInput.setSelection(binding.amountInput.getText().length());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to 0, so the mode defaults to balance transfer and all
            // amounts to 0.
            mode = getArguments().getInt("code", 0);
            amount = getArguments().getDouble("value");
            dataAmount = getArguments().getDouble("data");
            maxAmount = getArguments().getDouble("max");
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.allAmountButton.setOnClickListener(this);
        presenter = new WithdrawPresenter(requireContext(), this);
        initialLoad = true; //首次加载
        switch (mode) {
            case 0:
                ViewAnimator.setVisibleOrGone(binding.addAccountLayout, false);
                ViewAnimator.setVisibleOrGone(binding.addAccountDivider, false);
                // Mode 0 allows at most two decimal places.
                binding.amountInput.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
                binding.amountInput.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amount_hint), String.valueOf(MoneyFormatter.format(amount))));
                binding.feeText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.transfer_fee_text), "(" + MoneyFormatter.format(dataAmount) + "%)"));
                break;
            case 1:
                accountType = "00";
                ViewAnimator.setVisibleOrGone(binding.accountIcon, true);
                binding.accountIcon.setImageResource(R.drawable.icon_withdraw_mode1);
                binding.addAccountText.setText(R.string.withdraw_label_mode1);
                ViewAnimator.setVisibleOrGone(binding.addAccountLayout, true);
                ViewAnimator.setVisibleOrGone(binding.addAccountDivider, true);
                // Digits only, so withdraw amounts are whole numbers.
                binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.amountInput.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amount_hint), String.valueOf((int) amount)));
                binding.feeText.setText(getString(R.string.withdraw_fee_text));
                break;
            case 2:
                accountType = "02";
                ViewAnimator.setVisibleOrGone(binding.accountIcon, true);
                binding.accountIcon.setImageResource(R.drawable.icon_withdraw_mode2);
                binding.addAccountText.setText(R.string.withdraw_label_mode2);
                ViewAnimator.setVisibleOrGone(binding.addAccountLayout, true);
                ViewAnimator.setVisibleOrGone(binding.addAccountDivider, true);
                binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.amountInput.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amount_hint), String.valueOf((int) amount)));
                binding.feeText.setText(getString(R.string.withdraw_fee_text));
                break;
            case 3:
                accountType = "01";
                ViewAnimator.setVisibleOrGone(binding.accountIcon, true);
                binding.accountIcon.setImageResource(R.drawable.icon_withdraw_mode3);
                binding.addAccountText.setText(R.string.withdraw_label_mode3);
                ViewAnimator.setVisibleOrGone(binding.addAccountLayout, true);
                ViewAnimator.setVisibleOrGone(binding.addAccountDivider, true);
                binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.amountInput.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amount_hint), String.valueOf((int) amount)));
                binding.feeText.setText(getString(R.string.withdraw_fee_text));
                break;
            default:
                break;
        }
        // From here on, each edit reruns updateButtonState.
        binding.amountInput.addTextChangedListener(this);
        Observable confirmClicks = RxView.clicks(binding.confirmButton);
        // throttleFirst passes the first tap and drops any others for 1 second, so a double tap
        // sends one confirm.
        confirmClicks.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onConfirmClick);

        Observable withdrawClicks = RxView.clicks(binding.addAccountLayout);
        // Same 1-second throttle for the add-account row.
        withdrawClicks.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onWithdrawClick);
        // Starts dimmed because the field is empty.
        binding.confirmButton.setAlpha(0.3f);
    }

    private void onConfirmClick(Object ignored) throws Exception {
        if (isInputValid()) {
            // Sends the trimmed text and the available amount, not the fee.
            presenter.confirmTransfer(binding.amountInput.getText().toString().trim(), amount);
        }
    }

    private void onWithdrawClick(Object ignored) throws Exception {
        // Opens a page only when no account is on file; once the list is shown, this row is
        // hidden.
        if (!hasAccounts) {
            Bundle bundle = new Bundle();
            switch (accountType) {
                // Bank cards go to the bind page with an empty bundle, while the other two types
                // pass their code as "type". Both use request 8, which reloads the accounts on OK.
                case "00":
                    Intent intent = new Intent(requireContext(), BindBankCardActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 8);
                    requireActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    break;
                case "01":
                case "02":
                    bundle.putString("type", accountType);
                    Intent intent2 = new Intent(requireContext(), WithdrawAddAccountActivity.class);
                    intent2.putExtras(bundle);
                    startActivityForResult(intent2, 8);
                    requireActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    break;
                default:
                    break;
            }
        }
    }

    private void onFundPasswordClick(View v) {
        // A manual 1-second debounce: the first tap always passes, and later taps pass only once
        // more than a second has gone by.
        if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime > 1000)) {
            lastClickTime = System.currentTimeMillis();
            // Request 1: on OK, onActivityResult opens the password dialog.
            startActivityForResult(new Intent(requireContext(), FundPasswordActivity.class), 1);
            requireActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
            // Closes the tip dialog once the page has been opened.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogCancelClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setBankBoxVisible(boolean bankBoxVisible) {
        // onActivityResult passes true to mark an account as just added before the reload.
        hasAccounts = bankBoxVisible;
        ViewAnimator.setVisibleOrGone(binding.addAccountText, !bankBoxVisible);
        ViewAnimator.setVisibleOrGone(binding.accountIcon, bankBoxVisible);
        ViewAnimator.setVisibleOrGone(binding.accountArrow, bankBoxVisible);
    }
    private void showAccountList2(List<BankAccount> bankAccountList) {
        // Replaces the add-account row with the account list and selects the first account, so a
        // withdrawal has an id even if the user never taps a row.
        hasAccounts = true;
        ViewAnimator.setVisibleOrGone(binding.addAccountText, false);
        ViewAnimator.setVisibleOrGone(binding.accountIcon, false);
        ViewAnimator.setVisibleOrGone(binding.accountArrow, false);
        ViewAnimator.setVisibleOrGone(binding.addAccountLayout, false);
        ViewAnimator.setVisibleOrGone(binding.addAccountDivider, false);
        ViewAnimator.setVisibleOrGone(binding.accountList, true);
        binding.accountList.setItemAnimator(new DefaultItemAnimator());
        binding.accountList.setLayoutManager(new LinearLayoutManager(requireContext()));
        accountAdapter.setData(bankAccountList);
        accountAdapter.setOnItemClickListener(this);
        binding.accountList.setAdapter(accountAdapter);
        onItemClick(0);
    }
    @Override
    public void onItemClick(int pos) {
        // pos must be inside the adapter data; the id picked here is the one submitWithdraw sends.
        selectedBankId = accountAdapter.getItem(pos).getUserBankId();
        accountAdapter.setSelectedPosition(pos);
        // Redraws every row so the old selection mark clears.
        accountAdapter.notifyDataSetChanged();
    }
    @Override
    public void onSuccess(String realPwd) {
        // PasswordDialog calls this with the entered password. Mode 0 sends the amount as a
        // number, while withdraw modes send the raw text with the account id and type.
        if (mode == 0) {
            presenter.submitTransfer(Double.parseDouble(binding.amountInput.getText().toString().trim()), realPwd);
        } else {
            presenter.submitWithdraw(selectedBankId, binding.amountInput.getText().toString().trim(), realPwd, accountType);
        }
    }
    /**
     * 金额需大于0；非转账时还需已有账户且未显示提示信息
     */
    @Override
    public boolean isInputValid() {
        if (TextUtils.isEmpty(binding.amountInput.getText().toString().trim())) {
            return false;
        }
        // Reads the text without trimming, unlike the empty check above; text that is not a
        // number, such as ".", counts as 0.
        if (parseAmount(binding.amountInput.getText().toString()) <= 0) {
            return false;
        }
        // Withdraw modes also need an account and no tip. Mode 0 checks neither tipVisible nor the
        // over-limit tip.
        if (mode != 0) {
            if (!hasAccounts) {
                return false;
            }
            return !tipVisible;
        }
        return true;
    }

    private static double parseAmount(String text) {
        try {
            // Any text Double.parseDouble rejects, such as "" or ".", gives 0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showTipDialog(int title, int content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // 获取布局
        @SuppressLint("InflateParams") View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_tip, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(content);
        Button confirm = view.findViewById(R.id.dialog_confirm);
        // The confirm button is relabelled to open the fund-password page.
        confirm.setText(R.string.set_fund_password);
        // Goes through the debounce in onFundPasswordClick.
        confirm.setOnClickListener(this::onFundPasswordClick);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this::onDialogCancelClick);
        builder.setView(view);
        // A back press or a tap outside also closes it.
        builder.setCancelable(true);
        // Kept in the field so both click handlers can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so leaving the bind page without adding an account
        // triggers no reload.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                showPasswordDialog(); //设置资金密码后弹出密码输入框
                break;
            case 7:
                // Passes the success page's data to the host activity and closes it.
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
                break;
            case 8:
                // Marks an account as present before the reload. The reply through showAccountList
                // then shows the list or resets the flag.
                setBankBoxVisible(true);
                presenter.loadAccounts(accountType);
                break;
            default:
                break;
        }
    }

    /**
     * 首次加载时的提款模式下重新获取账户
     */
    public void reloadAccounts() {
        // Works only until the first account result arrives and only after initView has created
        // the presenter; mode 0 has no accounts to load.
        if (initialLoad && presenter!=null) {
            if (mode != 0) {
                presenter.loadAccounts(accountType);
            }
        }
    }

    /**
     * 限制小数位数
     */
    public static class DecimalInputFilter implements InputFilter {
        /**
         * Maximum number of digits allowed after the dot.
         */
        private final int decimalPlaces;

        public DecimalInputFilter(int decimalPlaces) {
            this.decimalPlaces = decimalPlaces;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Deletions arrive as an empty source and are kept as they are.
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // The text the field would hold after the edit is checked; any decimals past the
            // limit are cut from the end of the input.
            String result = dValue.substring(0, dstart) + source.subSequence(start, end)
                    + dValue.substring(dend);
            int dot = result.indexOf('.');
            if (dot >= 0) {
                // Digits after the dot, minus the limit. Typing "45" at the end of "12.3" gives
                // "12.345": dot 2, diff 6-2-1-2 = 1, keep 2-1 = 1, so only "4" goes in. Typing "."
                // after the "1" in "1234" gives "1.234": diff 1, keep 0, so the dot is refused.
                int diff = result.length() - dot - 1 - decimalPlaces;
                if (diff > 0) {
                    int keep = end - diff;
                    return keep > start ? source.subSequence(start, keep) : "";
                }
            }
            // null keeps the input exactly as typed.
            return null;
        }
    }
}
