/*
 * Screen for entering a digital-currency amount, choosing a bound account and submitting a
 * transfer through a WithdrawPresenter. When arguments are present, the screen uses mode 5 and
 * caps the amount at the "value" argument. The text watcher recomputes the fee as amount times the
 * selected account's exchange rate and toggles the submit button's look. Choosing an account
 * updates that rate and re-runs the watcher. The password dialog's onSuccess builds a
 * WithdrawRequest from the selected account, fee and amount. A later openSuccessPage starts a
 * result screen; its OK result is passed up, and this activity then closes.
 */
package app.velnelin.transfer;

import app.transfer.TransferPresenter;
import app.transfer.TransferView;
import app.transfer.WithdrawPresenter;

import com.alpha.book.R;

import app.helper.ViewAnimator;

import app.adapter.BankCardAdapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinTransferSuccessActivity;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;

import app.commonbinding.ScrollFormBinding;

import app.base.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.balance.request.WithdrawRequest;

import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import app.dialog.PasswordDialog;

import app.listener.ItemClickListener;

/**
 * 描述: 转账页面
 */
public class TransferFragment extends BaseBindingFragment<ScrollFormBinding> implements View.OnClickListener, TransferView, ItemClickListener, PasswordDialog.PasswordListener {

    /**
     * User bank id of the account last picked in onItemClick; sent with the request.
     */
    private String selectedBankId;

