package com.alpha.common.ui.activity.dragon;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.activity.TabPagerActivity;

import java.util.Arrays;
import java.util.List;

import app.betting2.LotteryBetFragment;
import app.betting2.OrderRecordFragment;

/**
 * Long-dragon (streak) betting: the streak cards of LotteryBetFragment, and the bets placed from them (OrderRecordFragment).
 */
public class DragonActivity extends TabPagerActivity {

    private static final int[] TAB_TITLES = {R.string.dragon, R.string.dragon_records_tab};

    @Override
    protected int[] getTitleRes() {
        return TAB_TITLES;
    }

    @Override
    protected List<Fragment> newFragments() {
        return Arrays.asList(new LotteryBetFragment(), new OrderRecordFragment());
    }
}
