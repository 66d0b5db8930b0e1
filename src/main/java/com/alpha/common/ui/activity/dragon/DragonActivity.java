package com.alpha.common.ui.activity.dragon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.alpha.common.ui.activity.TabPagerActivity;

import java.util.Arrays;
import java.util.List;

import app.betting.LotteryBetFragment;
import app.betting.OrderRecordFragment;

/**
 * Long-dragon (streak) betting: the streak cards of LotteryBetFragment, and the bets placed from them (OrderRecordFragment).
 */
public class DragonActivity extends TabPagerActivity {

    private static final int[] TAB_TITLES = {R.string.dragon, R.string.dragon_records_tab};

    private final OrderRecordFragment records = new OrderRecordFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bets page loads its list when it is shown (OrderRecordFragment starts no load itself).
        ((ViewPager) findViewById(R.id.view_pager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1)
                    records.refreshData();
            }
        });
    }

    @Override
    protected int[] getTitleRes() {
        return TAB_TITLES;
    }

    @Override
    protected List<Fragment> newFragments() {
        return Arrays.asList(new LotteryBetFragment(), records);
    }
}
