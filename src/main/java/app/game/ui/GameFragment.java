/*
 * Shows one chess platform's game groups as tabbed pages, each page a ChessListFragment, and
 * fetches the platform's game list and the user's balance through PlatformPresenterImpl. The
 * platform and a load-on-create flag come from the fragment arguments. Pull-to-refresh, reload()
 * and onViewCreated all start the same two requests. Results return through the GameListView
 * callbacks: setGames stores the groups, setBalance marks the fragment ready, and showGames builds
 * the pager only once groups exist and ready is set. onDestroyView makes the presenter drop its
 * subscriptions and its reference to this fragment.
 */
package app.game.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.PrefKeys;
import app.commonbinding.TabPagerBinding12;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.game.GameGroup;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseBindingFragment<TabPagerBinding12> implements GameListView {
    private AmountListener listener;
    private ChessPlatform platform;
    private PlatformPresenter presenter;
    private double balance = 0.d;
    private boolean pendingLoad = false;
    /**
     * Gate for building the pager. checkLogin sets it at once for a guest with no login token; for
     * anyone else it is set only when a balance arrives in setBalance.
     */
    private boolean ready = false;
    /**
     * True while a refresh or reload is in flight, and cleared only by stopRefresh, so repeated
     * pull gestures or reload calls do not start duplicate requests.
     */
    private boolean refreshing = false;
    private final ArrayList<GameGroup> games = new ArrayList<>();
    private final ArrayList<ChessListFragment> fragments = new ArrayList<>();
    private int initialTab = 0;
    /**
     * Bumped on every pager rebuild and built into the adapter's item ids, so a rebuilt pager
     * never matches fragments the FragmentManager kept from the previous build.
     */
    private int pagerGeneration = 0;

    @Override
    public void initView() {
        this.presenter = new PlatformPresenterImpl(this.requireContext(), this);
        checkLogin();
        bindRefresh();
    }

    private void bindRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        if (!refreshing) {
            refreshing = true;
            loadPlatformGames();
            loadBalance();
        }
    }

    public double getBalance() {
        return balance;
    }

    public void loadPlatformGames() {
        if (this.platform != null) {
            this.presenter.loadGameList(this.platform.getPlatformId());
        }
    }

    public void loadBalance() {
        // Balance is requested only while the fragment is attached and logged in. A guest never
        // gets setBalance and relies on checkLogin for readiness.
        if (this.isAdded() && !TextUtils.isEmpty(PrefKeys.loginToken.get(requireContext()))) {
            if (this.platform != null) {
                this.presenter.loadBalance(this.platform.getPlatformId());
            }
        }
    }

    public void checkLogin() {
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(this.requireContext()))) {
            this.ready = true;
        }
    }

    @Override
    public TabPagerBinding12 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding12.inflate(inflater, container, false);
    }

    public void setListener(AmountListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The platform whose id every request uses; while it is null, loadPlatformGames and
            // loadBalance do nothing.
            this.platform = (ChessPlatform) getArguments().getParcelable("data");
            this.pendingLoad = getArguments().getBoolean("value");
        }
    }

    @Override
    public void showGames() {
        if (!isAdded()) {
            return;
        }
        if (this.games == null) return;
        if (this.games.isEmpty()) return;
        // Both presenter callbacks end in showGames, so whichever arrives second builds the pager.
        // For a logged-in user, games arriving first stop here, and the later balance callback
        // finds both conditions met. If the balance comes first, the empty-games check returns
        // instead.
        if (!this.ready) {
            return;
        }

        this.fragments.clear();
        // Incremented before the adapter is created, because the adapter reads the generation only
        // once, at construction.
        this.pagerGeneration++;
        for (int i = 0; i < this.games.size(); i++) {
            ChessListFragment fragment = new ChessListFragment();
            Bundle data = new Bundle();
            data.putParcelableArrayList("data", this.games.get(i).getGameList());
            data.putParcelable("dataChess", platform);
            data.putBoolean("value", ready);
            data.putString("code", games.get(i).getGameCode());
            fragment.setArguments(data);
            // A group whose hotGame is "1" becomes the opening tab. If several groups are flagged,
            // the last one wins; if none is, the previous value (0 at first) stays.
            String hotGame = this.games.get(i).getHotGame();
            if(!TextUtils.isEmpty(hotGame)) {
                if("1".equals(hotGame)){
                    initialTab = i;
                }
            }
            this.fragments.add(fragment);
        }
        GamePagerAdapter pagerAdapter = new GamePagerAdapter(this.getChildFragmentManager(), this.games);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setViewPager(binding.pager);
        binding.tabs.setCurrentTab(initialTab);
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter's pending subscriptions and drops its reference to this fragment,
        // so no result callback reaches a destroyed view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setGames(List<GameGroup> gameGroupList) {
        // A null or empty list leaves the previously stored groups in place.
        if (gameGroupList != null) {
            if (gameGroupList.size() > 0) {
                this.games.clear();
                this.games.addAll(gameGroupList);
            }
        }
    }

    @Override
    public void setBalance(double balance) {
        // Readiness is set before the listener hears the amount. The presenter calls showGames
        // right after this, and showGames needs ready to be true.
        this.ready = true;
        if (this.listener != null) {
            this.listener.onAmountChanged(balance);
        }
        this.balance = balance;
    }

    @Override
    public void stopRefresh() {
        this.refreshing = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void openGameUrl(String url, String returnUrl, String gameName, String outJump) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments can ask for loading as soon as the view exists. The flag is cleared first
        // so that a later re-creation of the view does not fire the requests again.
        if (pendingLoad) {
            pendingLoad = false;
            loadBalance();
            loadPlatformGames();
        }
    }

    public void reload() {
        // Skipped when tabs can already be shown (ready with groups) or when a refresh is already
        // running. presenter is null until initView has run.
        if (this.ready && this.games != null && this.games.size() > 0) return;
        if (this.refreshing) return;
        if (this.presenter != null) {
            this.refreshing = true;
            loadBalance();
            loadPlatformGames();
        }
    }

    private class GamePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<GameGroup> groups = new ArrayList<>();
        /**
         * Item ids put the generation in the upper 32 bits and the position in the lower bits. For
         * generation 2 and position 3 the id is 8589934595, which differs from every id of
         * generation 1.
         */
        private final long idBase = ((long) GameFragment.this.pagerGeneration) << 32;

        public GamePagerAdapter(FragmentManager fm, ArrayList<GameGroup> itemList) {
            // With this behavior only the visible page's fragment is resumed; the others stay at
            // most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.groups = itemList;
        }

        @Override
        public int getCount() {
            // Page count comes from the fragments list built in showGames, while titles come from
            // groups, the games list passed in by reference.
            return GameFragment.this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return GameFragment.this.fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.groups.get(position).getGameName();
        }
    }
}
