package com.alpha.common.ui.activity.borrow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.TabPagerBinding3;
import app.ui.ThemeActivity;

import app.borrow.BorrowEntryFragment;
import app.borrow.BorrowMoneyFragment;

/**
 * Borrow (credit line): borrowing and returning (BorrowMoneyFragment) and the quota and record entries (BorrowEntryFragment).
 * The openers put "type" (the borrow flag); true skips the permission check of BorrowMoneyFragment.
 */
public class BorrowActivity extends ThemeActivity {

    private static final int[] TAB_TITLES = {R.string.borrow_tab, R.string.borrow_entry_tab};

    private TabPagerBinding3 binding;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        fragments.add(BorrowMoneyFragment.newInstance(getIntent().getBooleanExtra("type", false)));
        fragments.add(new BorrowEntryFragment());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TAB_TITLES[position]);
        }
    }
}
