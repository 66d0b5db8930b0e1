/*
 * Hosts a tab strip and a ViewPager of wallet pages, one per charge_center_tabs title. Index 0 is
 * a RechargeFragment2, 1 a WithdrawFragment, and each later index a TransferFragment2. The public
 * event methods forward to those pages by casting fragments entries by index. So they rely on
 * initTabs having filled the list in that order, and on there being enough titles. currentTab
 * tracks the selected page. Both the tab listener and the page listener keep it up to date. The
 * event methods use it to decide whether a page is refreshed at once or only has its state reset.
 */
package app.home.ui;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.binding.ChargeView;
import app.helper.StatusBarHelper;
import app.model.GameHallTab;
import app.model.UserProfile;
import app.model.TabItem;
import app.recharge.RechargeFragment2;
import app.recharge.TransferFragment2;
import app.recharge.WithdrawFragment;
import app.ui.BaseBindingFragment;

import app.event.BalanceEvent;
import app.event.LogoutEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.origin.R;

import java.util.ArrayList;

public class HomeTabsFragment extends BaseBindingFragment<ChargeView> {

    /**
     * Page instances by tab index; instantiateItem replaces entries with the instances the pager
     * actually shows.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();//tab数据
    /**
     * Loaded in initView; its length sets the number of tabs and pages.
     */
    private String[] titles;
    /**
     * Selected page index, starting at 0 and updated by both the tab and page listeners.
     */
    private int currentTab = 0;
    private HomeTabsFragment.TabAdapter adapter;

