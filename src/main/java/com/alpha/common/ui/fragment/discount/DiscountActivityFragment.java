/*
 * Shows a row of custom-styled tabs over a ViewPager, with one promotion list page for each
 * platform type. initView picks the selected-tab background, creates a DiscountTaskChildPresenter
 * and asks it for platform config. When the config is stored, the presenter calls onDataLoaded,
 * which runs loadTabs. loadTabs reads the stored JSON list, puts an "all" entry first, keeps only
 * entries with status "1" and builds one DiscountListFragment per entry. The types and fragments
 * lists are shared with the inner adapter, which reads page counts and titles from them. Selecting
 * a page swaps its tab's background and text colour and starts that page's first load.
 */
package com.alpha.common.ui.fragment.discount;

import com.alpha.book.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.PrefKeys;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.homepage.LotteryTypeInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.commonbinding.TabPagerBinding7;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class DiscountActivityFragment extends BaseBindingFragment<TabPagerBinding7> implements DiscountActivityDataListener {

    /**
     * Index i here always matches index i in types; the adapter and the page listener both rely on
     * that alignment.
     */
    private ArrayList<DiscountListFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Cleared and refilled by each loadTabs call; after a successful parse, position 0 is always
     * the synthetic "all" entry.
     */
    private final ArrayList<LotteryTypeInfo> types = new ArrayList<>();
    /**
     * initView replaces this default based on the device style; initTabViews and setTabSelected
     * both read it.
     */
    private int selectedTabBackground = R.drawable.tab_selected_bg_new;
    /**
     * Created with each view in initView and released in onDestroyView.
     */
    private DiscountTaskChildPresenter presenter;

    /**
     * Rebuilds types and fragments from the stored config, then binds the pager, the tabs and both
     * listeners. It runs on the main thread because the presenter delivers onDataLoaded there.
     */
    private void loadTabs() {
        try {
            types.clear();
            Gson gson = new Gson();
            // This is the string DiscountTaskChildPresenter stores; if nothing is stored, Gson
            // returns null for a null input and only the "all" tab is built.
            String platTypeInternationalStr = PrefKeys.platTypeInternational.load(requireContext());
            List<LotteryTypeInfo> platTypeList = gson.fromJson(platTypeInternationalStr, new TypeToken<List<LotteryTypeInfo>>() {
            }.getType());
            // An empty code makes the list ask for every type, and status "1" lets this entry pass
            // the same rule as the real ones.
            LotteryTypeInfo entity = new LotteryTypeInfo();
            entity.setCode("");
            entity.setTypeName(getString(R.string.allTypeLabel));
            entity.setStatus("1");
            types.add(entity);
            if (platTypeList != null) {
                for (LotteryTypeInfo platType : platTypeList) {
                    // Only entries whose status is "1" become tabs; for example, statuses "1",
                    // "0", "1" give three tabs counting "all".
                    if ("1".equals(platType.getStatus())) {
                        types.add(platType);
                    }
                }
            }
            fragments.clear();
            for (int i = 0; i < types.size(); i++) {
                // The position is passed so that the page at 0 can start its own first load in
                // initView.
                DiscountListFragment fragment = DiscountListFragment.newInstance(i, types.get(i).getCode());
                fragments.add(fragment);
            }
            // Keeps every page alive offscreen so swiping does not recreate them; for example, 4
            // tabs give a limit of 3. With only the "all" tab the limit is 0, which ViewPager
            // raises to its minimum of 1.
            binding.pager.setOffscreenPageLimit(fragments.size() - 1);
            // Uses the child manager because the pages are nested inside this fragment.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            binding.pager.setAdapter(pagerAdapter);
            // This call creates the tabs from getPageTitle, so custom tab views can only be
            // attached after it.
            binding.tabLayout.setupWithViewPager(binding.pager);
            // Runs before the selection listener is added, so the first tab's selected look has to
            // be set by hand inside initTabViews.
            initTabViews();
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                // A reselect applies the selected style again, keeping the look right even if the
                // tab was restyled elsewhere.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    setTabSelected(tab, true);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabSelected(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabSelected(tab, false);
                }
            });
            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The bounds check guards against a stale position; loadInitialPage ignores
                    // calls after its first, so each page fetches once, on first selection.
                    if (fragments.size() > position) {
                        if (fragments.get(position) != null) {
                            fragments.get(position).loadInitialPage();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (com.google.gson.JsonSyntaxException e) {
            // On malformed JSON, types is left empty and nothing after the parse runs, so the
            // pager keeps its previous adapter.
            e.printStackTrace();
        }
    }

    /**
     * Replaces each tab's content with a tab_item view that shows the title in the unselected
     * style. It then restyles tab 0 as selected, because the pager starts at position 0.
     */
    private void initTabViews() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // 创建自定义Tab视图
                View tabView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.tab_item, null);
                TextView tabTitle = tabView.findViewById(R.id.tabTitle);

                // 设置未选中状态
                tabTitle.setBackgroundResource(R.drawable.tab_unselected_bg);
                tabTitle.setTextColor(getResources().getColor(R.color.tabTextUnselected));

                // 设置标题
                tabTitle.setText(tab.getText());

                // 设置到tab
                tab.setCustomView(tabView);
            }
        }

        // 默认选中第一个
        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        // getTabAt returns null when there are no tabs, so the check guards the empty case.
        if (firstTab != null) {
            View tabView = firstTab.getCustomView();
            if (tabView != null) {
                TextView tabTitle = tabView.findViewById(R.id.tabTitle);
                // 选中状态
                tabTitle.setBackgroundResource(selectedTabBackground);
                tabTitle.setTextColor(getResources().getColor(R.color.tab_text_selected));

                firstTab.setCustomView(tabView);
            }
        }
    }

    /**
     * Shared by all three tab callbacks; tabs without a custom view, made before initTabViews, are
     * left alone.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            if (selected) {
                TextView tabTitle = tabView.findViewById(R.id.tabTitle);
                tabTitle.setBackgroundResource(selectedTabBackground);
                tabTitle.setTextColor(getResources().getColor(R.color.tab_text_selected));
            } else {
                TextView tabTitle = tabView.findViewById(R.id.tabTitle);
                tabTitle.setBackgroundResource(R.drawable.tab_unselected_bg);
                tabTitle.setTextColor(getResources().getColor(R.color.tabTextUnselected));
            }
            tab.setCustomView(tabView);
        }
    }

    @Override
    public void onDataLoaded() {
        // Called by the presenter on the main thread after the config value has been written to
        // prefs.
        loadTabs();
    }

    @Override
    public TabPagerBinding7 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding7.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The background is chosen before the config request starts, so it is already set when
        // loadTabs draws the tabs.
        if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
            selectedTabBackground = R.drawable.tab_selected_bg_new;
        } else {
            selectedTabBackground = R.drawable.tab_selected_bg_old;
        }
        binding.divider.setBackgroundResource(R.drawable.divider_background);
        // The presenter keeps this fragment as its listener until onDestroy clears it.
        presenter = new DiscountTaskChildPresenter(requireContext(), this);
        presenter.loadPlatformConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is made with each view, so its config request ends with the view.
        presenter.onDestroy();
    }

    /**
     * Only the visible page reaches RESUMED under this behaviour. The count and titles are read
     * straight from the shared lists, so they change only when loadTabs rebuilds them.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // types and fragments always have the same size, so each title lines up with its page.
            return types.get(position).getTypeName();
        }
    }
}
