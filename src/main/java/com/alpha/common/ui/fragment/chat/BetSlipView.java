/*
 * Contract for a bet slip view: refresh or replace its bet records, show a formatted total, and
 * dismiss.
 */
package com.alpha.common.ui.fragment.chat;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BetSlipView {
    void refreshList();

    void dismiss();

    void showBetItems(List<BetRecord> itemList);

    void setTotalText(SpannableStringBuilder message);
}
