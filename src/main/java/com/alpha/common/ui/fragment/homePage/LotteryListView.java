/*
 * Callback that receives loaded lottery type groups together with a count value.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.origin.entity.betting.LotteryTypeGroup;

import java.util.List;

public interface LotteryListView {

    void onLotteryListLoaded(List<LotteryTypeGroup> group, int count);
}
