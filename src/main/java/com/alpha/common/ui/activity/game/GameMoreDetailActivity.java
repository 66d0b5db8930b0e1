/*
 * Shows the game platforms from one request as a grid of tabs over a ViewPager with one
 * GameRecordFragment page per platform. onCreate reads the "data" and "name" extras and asks the
 * presenter for the list, and onGameListLoaded builds both the tab grid and the pager from that
 * one list, so tab position and page position always match. Tab clicks scroll the pager, and page
 * changes move the tab highlight. Fragments report their chosen record through onGameItemSelected;
 * it is kept per position in records and handed back when a page is reselected or rebuilt, while
 * fragments tracks which page fragments are currently alive. The grid can collapse to its first
 * collapsedCount tabs behind an arrow toggle.
 */
package com.alpha.common.ui.activity.game;

import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import app.helper.WebNavigator;

import com.alpha.book.R;

import app.adapter.TabAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.creditConversion.FundActivity;
import com.alpha.common.ui.fragment.homePage.HomeGamePresenter;
import com.alpha.common.ui.fragment.homePage.GameListView;
import com.alpha.common.ui.fragment.homePage.LotteryListPresenter;
import com.alpha.common.ui.fragment.homePage.OnGameItemSelectedListener;
import com.alpha.common.ui.fragment.homePage.GameRecordFragment;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GameTabItem;

import app.commonbinding.ListHeaderBinding;

import app.model.GameHallTab;

import app.base.PrefKeys;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.ItemClickListener;

