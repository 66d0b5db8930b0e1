/*
 * Receives GiftPresenter's results: the paged gift list with user totals, one row's courtesy
 * conditions, claim confirmation, and single total updates.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.CourtesyItem;

import java.util.List;

public interface GiftView {
    void showCourtesies(int position, List<ActivityCondition> data);

    void showGiftClaimed(int position);

    /**
     * Called after a claim, before the three single-total setters.
     */
    void clearTotals();

    void showTotalRecharge(double totalRecharge);

    void showTotalPrize(double totalPrize);

    void showGiftPage(int total, List<CourtesyItem> list, double totalPrize, double userTotalBetting, double totalRecharge, boolean reset);

    void showTotalBetting(double totalBetting);
}
