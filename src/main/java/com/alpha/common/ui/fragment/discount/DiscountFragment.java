/*
 * Shows a tab strip over a ViewPager of DiscountListFragment pages, one for each enabled platform
 * type. initView sets the overlay to the status-bar height, applies the colours for the device
 * style and then calls refreshData, which asks DiscountPresenter for the config. Each onDataLoaded
 * callback drops the existing pages, clears both shared lists and rebuilds them in loadPages from
 * the stored JSON. A tab listener and a page listener keep the tab strip and the pager in step;
 * each enlarges the selected title and starts that page's first load.
 */
package com.alpha.common.ui.fragment.discount;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;

import com.alpha.book.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.PrefKeys;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.homepage.LotteryTypeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.commonbinding.TabPagerBinding9;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class DiscountFragment extends BaseBindingFragment<TabPagerBinding9> implements DataLoadCallback {

    private final ArrayList<DiscountListFragment> fragments = new ArrayList<>();

    private final ArrayList<LotteryTypeInfo> types = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private DiscountTaskContract presenter;

    /**
     * Sets the selected title to 20dp and every other title to 16dp; for example, tab 2 of 4 gives
     * titles 0, 1 and 3 at 16dp and title 2 at 20dp.
     */
    private void setSelectedTabSize(int tab) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (tab == i) {
                binding.tabLayout.getTitleView(tab).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                binding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }
    }

    /**
     * Can run several times, once for each successful config load, so the pages from the previous
     * load are torn down first.
     */
    @Override
    public void onDataLoaded() {
        // Skipped on the first load, when no pages exist yet.
        if (types.size() > 0) {
            for (int i = 0; i < types.size(); i++) {
                if (fragments.get(i).isAdded()) {
                    // Each attached page is handed to the adapter's destroyItem, so its fragment
                    // is removed before the lists are emptied.
                    pagerAdapter.destroyItem(null, i, fragments.get(i));
                }
            }
            pagerAdapter.notifyDataSetChanged();
        }
        fragments.clear();
        types.clear();
        loadPages();
    }

    public void loadPages() {
        // A new adapter is made on every load, so no saved page state carries over from the
        // previous set of types.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        try {
            Gson gson = new Gson();
            String platTypeInternationalStr = PrefKeys.platTypeInternational.load(requireContext());
            // Reads the JSON stored under the platTypeInternational preference; a null string
            // parses to null and leaves only the "all" tab.
            List<LotteryTypeInfo> platTypeList = gson.fromJson(platTypeInternationalStr, new TypeToken<List<LotteryTypeInfo>>() {
            }.getType());
            // The synthetic "all" entry always comes first, with an empty code and status "1".
            LotteryTypeInfo entity = new LotteryTypeInfo();
            entity.setCode("");
            entity.setTypeName(getString(R.string.allTypeLabel));
            entity.setStatus("1");
            types.add(entity);
            if (platTypeList != null) {
                for (LotteryTypeInfo platType : platTypeList) {
                    if ("1".equals(platType.getStatus())) {
                        types.add(platType);
                    }
                }
            }
            // Builds one page per type, in the same order, so the two lists stay index-aligned.
            for (int i = 0; i < types.size(); i++) {
                DiscountListFragment fragment = DiscountListFragment.newInstance(i, types.get(i).getCode());
                fragments.add(fragment);
            }
            // Keeps every page alive offscreen; for example, 5 tabs give a limit of 4.
            binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
            binding.viewPager.setAdapter(pagerAdapter);
            // Must follow setAdapter, because the tab strip is bound to the pager's adapter.
            binding.tabLayout.setViewPager(binding.viewPager);
            // Tab 0 starts enlarged because no selection callback has fired yet.
            binding.tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Moving the pager also fires onPageSelected, so both paths run; the repeat
                    // loadInitialPage call returns at once.
                    binding.viewPager.setCurrentItem(position);
                    setSelectedTabSize(position);
                    if (fragments.size() > position) {
                        if (fragments.get(position) != null) {
                            fragments.get(position).loadInitialPage();
                        }
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip in step when the user swipes instead of tapping.
                    binding.tabLayout.setCurrentTab(position);
                    setSelectedTabSize(position);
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
            // On malformed JSON the rest of the try block is skipped, but the tab reset below
            // still runs.
            e.printStackTrace();
        }
        // Resets the strip to the first tab and redraws it after every rebuild.
        binding.tabLayout.setCurrentTab(0, true);
        binding.tabLayout.notifyDataSetChanged();
    }

    @Override
    public TabPagerBinding9 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding9.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Must come before refreshData at the end of this method, which calls the presenter.
        presenter = new DiscountPresenter(requireContext(), this);
        ViewGroup.LayoutParams params = binding.overlay.getLayoutParams();
        // Makes the overlay as tall as the status bar.
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.overlay.setLayoutParams(params);
        // The branches differ only in page background and tab colours; the Df branch also takes
        // root, tab-strip and overlay colours from BrowserLauncher, and any other style gets only
        // the default page background.
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.viewPager.setBackgroundResource(R.color.pageBgGolden);
            binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.tabTextUnselectedGold));
            binding.tabLayout.setTextSelectColor(getResources().getColor(R.color.tabTextSelectedGold));
            binding.tabLayout.setIndicatorColor(getResources().getColor(R.color.tabTextSelectedGold));
            binding.tabLayout.setIndicatorWidth(30);
            binding.tabLayout.setIndicatorHeight(2);
        } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.viewPager.setBackgroundResource(R.color.pageBgWhiteBlue);
            binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setTextSelectColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setIndicatorColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setIndicatorWidth(30);
            binding.tabLayout.setIndicatorHeight(2);
        } else if(DeviceUtils2.isDf(requireContext())) {
            binding.contentRoot.setBackgroundResource(BrowserLauncher.getConfig(requireContext()).getBackgroundRes());
            binding.tabLayout.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.overlay.setBackgroundColor(BrowserLauncher.getBackgroundColor(requireContext()));
            binding.viewPager.setBackgroundResource(R.color.pageBgWhiteBlue);
            binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setTextSelectColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setIndicatorColor(getResources().getColor(R.color.tab_text_selected));
            binding.tabLayout.setIndicatorWidth(30);
            binding.tabLayout.setIndicatorHeight(2);
        } else {
            binding.viewPager.setBackgroundResource(R.color.pageBgDefault);
        }
        // Called last, so the styling is in place before pages are built.
        refreshData();
    }

    /**
     * Starts a new config fetch; each success rebuilds all pages through onDataLoaded.
     */
    public void refreshData() {
        presenter.loadPlatformConfig();
    }

    /**
     * Reads counts and titles straight from the shared lists, which loadPages fills before
     * setAdapter.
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
            return types.get(position).getTypeName();
        }
    }

}
