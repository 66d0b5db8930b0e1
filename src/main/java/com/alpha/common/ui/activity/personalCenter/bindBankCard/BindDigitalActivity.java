/*
 * Binds a digital-currency wallet: each choice is a DigiccyConfig shown by its currency name, the
 * request gets type "03" with that name as its bank name, and the typed wallet address becomes the
 * account.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.DigiccyConfig;

import app.balance.request.BankBindRequest;

/**
 * Binds a digital-currency wallet as a withdraw account (type "03"). The withdraw and transfer
 * screens put "data", the currencies that can be bound; the user picks one and enters the wallet
 * address. RESULT_OK tells the opener (request 101) to reload its accounts.
 */
public class BindDigitalActivity extends BindAccountActivity<DigiccyConfig> {

    @Override
    protected String nameOf(DigiccyConfig currency) {
        return currency.getDigiccyName();
    }

    @Override
    protected void describe(BankBindRequest request, DigiccyConfig currency) {
        request.setType("03");
        request.setBankName(currency.getDigiccyName());
    }

    @Override
    protected int inputTipId() {
        // Shown when no currency is picked or the address is empty.
        return R.string.bind_digital_input_tip;
    }
}
