/*
 * Follows the same flow as LotteryTabsFragment: a LotteryTypePresenter loads lottery type groups,
 * and onLotteryListLoaded turns them into BettingListFragment2 pages plus a collapsible grid of
 * titles. This class differs in five ways. It has a newInstance factory for the code and type
 * arguments and builds TabAdapter with true. It hides divider1 and checks binding before
 * ensureTabsLoaded reads the pager. It also destroys the presenter in onDestroy rather than
 * onDestroyView.
 */
package app.lottery;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.TabAdapter;

import android.os.Bundle;
import android.text.TextUtils;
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

public class LotteryTabsWithCodeFragment extends BaseBindingFragment<PagerListBinding2> implements LotteryListView, ItemClickListener, View.OnClickListener {
    private com.alpha.common.ui.fragment.homePage.LotteryPresenter presenter;
    /**
     * Holds one page per loaded group, kept in the same order as tabTitles.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    /**
     * Stays null until a non-empty result arrives.
     */
    private ArrayList<GameTabItem> tabTitles;

    private TabAdapter gridAdapter;

    /**
     * False means the grid lists only the first collapsedCount titles.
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
     * Only ever switched to true, by setUserVisibleHint.
     */
    private Boolean userVisible = false;
    // fields
    private boolean hasType = false;

    /**
     * Leaves out "code" when it is null or empty, so initView then reads null. "type" is always
     * stored.
     */
    public static LotteryTabsWithCodeFragment newInstance(String code, boolean hasType) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(code)) {
            bundle.putString("code", code);
        }
        bundle.putBoolean("type", hasType);
        LotteryTabsWithCodeFragment fragment = new LotteryTabsWithCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            // A later false hint does not reset the flag.
            userVisible = true;
        }
    }

    // called after onCreateView
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // if user is visible, start loading data
        if (userVisible) {
            // Requests groups now if a visible hint came before the view existed.
            requestTabs();
        } else if (pendingLoad) {
            pendingLoad = false;
            requestTabs();
        }
    }

    private void requestTabs() {
        // Does nothing until initView has created the presenter.
        if (presenter != null) {
            presenter.loadLotteryList();
        }
    }

    @Override
    public void onLotteryListLoaded(List<LotteryTypeGroup> items, int position) {
        // An empty or missing result keeps whatever pages are already shown.
        if (items == null || items.size() <= 0) {
            return;
        }
        tabTitles = new ArrayList<>();
        // Unlike LotteryTabsFragment, the adapter here is built with true.
        gridAdapter = new TabAdapter(true);
        if (position > 0) {
            gridAdapter.setSelectedIndex(position);
        }
        gridAdapter.setListener(this);
        // Setting the offscreen limit to the number of groups retains all pages once they have
        // been built.
        binding.pager.setOffscreenPageLimit(items.size());
        // Clears the old pages so that a repeated load does not append to the previous set.
        pages.clear();
        int index = 0;
        for (LotteryTypeGroup lwtg : items) {
            // real page
            Fragment fragment = new BettingListFragment2();
            Bundle args = new Bundle();
            // Each page gets "position" 0, and its own index under both "value" and "count".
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

        // For example, 9 groups on a device where isVg is true (collapsedCount 8) show 8 titles
        // and the expand icon; 8 groups show all of them with the icon hidden.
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
        // Half of collapsedCount columns, so the collapsed grid is two full rows.
        binding.list.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
        binding.list.setNestedScrollingEnabled(false);
        // attach
        binding.list.setAdapter(gridAdapter);
        // pager adapter
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        // Keeps the grid selection equal to the pager's current page after a swipe.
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
            // Index 0 is the pager's default, so only positive positions are set.
            binding.pager.setCurrentItem(position, true);
        }

        // divider1 is hidden here, whereas LotteryTabsFragment shows it.
        ViewAnimator.setVisibleOrGone(binding.divider1, false);
        binding.list.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.BACKGROUND_COLOR));
        binding.divider1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.BACKGROUND_COLOR));
    }

    /**
     * Assigned in initView from the device check.
     */
    int collapsedCount = 0;
    int spanCount = 0;

    public Boolean ensureTabsLoaded(String uid) {
        // The binding check means nothing is requested when no view exists; the return value is
        // always false.
        if (binding != null && binding.pager.getChildCount() == 0) {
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
        // The selection is posted, so it runs after the click has been handled.
        binding.pager.post(() -> {
            selectPage(position);
        });
    }

    @Override
    public void initView() {
        // isVg chooses 8 titles; otherwise 12 are shown before expanding.
        collapsedCount = DeviceUtils2.isVg(requireContext()) ? 8 : 12;
        spanCount = collapsedCount / 2;
        // listener
        binding.divider2.setOnClickListener(this);
        // presenter
        presenter = new LotteryTypePresenter(requireContext(), this);
        if (getArguments() != null) {
            // getString yields null when newInstance skipped the code, and that null is what
            // loadLotteryByCode receives.
            String code = getArguments().getString("code");
            hasType = getArguments().getBoolean("type", false);
            presenter.loadLotteryByCode(code);
        }
        // Also triggers the plain list request while the pager has no children.
        ensureTabsLoaded("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.divider2.getId()) {
            toggleExpanded();
            // Expanding shows every title; collapsing returns to the first collapsedCount.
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
    public void onDestroy() {
        super.onDestroy();
        // Tied to the fragment's onDestroy, so the presenter is kept across view rebuilds until
        // the fragment itself is destroyed.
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
            // The title at each position comes from tabTitles, which is filled alongside pages.
            return tabTitles.get(position).getTabText();
        }
    }
}
