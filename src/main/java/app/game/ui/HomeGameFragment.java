/*
 * Shows game platforms as a tab grid above a pager that holds one record fragment per platform.
 * onCreate reads the "data" argument into gameData, and initView sizes the grid and creates the
 * presenter only when gameData is non-empty. filterByKeyword and requestGames ask the presenter
 * for the platform list; a request made before the presenter exists is remembered in loadPending
 * and retried in onViewCreated. onGameListLoaded rebuilds the grid and the pager and opens the
 * page whose code matches the keyword. Records reported by child fragments are kept per page
 * index, so fragments the pager creates again still get them.
 */
package app.game.ui;

import app.adapter.TabAdapter;
import app.commonbinding.HomeGameBinding;
import org.greenrobot.eventbus.EventBus;
import app.helper.ViewAnimator;
import app.helper.WebNavigator;
import app.listener.ItemClickListener;
import app.model.GameHallTab;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.ui.fragment.homePage.GameListView;
import com.alpha.common.ui.fragment.homePage.GameRecordFragment;
import com.alpha.common.ui.fragment.homePage.HomeGamePresenter;
import com.alpha.common.ui.fragment.homePage.LotteryListPresenter;
import com.alpha.common.ui.fragment.homePage.OnGameItemSelectedListener;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.entity.game.GameTabItem;

import java.util.ArrayList;
import java.util.List;

