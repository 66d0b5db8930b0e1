/*
 * Lists the user's bound payout accounts and opens the right add or bind screen for each account
 * type. The presenter loads the data, and showBankListData fills the adapter, copies the
 * international, third-party and digital-currency option lists into fields, and reads two
 * verification flags. onItemClick picks the next screen by the row's type code and passes those
 * lists along. To verify a bound account, a bottom dialog lets the user request an SMS code;
 * showBankList starts its countdown, and confirm submits the code with the bankUserId that
 * onBankVerifyRequested set. Results 1 and 101 and onBankBound reload the list and post an
 * AddBankEvent.
 */
package com.alpha.common.ui.activity.personalCenter.myBankCard;

import app.sms.BindCardDialog;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import dialog.ActionDialog;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import holder.DialogHolder;

import app.bank.BankBindView;
import app.bank.BankListView;
import app.bank.BankBindPresenter;

import adapter.BankAdapter;

import app.commonbinding.NestedScrollBinding;

import app.base.PrefKeys;

import app.model.AddBankEvent;

import app.ui.ThemeActivity;

import app.util.ToastUtils;

import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindPaymentActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.UniversalBank;
import com.alpha.origin.entity.homepage.DigiccyConfig;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyBankCardActivity extends ThemeActivity implements BankListView, ItemClickListener, BankAdapter.Listener, View.OnClickListener {
    private NestedScrollBinding binding;
    /**
     * Typed as BankBindView but built as a BankBindPresenter in onCreate; it loads the list, sends
     * SMS codes and binds accounts.
     */
    private BankBindView presenter;
    private BankAdapter adapter;
    /**
     * These three lists are created once in onCreate. showBankListData refills them in place, so
     * child screens are handed the same list objects.
     */
    private ArrayList<DigiccyConfig> digiccyList;
    private ArrayList<UniversalBank> internationalBankList;
    private ArrayList<UniversalBank> universalList;
    private boolean isFolded = true; //是否折叠
    /**
     * Non-null only while the verify dialog is open; onDialogDismissed sets it back to null.
     * isCodeEntered and updateConfirmButton read views from it, so they assume it is showing.
     */
    private ActionDialog dialog;
    /**
     * A new timer is built for each dialog. showBankList starts it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    //用户手机号脱敏后的数据
    private String mobileMask;
    /**
     * Set by onBankVerifyRequested before the dialog opens, and sent by sendCodeByCard along with
     * the code.
     */
    private String bankUserId;
    //数字货币开关状态
    private boolean digiccyStatus = false;
    //账户消息的配置
    private boolean codeStatus = false;

    private void toggleFolded() {
        isFolded = !isFolded;
    }

    private void initRecyclerView() {
        // improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BankAdapter();
        adapter.setItemClickListener(this);
        adapter.setBankListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_size)
                .build()
        );
    }

    /**
     * Clearing the field makes showBankList skip the countdown and button changes once the dialog
     * has closed.
     */
    private void onDialogDismissed(ActionDialog dialog) {
        this.dialog = null;
        BrowserLauncher.hideKeyboard(this, getWindow().getDecorView());
    }

    /**
     * Only the close button is handled here; the send and confirm buttons are wired through RxView
     * in showVerifyDialog.
     */
    private void onDialogViewClicked(ActionDialog dialog, View view) {
        if (view.getId() == R.id.dialogCloseButton) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * 点击发送手机验证码
     */
    private void sendCodeByPhone(String type, Object object) throws Exception {
        // Without a stored phone number no code is requested. The area code comes from the same
        // preferences.
        if (TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
            return;
        }
        presenter.sendSmsCode(PrefKeys.phoneNumber.load(this), PrefKeys.areaCode.load(this), type);
    }

    /**
     * 点击确认，提交输入的验证码
     */
    private void sendCodeByCard(EditText editText, String type, Object object) throws Exception {
        // Refuses to submit an empty code, even though updateConfirmButton also disables the
        // button in that case.
        if (!isCodeEntered()) {
            return;
        }
        presenter.bindBank(bankUserId, editText.getText().toString(), type);
    }

    /**
     * Attached only to the dialog's code input; every edit updates the confirm button's state.
     */
    private class CodeInputWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * 显示验证码弹窗
     */
    @SuppressLint("CheckResult")
    private void showVerifyDialog(String type) {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_code, null);
        DialogHolder holder = new DialogHolder(contentView);
        TextView phoneTextView = contentView.findViewById(R.id.phoneText);
        phoneTextView.setText(mobileMask);
        TextView sendCodeButton = contentView.findViewById(R.id.sendCodeButton);
        EditText editText = contentView.findViewById(R.id.codeInput);
        editText.addTextChangedListener(new CodeInputWatcher());
        //设置验证码倒计时
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long times = millisUntilFinished / 1000;
                sendCodeButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%dS", times));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText(R.string.resend_code);
                sendCodeButton.setEnabled(true);
                sendCodeButton.setClickable(true);
                sendCodeButton.setBackgroundResource(R.drawable.button_enabled_background);
            }
        };
        // The dialog gets a fixed height of 250 dp, converted to pixels.
        int maxHeight = ViewAnimator.dpToPxRounded(250, this);
        dialog = ActionDialog.builder(this)
                .setHolder(holder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColor(R.color.dialog_background)
                .setHeight(maxHeight)
                .setOnDismissListener(this::onDialogDismissed)
                .setOnViewClickListener(this::onDialogViewClicked)
                .setDimEnabled(true)
                .build();

        dialog.show();
        // Clicks are wired only if the dialog actually appeared. throttleFirst keeps the first tap
        // in each 1000 ms window and drops the rest, so each button sends at most one request per
        // second.
        if (dialog.isShowing()) {
            RxView.clicks(dialog.getView(R.id.sendCodeButton))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe((object) -> sendCodeByPhone(type, object));

            RxView.clicks(dialog.getView(R.id.confirmButton))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe((object) -> sendCodeByCard(editText, type, object));
        }
    }

    /**
     * 列表折叠展开
     */
    private void toggleBankList() {
        // Flips the state first, then renders it: folded means the adapter is not expanded and the
        // subtitle offers "expand", and the reverse when unfolded. notifyDataSetChanged then
        // rebinds every row in the new mode.
        toggleFolded();
        if (isFolded) {
            adapter.setExpanded(false);
            binding.subtitleText.setText(getString(R.string.expandList));
        } else {
            adapter.setExpanded(true);
            binding.subtitleText.setText(getString(R.string.collapseList));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Background, enabled and clickable are set together, so the confirm button never looks
     * enabled while it ignores taps.
     */
    private void updateConfirmButton() {
        if (isCodeEntered()) {
            dialog.getView(R.id.confirmButton).setBackgroundResource(R.drawable.button_enabled_background);
            dialog.getView(R.id.confirmButton).setEnabled(true);
            dialog.getView(R.id.confirmButton).setClickable(true);
        } else {
            dialog.getView(R.id.confirmButton).setBackgroundResource(R.drawable.button_disabled_background);
            dialog.getView(R.id.confirmButton).setEnabled(false);
            dialog.getView(R.id.confirmButton).setClickable(false);
        }
    }

    @Override
    public void showBankList() {
        // Acts as the code-sent callback: it toasts the masked number, then, if the dialog is
        // still open, starts the countdown and disables the send button until onFinish.
        if (!TextUtils.isEmpty(mobileMask)) {
            ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.code_sent_format), mobileMask), this);
        }

        if (dialog == null) {
            return;
        }
        countDownTimer.start();
        dialog.getView(R.id.sendCodeButton).setEnabled(false);
        dialog.getView(R.id.sendCodeButton).setClickable(false);
        dialog.getView(R.id.sendCodeButton).setBackgroundResource(R.drawable.button_disabled_background);
    }

    @Override
    public void onItemClick(int position) {
        // Routes by type code: "00" international bank, "01" and "02" withdraw-account types, "03"
        // digital currency, "04" third-party payment; any other code does nothing. Request codes
        // 1, 2 and 101 match the cases in onActivityResult.
        if (!TextUtils.isEmpty(adapter.getItem(position).getType())) {
            Bundle bundle = new Bundle();
            switch (adapter.getItem(position).getType()) {
                case "00"://国际银行
                    bundle.putBoolean("code", codeStatus);
                    bundle.putParcelableArrayList("data", internationalBankList);
                    startActivityForResultWithBundle(BindBankCardActivity.class, 1, bundle);
                    break;
                case "01":
                    bundle.putString("type", "01");
                    startActivityForResultWithBundle(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
                case "02":
                    bundle.putString("type", "02");
                    startActivityForResultWithBundle(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
                case "03"://数字货币
                    // A phone number is needed only when the security-verification preference and
                    // digiccyStatus are both on. With no stored number, the user goes to phone
                    // binding (request 2); with one, BindCardDialog is shown. In every other case
                    // BindDigitalActivity opens directly.
                    if (PrefKeys.securityVerifyEnabled.load(this)) {
                        if (digiccyStatus) {
                            if (TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
                                bundle.putBoolean("type", true);
                                startActivityForResultWithBundle(MyPhoneNumberActivity.class, 2, bundle);
                            } else {
                                BindCardDialog bindCardDialog = BindCardDialog.newInstance(digiccyList);
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(bindCardDialog, "tg_my_bank_card_activity");
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // activity's state has been saved.
                                transaction.commitAllowingStateLoss();
                            }
                        } else {
                            bundle.putParcelableArrayList("data", digiccyList);
                            startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
                        }
                    } else {
                        bundle.putParcelableArrayList("data", digiccyList);
                        startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
                    }
                    break;
                case "04"://第三方支付
                    bundle.putParcelableArrayList("data", universalList);
                    startActivityForResultWithBundle(BindPaymentActivity.class, 1, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showBankListData(List<BankAccount> bankList, PaymentConfig payment) {
        // A null or empty list takes the else branch, which clears the adapter and hides the fold
        // toggle.
        if (bankList != null && bankList.size() > 0) {
            if (adapter != null) {
                adapter.setBankEnabled(payment.getIsBank());
                adapter.setWechatEnabled(payment.getIsWechat());
                adapter.setAlipayEnabled(payment.getIsAlipay());
                adapter.setDigiccyEnabled(payment.getIsDigiccy());
                adapter.setUniversalEnabled(payment.getIsUniversal());
                adapter.setData(bankList);
                ViewAnimator.setVisibleOrGone(binding.titleText, true);
                if (PrefKeys.securityVerifyEnabled.load(this)) {
                    // The fold toggle shows only when security verification is on and
                    // getUnBindBank is exactly "1".
                    ViewAnimator.setVisibleOrGone(binding.subtitleText, "1".equals(payment.getUnBindBank()));
                } else {
                    ViewAnimator.setVisibleOrGone(binding.subtitleText, false);
                }

                // Each list is replaced only when the response carries a non-empty one; null or
                // empty leaves the previous contents in place.
                if (payment.getInternatBankList() != null && payment.getInternatBankList().size() > 0) {
                    internationalBankList.clear();
                    internationalBankList.addAll(payment.getInternatBankList());
                }

                if (payment.getUniversalList() != null && payment.getUniversalList().size() > 0) {
                    universalList.clear();
                    universalList.addAll(payment.getUniversalList());
                }

                if (payment.getDigiccyInfoList() != null && payment.getDigiccyInfoList().size() > 0) {
                    digiccyList.clear();
                    digiccyList.addAll(payment.getDigiccyInfoList());
                }

                //将第三方支付银行卡图标赋值给第一次请求回来的数据
                if (universalList != null && universalList.size() > 0) {
                    for (BankAccount bank : bankList) {
                        for (UniversalBank universal : universalList) {
                            if (!TextUtils.isEmpty(bank.getUniversalType()) && bank.getUniversalType().equals(universal.getUniversalType())) {
                                bank.setPaymentImgUrl(universal.getUniversalUrl());
                            }
                        }
                    }
                }
                //验证数字币开关，true为开启验证
                digiccyStatus = "1".equals(payment.getVerifydigiccy());
                //账户消息的配置
                if (!TextUtils.isEmpty(payment.getAccountMsgConfig())) {
                    codeStatus = "1".equals(payment.getAccountMsgConfig());
                } else {
                    codeStatus = false;
                }
            }

        } else {
            if (adapter != null) {
                adapter.clear();
            }

            ViewAnimator.setVisibleOrGone(binding.subtitleText, false);
        }
    }

    /**
     * 验证码是否输入
     */
    public boolean isCodeEntered() {
        // Reads straight from the dialog's input, so it is valid only while the dialog exists.
        Editable code = ((EditText) dialog.getView(R.id.codeInput)).getText();
        return !TextUtils.isEmpty(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, whatever the request code.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 2://绑定手机号码返回
                // Runs after phone binding: if a number is now stored, it continues to
                // BindDigitalActivity rather than showing BindCardDialog.
                if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", digiccyList);
                    startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
                }
                break;
            case 1:
            case 101:
                // Runs after an add or bind screen: it reloads the list and posts an AddBankEvent
                // so other EventBus subscribers can refresh.
                BrowserLauncher.hideKeyboard(this, binding.titleText);
                presenter.loadBankList();
                EventBus.getDefault().post(new AddBankEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.subtitleText.getId()) {
            toggleBankList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NestedScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);

        // The lists and the recycler view are set up before loadBankList runs at the end, because
        // showBankListData writes into both.
        presenter = new BankBindPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        digiccyList = new ArrayList<>();
        internationalBankList = new ArrayList<>();
        universalList = new ArrayList<>();

        String telPhone = PrefKeys.phoneNumber.load(this);
        if (!TextUtils.isEmpty(telPhone)) {
            // Over 7 characters, the mask keeps the first 3, puts in length − 7 stars and keeps
            // the last 4; an 11-character number gives 3 + 4 stars + 4. At 7 or fewer, it is only
            // length − 1 stars, e.g. 5 characters give "****".
            if (telPhone.length() > 7) {
                StringBuilder builder = new StringBuilder(telPhone.substring(0, 3));
                for (int i = 0; i < telPhone.length() - 7; i++) {
                    builder.append("*");
                }
                builder.append(telPhone.substring(telPhone.length() - 4));
                mobileMask = builder.toString();
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < telPhone.length() - 1; i++) {
                    builder.append("*");
                }
                mobileMask = builder.toString();
            }
        }

        initRecyclerView();
        presenter.loadBankList();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching dialog views after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.onDestroy();

        super.onDestroy();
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

    @Override
    public void onBankBound() {
        if (dialog != null) {
            dialog.dismiss();
        }

        toggleBankList();

        presenter.loadBankList();
        EventBus.getDefault().post(new AddBankEvent());
    }

    @Override
    public void onBankVerifyRequested(int position, String type) {
        // Stores the row's bank id before the dialog opens, so the confirm button binds the right
        // account. With no stored phone number, it only shows a toast.
        bankUserId = adapter.getItem(position).getUserBankId();
        if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
            showVerifyDialog(type);
        } else {
            //未绑定手机号时提示
            ToastUtils.show(getString(R.string.phoneNotBound), this);
        }
    }
}
