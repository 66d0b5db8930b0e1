/*
 * Hosts the bet records screen. A LotteryOrderFragment is supplied with an empty argument bundle
 * under the bet records title.
 */
package com.alpha.common.ui.activity.lotteryOrder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import com.alpha.common.ui.activity.FragmentHostActivity;

import app.lottery.betting.LotteryOrderFragment;

/**
 * Bet records on their own screen: LotteryOrderFragment under the screen's bar, which has the back button.
 */
public class LotteryOrderActivity extends FragmentHostActivity {

    @Override
    protected int getLabelRes() {
        return R.string.lottery_order_title;
    }

    @Override
    protected Fragment newFragment() {
        Fragment fragment = new LotteryOrderFragment();
        // The arguments are non-null but carry no keys, so the fragment uses its defaults.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
