/*
 * Shows three pages (recharge, withdraw, transfer) in a ViewPager kept in step with a tab strip,
 * and passes app-wide events on to those pages. setupTabs creates one fragment for each title:
 * index 0 is recharge, index 1 is withdraw, and every later index is transfer. The event methods
 * cast by index, so they rely on that order. The pager adapter swaps list entries for the
 * instances the FragmentManager actually attaches. currentTab, updated by both the tab listener
 * and the page listener, decides whether a page reloads now or only resets so it loads when shown.
 */
package app.recharge;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.helper.StatusBarHelper;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseBindingFragment;

import app.commonbinding.TabPagerBinding2;

import app.model.GameHallTab;
import app.model.UserProfile;

import app.model.TabItem;

import app.event.BalanceEvent;
import app.event.LogoutEvent;

import java.util.ArrayList;

import app.util.DeviceUtils2;

public class WalletFragment extends BaseBindingFragment<TabPagerBinding2> {

    /**
     * The index is the tab position; the adapter overwrites entries in instantiateItem.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    private String[] titles;
    private TabPagerAdapter pagerAdapter;
    /**
     * Updated by both the tab and the page listeners, and read by the event methods to find the
     * visible page.
     */
    private int currentTab = 0;

    /**
     * Both lists are cleared first so that calling this again does not duplicate tabs.
     */
    private void setupTabs() {
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.golden_tab_unselected));
            binding.tabContentPager.setBackgroundColor(getResources()
                    .getColor(R.color.golden_background));
        }
        fragments.clear();
        tabEntries.clear();
        for (int i = 0; i < titles.length; i++) {
            tabEntries.add(new TabItem(titles[i],
                    R.drawable.bg_tab_selected,
                    R.drawable.bg_tab_unselected));

            if (i == 0) {
                RechargeFragment rechargeFragment = new RechargeFragment();
                Bundle args = new Bundle();
                rechargeFragment.setArguments(args);
                fragments.add(rechargeFragment);
            } else if (i == 1) {
                WithdrawFragment2 fragment = new WithdrawFragment2();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                fragments.add(fragment);
            } else {
                TransferFragment transferFragment = new TransferFragment();
                Bundle args = new Bundle();
                transferFragment.setArguments(args);
                fragments.add(transferFragment);
            }
        }

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A limit of 4 is above the three tabs, so every page stays attached and the event methods
        // can reach its view.
        binding.tabContentPager.setOffscreenPageLimit(4);
        binding.tabContentPager.setAdapter(pagerAdapter);
        binding.tabLayout.setTabData(tabEntries);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                binding.tabContentPager.setCurrentItem(position);
                currentTab = position;
            }
        });

        binding.tabContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int int1) {
                currentTab = int1;
                binding.tabLayout.setCurrentTab(int1);
                // Recharge refreshes only while its adapter is empty, withdraw always refreshes,
                // and transfer calls loadPlatforms, which skips the load once its list has been
                // shown.
                if (int1 == 0) {
                    if (((RechargeFragment) pagerAdapter.getItem(int1))
                            .getAdapterItemCount() <= 0) {
                        ((RechargeFragment) pagerAdapter.getItem(int1)).refreshBalanceIfVisible();
                    }
                } else if (int1 == 1) {
                    ((WithdrawFragment2) pagerAdapter.getItem(int1)).onRefreshVisible(true);
                } else {
                    ((TransferFragment) pagerAdapter.getItem(int1)).loadPlatforms(true);
                }
            }
        });
    }

    @Override
    public TabPagerBinding2 inflateBinding(LayoutInflater layoutInflater,
                                           @Nullable ViewGroup viewGroup) {
        return TabPagerBinding2.inflate(layoutInflater, viewGroup, false);
    }

    public void refreshSecondTab() {
        ((WithdrawFragment2) fragments.get(1)).openDigiccyBind();
    }

    public void reloadSecondTab() {
        ((WithdrawFragment2) fragments.get(1)).refreshOnVisible();
    }


    @Override
    public void initView() {
        // Sizes indicatorEnd to the status bar height.
        ViewGroup.LayoutParams layoutParams = binding.indicatorEnd.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.indicatorEnd.setLayoutParams(layoutParams);
        // The number of titles decides the number of tabs, so this must run before setupTabs.
        titles = getResources().getStringArray(R.array.wallet_tab_titles);
        setupTabs();
    }

    /**
     * The visible withdraw page refreshes now; otherwise its own onAddBankEvent handles the
     * change.
     */
    public void onAddBankEvent() {
        if (fragments.get(1) instanceof WithdrawFragment2) {
            if (binding.tabLayout.getCurrentTab() == 1) {
                ((WithdrawFragment2) fragments.get(1)).refreshOnVisible();
            } else {
                ((WithdrawFragment2) fragments.get(1)).onAddBankEvent();
            }
        }
    }

    /**
     * Only the recharge and withdraw pages are told about balance changes.
     */
    public void onBalanceChange(BalanceEvent event) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                ((RechargeFragment) fragments.get(i)).onBalanceChange(event);
            } else if (i == 1) {
                ((WithdrawFragment2) fragments.get(i)).reloadAccounts();
            }
        }
    }

    public void onFundFragmentEvent() {
        if (currentTab == 2) {
            ((TransferFragment) fragments.get(2)).loadPlatforms(true);
        }
    }

    /**
     * The visible page reloads at once; hidden pages only reset, so they load when shown. For
     * transfer, clearDataLoaded lets the next loadPlatforms fetch again.
     */
    public void onLoginEvent(UserProfile user) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                if (currentTab == 0) {
                    ((RechargeFragment) fragments.get(i)).refreshBalanceIfVisible();
                } else {
                    ((RechargeFragment) fragments.get(i)).resetLoading();
                }
            } else if (i == 1) {
                if (currentTab == 1) {
                    ((WithdrawFragment2) fragments.get(i)).onRefreshVisible(false);
                } else {
                    ((WithdrawFragment2) fragments.get(i)).resetLoading();
                }
            } else {
                if (currentTab == 2) {
                    ((TransferFragment) fragments.get(i)).loadPlatforms(false);
                } else {
                    ((TransferFragment) fragments.get(i)).clearDataLoaded();
                }
            }
        }
    }

    /**
     * Each page clears or disables its form; TransferFragment.disableInputs tolerates a page with
     * no view.
     */
    public void onLogoutEvent(LogoutEvent event) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                ((RechargeFragment) fragments.get(i)).resetBalanceView();
            } else if (i == 1) {
                ((WithdrawFragment2) fragments.get(i)).disableForm();
            } else {
                ((TransferFragment) fragments.get(i)).disableInputs();
            }
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            // With this behavior only the current page reaches RESUMED; the other pages stop at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager returns the fragment it restored by tag instead
            // of the one built in setupTabs; storing it keeps the list pointing at the live
            // instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        public int getCount() {
            return fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Both the tab strip and the pager are set, because setCurrentTab called in code may not fire
     * the tab listener that moves the pager.
     */
    public void onMainTabEvent(GameHallTab gameHallTab) {
        binding.tabLayout.setCurrentTab(gameHallTab.getGameHallIndex());
        binding.tabContentPager.setCurrentItem(gameHallTab.getGameHallIndex());
    }
}