    /**
     * Set by setTipVisible. While true in a non-zero mode, submission is blocked.
     */
    private boolean feeVisible = false;
    private boolean phoneRequired = false;
    private boolean initialized = false;
    /**
     * Passed unchanged both to loadAccounts and to the request's take type.
     */
    private final String takeType = "03";
    /**
     * The error dialog currently shown, kept so its confirm and cancel handlers can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * True only after showBankList has displayed a non-empty account list.
     */
    private boolean listLoaded = false;
    private BankCardAdapter2 adapter = new BankCardAdapter2();
    private TransferPresenter presenter;
    /**
     * Digital-currency configs from the last non-empty showDetail; passed to the binding screen.
     */
    private ArrayList<DigiccyConfig> bankCards;
    /**
     * Rate of the selected account, used to derive fee.
     */
    private double exchangeRate;
    /**
     * Two-decimal fee string sent with the request; "0" when the amount is empty or unparsable.
     */
    private String fee;
    /**
     * 0 without arguments, 5 with them. In mode 0, any positive amount is accepted.
     */
    private int mode = 0;
    /**
     * Both this and maxAmount come from the same argument, and the cap used everywhere is
     * Math.min(maxAmount, balance).
     */
    private double balance = 0;
    private double maxAmount;
    /**
     * Cleared by the first showDetail, so retryAutoLoad stops loading after that.
     */
    private boolean firstLoad = true;
    /**
     * Time of the last accepted click on the error dialog's confirm button, for a one-second
     * debounce.
     */
    private long lastClickTime;

    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The presenter sees the raw text before parsing, even when it is not a valid number.
            presenter.onAmountEdited(s);
            try {
                // updateViews parses the amount too, so a bad number thrown there is caught below
                // as well.
                updateViews();
                if (!TextUtils.isEmpty(s.toString())){
                   double amount = Double.parseDouble(binding.input.getText().toString());
                   // Example: amount 10 with exchangeRate 6.5 gives MoneyFormatter.format(2,
                   // 65.0).
                   fee = MoneyFormatter.format(2, amount * exchangeRate);
                } else {
                   fee = "0";
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                // Clearing the field fires this watcher again with empty text, which resets the
                // button and sets fee to "0".
                binding.input.setText("");
                fee = "0";
            }
        }
    };

    @SuppressLint({"CheckResult"})
    @Override
    public void initView() {
        // The presenter is created here, and the lifecycle methods below call it, so initView must
        // run before onStart.
        presenter = new WithdrawPresenter(requireContext(), this);
        bankCards = new ArrayList<>();
        // The hint shows the cap. In mode 0, both values are 0, so it shows 0.
        binding.input.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amount_hint), MoneyFormatter.formatAmount(Math.min(maxAmount, balance))));
        // throttleFirst drops repeat taps within one second; divider1 opens account binding.
        RxView.clicks(binding.divider1).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> onAddDigitalClick(o));

        RxView.clicks(binding.button)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> onSendClick(o));

        binding.caption.setOnClickListener(this);
        binding.input.addTextChangedListener(amountWatcher);

        // The dimmed button still receives clicks, and onSendClick re-checks isInputValid.
        binding.button.setAlpha(0.3f);
    }

    /**
     * Shows the over-limit hint and sets the submit button's look from the current text.
     */
    private void updateViews() {
        String amount = binding.input.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            // The hint is only updated when an amount limit is stored. Example: with a cap of
            // min(500, 300) = 300, an input of 350 shows the hint.
            if (!TextUtils.isEmpty(PrefKeys.amountLimit.get(requireContext()))) {
                double presentBalance = Double.parseDouble(amount);
                if (presentBalance > Math.min(maxAmount, balance)) {
                    binding.hint.setVisibility(View.VISIBLE);
                } else {
                    binding.hint.setVisibility(View.GONE);
                }
            }
        }
        if (isInputValid()) {
            // Only the valid branch sets the background; the invalid branch lowers alpha and keeps
            // whatever background was set before.
            binding.button.setBackgroundResource(R.drawable.bg_submit_enabled);
            binding.button.setAlpha(1.0f);
        } else {
            binding.button.setAlpha(0.3f);
        }
    }

    @Override
    public boolean isInputValid(){
        String amount = binding.input.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) return false;
        if (Double.parseDouble(binding.input.getText().toString()) <= 0) return false;
        // Outside mode 0, the check also needs a loaded account list and no visible fee tip.
        if (mode != 0) {
            if (!listLoaded) return false;
            return !feeVisible;
        } else {
            return true;
        }
    }

    @Override
    public void showPasswordDialog() {
        PasswordDialog dialog = new PasswordDialog();
        dialog.setListener(this);
        Bundle args = new Bundle();
        // The dialog receives the trimmed amount under "value".
        args.putString("value", binding.input.getText().toString().trim());
        dialog.setArguments(args);
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.add(dialog, "send_rp_pwd");
        // commitAllowingStateLoss lets the dialog be added even after the fragment state has been
        // saved.
        tx.commitAllowingStateLoss();
    }

    @Override
    public void setTipVisible(boolean visible, SpannableStringBuilder message) {
        // Stored so that isInputValid blocks submission while the tip is shown.
        feeVisible = visible;
        ViewAnimator.setVisibleOrGone(binding.label, visible);
        ViewAnimator.setVisibleOrGone(binding.divider3, visible);
        // Hiding the tip leaves the old label text in place; text changes only when showing it
        // with a non-empty message.
        if (visible && !TextUtils.isEmpty(message)) {
            binding.label.setText(message);
        }
    }

    @Override
    public void setTitleText(SpannableStringBuilder builder) {
        if (builder != null) {
            binding.status.setText(builder);
        } else {
            binding.status.setText("");
        }
    }

    @Override
    public void showDetail(List<BankAccount> bankAccountList, List<DigiccyConfig> digiccys, String gameType, PaymentConfig type) {
        // Any showDetail, even one with empty lists, ends automatic retries.
        firstLoad = false;
        // An empty or null config list keeps the previously stored configs.
        if (digiccys != null && digiccys.size() > 0) {
            bankCards.clear();
            bankCards.addAll(digiccys);
        }

        if (bankAccountList != null && bankAccountList.size() > 0) {
            showBankList(bankAccountList);
        } else {
            // No accounts marks the list as not loaded, which keeps submission blocked outside
            // mode 0.
            listLoaded = false;
            showEmptyState();
        }
    }

    @Override
    public ScrollFormBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ScrollFormBinding.inflate(inflater, container, false);
    }

    private void showEmptyState() {
        binding.title.setText("添加数字货币");
        // divider1 is the click target wired in initView for adding a digital account.
        ViewAnimator.setVisibleOrGone(binding.divider1, true);
        ViewAnimator.setVisibleOrGone(binding.divider4, true);
        ViewAnimator.setVisibleOrGone(binding.title, true);
        ViewAnimator.setVisibleOrGone(binding.image, false);
        ViewAnimator.setVisibleOrGone(binding.subtitle, false);
    }

    /**
     * Called only with a non-empty list, which onItemClick(0) relies on.
     */
    private void showBankList(List<BankAccount> bankAccountList) {
        listLoaded = true;
        ViewAnimator.setVisibleOrGone(binding.title, false);
        ViewAnimator.setVisibleOrGone(binding.image, false);
        ViewAnimator.setVisibleOrGone(binding.subtitle, false);
        ViewAnimator.setVisibleOrGone(binding.divider1, false);
        ViewAnimator.setVisibleOrGone(binding.divider4, false);
        ViewAnimator.setVisibleOrGone(binding.list, true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.setItems(bankAccountList);
        adapter.setOnItemClickListener(this);
        binding.list.setAdapter(adapter);
        // Selects the first account automatically, which sets the bank id and the rate.
        onItemClick(0);
    }

    @Override
    public void showAccountList(List<BankAccount> accountList) {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Loads accounts only before the first showDetail, after initView, and outside mode 0.
     */
    public void retryAutoLoad() {
        if (firstLoad && presenter != null && mode != 0) {
            presenter.loadAccounts(takeType);
        }
    }

    @Override
    public void onItemClick(int position) {
        adapter.setSelectedPosition(position);
        // A full refresh redraws the selection mark on every row.
        adapter.notifyDataSetChanged();

        selectedBankId = adapter.getItem(position).getUserBankId();
        exchangeRate = adapter.getItem(position).getExchangeRate();

        // The presenter gets the new rate before the fee is recomputed.
        presenter.submitAmount(exchangeRate);

        // Re-runs the watcher so the fee uses the new rate. Example: with amount 10, switching the
        // rate from 6.5 to 7 changes the computed value from 65 to 70.
        if (!TextUtils.isEmpty(binding.input.getText())) {
            amountWatcher.afterTextChanged(binding.input.getText());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any arguments bundle switches to mode 5. If "value" is absent, getDouble returns 0.0,
        // which makes the cap 0.
        if (getArguments() != null) {
            mode = 5;
            balance = getArguments().getDouble("value");
            maxAmount = getArguments().getDouble("value");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Tapping the caption fills in the cap and moves the cursor to the end; the watcher then
        // runs.
        if (v.getId() == binding.caption.getId()) {
            binding.input.setText(MoneyFormatter.formatAmount(Math.min(maxAmount, balance)));
            binding.input.setSelection(binding.input.getText().length());
        }
    }

    @Override
    public void onSuccess(String inputPassword) {
        WithdrawRequest request = new WithdrawRequest();
        request.setUserBankId(selectedBankId);
        request.setTotalFee(fee);
        request.setPayPwd(PasswordEncoder.encode(inputPassword));
        request.setType("1");
        request.setTakeType(takeType);
        // Sends the untrimmed input text as the amount.
        request.setDigiccyNum(binding.input.getText().toString());
        presenter.attachView(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            // Code 1 comes from the fund-password screen and 101 from account binding; both reload
            // the account list.
            case 101:
                presenter.loadAccounts(takeType);
                break;
            // After the phone screen, binding opens only if a phone number is now stored.
            case 2:
                String phone = PrefKeys.phoneNumber.get(requireContext());
                if (!TextUtils.isEmpty(phone)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", bankCards);
                    TransferFragment.this.startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
                }
                break;
            // The success page's OK result is passed up to this activity's caller, and this
            // activity then closes.
            case 7:
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
                break;
        }
    }

    /**
     * Decides whether to require a phone number before opening account binding.
     */
    private void onAddDigitalClick(Object o) throws Exception {
        Bundle bundle = new Bundle();
        boolean checkPhone = PrefKeys.phoneVerifyEnabled.get(requireContext());
        // Phone checking applies only when the stored flag is on and phoneRequired is true. In
        // that case a missing number shows a toast and opens the phone screen; if a number exists,
        // nothing opens.
        if (checkPhone) {
            if (phoneRequired) {
                String phone = PrefKeys.phoneNumber.get(requireContext());
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToastWithType(R.string.bindPhoneTip, 1, requireContext());
                    bundle.putBoolean("type", true);
                    TransferFragment.this.startActivityForResultWithExtras(MyPhoneNumberActivity.class, 2, bundle);
                }
            } else {
                bundle.putParcelableArrayList("data", bankCards);
                TransferFragment.this.startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
            }
        } else {
            bundle.putParcelableArrayList("data", bankCards);
            TransferFragment.this.startActivityForResultWithExtras(BindDigitalActivity.class, 101, bundle);
        }
    }

    /**
     * Passes the trimmed amount and the cap to the presenter for the next step.
     */
    private void onSendClick(Object o) throws Exception {
        if (isInputValid()) {
            String amount = binding.input.getText().toString().trim();
            presenter.confirmTransfer(amount, Math.min(maxAmount, balance));
        }
    }

    @Override
    public void showErrorDialog() {
        showConfirmDialog(R.string.errorTitle, R.string.errorMessage);
    }

    /**
     * The dialog is kept in a field so its confirm and cancel handlers can dismiss it.
     */
    private void showConfirmDialog(int errorTitle, int errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.confirm_dialog_layout, null);

        TextView title = dialogLayout.findViewById(R.id.dialogTitle);
        title.setText(errorTitle);

        TextView message = dialogLayout.findViewById(R.id.dialogMessage);
        message.setText(errorMessage);

        Button confirm = dialogLayout.findViewById(R.id.dialogConfirmButton);
        confirm.setText(R.string.confirm);
        // Confirm opens fund-password setup rather than closing with a result.
        confirm.setOnClickListener(this::onPasswordDialogConfirm);

        View cancel = dialogLayout.findViewById(R.id.dialogCancelButton);
        cancel.setOnClickListener(this::onDialogCancel);
        builder.setView(dialogLayout);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    private void onPasswordDialogConfirm(View view) {
        // Example: a first click sees lastClickTime 0 and passes; another click within 1000 ms is
        // ignored.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            Intent intent = new Intent(requireContext(), FundPasswordActivity.class);
            lastClickTime = System.currentTimeMillis();
            // Request code 1; an OK result reloads the accounts in onActivityResult.
            startActivityForResult(intent, 1);
            requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onDialogCancel(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void openSuccessPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mode);
        // Sends mode and the trimmed amount, or "0" when the field is empty.
        bundle.putString("value", !TextUtils.isEmpty(binding.input.getText()) ?  binding.input.getText().toString().trim():"0");
        Intent intent = new Intent(requireContext(), VelneLinTransferSuccessActivity.class);
        intent.putExtras(bundle);
        // Code 7, whose OK result closes this activity.
        startActivityForResult(intent, 7);
        requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }
}