public class HomeGameFragment extends BaseBindingFragment<HomeGameBinding> implements
        GameListView, OnGameItemSelectedListener, ItemClickListener, View.OnClickListener {

    /**
     * Stays null until initView runs with non-empty gameData; requestGames does nothing while it
     * is null.
     */
    private HomeGamePresenter presenter;
    /**
     * Last GameChildList reported for each page index. It is never cleared, so entries outlive
     * pager rebuilds and reach fragments through getItem and onPageSelected.
     */
    private final SparseArray<GameChildList> records = new SparseArray<>();
    /**
     * Record fragments the pager currently holds, keyed by position: getItem adds them and
     * destroyItem removes them. Lookups for pages not held return null.
     */
    private final SparseArray<GameRecordFragment> fragments = new SparseArray<>();
    /**
     * Page opened after a load. It starts at 0, is set by a keyword match, and otherwise keeps its
     * earlier value.
     */
    private int selectedIndex = 0;
    /**
     * Text from the "data" argument, passed to loadGameList and carried in the GameHallTab event.
     */
    private String gameData;
    private TabAdapter gameAdapter;
    /**
     * Tab items in platform order, replaced on every load. It is null until the first load, yet
     * onItemClick and onClick index into it.
     */
    private ArrayList<GameTabItem> games;
    /**
     * Platform code to select on the next load, cleared to empty once used.
     */
    private String keyword;
    private boolean expanded = false;
    /**
     * Set when a load is asked for before the presenter exists; onViewCreated clears it and calls
     * requestGames.
     */
    private boolean loadPending = false;

    private void toggleExpanded() {
        expanded = !expanded;
    }

    private void selectPage(int position) {
        // Smooth scroll; the page-change listener then updates the tab highlight and the shown
        // records.
        binding.viewPager.setCurrentItem(position, true);
    }


    /**
     * Returns false only when a keyword is given and there is no presenter yet, e.g. "abc" before
     * initView sets loadPending and returns false. An empty keyword reloads only when there is no
     * binding or the pager has no children, so a filled pager is left as it is.
     */
    public Boolean filterByKeyword(String keyword) {
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {

            // Presenter is created in initView; defer the request until the view exists
            if (presenter == null) {
                loadPending = true;
                return false;
            } else {
                requestGames();
            }

            return true;
        } else {
            if (binding == null || binding.viewPager.getChildCount() == 0) {
                if (presenter == null) {
                    loadPending = true;
                } else {
                    requestGames();
                }
            }
        }
        return true;
    }

    @Override
    public void onGameListLoaded(GamePlatformList data) {
        // Results that arrive after the fragment is detached are dropped, because the code below
        // needs requireActivity and the child fragment manager.
        if (!isAdded()) return;

        // A null or empty list leaves the current grid and pager unchanged.
        if (data == null
                || data.getList() == null
                || data.getList().size() == 0) {
            return;
        }

        // The last platform whose code equals the keyword wins. With no match, selectedIndex
        // keeps its previous value.
        for (int i = 0; i < data.getList().size(); i++) {
            if (TextUtils.equals(keyword, data.getList().get(i).getCode())) {
                selectedIndex = i;
            }
        }

        // Clearing the keyword keeps later loads from reselecting the same platform unless
        // filterByKeyword sets it again.
        keyword = "";

        // A new adapter and tab list are built on every load, and the expand toggle in onClick
        // works on these new instances.
        gameAdapter = new TabAdapter();
        gameAdapter.setListener(this);
        games = new ArrayList<>();
        for (GamePlatform gamePlatform : data.getList()) {
            GameTabItem tab = new GameTabItem(gamePlatform.getTypeName(), gamePlatform.getPlatformId());
            games.add(tab);
        }

        // With more than 8 tabs the grid shows only the first collapsedCount and reveals the
        // expand control. Math.min keeps subList in range: with 10 tabs and collapsedCount 12 all
        // 10 are shown.
        if (games.size() > 8) {
            gameAdapter.setData(games.subList(0, Math.min(collapsedCount, games.size())));
            ViewAnimator.setVisibleOrGone(binding.expandLayout, true);
            ViewAnimator.setVisibleOrGone(binding.ivExpand, true);
            binding.ivExpand.setImageResource(R.drawable.ic_expand);
        } else {
            gameAdapter.setData(games);
            ViewAnimator.setVisibleOrGone(binding.expandLayout, false);
            ViewAnimator.setVisibleOrGone(binding.ivExpand, false);
        }

        // The grid relies on initView having set columnCount, which is half of collapsedCount.
        // With 8 that gives 4 columns, so a collapsed grid fills two rows.
        binding.rvGameType.setHasFixedSize(true);
        binding.rvGameType.setItemAnimator(new DefaultItemAnimator());
        binding.rvGameType.setLayoutManager(new GridLayoutManager(requireActivity(), columnCount));
        binding.rvGameType.setNestedScrollingEnabled(false);
        binding.rvGameType.setAdapter(gameAdapter);

        // Gets the same platform list as the grid, so a page position equals its tab position.
        GamePagerAdapter adapter = new GamePagerAdapter(getChildFragmentManager(), data.getList());
        binding.viewPager.setAdapter(adapter);

        // Keeps the tab highlight and the record list in step with the page the user swipes to.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                gameAdapter.setSelectedIndex(position);
                // Null when the pager has not created, or has already destroyed, this page's
                // fragment.
                GameRecordFragment recordFragment = fragments.get(position);
                if (recordFragment != null) {
                    recordFragment.showRecords(records.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.viewPager.setCurrentItem(selectedIndex);
        // Pushes the remembered record to the first page's fragment if it already exists;
        // otherwise getItem passes it in through the "record" argument.
        GameRecordFragment recordFragment = fragments.get(selectedIndex);
        if (recordFragment != null) {
            recordFragment.showRecords(records.get(selectedIndex));
        }
    }

    @Override
    public HomeGameBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeGameBinding.inflate(inflater, container, false);
    }

    /**
     * The result comes back through onGameListLoaded.
     */
    public void requestGames() {
        if (presenter != null) {
            presenter.loadGameList(gameData);
        }
    }

    @Override
    public void onGameItemSelected(int index, GameChildList game) {
        // A later report for the same index replaces the earlier one.
        records.put(index, game);
    }

    @Override
    public void onItemClick(int position) {
        // Only a last tab whose platform id is "-2" posts a GameHallTab event; any other tab
        // switches the page. The switch is posted to the pager, so it runs on a later pass of its
        // message queue.
        if (position == games.size() - 1
                && !TextUtils.isEmpty(games.get(position).getPlatformId())
                && TextUtils.equals("-2", games.get(position).getPlatformId())) {
            EventBus.getDefault().post(new GameHallTab(1, 1, gameData));
        } else {
            binding.viewPager.post(() -> selectPage(position));
        }
    }

    /**
     * Both stay 0 until initView runs.
     */
    int collapsedCount = 0;
    int columnCount = 0;

    @Override
    public void initView() {
        // Compact screens get 8 visible tabs in 4 columns, other screens 12 tabs in 6 columns.
        int count = DeviceUtils2.isCompactScreen(requireContext()) ? 8 : 12;
        collapsedCount = count;
        columnCount = count / 2;

        binding.expandLayout.setOnClickListener(this);
        // Without gameData no presenter is made, so load requests never run.
        if (!TextUtils.isEmpty(gameData)) {
            presenter = new LotteryListPresenter(requireContext(), this);
        }
    }

    @Override
    public void onClick(View v) {
        // Toggles the grid between the full tab list and the first collapsedCount tabs from the
        // last load, swapping the icon to match.
        if (v.getId() == binding.expandLayout.getId()) {
            toggleExpanded();

            if (expanded) {
                gameAdapter.refreshData(games);
                binding.ivExpand.setImageResource(R.drawable.ic_collapse);
            } else {
                gameAdapter.refreshData(games.subList(0, Math.min(collapsedCount, games.size())));
                binding.ivExpand.setImageResource(R.drawable.ic_expand);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameData is read here, before initView checks it.
        if (getArguments() != null) {
            gameData = getArguments().getString("data");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the superclass tears down the view.
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadPending) {
            loadPending = false;
            requestGames();
        }
    }

    /**
     * Builds one GameRecordFragment per platform. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
     * only the visible page's fragment.
     */
    private class GamePagerAdapter extends FragmentStatePagerAdapter {

        private final List<GamePlatform> games;

        public GamePagerAdapter(FragmentManager fm, List<GamePlatform> games) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.games = games;
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return games.get(position).getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            GameRecordFragment fragment = new GameRecordFragment();
            fragment.setOnGameItemSelectedListener(HomeGameFragment.this);

            Bundle bundle = new Bundle();

            GamePlatform gamePlatform = games.get(position);
            // A platform id of "-1" sets "can_requst" to false.
            if (gamePlatform != null && TextUtils.equals("-1", gamePlatform.getPlatformId())) {
                bundle.putBoolean("can_requst", false);
            }

            // The platform is attached as a parcelable only when it has children.
            if (gamePlatform != null && gamePlatform.getChildren() != null) {
                bundle.putParcelable("data", gamePlatform);
            }

            bundle.putBoolean("value", false);
            bundle.putString("code", games.get(position).getCode());
            bundle.putString("status", games.get(position).getPlatformStatus());

            // Video games get type true with number 1 and ball games get number 2; the video check
            // runs first.
            if (gamePlatform != null && gamePlatform.getCode() != null) {
                if (WebNavigator.isVideoGame(gamePlatform.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 1);
                } else if (WebNavigator.isBallGame(gamePlatform.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 2);
                }
            }

            bundle.putInt("count", position);
            // Passes the remembered record so a fragment created again restores its selection.
            GameChildList child = records.get(position);
            if (child != null) {
                bundle.putParcelable("record", child);
            }

            fragment.setArguments(bundle);
            // Registered so onPageSelected and onGameListLoaded can find it by position.
            fragments.put(position, fragment);

            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed before the superclass destroys it, so the map holds only live pages.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
