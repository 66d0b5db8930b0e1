/*
 * Binds a third-party payment account: each choice is a UniversalBank shown by its bank name, the
 * request gets type "04", the channel's name and its image address, and the typed text becomes the
 * account number.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.UniversalBank;

import app.balance.request.BankBindRequest;

/**
 * Binds a third-party payment account as a withdraw account (type "04"). The withdraw screens and
 * MyBankCardActivity put "data", the payment channels that can be bound; the user picks one and
 * enters the account. RESULT_OK tells the opener (request 1) to reload its accounts.
 */
public class BindPaymentActivity extends BindAccountActivity<UniversalBank> {

    @Override
    protected String nameOf(UniversalBank payment) {
        return payment.getBankName();
    }

    @Override
    protected void describe(BankBindRequest request, UniversalBank payment) {
        request.setType("04");
        request.setBankName(payment.getBankName());
        // Unlike the digital kind, the channel's image address is sent too.
        request.setImgUrl(payment.getImgUrl());
    }

    @Override
    protected int inputTipId() {
        return R.string.bind_payment_input_tip;
    }
}
