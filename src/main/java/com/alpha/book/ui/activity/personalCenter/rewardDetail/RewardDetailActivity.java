/*
 * Asks DiscountPresenter2 for the courtesy list once, in onCreate. The presenter answers through
 * onDiscountCalculated, which refills courtesies and installs a fresh pager adapter. The adapter
 * reads courtesies directly, so the list and the adapter change together, and the tab strip is
 * rebound so its titles follow.
 */
package com.alpha.book.ui.activity.personalCenter.rewardDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alpha.common.ui.fragment.discount.DiscountCalculateListener;
import com.alpha.common.ui.fragment.discount.DiscountListFragment2;
import com.alpha.common.ui.fragment.discount.DiscountPresenter2;
import com.alpha.origin.entity.personal.CourtesyItem;

import app.binding.ActivityRewardDetailBinding;
import app.ui.ThemeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward detail of the mine tab: one tab per courtesy reward that DiscountPresenter2 loads, each
 * page the reward's conditions (DiscountListFragment2) with their claim buttons.
 */
public class RewardDetailActivity extends ThemeActivity implements DiscountCalculateListener {

    private ActivityRewardDetailBinding binding;
    private DiscountPresenter2 presenter;
    /**
     * Owned by this activity and read by RewardPagerAdapter; it changes only in
     * onDiscountCalculated, just before a new adapter is set.
     */
    private final List<CourtesyItem> courtesies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        presenter = new DiscountPresenter2(this, this);
        presenter.loadDiscounts(1, 100, false);
    }

    @Override
    public void onDiscountCalculated(int total, List<CourtesyItem> items, double totalPrize,
                                     double totalBetting, double totalRecharge, boolean resetPosition) {
        // Only the list is used; the total count, the prize, betting and recharge sums and
        // resetPosition are ignored. An empty list gives a pager with no pages and no tabs.
        courtesies.clear();
        courtesies.addAll(items);
        binding.viewPager.setAdapter(new RewardPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private class RewardPagerAdapter extends FragmentPagerAdapter {

        RewardPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; the others are held at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return courtesies.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            CourtesyItem item = courtesies.get(position);
            // Each page gets its position, the courtesy id, the finish-page value and the
            // phone-verify value. FragmentPagerAdapter calls this only when the fragment manager
            // holds no page for that position yet.
            return DiscountListFragment2.newInstance(position, item.getCourtesyId(), item.getToFinishPage(), item.getPhoneVerify());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courtesies.get(position).getTitle();
        }
    }
}
