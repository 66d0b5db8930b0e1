/*
 * Builds the V2 main screen from CircleShadowTabBinding and hands home, ranking and promotions to
 * MainTabActivity.setupTabs. Besides the update path, which goes to installApk, the only
 * HomeCallback it acts on is setSwitchState, which it forwards to the ranking tab. Notice text,
 * sign-in visibility and room data are ignored.
 */
package com.alpha.book.ui.activity;

import android.os.Bundle;

import app.binding.CircleShadowTabBinding;
import app.homepage.ranking.RankingFragment;

import com.alpha.book.R;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.common.ui.fragment.discount.DiscountContainerFragment;

/**
 * Main screen of the V2 build (the splash screen's default): home (homepagev2.HomeFragment),
 * ranking, promotions and the personal centre, in a bottom tab bar like the other main activities.
 */
public class MainActivityV2 extends MainTabActivity implements HomeFragment.HomeCallback {

    private CircleShadowTabBinding binding;
    /**
     * Kept so setSwitchState can reach the ranking tab; it is assigned inside the setupTabs call.
     */
    private RankingFragment rankingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CircleShadowTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setCallback(this);
        // The third tab is a DiscountContainerFragment, which MainTabActivity refreshes each time
        // tab 2 is selected.
        setupTabs(binding.tabLayout, R.array.main_tab_titles_v2, homeFragment, homeFragment::onBalanceChange, rankingFragment = new RankingFragment(), new DiscountContainerFragment());
    }

    @Override
    public void setSwitchState(boolean lineSwitchVisible, boolean lineSwitchEnabled) {
        // The home presenter hands on the interest wallet (YEB_STATUS) and borrow (JIEBEI_STATUS) switches.
        if (rankingFragment.getView() != null) {
            // getView() is null until the ranking tab has created its views, so switch states that
            // arrive before then are dropped, not kept for later.
            rankingFragment.setIconColors(lineSwitchVisible, lineSwitchEnabled);
        }
    }

    // HomeFragment passes the path of the downloaded update here.
    @Override
    public void onUpdateCompleted(String filePath) {
        installApk(filePath);
    }

    // The home presenter hands the lottery game-type config (JSON) here; like the other main
    // screens (onTitleUpdated, onMessageReceived) this one shows nothing of it.
    @Override
    public void showNoticeText(String message) {
    }

    /**
     * Sign-in visibility and room-data flags from the home page have no effect here.
     */
    @Override
    public void setSignInVisible(boolean visible) {
    }

    @Override
    public void setHasRoomData(boolean hasData) {
    }
}
