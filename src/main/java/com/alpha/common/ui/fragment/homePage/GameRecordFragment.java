/*
 * Shows one page of games in a NestingGridView and starts a game when one is tapped. onCreate
 * reads the page setup from the arguments and loads saved favorites; initViews sizes the banner,
 * builds either a list or a grid adapter, and creates a GamePresenter. Game data comes from the
 * platform passed in the arguments, or from records the presenter or host delivers; refreshList
 * marks favorites and pushes the chosen list into whichever adapter is active. The loading flag
 * keeps status requests from overlapping, and the gameTerminal field carries the tapped game's
 * terminal from a click to the later showDetails callback.
 */
package com.alpha.common.ui.fragment.homePage;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.WebNavigator;

import com.alpha.book.R;

import adapter.GameGridAdapter;
import app.base.PrefKeys;
import app.favorites.FavoritesRepositoryProvider;
import app.favorites.FavoritesStore;
import app.ui.BaseFragment;
import app.util.DeviceUtils2;
import app.util.Navigator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alpha.common.widget.NestingGridView;
import com.alpha.origin.entity.game.GamePlatform;
import com.alpha.origin.entity.personal.FavoriteEntity;

import java.util.List;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;

/**
 * 游戏列表 Fragment
 */
public class GameRecordFragment extends BaseFragment implements HomeContentView, ItemClickListener, ItemLongClickListener, GameGridAdapter.OnItemSelectedListener, GameListAdapter.OnGameClickListener {

    /**
     * 是否显示详情
     */
    private boolean showDetail;

    /**
     * Platform code sent with each status request; it becomes null if the arguments hold no "code"
     * key.
     */
    private String code = "";


    /**
     * Banner mode: "2" and "3" pick a sized banner, and anything else clears it.
     */
    private String status;
    private HomePageView presenter;

    /**
     * Starts at 100 dp and becomes the banner height in the "2" and "3" banner modes.
     */
    private int imageHeight;


    /**
     * 游戏终端
     */
    private String gameTerminal = "0";

    protected ImageView bannerView;


    protected NestingGridView gridView;

    private GameGridAdapter gridAdapter;
    /**
     * 游戏列表
     */
    private GameListAdapter listAdapter;
    /**
     * Latest records for this page, taken from the "record" argument or from showList and
     * showRecords; refreshList uses them whenever it does not use the platform children.
     */
    private com.alpha.origin.entity.game.GameChildList gameChildList;
    /**
     * 加载中
     */
    private boolean loading = false;

    /**
     * Set when showRecords wants a load before the presenter exists.
     */
    private boolean pendingLoad = false;
    /**
     * 使用游戏列表模型
     */
    private boolean useGameList = false;
    /**
     * 是否能刷新
     */
    private boolean canRequest = true;

    /**
     * 游戏实体
     */
    private GamePlatform platform;
    /**
     * Told about each showList result along with this page's index.
     */
    private OnGameItemSelectedListener itemSelectedListener;
    /**
     * Receives this page's index and the grid's measured height after the layout that follows each
     * showList.
     */
    private OnPageChangeListener pageChangeListener;
    private int measuredHeight = 0;
    /**
     * Stays -1 only when there are no arguments; with arguments but no "count" key, getInt yields
     * 0.
     */
    private int pageIndex = -1;
    /**
     * Column count for list mode; a value of 0 or less falls back to two columns.
     */
    private int columnCount;

