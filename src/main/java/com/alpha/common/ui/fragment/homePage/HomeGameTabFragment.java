/*
 * Shows game platforms as tabs over a pager with one GameRecordFragment per platform. The list is
 * loaded once through a HomeGamePresenter, and the tabs and pages are rebuilt when it arrives.
 * validateInput and requestLoad start the load, deferring it with pendingLoad while no presenter
 * exists. onGameListLoaded fills typeList and platformItems in the same order, so a tab index is
 * also a page index. Depending on DeviceUtils2 checks, tabs go into a horizontal list with
 * previous and next buttons or into a grid that can be collapsed to its first rows. Tab clicks,
 * the buttons and pager swipes all share currentPosition, while records keeps the item each page
 * last reported so a recreated or selected page can be given it back.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import org.greenrobot.eventbus.EventBus;

import app.adapter.TabAdapter2;

import databinding.HomeGameTabBinding;
import app.model.GameHallTab;

import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.entity.game.GameTabItem;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemClickListener;

import app.util.DeviceUtils2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Acts as the presenter's GameListView and as the listener that its child pages
 * (OnPageChangeListener, OnGameItemSelectedListener) and its tab adapter (ItemClickListener) call
 * back into.
 */
public class HomeGameTabFragment extends BaseHomeFragment implements GameListView, OnPageChangeListener, OnGameItemSelectedListener, ItemClickListener, View.OnClickListener {

    /**
     * Null outside the view lifecycle: set in createContentView and cleared in onDestroyView.
     */
    private HomeGameTabBinding binding;

    /**
     * Tab entries built from the last loaded list, index-aligned with typeList; onClick slices it
     * to visibleCount when collapsed.
     */
    private ArrayList<GameTabItem> platformItems;
    private TabAdapter2 adapter;

    /**
     * Platform code to preselect when the next list arrives; set by validateInput and reset to an
     * empty string once a list has been applied.
     */
    private String selectedCode;
    /**
     * The "data" fragment argument; a non-empty value is what creates the presenter, and it is
     * passed as the loadGameList argument.
     */
    private String dataArg;
    /**
     * Last item each page reported through onGameItemSelected, keyed by pager position, handed
     * back to the page as its "record" argument or through showRecords.
     */
    private final SparseArray<GameChildList> records = new SparseArray<>();
    /**
     * Page fragments created by GamePagerAdapter, keyed by position and removed in destroyItem, so
     * a lookup is null for pages the pager does not currently hold.
     */
    private final SparseArray<GameRecordFragment> fragments = new SparseArray<>();
    /**
     * Platforms backing the pager pages, in loaded order minus any "-1" and "-2" entries removed
     * in onGameListLoaded.
     */
    private final ArrayList<GamePlatform> typeList = new ArrayList<>();
    private HomeGamePresenter presenter;
    /**
     * Set on the first load request and cleared when the view is destroyed, so the game list is
     * requested at most once per view.
     */
    private boolean requested = false;

    /**
     * Set when a load is asked for before a presenter exists; onViewCreated consumes it and
     * retries requestLoad.
     */
    private boolean pendingLoad = false;
    /**
     * Whether the grid shows all tabs; false means only the first visibleCount.
     */
    private boolean expanded = false;
    /**
     * Copied from the "type" argument into every page's arguments.
     */
    private boolean typeEnabled = false;
    /**
     * Index of the selected tab and page, shared by tab clicks, the arrow buttons and pager
     * swipes.
     */
    private int currentPosition = 0;
    /**
     * Grid columns, half of visibleCount, so a collapsed grid fills exactly two rows: 8 tabs in 4
     * columns or 12 tabs in 6.
     */
    private int spanCount = 0;
    /**
     * From the "position" argument, -1 when absent; 0 makes initViews start loading straight away.
     */
    private int initialPosition = -1;
    /**
     * Tabs shown while collapsed: 8 when DeviceUtils2.isVg holds and 12 otherwise, set in
     * initViews.
     */
    private int visibleCount = 0;

    /**
     * Runs posted after onClick has already incremented currentPosition, so it animates to that
     * updated index rather than computing one.
     */
    private void scrollToNextPage() {
        binding.contentPager.setCurrentItem(currentPosition, true);
    }


    /**
     * As with scrollToNextPage, the caller decrements currentPosition first and this only animates
     * the pager there.
     */
    private void scrollToPreviousPage() {
        binding.contentPager.setCurrentItem(currentPosition, true);
    }