    @Override
    public ChargeView inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChargeView.inflate(inflater, container, false);
    }

    /**
     * Assumes index 1 holds a WithdrawFragment; before initTabs has run the list is empty and
     * get(1) throws IndexOutOfBoundsException.
     */
    public void refreshTradeFragment() {
        WithdrawFragment withdrawFragment = (WithdrawFragment) fragments.get(1);
        withdrawFragment.openBindDigiccy();
    }

    /**
     * Same index-1 precondition as refreshTradeFragment.
     */
    public void resetTradeFragment() {
        WithdrawFragment withdrawFragment = (WithdrawFragment) fragments.get(1);
        withdrawFragment.refreshWithdraw();
    }

    @Override
    public void initView() {
        //状态栏高度
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBar.setLayoutParams(layoutParams);
        // Titles must be loaded before initTabs, which builds one tab and one page per title.
        titles = this.getResources().getStringArray(R.array.charge_center_tabs);
        initTabs();//初始化tab布局
    }

    // 添加銀行
    public void onAddBankEvent() {
        // Reads the tab strip's own current tab, not currentTab. If the withdraw page is showing
        // it refreshes. Otherwise it receives the add-bank event.
        if (fragments.get(1) instanceof WithdrawFragment) {
            if (binding.tabLayout.getCurrentTab() == 1) {
                ((WithdrawFragment) fragments.get(1)).refreshWithdraw();
            } else {
                ((WithdrawFragment) fragments.get(1)).onAddBankEvent();
            }
        }
    }

    // 余额变更
    public void onBalanceChange(BalanceEvent event) {
        // Only indexes 0 and 1 react: the recharge page receives the event, and the withdraw page
        // cancels its refresh. Transfer pages are left alone.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                RechargeFragment2 rechargeFragment2 = (RechargeFragment2) fragments.get(i);
                rechargeFragment2.onBalanceChange(event);
            } else if (i == 1) {
                ((WithdrawFragment) fragments.get(i)).cancelRefresh();
            }
        }
    }

    // 资金划转
    public void onFundFragmentEvent() {
        // The transfer page refreshes only while index 2 is selected; otherwise the event has no
        // effect.
        if (currentTab == 2) {
            ((TransferFragment2) fragments.get(2)).refreshPlatforms(true);
        }
    }


    // 登陆
    public void onLoginEvent(UserProfile data) {
        // Each page is refreshed if it is the current tab and reset otherwise. E.g. with
        // currentTab 1: recharge calls resetHasCharges, withdraw calls refreshAccountState(false),
        // and transfer calls clearDataLoaded.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                if (currentTab == 0) {
                    RechargeFragment2 rechargeFragment2 = (RechargeFragment2) fragments.get(i);
                    rechargeFragment2.refreshIfVisible();
                } else {
                    RechargeFragment2 rechargeFragment2 = (RechargeFragment2) fragments.get(i);
                    rechargeFragment2.resetHasCharges();
                }
            } else if (i == 1) {
                if (currentTab == 1) {
                    WithdrawFragment withdrawFragment = (WithdrawFragment) fragments.get(i);
                    withdrawFragment.refreshAccountState(false);
                } else {
                    WithdrawFragment withdrawFragment = (WithdrawFragment) fragments.get(i);
                    withdrawFragment.resetLoading();
                }
            } else {
                if (currentTab == 2) {
                    TransferFragment2 transferFragment = (TransferFragment2) fragments.get(i);
                    transferFragment.refreshPlatforms(false);
                } else {
                    TransferFragment2 transferFragment = (TransferFragment2) fragments.get(i);
                    transferFragment.clearDataLoaded();
                }
            }
        }
    }

    // 退出登陆
    public void onLogoutEvent(LogoutEvent event) {
        // Acts on every page whichever tab is showing: index 0 hides content, and 1 and above
        // disable input.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                RechargeFragment2 rechargeFragment2 = (RechargeFragment2) fragments.get(i);
                rechargeFragment2.hideContent();
            } else if (i == 1) {
                ((WithdrawFragment) fragments.get(i)).disableInput();
            } else {
                ((TransferFragment2) fragments.get(i)).disableInputs();
            }
        }
    }


    public void onMainTabEvent(GameHallTab gameHallIndex) {
        // Moves the strip and the pager to the same index. When the index changes, onPageSelected
        // then updates currentTab and refreshes that page.
        binding.tabLayout.setCurrentTab(gameHallIndex.getGameHallIndex());
        binding.viewPager.setCurrentItem(gameHallIndex.getGameHallIndex());
    }

    /**
     * Serves pages from the fragments list and titles from titles, so both must line up by index.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the others stop
            // at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the pager reuses the fragment the manager already holds, so the
            // list is pointed at that instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Index matches fragments, since initTabs creates one page per title.
            return titles[position];
        }
    }

    private void initTabs() {
        // Clearing both lists first lets initTabs run again without duplicating pages or tabs.
        fragments.clear();
        tabItems.clear();
        //构造数据
        for (int i = 0; i < titles.length; i++) {
            // Every tab uses the same pair of wallet icons for its selected and normal states.
            tabItems.add(new TabItem(titles[i],
                    R.drawable.icon_tab_wallet_actived,
                    R.drawable.icon_tab_wallet_normal));
            //添加fragment
            if (i == 0) {
                RechargeFragment2 rechargeFragment = new RechargeFragment2();
                Bundle args = new Bundle();
                rechargeFragment.setArguments(args);
                fragments.add(rechargeFragment);
            } else if (i == 1) {
                // The withdraw page gets false through its constructor and an empty Bundle, like
                // the other pages.
                WithdrawFragment withdrawFragment = new WithdrawFragment(false);
                Bundle args = new Bundle();
                withdrawFragment.setArguments(args);
                fragments.add(withdrawFragment);
            } else {
                TransferFragment2 transferFragment = new TransferFragment2();
                Bundle args = new Bundle();
                transferFragment.setArguments(args);
                fragments.add(transferFragment);
            }
        }

        //设置适配器
        adapter = new TabAdapter(getChildFragmentManager());
        // Keeps up to four pages on each side of the selected one attached. So with five or fewer
        // titles, no page is destroyed while switching.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);

        //同步tab以及viewpager
        binding.tabLayout.setTabData(tabItems);

        // Tab taps move the pager and record currentTab. When the page changes, onPageSelected
        // repeats the update and refreshes the page.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                currentTab = position;
            }
        });

        //viewpager 页面切换监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes arrive here too, so currentTab and the tab strip follow the pager
                // whichever control started the change.
                currentTab = position;
                binding.tabLayout.setCurrentTab(position);
                // Selecting a page refreshes it. Recharge refreshes only when getChargeCount() is
                // zero or less. Withdraw calls refreshAccountState(true), and transfer calls
                // refreshPlatforms(true); e.g. moving to index 2 reloads the platforms.
                if (position == 0) {
                    RechargeFragment2 rechargeChildFragment2 = (RechargeFragment2) adapter.getItem(position);
                    if (rechargeChildFragment2.getChargeCount() <= 0)
                        ((RechargeFragment2) adapter.getItem(position)).refreshIfVisible();
                } else if (position == 1) {
                    ((WithdrawFragment) adapter.getItem(position)).refreshAccountState(true);
                } else {
                    ((TransferFragment2) adapter.getItem(position)).refreshPlatforms(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
