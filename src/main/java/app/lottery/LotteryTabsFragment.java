/*
 * Shows lottery type groups as swipeable pages, one BettingListFragment2 per group, under a grid
 * of tab titles that can collapse. initView sizes the grid from a device check and creates a
 * LotteryTypePresenter. It asks the presenter for groups by code when arguments exist, and
 * requests the list when the pager is empty. The presenter answers through onLotteryListLoaded,
 * which rebuilds the pages, the titles, both adapters and the initial selection. Grid taps move
 * the pager through selectPage, and pager swipes move the grid highlight through the page change
 * listener.
 */
package app.lottery;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.TabAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.fragment.homePage.LotteryListView;
import com.alpha.common.ui.fragment.homePage.LotteryTypePresenter;
import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.game.GameTabItem;

import app.commonbinding.PagerListBinding2;

import app.betting.countdown.BettingListFragment2;

import app.util.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

public class LotteryTabsFragment extends BaseBindingFragment<PagerListBinding2> implements LotteryListView, ItemClickListener, View.OnClickListener {
    private com.alpha.common.ui.fragment.homePage.LotteryPresenter presenter;
    /**
     * Page fragments in tab order; the page at index i matches the entry in tabTitles at i.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    /**
     * Null until the first non-empty load; onClick and getPageTitle both read it.
     */
    private ArrayList<GameTabItem> tabTitles;

    private TabAdapter gridAdapter;

    /**
     * Tells whether the grid currently shows all titles or only the first collapsedCount.
     */
    private boolean expanded = false;

    private void toggleExpanded() {
        expanded = !expanded;
    }

    private void selectPage(int position) {
        binding.pager.setCurrentItem(position, true);
    }

    private Boolean pendingLoad = false;
    /**
     * Set to true by setUserVisibleHint and never cleared in this class.
     */
    private Boolean userVisible = false;
    // fields
    private boolean hasType = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            userVisible = true;
        }
    }

    // called after onCreateView
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // if user is visible, start loading data
        if (userVisible) {
            // Loads here only if the fragment was already marked visible. requestTabs does nothing
            // while there is no presenter.
            requestTabs();
        } else if (pendingLoad) {
            pendingLoad = false;
            requestTabs();
        }
    }

    private void requestTabs() {
        // Skips the request while no presenter exists.
        if (presenter != null) {
            presenter.loadLotteryList();
        }
    }

    @Override
    public void onLotteryListLoaded(List<LotteryTypeGroup> items, int position) {
        // Null or empty results leave the current pages and grid untouched.
        if (items == null || items.size() <= 0) {
            return;
        }
        tabTitles = new ArrayList<>();
        gridAdapter = new TabAdapter(false);
        // Only a positive position is applied, to both the grid highlight and the pager; 0 leaves
        // both at their defaults.
        if (position > 0) {
            gridAdapter.setSelectedIndex(position);
        }
        gridAdapter.setListener(this);
        // A limit equal to the page count keeps every created page alive instead of recreating it
        // on swipe.
        binding.pager.setOffscreenPageLimit(items.size());
        pages.clear();
        int index = 0;
        for (LotteryTypeGroup lwtg : items) {
            // real page
            Fragment fragment = new BettingListFragment2();
            Bundle args = new Bundle();
            // "position" is always 0, while "value" and "count" both carry the group index. The
            // group's type and its lottery list travel with them.
            args.putInt("position", 0);
            args.putInt("value", index);
            args.putInt("count", index);
            args.putString("type", lwtg.getLotteryType());
            args.putParcelableArrayList("data", lwtg.getLotteryList());
            fragment.setArguments(args);
            pages.add(fragment);
            tabTitles.add(new GameTabItem(lwtg.getLotteryTypeName()));
            index++;
        }

        // For example, with collapsedCount 12, 15 groups show 12 titles plus the expand toggle,
        // while 10 groups show all 10 and hide the toggle.
        if (tabTitles.size() > collapsedCount) {
            gridAdapter.setItems(tabTitles.subList(0, collapsedCount));
            ViewAnimator.setVisibleOrGone(binding.divider2, true);
            ViewAnimator.setVisibleOrGone(binding.icon, true);
            binding.icon.setImageResource(R.drawable.icon_expand);
        } else {
            gridAdapter.setItems(tabTitles);
            ViewAnimator.setVisibleOrGone(binding.divider2, false);
            ViewAnimator.setVisibleOrGone(binding.icon, false);
        }
        // ui
        binding.list.setHasFixedSize(true);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        // spanCount is half of collapsedCount, so the collapsed grid fills exactly two rows, for
        // example 6 columns for 12 titles.
        binding.list.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
        binding.list.setNestedScrollingEnabled(false);
        // attach
        binding.list.setAdapter(gridAdapter);
        // pager adapter
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        // Moves the grid highlight to whichever page the pager lands on.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                gridAdapter.setSelectedIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // initial selection
        if (position > 0) {
            // Applied after the adapter is set, so that the pager has pages to move to.
            binding.pager.setCurrentItem(position, true);
        }

        // This variant shows divider1, while LotteryTabsWithCodeFragment hides it.
        ViewAnimator.setVisibleOrGone(binding.divider1, true);
        binding.list.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.BACKGROUND_COLOR));
        binding.divider1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.BACKGROUND_COLOR));
    }

    /**
     * Both are set in initView and are 0 until then.
     */
    int collapsedCount = 0;
    int spanCount = 0;

    /**
     * Requests the groups only while the pager has no child views, and returns false in every
     * case.
     */
    public Boolean ensureTabsLoaded(String uid) {
        if (binding.pager.getChildCount() == 0) {
            requestTabs();
        }
        return false;
    }

    @Override
    public PagerListBinding2 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return PagerListBinding2.inflate(inflater, parent, false);
    }

    @Override
    public void onItemClick(int position) {
        // Posting defers the page change to the pager's message queue, so it runs after this click
        // handler returns.
        binding.pager.post(() -> {
            selectPage(position);
        });
    }

    @Override
    public void initView() {
        // For example, a true isVg check gives 8 visible titles in 4 columns; otherwise it gives
        // 12 titles in 6 columns.
        collapsedCount = DeviceUtils2.isVg(requireContext()) ? 8 : 12;
        spanCount = collapsedCount / 2;
        // listener
        binding.divider2.setOnClickListener(this);
        // presenter
        presenter = new LotteryTypePresenter(requireContext(), this);
        if (getArguments() != null) {
            // code is null when the argument is absent, and it is passed on as it is.
            String code = getArguments().getString("code");
            hasType = getArguments().getBoolean("type", false);
            presenter.loadLotteryByCode(code);
        }
        // Also requests the plain list when the pager is empty, so with arguments present both
        // requests may start.
        ensureTabsLoaded("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.divider2.getId()) {
            toggleExpanded();
            // onLotteryListLoaded makes this toggle visible only when the titles exceed
            // collapsedCount, which keeps the subList bound in range.
            if (expanded) {
                gridAdapter.updateItems(tabTitles);
                binding.icon.setImageResource(R.drawable.icon_collapse);
            } else {
                gridAdapter.updateItems(tabTitles.subList(0, collapsedCount));
                binding.icon.setImageResource(R.drawable.icon_expand);
            }
        }
    }

    // destroy
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down with the view, not with the fragment.
        presenter.onDestroy();
    }

    // adapters
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on tabTitles and pages having equal length, which onLotteryListLoaded keeps
            // by filling both in one loop.
            return tabTitles.get(position).getTabText();
        }
    }
}
