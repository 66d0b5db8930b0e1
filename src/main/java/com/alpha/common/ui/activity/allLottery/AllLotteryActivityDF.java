package com.alpha.common.ui.activity.allLottery;

import com.alpha.book.ui.activity.allLottery.AllLotteryActivity;

/**
 * The all-lotteries screen as the DF home (AllLotteryTabsFragment) opens it: the same lobby as
 * AllLotteryActivity.
 */
public class AllLotteryActivityDF extends AllLotteryActivity {
}
