/*
 * Builds a two-tab pager for one room. The room and lottery ids from the intent are copied into an
 * arguments bundle, and each of the two record fragments gets its own copy. A FragmentPagerAdapter
 * then hands out the fragments, with titles matched to them by index.
 */
package com.alpha.common.ui.activity.banker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.banker.BankerRecordFragment;
import com.alpha.common.ui.fragment.banker.BankerRecordFragment2;
import com.google.android.material.tabs.TabLayout;

import app.ui.ThemeActivity;

/**
 * 庄家详情: two pages about one grab-banker room, its banker records and its betting records.
 * Extras from GrabBankerRoomActivity: "" the room id, "targetId" the lottery id.
 */
public class BankerDetailActivity extends ThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banker_detail);
        findViewById(R.id.bankerDetailBack).setOnClickListener(v -> finish());

        Bundle args = new Bundle();
        args.putString("id", getIntent().getStringExtra(""));
        args.putString("targetId", getIntent().getStringExtra("targetId"));
        final Fragment[] pages = {new BankerRecordFragment(), new BankerRecordFragment2()};
        final String[] titles = {getString(R.string.banker_detail_records), getString(R.string.banker_detail_bets)};
        for (Fragment page : pages) {
            // Each page gets a new Bundle, so the two fragments never share one arguments object,
            // and a change one page makes stays in that page.
            page.setArguments(new Bundle(args));
        }
        ViewPager pager = findViewById(R.id.bankerDetailPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other page stays started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // pages and titles share positions: 0 is the banker records and 1 the bets.
                // getCount keeps the pager inside both arrays.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.bankerDetailTabs)).setupWithViewPager(pager);
    }
}