    /**
     * Holds the favorites query and is cleared in onDestroyView.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private FavoritesStore favoriteStore;
    /**
     * Saved favorites; only a non-empty query result replaces them, so an empty result keeps the
     * previous list.
     */
    private List<FavoriteEntity> favorites;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //是否显示详情
            showDetail = getArguments().getBoolean("value");
            code = getArguments().getString("code");
            //状态
            status = getArguments().getString("status");
            //使用游戏列表模型
            useGameList = getArguments().getBoolean("type", false);
            //是否能刷新
            canRequest = getArguments().getBoolean("can_requst", true);
            //游戏实体
            platform = getArguments().getParcelable("data");
            pageIndex = getArguments().getInt("count");
            gameChildList = getArguments().getParcelable("record");
            columnCount = getArguments().getInt("number", 0);
        }
        // Created before loadFavorites, which adds its subscription to it.
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        favoriteStore = FavoritesRepositoryProvider.provide(requireContext());
        // The favorites query starts before any view exists; refreshList skips adapters that are
        // still null, and initViews calls it again once they exist.
        loadFavorites();
    }

    /**
     * Reads all favorites on an IO thread and, back on the main thread, stores a non-empty result
     * and re-marks the current games through refreshList.
     */
    private void loadFavorites() {
        favoriteStore.getAllFavorites()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<FavoriteEntity>>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<FavoriteEntity> list) {
                        if (list.size() > 0) {
                            favorites = list;
                            refreshList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.fillInStackTrace();
                    }
                });
    }


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_record, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending favorites read and releases the presenter before the base class tears
        // the view down.
        disposables.clear();
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * List mode uses GameListAdapter with three columns on the VGolden, VWhiteBlue and Df flavors,
     * and otherwise columnCount, or two when columnCount is not positive. Grid mode uses
     * GameGridAdapter with three or four columns on the same flavor split. In both modes, long
     * press is wired only on Vg builds that are neither VGolden nor VWhiteBlue.
     */
    private void setupAdapter() {

        if (useGameList) {
            listAdapter = new GameListAdapter(requireContext());

            if (DeviceUtils2.isVGolden(requireContext()) ||
                    DeviceUtils2.isVWhiteBlue(requireContext()) ||
                    DeviceUtils2.isDf(requireContext())) {
                gridView.setNumColumns(3);
            } else {
                gridView.setNumColumns(columnCount > 0 ? columnCount : 2);
            }

            gridView.setAdapter(listAdapter);
            listAdapter.setItemClickListener(this);
            if (DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()))
                listAdapter.setLongClickListener(this);

        } else {
            gridAdapter = new GameGridAdapter(requireContext());

            if (DeviceUtils2.isVGolden(requireContext()) ||
                    DeviceUtils2.isVWhiteBlue(requireContext()) ||
                    DeviceUtils2.isDf(requireContext())) {
                gridView.setNumColumns(3);
            } else {
                gridView.setNumColumns(4);
            }


            gridView.setAdapter(gridAdapter);
            gridAdapter.setItemClickListener(this);

            if (DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()))
                gridAdapter.setLongClickListener(this);
        }
    }

    @Override
    public void initViews(View v) {
        bannerView = v.findViewById(R.id.iv_banner);
        gridView = v.findViewById(R.id.gv_games);
        imageHeight = ViewAnimator.dpToPxRounded(100.0F, requireContext());
        // Statuses "2" and "3" stretch the banner to the screen width, with a height of width *
        // 484 / 780 truncated. For example, a 1080 px screen gives 1080 * 484 = 522720, and 522720
        // / 780 = 670 px. Vx and Vg builds leave the image blank.
        if (TextUtils.equals(status, "2")) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
            int newWidth = BrowserLauncher.getScreenWidth(requireContext());
            int newHeight = newWidth * 484 / 780;
            layoutParams.width = newWidth;
            layoutParams.height = newHeight;
            imageHeight = newHeight;
            if (DeviceUtils2.isVx(requireContext()) || DeviceUtils2.isVg(requireContext())) {
                bannerView.setImageBitmap(null);
            } else {
                bannerView.setImageResource(R.drawable.banner_status_two);
            }
        } else if (TextUtils.equals(status, "3")) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
            int newWidth = BrowserLauncher.getScreenWidth(requireContext());
            int newHeight = newWidth * 484 / 780;
            layoutParams.width = newWidth;
            layoutParams.height = newHeight;
            imageHeight = newHeight;
            if (DeviceUtils2.isVx(requireContext()) || DeviceUtils2.isVg(requireContext())) {
                bannerView.setImageBitmap(null);
            } else {
                bannerView.setImageResource(R.drawable.banner_status_three);
            }
        } else {
            // Any other status shows no image and keeps the banner's size from the layout.
            bannerView.setImageBitmap(null);
        }

        // The adapter is built before refreshList runs, so the argument data has somewhere to go.
        setupAdapter();
        presenter = new GamePresenter(requireContext(), this);
        refreshList();
    }

    public void setOnGameItemSelectedListener(OnGameItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void showLoading() {
        // A loading signal re-reads favorites rather than showing a progress view.
        loadFavorites();
    }

    @Override
    public void showEmpty() {
        // Clears the in-flight flag, so the next requestStatus or showRecords call may request
        // again.
        loading = false;
    }

    /**
     * A null result requests status only when the grid is missing or empty and refresh is allowed.
     * The loading flag lets just one such request run, and before initViews creates the presenter
     * the request is only noted in pendingLoad. A non-null result replaces the records and
     * refreshes the list.
     */
    public void showRecords(com.alpha.origin.entity.game.GameChildList result) {
        if (result == null) {
            if ((gridView == null || gridView.getCount() == 0) && canRequest) {
                if (presenter != null) {
                    if (!loading) {
                        loading = true;
                        presenter.showStatus(code, true);
                    }
                } else {
                    pendingLoad = true;
                }
            }
            return;
        }
        gameChildList = result;
        refreshList();
    }

    @Override
    public void showDetails(String platformId, String gameId, String platformName, String patform, String platformCode, String gameTerminal, String gameBalance) {
        // The presenter answers asynchronously, and requireActivity would throw once the fragment
        // is detached, so the call is dropped in that case.
        if (!isAdded()) {
            return;
        }
        // The first terminal is the one saved from the tapped game in onGameClicked; the later one
        // is the value the presenter passed back.
        WebNavigator.showLaunchPromptAlt(requireActivity(), this.gameTerminal, platformId, gameId, platformName, patform, platformCode, gameTerminal, gameBalance);
    }

    @Override
    public void showList(com.alpha.origin.entity.game.GameChildList result) {
        this.gameChildList = result;
        if (itemSelectedListener != null) {
            itemSelectedListener.onGameItemSelected(this.pageIndex, result);
        }
        if (useGameList) {
            if (listAdapter != null) {
                listAdapter.setGames(result.getList());
                listAdapter.notifyDataSetChanged();
            }
        } else {
            if (gridAdapter != null) {
                gridAdapter.setGames(result.getList());
                gridAdapter.notifyDataSetChanged();
            }
        }
        // Height is known only after layout, so a one-shot listener reads it, reports it with the
        // page index, then removes itself so later layouts do not report again.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredHeight = gridView.getMeasuredHeight();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(pageIndex, measuredHeight);
                }
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Runs after the adapter update so favorites get marked; with canRequest false and
        // platform children present, it replaces the shown games with those children.
        refreshList();
    }

    /**
     * 设置数据集合
     */
    private void refreshList() {
        // Platform children take priority when refresh is off and the platform has children;
        // otherwise gameChildList is used when it holds a list. Favorites are marked on platform
        // children only in list mode, but on records in both modes.
        if (!canRequest && platform != null && platform.getChildren() != null) {
            if (useGameList) {
                if (favorites != null && favorites.size() > 0) {
                    for (FavoriteEntity favorite : favorites) {
                        // Each favorite link must hold at least two comma-separated fields, and
                        // the second is matched against game ids. Marks are only ever set to true,
                        // never cleared.
                        String[] cods = favorite.getLink().split(",");
                        for (com.alpha.origin.entity.game.GameInfo item : platform.getChildren()) {
                            if (cods[1].equals(item.getGameId())) item.setAddFavorite(true);
                        }
                    }
                }


                if (listAdapter != null) {
                    listAdapter.setGames(platform.getChildren());
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                if (gridAdapter != null) {
                    gridAdapter.setGames(platform.getChildren());
                    gridAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (gameChildList != null && gameChildList.getList() != null) {

                if (favorites != null && favorites.size() > 0) {
                    for (FavoriteEntity favorite : favorites) {
                        String[] cods = favorite.getLink().split(",");
                        for (com.alpha.origin.entity.game.GameInfo item : gameChildList.getList()) {
                            if (cods[1].equals(item.getGameId())) item.setAddFavorite(true);
                        }
                    }
                }

                if (useGameList) {
                    if (listAdapter != null) {
                        listAdapter.setGames(gameChildList.getList());
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (gridAdapter != null) {
                        gridAdapter.setGames(gameChildList.getList());
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {

        // Bet info is shown only on Vg builds with a stored token, and only for a position inside
        // the active adapter's range.
        if (DeviceUtils2.isVg(requireContext()) && !TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            if (useGameList) {
                if (listAdapter != null && position > -1 && listAdapter.getCount() > position) {
                    presenter.showBetInfo(listAdapter.getItem(position));
                }
            } else {
                if (gridAdapter != null) {
                    if (position < 0) return;
                    if (gridAdapter.getCount() > position) {
                        presenter.showBetInfo(gridAdapter.getItem(position));
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewCreated comes from the base class; until it is set, no request is made.
        if (!viewCreated) return;
        if (getUserVisibleHint()) {
            // Becoming visible loads status only when no records are held and refresh is allowed.
            if ((gameChildList == null || gameChildList.getList() == null) && canRequest) {
                requestStatus(true);
            }
        }
    }

    /**
     * 请求状态
     */
    private void requestStatus(Boolean refresh) {
        // Skips while a request is in flight or refresh is disabled; in this class, loading goes
        // back to false only in showEmpty.
        if (loading || !canRequest) return;
        loading = true;
        presenter.showStatus(code, refresh);
    }

    @Override
    public void onItemClick(int position) {
        onGameClicked(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            isResumed();
        }
    }

    @Override
    public void onGameClicked(int position) {
        // Without a stored token, the login screen opens with request code 2 instead of any game.
        if (TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            startActivityForResultAnimated(Navigator.getLoginIntent(requireActivity()), 2);
        } else {
            com.alpha.origin.entity.game.GameInfo gameInfo = null;
            // The showDetail argument picks between the presenter's detail and result calls; both
            // take the game's platform id, game id, name, platform code and type code.
            if (showDetail) {
                if (useGameList) {
                    if (listAdapter != null && listAdapter.getCount() > position) {
                        gameInfo = listAdapter.getItem(position);
                        // Saved before the presenter call so that showDetails can pass it on.
                        gameTerminal = gameInfo.getGameTerminal();
                        presenter.showDetail(gameInfo.getPlatformId(), gameInfo.getGameId(), gameInfo.getGameName(), gameInfo.getPlatformCode(), gameInfo.getTypeCode());
                    }
                } else {
                    if (gridAdapter != null && gridAdapter.getCount() > position) {
                        gameInfo = gridAdapter.getItem(position);
                        gameTerminal = gameInfo.getGameTerminal();
                        presenter.showDetail(gameInfo.getPlatformId(), gameInfo.getGameId(), gameInfo.getGameName(), gameInfo.getPlatformCode(), gameInfo.getTypeCode());
                    }
                }
            } else {
                if (useGameList) {
                    if (listAdapter != null && listAdapter.getCount() > position) {
                        gameInfo = listAdapter.getItem(position);
                        gameTerminal = gameInfo.getGameTerminal();
                        presenter.showResult(gameInfo.getPlatformId(), gameInfo.getGameId(), gameInfo.getGameName(), gameInfo.getPlatformCode(), gameInfo.getTypeCode());
                    }
                } else {
                    if (gridAdapter != null && gridAdapter.getCount() > position) {
                        gameInfo = gridAdapter.getItem(position);
                        gameTerminal = gameInfo.getGameTerminal();
                        presenter.showResult(gameInfo.getPlatformId(), gameInfo.getGameId(), gameInfo.getGameName(), gameInfo.getPlatformCode(), gameInfo.getTypeCode());
                    }
                }
            }

            // On Vg, VGolden, VWhiteBlue and Df builds, a found game also requests lottery info.
            if (gameInfo != null) {
                if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                    presenter.showLotteryInfo(gameInfo);
                }
            }
        }
    }

}