    private void scrollToPage(int position) {
        binding.contentPager.setCurrentItem(position, true);
    }

    @Override
    public void onGameListLoaded(GamePlatformList dataList) {
        // Results can arrive after the fragment is detached; returning early avoids requireContext
        // and requireActivity throwing below.
        if (!isAdded()) return;
        // A null or empty list builds nothing and only refreshes the header.
        if (dataList != null && dataList.getList() != null && dataList.getList().size() != 0) {
            GamePlatform selectedPlatform = null;
            // Finds the platform whose code matches selectedCode; if several match, the last one
            // wins.
            for (int i = 0; i < dataList.getList().size(); i++) {
                if (TextUtils.equals(selectedCode, dataList.getList().get(i).getCode())) {
                    selectedPlatform = dataList.getList().get(i);
                }
            }
            // typeList is refilled from the full list and pruned inside the loop below, while the
            // loop iterates dataList's own list, so removals do not disturb the iteration.
            typeList.clear();
            typeList.addAll(dataList.getList());
            // The preselection is used once; a later list will not reuse it.
            selectedCode = "";
            adapter = new TabAdapter2();
            adapter.setListener(this);
            platformItems = new ArrayList<>();
            // Builds platformItems in the same order as typeList: entries removed from typeList
            // are skipped with continue, so tab i and page i refer to the same platform.
            for (GamePlatform game : dataList.getList()) {
                // When any of these DeviceUtils2 checks holds, the "-1" and "-2" platforms get
                // neither a tab nor a page, and the remaining ones carry two icons.
                if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                    switch (game.getPlatformId()) {
                        case "-1", "-2" -> {
                            typeList.remove(game);
                            continue;
                        }
                        default -> {
                            // isVWhiteBlue takes the app icons; the other two checks take the pc
                            // icons.
                            if (DeviceUtils2.isVWhiteBlue(requireContext()))
                                //gets the app3Icon() and app4Icon() fields for the game item and creates a new GameTabItem object with these two fields, then adds it to the platformItems list.
                                platformItems.add(new GameTabItem(game.getTypeName(), game.getPlatformId(), game.getApp4Icon(), game.getApp3Icon()));
                            else
                                platformItems.add(new GameTabItem(game.getTypeName(), game.getPlatformId(), game.getPc3Icon(), game.getPc2Icon()));
                            continue;
                        }
                    }
                }
                // All other cases get a text-only tab.
                platformItems.add(new GameTabItem(game.getTypeName(), game.getPlatformId()));
            }
            // Looked up after pruning: if the preselected platform was removed, indexOf returns -1
            // and currentPosition keeps its previous value.
            if (selectedPlatform != null && typeList.indexOf(selectedPlatform) >= 0) {
                currentPosition = typeList.indexOf(selectedPlatform);
            }
            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.expandToggle,false);
                ViewAnimator.setVisibleOrGone(binding.expandButton,false);
                adapter.addAll(platformItems);
            } else {
                // Only the grid collapses: with 20 tabs and visibleCount 8, the first 8 are shown
                // with the expand toggle, while 8 or fewer tabs show all of them and hide the
                // toggle.
                if (platformItems.size() > visibleCount) {
                    adapter.addAll(platformItems.subList(0, visibleCount));
                    ViewAnimator.setVisibleOrGone(binding.expandToggle,true);
                    ViewAnimator.setVisibleOrGone(binding.expandButton,true);
                    binding.expandButton.setImageResource(R.drawable.ic_expand);
                } else {
                    adapter.addAll(platformItems);
                    ViewAnimator.setVisibleOrGone(binding.expandToggle,false);
                    ViewAnimator.setVisibleOrGone(binding.expandButton,false);
                }
            }
            // The layout manager matches the container chosen in initViews: a horizontal
            // LinearLayoutManager for the list, or a GridLayoutManager with spanCount columns for
            // the grid.
            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                binding.horizontalList.setHasFixedSize(true);
                binding.horizontalList.setItemAnimator(new DefaultItemAnimator());
                binding.horizontalList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
                binding.horizontalList.setNestedScrollingEnabled(false);
                binding.horizontalList.setAdapter(adapter);
            } else {
                binding.gridList.setHasFixedSize(true);
                binding.gridList.setItemAnimator(new DefaultItemAnimator());
                binding.gridList.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
                binding.gridList.setNestedScrollingEnabled(false);
                // The divider colour follows the same isVg check used for the backgrounds in
                // initViews.
                if (DeviceUtils2.isVg(requireContext()))
                    binding.gridList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.color_surface_variant).sizeResId(R.dimen.divider_size).build());
                else
                    binding.gridList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.color_surface).sizeResId(R.dimen.divider_size).build());

                binding.gridList.setAdapter(adapter);
            }
            // The new adapter's getCount reads typeList, so it is set only after typeList has been
            // pruned.
            final GamePagerAdapter pagerAdapter = new GamePagerAdapter(getChildFragmentManager());
            binding.contentPager.setAdapter(pagerAdapter);
            binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    adapter.setSelectedIndex(position);
                    GameRecordFragment fragment = fragments.get(position);
                    if (fragment != null) {
                        fragment.showRecords(records.get(position));
                    }
                    getHeader();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Jumps without animation to the preselected or previous position; showRecords is only
            // reached below if the pager has already created that page.
            binding.contentPager.setCurrentItem(this.currentPosition);
            GameRecordFragment fragment = fragments.get(currentPosition);
            if (fragment != null) {
                fragment.showRecords(records.get(currentPosition));
            }
        } else {
            getHeader();
        }

    }

    @Override
    public void initViews(View view) {
        binding.expandToggle.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        // Must run before onGameListLoaded reads visibleCount and spanCount; isVg gives 8 tabs in
        // 4 columns, otherwise 12 in 6.
        visibleCount = DeviceUtils2.isVg(requireContext()) ? 8 : 12;
        spanCount = visibleCount / 2;
        // Without a "data" argument no presenter exists, so requestLoad returns early and loads
        // can only become pending.
        if (!TextUtils.isEmpty(dataArg)) {
            presenter = new LotteryListPresenter(requireContext(), this);
        }
        if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext())) {
            binding.topBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_top_bar_variant));
            binding.bottomBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface_variant));
        } else {
            binding.topBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface));
            binding.bottomBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_surface));
        }
        // A "position" argument of 0 triggers a load with no preselected code.
        if (initialPosition == 0) {
            validateInput("");
        }
        // Picks the tab container that onGameListLoaded will fill, using the same three checks.
        if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.bottomBackground,false);
            ViewAnimator.setVisibleOrGone(binding.listContainer,true);
            ViewAnimator.setVisibleOrGone(binding.gridList,false);
        }else {
            ViewAnimator.setVisibleOrGone(binding.listContainer,false);
            ViewAnimator.setVisibleOrGone(binding.gridList,true);
        }
        if (DeviceUtils2.isVWhiteBlue(requireContext())){
            binding.listContainer.setBackgroundResource(R.drawable.bg_tab_list);
            binding.nextButton.setImageResource(R.drawable.ic_next);
            binding.previousButton.setImageResource(R.drawable.ic_previous);
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeGameTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public Boolean validateInput(String code) {
        selectedCode = code;
        if (!TextUtils.isEmpty(code)) {
            if (presenter == null) {
                pendingLoad = true;
                return false;
            } else {
                requestLoad();
                return true;
            }
        }
        // The empty-code path needs the pager, so it reports false when no view exists.
        if (binding == null) {
            return false;
        }
        // An empty pager means no list has been applied yet.
        if (binding.contentPager.getChildCount() == 0) {
            if (presenter == null) {
                pendingLoad = true;
            } else {
                requestLoad();
            }
        }
        return true;
    }

    @Override
    public void onGameItemSelected(int position, GameChildList record) {
        // Stored even for pages not on screen, so the record survives the pager destroying and
        // rebuilding that page.
        records.put(position, record);
    }

    @Override
    public void refreshData() {

        if (fragments.size() < 1) {
            return;
        }
        GameRecordFragment fragment = fragments.get(binding.contentPager.getCurrentItem());
        if (fragment != null) {
            getHeader();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the last tab when its platform id is "-2" does not page; outside the isVg,
        // isVGolden and isVWhiteBlue checks it posts a GameHallTab event carrying dataArg. Since
        // "-2" entries are removed under isVGolden, isVWhiteBlue and isDf, this branch can only
        // match with the grid layout.
        if (position == (platformItems.size() - 1) && !TextUtils.isEmpty(platformItems.get(position).getPlatformId()) && TextUtils.equals("-2", platformItems.get(position).getPlatformId())) {
            if (!DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
                EventBus.getDefault().post(new GameHallTab(1, 1, dataArg));
            }
        } else {
            // Posted to the pager's message queue, so the page change runs after this click
            // handler returns.
            binding.contentPager.post(() -> scrollToPage(position));
        }
        currentPosition = position;
    }

    @Override
    public void onPageChanged(int position, int resetId) {
        if (fragments.size() < 1) {
            return;
        }
        if (position == binding.contentPager.getCurrentItem()) {
            GameRecordFragment fragment = fragments.get(position);
            if (fragment != null) {
                getHeader();
            }
        }

    }


    @Override
    public void onClick(View v) {
        // The toggle is only made visible when there are more than visibleCount tabs, which keeps
        // subList(0, visibleCount) in range when collapsing.
        if (v.getId() == binding.expandToggle.getId()) {
            toggleExpanded();
            if (expanded) {
                adapter.replaceItems(platformItems);
                binding.expandButton.setImageResource(R.drawable.ic_collapse);
            } else {
                adapter.replaceItems(platformItems.subList(0, visibleCount));
                binding.expandButton.setImageResource(R.drawable.ic_expand);
            }

        } else if (v.getId() == binding.nextButton.getId()) {
            // Next stops at the last adapter item: with 5 tabs, position 3 becomes 4 and position
            // 4 does nothing. The pager move is posted 10 ms later, while the highlight and list
            // scroll happen at once.
            if ((adapter.getItemCount() - 1) > currentPosition) {
                currentPosition++;
                binding.contentPager.postDelayed(this::scrollToNextPage, 10);
                adapter.setSelectedIndex(currentPosition);
                binding.horizontalList.scrollToPosition(currentPosition);
            }
        } else if (v.getId() == binding.previousButton.getId()) {
            // Previous stops at 0.
            if (currentPosition > 0) {
                currentPosition--;
                binding.contentPager.postDelayed(this::scrollToPreviousPage, 10);
                adapter.setSelectedIndex(currentPosition);
                binding.horizontalList.scrollToPosition(currentPosition);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read once per fragment instance, before any view exists.
            dataArg = getArguments().getString("data");
            typeEnabled = getArguments().getBoolean("type");
            initialPosition = getArguments().getInt("position", -1);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the presenter is only created when a "data" argument was given
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Clearing requested lets the next view of this fragment load again; binding is dropped
        // because it belongs to the destroyed view.
        requested = false;
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            isResumed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retries a load that validateInput deferred because no presenter existed yet.
        if (pendingLoad) {
            pendingLoad = false;
            requestLoad();
        }
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    public void requestLoad() {
        // Without a presenter it returns without setting requested, so a later call can still
        // load.
        if (requested || presenter == null) {
            return;
        }
        requested = true;
        presenter.loadGameList(dataArg);
    }

    /**
     * Pages are built lazily from typeList; only the current page fragment is resumed, and the
     * others stay started.
     */
    private class GamePagerAdapter extends FragmentStatePagerAdapter {

        public GamePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Fragment getItem(int position) {
            GameRecordFragment fragment = new GameRecordFragment();
            fragment.setOnPageChangeListener(HomeGameTabFragment.this);
            fragment.setOnGameItemSelectedListener(HomeGameTabFragment.this);
            Bundle bundle = new Bundle();
            GamePlatform gamePlatform = typeList.get(position);
            if (gamePlatform != null) {
                // "-1" platforms get can_requst set to false; all others leave it unset.
                if (TextUtils.equals("-1", gamePlatform.getPlatformId())) {
                    bundle.putBoolean("can_requst", false);
                }
            }
            // The platform itself is only passed when it has children.
            if (gamePlatform != null && gamePlatform.getChildren() != null) {
                bundle.putParcelable("data", gamePlatform);
            }
            bundle.putBoolean("value", false);
            bundle.putString("code", typeList.get(position).getCode());
            bundle.putString("status", (typeList.get(position).getPlatformStatus()));
            bundle.putBoolean("type", typeEnabled);
            // count carries the page position, matching the keys of records and fragments.
            bundle.putInt("count", position);
            // A record saved from an earlier instance of this page is restored on creation.
            GameChildList record = records.get(position);
            if (record != null) {
                bundle.putParcelable("record", record);
            }
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the page here keeps fragments limited to pages the pager still holds, which
            // refreshData and onPageChanged rely on.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeList.get(position).getTypeName();
        }
    }
}
