package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.DigiccyConfig;

import java.util.ArrayList;

import app.balance.request.BankBindRequest;
import app.base.PrefKeys;
import app.binding2.EditTextFormBinding;
import app.mvp.user.UserInfoPresenterImpl;
import app.mvp.user.UserInfoView;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

/**
 * Binds a digital-currency wallet as a withdraw account (type "03"). The withdraw and transfer
 * screens put "data", the currencies that can be bound; the user picks one and enters the wallet
 * address. RESULT_OK tells the opener (request 101) to reload its accounts.
 */
public class BindDigitalActivity extends ThemeActivity implements UserInfoView {

    private EditTextFormBinding binding;
    private UserInfoPresenterImpl presenter;
    private ArrayList<DigiccyConfig> currencies;
    private DigiccyConfig selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditTextFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new UserInfoPresenterImpl(this, this);
        currencies = getIntent().getParcelableArrayListExtra("data");
        if (currencies == null) {
            currencies = new ArrayList<>();
        }
        if (!currencies.isEmpty()) {
            select(currencies.get(0));
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.labelText.setOnClickListener(v -> pickCurrency());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void select(DigiccyConfig config) {
        selected = config;
        binding.labelText.setText(config.getDigiccyName());
    }

    private void pickCurrency() {
        String[] names = new String[currencies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = currencies.get(i).getDigiccyName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> select(currencies.get(which)))
                .show();
    }

    private void submit() {
        String address = binding.inputText.getText().toString().trim();
        if (selected == null || TextUtils.isEmpty(address)) {
            ToastUtils.showRes(R.string.bind_digital_input_tip, this);
            return;
        }
        BankBindRequest request = new BankBindRequest();
        request.setType("03");
        request.setBankName(selected.getDigiccyName());
        request.setBankNo(address);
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