import app.util.Navigator;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class GameMoreDetailActivity extends ThemeActivity implements GameListView,
        OnGameItemSelectedListener, ItemClickListener, View.OnClickListener {

    private HomeGamePresenter presenter;
    /**
     * gameData is the request string from the "data" extra, also passed on with the game hall
     * event; selectedCode is matched against platform codes to choose the first page.
     */
    private String gameData, selectedCode;
    private ListHeaderBinding binding;
    private TabAdapter adapter;
    private ArrayList<GameTabItem> items;
    private int selectedIndex = 0;

    /**
     * Last record reported by each page, keyed by pager position; entries are kept after the page
     * fragment is destroyed.
     */
    private final HashMap<Integer, GameChildList> records = new HashMap<>();
    /**
     * Live page fragments keyed by position, filled by getItem and instantiateItem and cleared by
     * destroyItem.
     */
    private final HashMap<Integer, GameRecordFragment> fragments = new HashMap<>();
    private boolean expanded = false;

    /**
     * Set in onCreate to 8 or 12; columnCount is half of it, so the collapsed grid is exactly two
     * rows, e.g. 12 tabs in 6 columns.
     */
    int collapsedCount = 0;
    int columnCount = 0;

    private void scrollToPage(int position) {
        binding.pager.setCurrentItem(position, true);
    }

    @Override
    public void onGameListLoaded(GamePlatformList data) {
        // A null or empty list leaves the screen as it is.
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            // With duplicate codes the last match wins; with no match selectedIndex keeps its
            // earlier value, 0 at first.
            for (int i = 0; i < data.getList().size(); i++) {
                if (TextUtils.equals(selectedCode, data.getList().get(i).getCode()))
                    selectedIndex = i;
            }

            // Cleared so a later reload does not match again and keeps the current page.
            selectedCode = "";
            adapter = new TabAdapter();
            adapter.setListener(this);
            items = new ArrayList<>();
            // Tabs are built in list order, which is what lets a tab position be used directly as
            // a pager position.
            for (GamePlatform item : data.getList())
                items.add(new GameTabItem(item.getTypeName(), item.getPlatformId()));

            // E.g. 15 platforms with collapsedCount 12: the first 12 show in two rows of 6 and the
            // divider and down arrow appear as the expand toggle; with 12 or fewer all show and
            // the toggle is hidden.
            if (items.size() > collapsedCount) {
                adapter.setData(items.subList(0, collapsedCount));
                ViewAnimator.setVisibleOrGone(binding.bottomDivider, true);
                ViewAnimator.setVisibleOrGone(binding.iconView, true);
                binding.iconView.setImageResource(R.drawable.ic_arrow_down);
            } else {
                adapter.setData(items);
                ViewAnimator.setVisibleOrGone(binding.bottomDivider, false);
                ViewAnimator.setVisibleOrGone(binding.iconView, false);
            }

            binding.listView.setHasFixedSize(true);
            binding.listView.setItemAnimator(new DefaultItemAnimator());
            // Uses columnCount from onCreate, so the grid keeps that width whether collapsed or
            // expanded.
            binding.listView.setLayoutManager(new GridLayoutManager(this, columnCount));
            binding.listView.setNestedScrollingEnabled(false);
            binding.listView.setAdapter(adapter);

            // Pages come from the same list as the tabs, one page per platform.
            GamePagerAdapter pagerAdapter = new GamePagerAdapter(getSupportFragmentManager(), data.getList());
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    adapter.setSelected(position);
                    // The fragment is absent if the pager has not created it yet, and the record
                    // is null if that page never reported one.
                    GameRecordFragment fragment = fragments.get(position);
                    if (fragment != null) fragment.showRecords(records.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
            // If this page is not created yet, the lookup below finds nothing and any saved record
            // reaches it through the "record" argument in getItem.
            binding.pager.setCurrentItem(selectedIndex);
            GameRecordFragment fragment = fragments.get(selectedIndex);
            if (fragment != null) fragment.showRecords(records.get(selectedIndex));
        }
    }

    /**
     * Only flips the flag; onClick swaps the tab list and arrow icon to match.
     */
    public void toggleExpanded(){
        expanded = !expanded;
    }

    @Override
    public void onGameItemSelected(int position, GameChildList record) {
        // Overwrites any earlier record for that page so reselecting or rebuilding the page shows
        // the latest one.
        records.put(position, record);
    }

    /**
     * position comes from the tab grid and equals the pager position; the scroll is posted so it
     * runs after the click handling returns.
     */
    @Override
    public void onItemClick(int position) {
        // A trailing tab with platform id "-2" switches to the game hall instead of a page
        if (position == items.size() - 1 && !TextUtils.isEmpty(items.get(position).getPlatformId())
                && TextUtils.equals("-2", items.get(position).getPlatformId())) {
            // Hands off through EventBus to whatever subscribes to GameHallTab; this screen stays
            // open.
            EventBus.getDefault().post(new GameHallTab(1, 1, gameData));
        } else
            binding.pager.post(() -> scrollToPage(position));
    }

    @Override
    public void onClick(View v) {
        // The divider is only visible when there are more tabs than collapsedCount, so the subList
        // below is always in range.
        if(v.getId() == binding.bottomDivider.getId()){
            toggleExpanded();
            if(expanded) {
                adapter.updateData(items);
                binding.iconView.setImageResource(R.drawable.ic_arrow_up);
            } else {
                adapter.updateData(items.subList(0, collapsedCount));
                binding.iconView.setImageResource(R.drawable.ic_arrow_down);
            }
        } else if(v.getId() == binding.titleView.getId()){
            finish();
            // Zero animations make the screen close without a transition.
            overridePendingTransition(0, 0);
        } else if (v.getId() == binding.labelView.getId()) {
            // Without a stored token the user goes to login; with one, a transfer lock shows a
            // toast, and otherwise the fund screen or the credit conversion screen opens depending
            // on the DeviceUtils2 flavor checks.
            if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
                if (PrefKeys.transferLocked.load(this)) {
                    ToastUtils.showRes(R.string.transfer_locked_tip, this);
                } else {
                    if(DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)){
                        goToActivityAnimated(FundActivity.class);
                    } else {
                        goToActivityAnimated(CreditConversionActivity.class);
                    }
                }
            } else
                Navigator.goToLogin(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gives 8 tabs in 4 columns when isVg is true, else 12 tabs in 6 columns.
        collapsedCount =  (DeviceUtils2.isVg(this) ? 8 : 12);
        columnCount = collapsedCount/2;
        binding.bottomDivider.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.labelView.setOnClickListener(this);

        StatusBarHelper.setLightStatusBar(GameMoreDetailActivity.this, true);
        EdgeToEdgeHelper.applyInsets(this, findViewById(android.R.id.content));
        // The separator is made 44 dp, converted to pixels, plus the status bar height, because
        // edge-to-edge content is drawn under the bar.
        ConstraintLayout.LayoutParams layoutParams22 = new ConstraintLayout
                .LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0F, this)
                + StatusBarHelper.getStatusBarHeight(this));
        binding.separatorView.setLayoutParams(layoutParams22);

        if (getIntent() != null && getIntent().getExtras() != null) {
            gameData = getIntent().getExtras().getString("data");
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("name")))
                binding.valueView.setText(getIntent().getExtras().getString("name"));
        }

        presenter = new LotteryListPresenter(this, this);
        // With no "data" extra nothing is requested and the screen stays empty.
        if (!TextUtils.isEmpty(gameData)) presenter.loadGameList(gameData);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Each platform gets its own GameRecordFragment; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page is resumed, and the state adapter destroys pages that leave the
     * offscreen range.
     */
    private class GamePagerAdapter extends FragmentStatePagerAdapter {

        private final List<GamePlatform> platforms;

        GamePagerAdapter(FragmentManager fm, List<GamePlatform> platforms) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.platforms = platforms;
        }

        @Override
        public int getCount() {
            return platforms.size();
        }

        @Override
        public Fragment getItem(int position) {
            GameRecordFragment fragment = new GameRecordFragment();
            fragment.setOnGameItemSelectedListener(GameMoreDetailActivity.this);
            Bundle bundle = new Bundle();
            GamePlatform item = platforms.get(position);

            // A platform id of "-1" sets "can_requst" to false in the page arguments.
            if(item != null && TextUtils.equals("-1",item.getPlatformId())){
                bundle.putBoolean("can_requst", false);
            }

            // The platform itself is passed only when it has children.
            if (item != null && item.getChildren() != null)
                bundle.putParcelable("data", item);
            bundle.putBoolean("value", false);
            bundle.putString("code", platforms.get(position).getCode());
            bundle.putString("status", platforms.get(position).getPlatformStatus());
            if(item != null && item.getCode() != null) {
                // Video games get "number" 1 and ball games get 2, both with "type" true; any
                // other code gets neither key.
                if (WebNavigator.isVideoGame(item.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 1);
                } else if (WebNavigator.isBallGame(item.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 2);
                }
            }
            bundle.putInt("count", position);
            // Restores the page's earlier selection when it is rebuilt after being destroyed.
            GameChildList record = records.get(position);
            if (record != null) bundle.putParcelable("record", record);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return platforms.get(position).getTypeName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // This may return a fragment restored from saved state instead of one from getItem, so
            // the listener and map entry are set here again.
            GameRecordFragment fragment = (GameRecordFragment) super.instantiateItem(container, position);
            fragment.setOnGameItemSelectedListener(GameMoreDetailActivity.this);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropping the entry keeps onPageSelected from calling a destroyed fragment; its
            // record stays in records for when the page is rebuilt.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
