package com.alpha.book.ui.activity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.account.PersonalCenterFragment;
import app.base.BaseObserver;
import app.event.BalanceEvent;
import app.event.LanguageChangeEvent;
import app.event.LogoutEvent;
import app.helper.StatusBarHelper;
import app.model.CheckedChangeEvent;
import app.model.GameHallTab;
import app.model.UserProfile;
import app.model.TabItem;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment2;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.fragment.discount.DiscountContainerFragment;
import com.alpha.common.widget.FixCommonTabLayout;
import com.alpha.expansion.iMlib.RongConnectionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The bottom tab bar the DF and V2 main screens share: their home, two tabs of the build and the
 * personal centre; balance, login and logout events reach the home and personal tabs, the gift
 * switch's event the home, a tab event switches tabs, a language change restarts the screen, and a
 * second back press leaves the app.
 */
public abstract class MainTabActivity extends ThemeActivity {

    private FixCommonTabLayout tabLayout;
    private Fragment homeFragment;
    private Consumer<BalanceEvent> homeBalanceListener;
    private PersonalCenterFragment personalFragment;

    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
    }

    /**
     * Shows home, second, third and the personal centre under the titles of titlesResId; balance
     * changes reach the home tab through homeBalanceListener.
     */
    protected void setupTabs(FixCommonTabLayout tabLayout, int titlesResId, Fragment home, Consumer<BalanceEvent> homeBalanceListener,
                             Fragment second, Fragment third) {
        this.tabLayout = tabLayout;
        this.homeFragment = home;
        this.homeBalanceListener = homeBalanceListener;
        personalFragment = new PersonalCenterFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(second);
        fragments.add(third);
        fragments.add(personalFragment);

        String[] tabTitles = getResources().getStringArray(titlesResId);
        int[] tabSelectedIcons = {R.drawable.just_tab_select1, R.drawable.just_tab_select5, R.drawable.tab_select3, R.drawable.tab_select4};
        int[] tabUnselectedIcons = {R.drawable.just_tab_tab1, R.drawable.just_tab_tab4, R.drawable.tab3, R.drawable.tab4};
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i], tabUnselectedIcons[i], tabSelectedIcons[i]));
        }
        tabLayout.setTabData(tabItems, this, R.id.frame_container, fragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 个人中心
                if (position == 3 && personalFragment.isAdded()) {
                    personalFragment.refreshData(true);
                }
                // Promotions: the container adds its page when its tab is chosen, as on the Gold screen
                if (position == 2 && third instanceof DiscountContainerFragment && third.isAdded()) {
                    ((DiscountContainerFragment) third).refreshData();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabLayout.setCurrentTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        BaseObserver.resetRetryIndex();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        if (homeFragment.isAdded()) {
            homeBalanceListener.accept(event);
        }
        if (personalFragment.isAdded()) {
            personalFragment.onBalanceChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile userProfile) {
        if (homeFragment instanceof HomeFragment2 && homeFragment.isAdded()) {
            ((HomeFragment2) homeFragment).updateBalanceView(userProfile);
        }
        if (homeFragment instanceof HomeFragment && homeFragment.isAdded()) {
            ((HomeFragment) homeFragment).onBalanceLoaded(userProfile);
        }
        if (personalFragment.isAdded()) {
            personalFragment.onLoginEvent(userProfile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedChange(CheckedChangeEvent event) {
        if (homeFragment instanceof HomeFragment2 && homeFragment.isAdded()) {
            ((HomeFragment2) homeFragment).onCheckedChanged(event);
        }
        if (homeFragment instanceof HomeFragment && homeFragment.isAdded()) {
            ((HomeFragment) homeFragment).updateAdVisibility(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (homeFragment instanceof HomeFragment && homeFragment.isAdded()) {
            ((HomeFragment) homeFragment).showLoggedOutState();
        }
        if (personalFragment.isAdded()) {
            personalFragment.onLogoutEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(GameHallTab event) {
        tabLayout.setCurrentTab(event.getTabIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LanguageChangeEvent event) {
        finish();
        Intent intent = new Intent(this, getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        goToActivityAnimated(SettingActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms leaves the app, the first only shows a hint.
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(R.string.back_down_tips, this);
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            RongConnectionManager.getInstance().disconnect();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
