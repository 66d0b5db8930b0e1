package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.UniversalBank;

import java.util.ArrayList;

import app.balance.request.BankBindRequest;
import app.base.PrefKeys;
import app.binding2.EditTextFormBinding;
import app.mvp.user.UserInfoPresenterImpl;
import app.mvp.user.UserInfoView;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Binds a third-party payment account as a withdraw account (type "04"). The withdraw screens and
 * MyBankCardActivity put "data", the payment channels that can be bound; the user picks one and
 * enters the account. RESULT_OK tells the opener (request 1) to reload its accounts.
 */
public class BindPaymentActivity extends ThemeActivity implements UserInfoView {

    private EditTextFormBinding binding;
    private UserInfoPresenterImpl presenter;
    private ArrayList<UniversalBank> payments;
    private UniversalBank selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditTextFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new UserInfoPresenterImpl(this, this);
        payments = getIntent().getParcelableArrayListExtra("data");
        if (payments == null) {
            payments = new ArrayList<>();
        }
        if (!payments.isEmpty()) {
            select(payments.get(0));
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.labelText.setOnClickListener(v -> pickPayment());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void select(UniversalBank payment) {
        selected = payment;
        binding.labelText.setText(payment.getBankName());
    }

    private void pickPayment() {
        String[] names = new String[payments.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = payments.get(i).getBankName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> select(payments.get(which)))
                .show();
    }

    private void submit() {
        String account = binding.inputText.getText().toString().trim();
        if (selected == null || TextUtils.isEmpty(account)) {
            ToastUtils.showRes(R.string.bind_payment_input_tip, this);
            return;
        }
        BankBindRequest request = new BankBindRequest();
        request.setType("04");
        request.setBankName(selected.getBankName());
        request.setImgUrl(selected.getImgUrl());
        request.setBankNo(account);
        request.setAccountName(PrefKeys.accountName.load(this));
        presenter.submitAccount(request, PrefKeys.accountName.load(this));
    }

    @Override
    public void onAccountSaved() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAvatarUrl(String url) {
    }
}
