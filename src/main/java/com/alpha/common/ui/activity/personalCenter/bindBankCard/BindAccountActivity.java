package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.balance.request.BankBindRequest;
import app.base.PrefKeys;
import app.commonbinding.EditTextFormBinding;
import app.mvp.user.UserInfoPresenterImpl;
import app.mvp.user.UserInfoView;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Binds a withdraw account of one kind. The opener puts "data", the choices that can be bound
 * (currencies, payment channels); the user picks one and enters the account. RESULT_OK tells the
 * opener to reload its accounts.
 */
public abstract class BindAccountActivity<T extends Parcelable> extends ThemeActivity implements UserInfoView {

    private EditTextFormBinding binding;
    private UserInfoPresenterImpl presenter;
    private ArrayList<T> choices;
    private T selected;

    /** The name a choice is shown under. */
    protected abstract String nameOf(T choice);

    /** The account's type and bank fields for the chosen kind. */
    protected abstract void describe(BankBindRequest request, T choice);

    /** The tip shown when no choice is made or no account entered. */
    protected abstract int inputTipId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditTextFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new UserInfoPresenterImpl(this, this);
        choices = getIntent().getParcelableArrayListExtra("data");
        if (choices == null) {
            choices = new ArrayList<>();
        }
        if (!choices.isEmpty()) {
            select(choices.get(0));
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.labelText.setOnClickListener(v -> pickChoice());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void select(T choice) {
        selected = choice;
        binding.labelText.setText(nameOf(choice));
    }

    private void pickChoice() {
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(choices.get(i));
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> select(choices.get(which)))
                .show();
    }

    private void submit() {
        String account = binding.inputText.getText().toString().trim();
        if (selected == null || TextUtils.isEmpty(account)) {
            ToastUtils.showRes(inputTipId(), this);
            return;
        }
        BankBindRequest request = new BankBindRequest();
        describe(request, selected);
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

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
