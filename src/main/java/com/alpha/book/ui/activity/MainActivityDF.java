/*
 * Builds the DF main screen from HeaderShadowTabBinding and hands its three pages to
 * MainTabActivity.setupTabs, which adds the personal centre and owns tab switching and event
 * routing. HomeFragment2 reports back through HomeCallback. Only the update path does anything
 * here, passing the path to installApk; the other callbacks are left empty.
 */
package com.alpha.book.ui.activity;

import android.os.Bundle;

import app.binding.HeaderShadowTabBinding;
import app.lottery.betting.LotteryOrderFragment;

import com.alpha.book.R;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment2;
import com.alpha.common.ui.fragment.customerService.CustomerServiceFragment;

/**
 * Main screen of the DF build: home (HomeFragment2), bet orders, customer service and the
 * personal centre, in a bottom tab bar like the other main activities.
 */
public class MainActivityDF extends MainTabActivity implements HomeFragment2.HomeCallback {

    /**
     * Kept for its tabLayout, which setupTabs stores and drives.
     */
    private HeaderShadowTabBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HeaderShadowTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HomeFragment2 homeFragment = new HomeFragment2();
        homeFragment.setCallback(this);
        LotteryOrderFragment orderFragment = new LotteryOrderFragment();
        // An empty Bundle gives the order page non-null arguments that carry no keys.
        orderFragment.setArguments(new Bundle());
        // The balance listener is HomeFragment2's own onBalanceChange, so MainTabActivity can
        // route BalanceEvents without knowing the home type.
        setupTabs(binding.tabLayout, R.array.main_tab_titles_df, homeFragment, homeFragment::onBalanceChange, orderFragment, new CustomerServiceFragment());
    }

    /**
     * Scroll, loading and visibility changes of the home page are ignored on this screen.
     */
    @Override
    public void onScrollStateChanged(boolean available, boolean highlight) {
    }

    @Override
    public void onLoadingChanged(boolean refreshing) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    // HomeFragment2 passes the path of the downloaded update here.
    @Override
    public void onUrlChanged(String url) {
        installApk(url);
    }

    // The home presenter hands the lottery game-type config (JSON) here; like the other main
    // screens (onTitleUpdated, onMessageReceived) this one shows nothing of it.
    @Override
    public void onTitleChanged(String title) {
    }
}
