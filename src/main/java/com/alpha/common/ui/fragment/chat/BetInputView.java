/*
 * Declares what a bet input screen offers on top of LifecycleCallbacks: reading and setting the
 * bet amount, text, hint and count, enabling submit, and showing messages and bet records.
 */
package com.alpha.common.ui.fragment.chat;

import android.text.Editable;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.chat.BetMessage;

public interface BetInputView extends LifecycleCallbacks {
    void setBetText(Editable text);

    double getBetAmount();

    void setBetAmount(double value);

    void setBetHint(String hint);

    void setBetCount(int count);

    void showBetMessage(String message);

    void setSubmitEnabled(boolean enabled);

    void showBetRecord(BetMessage record, boolean show);

    void showBetRecordDetail(BetMessage betMessage);
}
