/*
 * Drives a home screen that shows the logged-in or logged-out balance footer, a header game type
 * with its first platforms, a grid or single-column list of the other game types, banner and gift
 * child fragments, and the line-switch, balance-picker, promotion and update dialogs. initView
 * must run first, because it creates the presenter, caches the child fragment manager and builds
 * the recyclers, and the recycler setup posts the first list refresh. The presenter then calls
 * back through the HomeListView methods; showHomeData and showList both end in bindGameTypes, and
 * hideLoading ends a refresh. State shared across methods includes singleColumn, which picks the
 * adapter that handles clicks, refreshing, which blocks overlapping pull-to-refresh requests,
 * downloadTaskId, which allows one forced-update download, and lineSwitchFragment, which tracks
 * the open line dialog. Taps on views reach handlers through one-second throttled RxView streams
 * or through onClick.
 */
package com.alpha.book.ui.fragment.homePage;

import app.binding.SwipeRefreshPageBinding;

import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import app.event.BalanceEvent;

import app.event.RelinkEvent;

import app.chat.listener.ChatRoomMenuListener;

import connection.ConnectionStatus;

import app.base.ActivityHolder;
import app.base.FloatPref;
import app.base.PrefKeys;
import app.base.StringPref;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.RoomLauncher;
import app.helper.StatusBarHelper;
import helper.TimeFormatter;
import app.helper.ViewAnimator;

import app.home.entity.HomeGame;

import app.model.CheckedChangeEvent;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.LineChangedEvent;
import app.model.UserProfile;

import com.jakewharton.rxbinding2.view.RxView;

import app.ui.BaseBindingFragment;
import adapter.GameAdapter;
import app.ui.adapter.TypeNameAdapter;
import animation.FadeItemAnimator;
import animation.ListItemAnimator;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import device.ImmersiveUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import dialog.SimpleBetDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alpha.book.R;
import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.book.ui.fragment.homepagev2.PlatformPickerDialogFragment;
import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.game.GameListActivityX;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;
import com.alpha.common.ui.fragment.chat.RedPacketListDialog;
import com.alpha.common.ui.fragment.homePage.HomePageFragment2;
import com.alpha.common.ui.fragment.homePage.BannerFragment2;
import com.alpha.common.ui.fragment.homePage.LineSelectDialogFragment;
import com.alpha.common.ui.fragment.homePage.NewsFragment;
import com.alpha.common.ui.fragment.homePage.PromotionDialogFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.HomeBannerItem;
import com.alpha.origin.entity.homepage.IconSet;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.LotteryItem;
import com.alpha.origin.entity.homepage.PrizeRankingItem;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements many callback interfaces so the presenter, both game adapters, the location manager,
 * the red packet dialog and plain click listeners all call back into this one instance. The
 * animation callbacks, onStatusUpdate and several view methods have empty bodies and do nothing.
 */
public class HomePageFragment extends BaseBindingFragment<SwipeRefreshPageBinding> implements HomeListView, ConnectionStatus.ConnectionStatusListener, RedPacketListDialog.RedPacketListener, TencentLocationListener, GameAdapter.OnGameItemClickListener, Animation.AnimationListener, View.OnClickListener {

    /**
     * Created in initView and used without a null check by most methods, so presenter callbacks
     * and clicks must not arrive before initView has run.
     */
    private HomeListPresenter presenter;
    /**
     * Two-column adapter behind listPrimary. It holds the presenter list minus its first item,
     * because the first item fills the header.
     */
    private GameAdapter gridAdapter;
    /**
     * Single-column adapter behind listSecondary. It holds the same items as gridAdapter, from
     * index 1 onward.
     */
    private GameAdapter listAdapter;
    /**
     * True while listSecondary is the visible list. onGameItemClick reads it to pick the adapter
     * whose position it resolves, so it must change together with the visible list.
     */
    private boolean singleColumn;
    /**
     * Set in initView and updateFloatAd. It controls thirdImage visibility in showDialog and makes
     * canChildScrollUp snap the drag layout to the edge.
     */
    private boolean hasFloatAd;
    /**
     * Child fragment manager cached in initView. showHomeData and clearHistory use it to add and
     * remove the banner and gift fragments.
     */
    private FragmentManager fragmentManager;
    private HomePageListener listener;
    private BannerFragment2 bannerFragment;
    private HomePageFragment2 redEnvelopeFragment;
    /**
     * Last known gift count, kept so that the gift fragment created in showHomeData starts with
     * it. updateGiftCount sets it to 0 when passed null.
     */
    private int availableGiftCount;
    /**
     * Non-null only between showHomeData-style creation in showHelpItems and removeLineSwitch.
     * toggleLineSwitch checks it together with isAdded to decide whether to close the dialog.
     */
    private LineSelectDialogFragment lineSwitchFragment;
    /**
     * Set by showNotice only when the icon set has a non-empty max icon. Until then it is null,
     * and showFloatAd still passes it to the promotion dialog.
     */
    private String maxIconUrl;
    PlatformPickerDialogFragment balanceFragment;
    /**
     * Set true whenever a list refresh starts and cleared only by hideLoading. onRefreshIfIdle
     * reads it so that a manual pull during an ongoing refresh sends no second request.
     */
    private boolean refreshing = false;
    /**
     * 0 means no download has started. startDownload stores the id returned by FileDownloader, and
     * nothing shown resets it. Once set, later OK taps in the forced update dialog start nothing,
     * and onDestroyView pauses this task.
     */
    int downloadTaskId = 0;

    /**
     * Flips between the two list layouts. Both layout methods need at least two items; with fewer,
     * neither the view nor singleColumn changes.
     */
    private void toggleLayout(Object unused) throws Exception {
        if (singleColumn) {
            showGridLayout();
        } else {
            showListLayout();
        }
    }

    /**
     * The header tap opens the first list item's type, which is the type shown in the header, with
     * an empty platform value.
     */
    private void openFirstGame(Object unused) throws Exception {
        List<HomeGame> items = presenter.getList();
        if (items != null && items.size() > 0) {
            openGameList(items.get(0).getTypeName(), items.get(0).getCode(), "");
        }
    }

    private void openLiveMenu(Object unused) throws Exception {
        startActivityClassWithTransition(LiveMenuActivity.class);
    }

    /**
     * Runs only while no download has started. It hides the OK button, shows the progress bar and
     * starts a forced re-download into the app's download path. setCallbackProgressTimes(5) limits
     * FileDownloader to about five progress callbacks, which DownloadProgressCallback receives
     * together with the bar and the save path.
     */
    private void startDownload(ProgressBar bar, TextView action, String url, Object unused) throws Exception {
        if (downloadTaskId == 0) {
            String savePath = ImmersiveUtils.getDownloadPath(requireActivity());
            bar.setVisibility(View.VISIBLE);
            action.setVisibility(View.GONE);
            downloadTaskId = FileDownloader.getImpl().create(url).setForceReDownload(true).setPath(savePath).setCallbackProgressTimes(5).setListener(new DownloadProgressCallback(this, bar, savePath)).start();
        }
    }

    private static void dismissDialog(SimpleBetDialog dlg, Object unused) throws Exception {
        dlg.dismiss();
    }

    /**
     * Prefers the activity held by ActivityHolder and falls back to this fragment's context. It
     * starts the update service and only then dismisses the dialog.
     */
    private void startUpdate(String title, String url, SimpleBetDialog dlg, Object unused) throws Exception {
        Context ctx = ActivityHolder.getInstance().getActivity() != null ? ActivityHolder.getInstance().getActivity() : requireContext();
        AppUpdateService.startUpdateService(ctx, title, url);
        dlg.dismiss();
    }

    /**
     * Same three-way check as the gift fragment's left click. With no stored user id it opens
     * login; for a restricted account it shows a toast instead of opening the charge screen.
     */
    private void checkChargeOrLogin() {
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            if (!PrefKeys.restrictedAccount.load(requireContext())) {
                startActivityClassWithTransition(ChargeTypeActivity.class);
            } else {
                ToastUtils.showToast(R.string.prompt_cannot_recharge, requireContext());
            }
        } else {
            startActivityClassWithTransition(LoginActivity.class);
        }
    }

    /**
     * The type is compared with "LOTTERY" ignoring case, so "lottery" also opens LotteryActivity.
     * In that case only the title and the platform, under "value", are passed. Every other type
     * opens GameListActivityX and also passes the type code under "code".
     */
    private void openGameList(String title, String type, String platform) {
        if ("LOTTERY".equalsIgnoreCase(type)) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("value", platform);
            startActivityWithExtras(LotteryActivity.class, args);
        } else {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("code", type);
            args.putString("value", platform);
            startActivityWithExtras(GameListActivityX.class, args);
        }
    }

    /**
     * Branches on the stored gift mode. "3" opens the gift screen for result code 4 when the user
     * is logged in and not restricted. "2" hands off to the presenter. Any other value, including
     * "0", opens a web page built from the presenter's channel name, and does nothing at all when
     * that name is empty.
     */
    private void onGiftClick() {
        StringPref platformControl = PrefKeys.giftMode;
        if ("3".equals(platformControl.load(requireContext()))) {
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.restrictedAccount.load(requireContext())) {
                    Intent i = new Intent(requireContext(), GiftActivity.class);
                    // Request code 4 is the one onActivityResult checks for after the gift screen
                    // returns.
                    startActivityForResult(i, 4);
                    requireActivity().overridePendingTransition(R.anim.activity_out2, R.anim.activity_hold);
                } else {
                    ToastUtils.showToast(R.string.prompt_cannot_recharge, requireContext());
                }
            } else {
                ToastUtils.showToast(R.string.prompt_not_logged_in, requireContext());
            }
        } else if ("2".equals(platformControl.load(requireContext()))) {
            presenter.showMessage("");
        } else {
            String login = PrefKeys.userId.load(requireContext());
            if (TextUtils.isEmpty(login)) {
                startActivityClassWithTransition(LoginActivity.class);
            } else if (!PrefKeys.restrictedAccount.load(requireContext())) {
                if (!TextUtils.isEmpty(presenter.getChannelName())) {
                    String baseUrl = presenter.getChannelName();
                    // presenter.getUserId() serves as the page title when it is non-empty;
                    // otherwise the title comes from the channels_title string.
                    String title = !TextUtils.isEmpty(presenter.getUserId()) ? presenter.getUserId() : getString(R.string.channels_title);
                    // The query separator depends on whether the base already has a query. A base
                    // of "p" gives "p?userId=42&token=…&type=android", and "p?a=1" gives
                    // "p?a=1&userId=42&token=…&type=android".
                    String finalUrl = presenter.getChannelName().contains("?") ? baseUrl + "&userId=" + login + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android" : baseUrl + "?userId=" + login + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android";
                    Bundle args = new Bundle();
                    args.putString("title", title);
                    args.putBoolean("status", true);
                    args.putString("url", finalUrl);
                    // The subtitle takes the nickname plus the same query. Its separator is still
                    // chosen by testing the channel name, not the nickname.
                    if (!TextUtils.isEmpty(presenter.getNickname())) {
                        if (presenter.getChannelName().contains("?")) {
                            args.putString("subtitle", presenter.getNickname() + "&userId=" + login + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                        } else {
                            args.putString("subtitle", presenter.getNickname() + "?userId=" + login + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                        }
                    }
                    startActivityWithExtras(CommonWebViewActivity.class, args);
                }
            } else {
                ToastUtils.showToast(R.string.prompt_cannot_recharge, requireContext());
            }
        }
    }

    /**
     * Removes the line dialog only if it is attached, and uses commitAllowingStateLoss so that the
     * removal can run after state is saved. It always clears the reference and turns the arrow
     * back to 0°, even when nothing was attached.
     */
    private void removeLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.remove(lineSwitchFragment);
            tx.commitAllowingStateLoss();
        }
        lineSwitchFragment = null;
        rotateArrow(0);
    }

    /**
     * Unregisters this fragment from location updates. It runs after the first successful fix and
     * again in onDestroyView.
     */
    private void stopLocation() {
        TencentLocationManager.getInstance(requireContext()).removeUpdates(this);
    }

    /**
     * fourthImage is turned to 180° while the line dialog is open and back to 0° when it closes.
     */
    private void rotateArrow(float angle) {
        binding.fourthImage.animate().rotation(angle);
    }

    /**
     * Needs at least two items, because item 0 is shown in the header. With 5 items, the list
     * adapter receives the 4 items at indexes 1 to 4 and is drawn with one column.
     */
    private void showListLayout() {
        List<HomeGame> items = presenter.getList();
        if (items != null && items.size() >= 2) {
            singleColumn = true;
            // The toggle's trailing drawable is swapped whenever the layout changes, so it always
            // reflects the current state.
            binding.labelNine.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_grid_model, 0);
            showListView();
            binding.listSecondary.setLayoutManager(new GridLayoutManager(requireContext(), 1));
            if (listAdapter != null) {
                listAdapter.setItems(items.subList(1, items.size()), true);
                listAdapter.notifyItemRangeChanged(0, items.size());
            }
        }
    }

    private void showGridLayout() {
        List<HomeGame> items = presenter.getList();
        if (items != null && items.size() >= 2) {
            singleColumn = false;
            binding.labelNine.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_list_model, 0);
            showGridView();
            binding.listPrimary.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            if (gridAdapter != null) {
                gridAdapter.setItems(items.subList(1, items.size()), false);
                gridAdapter.notifyItemRangeChanged(0, items.size());
            }
        }
    }

    private void showListView() {
        ViewAnimator.setVisibleOrGone(binding.listPrimary, false);
        ViewAnimator.setVisibleOrGone(binding.listSecondary, true);
    }

    /**
     * Closes the line dialog if it is showing. Otherwise it only calls
     * presenter.setBannerVisible(true); the dialog itself is built in showHelpItems.
     */
    private void toggleLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            removeLineSwitch();
        } else {
            presenter.setBannerVisible(true);
        }
    }

    private void showGridView() {
        ViewAnimator.setVisibleOrGone(binding.listPrimary, true);
        ViewAnimator.setVisibleOrGone(binding.listSecondary, false);
    }

    /**
     * Registers this fragment for location updates, which arrive in onLocationChanged.
     */
    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        TencentLocationManager.getInstance(requireContext()).requestLocationUpdates(request, this);
    }

    /**
     * These static accessors let the anonymous listeners in showHelpItems and showBalanceDialog
     * reach private members through HomePageFragment.this.
     */
    static HomePageListener getListener(HomePageFragment f) {
        return f.listener;
    }

    static HomeListPresenter getPresenter(HomePageFragment f) {
        return f.presenter;
    }

    static void rotateIcon(HomePageFragment f, int deg) {
        f.rotateIconTo(deg);
    }

    static void closeLineSwitch(HomePageFragment f) {
        f.removeLineSwitch();
    }

    /**
     * firstImage is turned to 180° while the balance picker is open and back to 0° when it is
     * dismissed.
     */
    private void rotateIconTo(int angle) {
        binding.firstImage.animate().rotation(angle);
    }

    /**
     * Item 0 fills the header with its names, up to three platform chips and its app icon, and the
     * remaining items go to both adapters. More than six items selects the grid by default. For
     * example, 7 items show labelNine, select the grid and give each adapter 6 items; 6 items hide
     * the toggle and select the list. An empty or null list changes nothing.
     */
    private void bindGameTypes() {
        List<HomeGame> items = presenter.getList();
        if (items != null && items.size() >= 1) {
            binding.headerBinding.title.setText(items.get(0).getTypeName());
            binding.headerBinding.subtitle.setText(items.get(0).getTypeEnName());
            TypeNameAdapter subAdapter = new TypeNameAdapter();
            if (items.get(0).getPlatformsRsps() != null && items.get(0).getPlatformsRsps().size() > 0) {
                // A chip's index is resolved against the full platform list in openPlatform, which
                // checks bounds before opening anything.
                subAdapter.setClickListener(id -> openPlatform(items, id));
                // Only the first three platforms appear as chips, so a type with 5 platforms shows
                // platforms 0 to 2.
                if (items.get(0).getPlatformsRsps().size() > 3) {
                    subAdapter.setItems(items.get(0).getPlatformsRsps().subList(0, 3));
                } else {
                    subAdapter.setItems(items.get(0).getPlatformsRsps());
                }
                binding.headerBinding.list.setAdapter(subAdapter);
            }
            // The header icon, hidden in initRecyclers, becomes visible here even when item 0 has
            // no icon URL to load.
            ViewAnimator.setVisibleOrInvisible(binding.headerBinding.appIcon, true);
            if (!TextUtils.isEmpty(items.get(0).getAppicon())) {
                ImageLoader.loadImageNoPlaceholder(binding.headerBinding.appIcon, items.get(0).getAppicon(), requireContext());
            }
            if (items.size() > 6) {
                ViewAnimator.setVisibleOrGone(binding.labelNine, true);
                binding.labelNine.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_list_model, 0);
                singleColumn = false;
                showGridView();
            } else {
                ViewAnimator.setVisibleOrGone(binding.labelNine, false);
                singleColumn = true;
                showListView();
            }
            if (gridAdapter != null) {
                gridAdapter.addItems(items.subList(1, items.size()), false);
            }
            if (listAdapter != null) {
                listAdapter.addItems(items.subList(1, items.size()), true);
            }
            // Only listPrimary gets a new fade animator on each bind. listSecondary keeps the
            // ListItemAnimator set in initRecyclers.
            FadeItemAnimator anim = new FadeItemAnimator();
            binding.listPrimary.setItemAnimator(anim);
        }
    }

    private void initRecyclers() {
        // Header icon keeps a 2856:936 aspect ratio at full screen width
        binding.headerBinding.appIcon.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (ImmersiveUtils.getScreenWidth(requireContext()) * 936) / 2856));
        ViewAnimator.setVisibleOrInvisible(binding.headerBinding.appIcon, false);
        gridAdapter = new GameAdapter();
        gridAdapter.setListener(this);
        binding.listPrimary.setLayoutAnimation(null);
        binding.listPrimary.setHasFixedSize(true);
        binding.listPrimary.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.listPrimary.setAdapter(gridAdapter);
        ListItemAnimator srAnim = new ListItemAnimator();
        // The list animator receives this fragment as its click listener, so its clicks are
        // handled by onClick.
        srAnim.setClickListener(this);
        listAdapter = new GameAdapter();
        listAdapter.setListener(this);
        binding.listSecondary.setLayoutAnimation(null);
        binding.listSecondary.setItemAnimator(srAnim);
        binding.listSecondary.setHasFixedSize(true);
        binding.listSecondary.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        binding.listSecondary.setAdapter(listAdapter);
        binding.headerBinding.list.setHasFixedSize(true);
        binding.headerBinding.list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.headerBinding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.color_D1).sizeResId(R.dimen.divider_size).build());
        binding.refreshLayout.setColorSchemeColors(BrowserLauncher.getRefreshColors(requireActivity()));
        // The first refresh is posted so that it runs after the layout is attached. It sets
        // refreshing unconditionally, which makes a pull during that load a no-op.
        binding.refreshLayout.post(this::onSwipeRefresh);
        // Manual pulls go through onRefreshIfIdle, so a pull while a load is running sends no
        // duplicate request.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshIfIdle);
        binding.refreshLayout.setOnChildScrollUpCallback(this::canChildScrollUp);
    }

    /**
     * The index must lie within item 0's platform list; otherwise the tap is ignored.
     */
    private void openPlatform(List<HomeGame> items, int index) {
        if (items.size() > 0 && items.get(0).getPlatformsRsps() != null && items.get(0).getPlatformsRsps().size() > index) {
            openGameList(items.get(0).getTypeName(), items.get(0).getCode(), items.get(0).getPlatformsRsps().get(index).getCode());
        }
    }

    private void onSwipeRefresh() {
        refreshing = true;
        presenter.refreshList();
    }

    private void onRefreshIfIdle() {
        if (!refreshing) {
            refreshing = true;
            presenter.refreshList();
        }
    }

    /**
     * Returning true stops SwipeRefreshLayout from starting a pull. That happens when the app bar
     * has moved above the top (for example, y = -20) or when the content is scrolled down. The
     * drag layout is also snapped to its edge on every check while the float ad is enabled.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout swipe, View child) {
        if (hasFloatAd) {
            binding.dragLayout.snapToEdge();
        }
        return binding.appBar.getY() < 0 || binding.scrollContent.getScrollY() > 0;
    }

    private void onGiftTimer(Object unused) throws Exception {
        onGiftClick();
    }

    /**
     * Shows the promotion dialog as a tagless-container child with the big icon URL, which may
     * still be null if showNotice never supplied one.
     */
    private void showFloatAd(Object unused) throws Exception {
        PromotionDialogFragment dialog = new PromotionDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", maxIconUrl);
        dialog.setArguments(args);
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.add(dialog, "tg_float_advertisement_fragment");
        tx.commitAllowingStateLoss();
    }

    private void onLineSwitchTimer(Object unused) throws Exception {
        toggleLineSwitch();
    }

    private void showBalanceTimer(Object unused) throws Exception {
        showBalanceDialog();
    }

    /**
     * Clears the content panel and removes both child fragments in a single transaction. Nulling
     * the references makes showBanners and similar calls skip them until showHomeData creates new
     * ones.
     */
    @Override
    public void clearHistory() {
        binding.contentPanel.removeAllViews();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if (redEnvelopeFragment != null) {
            tx.remove(redEnvelopeFragment);
            redEnvelopeFragment = null;
        }
        if (bannerFragment != null) {
            tx.remove(bannerFragment);
            bannerFragment = null;
        }
        tx.commitAllowingStateLoss();
    }

    @Override
    public void showBanners(List<Essay> msgs) {
        // Notices are dropped silently when the gift fragment has not been created or has been
        // cleared.
        if (redEnvelopeFragment != null) {
            redEnvelopeFragment.showNotices(msgs);
        }
    }

    @Override
    public void openGame(String title, String type, String platform) {
        openGameList(title, type, platform);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showChatMessages(String keyword, List<RedPacketMessage2> items, String lang) {
        // The messages are copied into a new ArrayList for the dialog. Because this fragment is
        // its listener, finishing the dialog leads to onFinished and the charge-or-login check.
        RedPacketListDialog dialog = RedPacketListDialog.newInstance(keyword, new ArrayList<>(items), lang, "");
        dialog.setListener(this);
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        tx.setCustomAnimations(R.anim.dialog_expand, R.anim.dialog_collapse);
        tx.add(dialog, "tg_homepage_red_packet");
        tx.commitAllowingStateLoss();
    }

    /**
     * Shows the logged-out look: the balance and user name are cleared, the login and register
     * labels are shown and the footer is hidden.
     */
    @Override
    public void showNoData() {
        binding.labelOne.setText("");
        binding.labelTwo.setText("");
        ViewAnimator.setVisibleOrGone(binding.labelFive, true);
        ViewAnimator.setVisibleOrGone(binding.labelSix, true);
        ViewAnimator.setVisibleOrGone(binding.footerPanel, false);
    }

    @Override
    public void setLoadingMore(boolean flag) {
        // sideImage visibility is changed only when it differs from the requested flag.
        if (ViewAnimator.isVisible(binding.sideImage) != flag) {
            ViewAnimator.setVisibleOrGone(binding.sideImage, flag);
        }
        // The drag layout is hidden once neither floating image is visible. Nothing in this method
        // shows it again.
        if (ViewAnimator.isVisible(binding.sideImage) || ViewAnimator.isVisible(binding.thirdImage)) {
        } else {
            ViewAnimator.setVisibleOrGone(binding.dragLayout, false);
        }
    }

    @Override
    public void showCountdown(String keyword, long time) {
        // labelSeven gets the line name, and labelThree gets the period formatted by
        // TimeFormatter. The line dialog's chosen callback supplies both.
        binding.labelSeven.setText(keyword);
        binding.labelThree.setText(TimeFormatter.format(time, requireContext()));
    }

    @Override
    public void setButtonsEnabled(boolean active, boolean sideBtn) {
        if (listener != null) {
            listener.onPanelToggled(active, sideBtn);
        }
    }

    @Override
    public void showGames(List<LanguageEntity> list, int langIndex) {
    }

    /**
     * Posts a GameHallTab event with second argument 0 on failure and 1 on success. The first
     * argument is 1 in both cases.
     */
    @Override
    public void onResult(boolean success) {
        if (!success) {
            EventBus.getDefault().post(new GameHallTab(1, 0));
        } else {
            EventBus.getDefault().post(new GameHallTab(1, 1));
        }
    }

    /**
     * position is an adapter index, so it refers to presenter item position + 1. The single
     * argument is ignored; singleColumn alone decides which adapter to read. Positions beyond the
     * adapter's count do nothing.
     */
    @Override
    public void onGameItemClick(int position, boolean single) {
        if (!singleColumn) {
            if (gridAdapter != null && gridAdapter.getItemCount() > position) {
                openGameList(gridAdapter.getItem(position).getTypeName(), gridAdapter.getItem(position).getCode(), "");
            }
        } else if (listAdapter != null && listAdapter.getItemCount() > position) {
            openGameList(listAdapter.getItem(position).getTypeName(), listAdapter.getItem(position).getCode(), "");
        }
    }

    public void updateFloatAd(CheckedChangeEvent event) {
        // The float ad requires all three conditions: the event is checked, the gift mode is not
        // "0", and the presenter has a non-empty room id. That room id is then loaded as the image
        // source of thirdImage.
        hasFloatAd = event.isChecked() && !"0".equals(PrefKeys.giftMode.load(requireContext())) && !TextUtils.isEmpty(presenter.getRoomId());
        ViewAnimator.setVisibleOrGone(binding.thirdImage, hasFloatAd);
        if (hasFloatAd) {
            ImageLoader.loadImage(binding.thirdImage, presenter.getRoomId(), R.color.color_D1, requireContext());
        }
    }

    @Override
    public void showNotice(IconSet iconSet) {
        // A null icon set skips the loading, but the drag-layout visibility check below still
        // runs.
        if (iconSet != null) {
            if (!TextUtils.isEmpty(iconSet.getMinIcon())) {
                ImageLoader.loadImage(binding.sideImage, iconSet.getMinIcon(), R.color.color_D1, requireContext());
            }
            if (!TextUtils.isEmpty(iconSet.getMaxIcon())) {
                maxIconUrl = iconSet.getMaxIcon();
            }
        }
        if (ViewAnimator.isVisible(binding.sideImage) || ViewAnimator.isVisible(binding.thirdImage)) {
        } else {
            ViewAnimator.setVisibleOrGone(binding.dragLayout, false);
        }
    }

    @Override
    public SwipeRefreshPageBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeRefreshPageBinding.inflate(inflater, container, false);
    }

    @Override
    public void showDialog(String url, String link) {
        // thirdImage stays hidden unless the float ad is enabled and a link is present. A
        // non-empty URL is loaded even when the view stays hidden.
        ViewAnimator.setVisibleOrGone(binding.thirdImage, hasFloatAd && !TextUtils.isEmpty(link));
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(binding.thirdImage, url, R.color.color_D1, requireContext());
        }
    }

    public void updateGiftCount(GiftInfo info) {
        // A null info counts as zero gifts. The gift fragment is updated only while it is
        // attached, but the count is kept either way for the next showHomeData.
        availableGiftCount = info != null ? info.getAvailableGiftCount() : 0;
        if (redEnvelopeFragment != null && redEnvelopeFragment.isAdded()) {
            redEnvelopeFragment.updateGiftCount(info);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showUpdate(boolean force, String title, String url, String desc) {
        // The dialog is built on ActivityHolder's current activity when one exists, otherwise on
        // this fragment's activity.
        Activity ctx = requireActivity();
        if (ActivityHolder.getInstance().getActivity() != null) {
            ctx = ActivityHolder.getInstance().getActivity();
        }
        if (ctx == null) {
            return;
        }
        SimpleBetDialog dlg = new SimpleBetDialog(ctx);
        View v = View.inflate(ctx, R.layout.dialog_update, null);
        TextView titleLine = v.findViewById(R.id.title);
        LinearLayout holder = v.findViewById(R.id.list);
        TextView cancelBtn = v.findViewById(R.id.dialog_cancel);
        TextView okBtn = v.findViewById(R.id.dialog_ok);
        ProgressBar bar = v.findViewById(R.id.progressBar);
        ImageView defaultContent = v.findViewById(R.id.content2);
        Group vgContent = v.findViewById(R.id.contentVg);
        // DeviceUtils2.isVg decides which of the two content blocks is shown; exactly one of them
        // is visible.
        ViewAnimator.setVisibleOrGone(defaultContent, !DeviceUtils2.isVg(requireContext()));
        ViewAnimator.setVisibleOrGone(vgContent, DeviceUtils2.isVg(requireContext()));
        titleLine.setText(title);
        holder.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(desc)) {
            TextView tv = new TextView(ctx);
            tv.setLayoutParams(lp);
            // Literal backslash-n pairs in the description become real line breaks, so "a\\nb"
            // shows as two lines.
            tv.setText(desc.replace("\\n", "\n"));
            tv.setTextColor(ContextCompat.getColor(ctx, R.color.color_378));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            holder.addView(tv);
        }
        // A forced update cannot be cancelled and has no cancel button, and its OK button
        // downloads in place. An optional update lets the user cancel, and its OK button hands off
        // to the update service. Every button drops repeat taps that come within 1000 ms.
        if (force) {
            dlg.setCancelable(false);
            ViewAnimator.setVisibleOrGone(cancelBtn, false);
            ViewAnimator.setVisibleOrGone(bar, false);
            RxView.clicks(okBtn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> startDownload(bar, okBtn, url, o));
        } else {
            dlg.setCancelable(true);
            ViewAnimator.setVisibleOrGone(cancelBtn, true);
            ViewAnimator.setVisibleOrGone(bar, false);
            RxView.clicks(cancelBtn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> dismissDialog(dlg, o));
            RxView.clicks(okBtn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> startUpdate(title, url, dlg, o));
        }
        dlg.setView(v);
        dlg.setAccentColor(R.color.color_D1);
        dlg.show();
    }

    @Override
    public void showBets(String keyword, ArrayList<ChessPlatform> platforms) {
        // The listener is told true for a non-empty platform list and false for a null or empty
        // one. Nothing happens when no listener is set.
        if (platforms != null && platforms.size() > 0) {
            if (listener != null) {
                listener.onRedPacketStateChanged(true);
            }
        } else if (listener != null) {
            listener.onRedPacketStateChanged(false);
        }
    }

    @Override
    public void showHomeData(List<HomeBannerItem> banners, List<LotteryItem> lotteries, boolean active, boolean sideBtn, boolean enableRedEnvelope, String keyword, ArrayList<ChessPlatform> chessPlatforms, String lang, boolean isOpened) {
        // The live-menu button and its label follow sideBtn.
        ViewAnimator.setVisibleOrGone(binding.labelEight, sideBtn);
        ViewAnimator.setVisibleOrGone(binding.fifthImage, sideBtn);
        // A banner fragment is added only when banners is non-null, while a gift fragment is
        // always created with the stored gift count and isOpened. Both go into content_panel in
        // one transaction committed before bindGameTypes runs.
        FragmentTransaction tx = fragmentManager.beginTransaction();
        if (banners != null) {
            bannerFragment = BannerFragment2.newInstance(new ArrayList<>(banners));
            tx.add(R.id.content_panel, bannerFragment);
        }
        redEnvelopeFragment = HomePageFragment2.newInstance(false, false, null, availableGiftCount, isOpened);
        // The left action repeats checkChargeOrLogin's rules. The right action always opens the
        // envelope entrance, with no login check.
        redEnvelopeFragment.setListener(new HomePageFragment2.GiftActionListener() {
            @Override
            public void onLeftClick() {
                if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                    if (!PrefKeys.restrictedAccount.load(requireContext())) {
                        startActivityClassWithTransition(ChargeTypeActivity.class);
                    } else {
                        ToastUtils.showToast(R.string.prompt_cannot_recharge, requireContext());
                    }
                } else {
                    startActivityClassWithTransition(LoginActivity.class);
                }
            }

            @Override
            public void onRightClick() {
                startActivityClassWithTransition(EnvelopeEntranceActivity.class);
            }
        });
        tx.add(R.id.content_panel, redEnvelopeFragment);
        tx.commitAllowingStateLoss();
        // Reports the chess platform state to the host the same way showBets does.
        if (chessPlatforms != null && chessPlatforms.size() > 0) {
            if (listener != null) {
                listener.onRedPacketStateChanged(true);
            }
        } else if (listener != null) {
            listener.onRedPacketStateChanged(false);
        }
        bindGameTypes();
    }

    public void onWalletRefresh(LineChangedEvent event) {
        // Skips the update when the presenter or binding is missing, so an event that arrives
        // before initView does nothing.
        if (presenter != null && binding != null) {
            presenter.setTabEnabled(true, true);
        }
    }

    /**
     * Switches to the logged-in look, writes the name and balance, then logs out of the Rong
     * connection and resets the presenter's buttons, refreshing flag, tabs and error view.
     */
    public void onBalanceLoaded(UserProfile profile) {
        ViewAnimator.setVisibleOrGone(binding.labelFive, false);
        ViewAnimator.setVisibleOrGone(binding.labelSix, false);
        ViewAnimator.setVisibleOrGone(binding.footerPanel, true);
        binding.labelTwo.setText(PrefKeys.userName.load(requireContext()));
        FloatPref homeConfigData = PrefKeys.exchangeRate;
        // With a non-zero exchange rate on an isVg build, the balance shown is the stored balance,
        // not the profile's. For example, a stored "100" and a rate of 4 show the exchange symbol
        // followed by MoneyFormatter's rendering of 25. Both the stored string and
        // MoneyFormatter's output must parse as doubles here.
        if (homeConfigData.load(requireContext()) != 0 && DeviceUtils2.isVg(requireContext())) {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.exchangeCurrencySymbol.load(requireContext()), MoneyFormatter.format((Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))) / homeConfigData.load(requireContext())))));
        } else {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(profile.getBalance())));
        }
        RongConnectionManager.getInstance().logout();
        if (presenter != null) {
            presenter.updateButtons(false, false);
            presenter.setRefreshing(false);
            presenter.setTabEnabled(true, true);
            presenter.showNetworkError();
        }
    }

    /**
     * Returns the view to the logged-out look and pushes a zero gift count through
     * updateGiftCount, so the gift fragment also drops to zero.
     */
    public void resetBalance() {
        binding.labelOne.setText("");
        binding.labelTwo.setText("");
        ViewAnimator.setVisibleOrGone(binding.labelFive, true);
        ViewAnimator.setVisibleOrGone(binding.labelSix, true);
        ViewAnimator.setVisibleOrGone(binding.footerPanel, false);
        GiftInfo info = new GiftInfo();
        info.setAvailableGiftCount(0);
        updateGiftCount(info);
        RongConnectionManager.getInstance().logout();
        if (presenter != null) {
            presenter.setRefreshing(false);
            presenter.showNetworkError();
        }
    }

    public void notifyHomeVisible() {
        if (presenter != null) {
            presenter.showEmptyState();
        }
    }

    public void refreshBalanceText() {
        // Updates only while the footer is visible, which is the logged-in look set by
        // onBalanceLoaded or dismissDialog.
        if (ViewAnimator.isVisible(binding.footerPanel)) {
            FloatPref homeConfigData = PrefKeys.exchangeRate;
            if (homeConfigData.load(requireContext()) != 0 && DeviceUtils2.isVg(requireContext())) {
                binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.exchangeCurrencySymbol.load(requireContext()), MoneyFormatter.format((Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))) / homeConfigData.load(requireContext())))));
            } else {
                binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))));
            }
        }
    }

    public void onBalanceChange(BalanceEvent event) {
        FloatPref homeConfigData = PrefKeys.exchangeRate;
        // Only the plain-currency branch uses the event's balance. The exchange branch recomputes
        // from the stored balance pref.
        if (homeConfigData.load(requireContext()) != 0 && DeviceUtils2.isVg(requireContext())) {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.exchangeCurrencySymbol.load(requireContext()), MoneyFormatter.format((Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))) / homeConfigData.load(requireContext())))));
        } else {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(Double.parseDouble(event.getBalance()))));
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    public void setListener(HomePageListener l) {
        listener = l;
    }

    /**
     * A new picker is made on each call. The chosen amount is displayed with the same
     * exchange-rate rule as the footer, and firstImage is turned to 180° while the picker is open
     * and back on dismissal.
     */
    public void showBalanceDialog() {
        balanceFragment =  PlatformPickerDialogFragment.Companion.newInstance();
        balanceFragment.setListener(new PlatformPickerDialogFragment.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String label, double amount) {
                FloatPref homeConfigData = PrefKeys.exchangeRate;
                if (homeConfigData.load(requireContext()) != 0 && DeviceUtils2.isVg(requireContext())) {
                    // Here the picked amount is formatted, parsed back and divided by the rate. An
                    // amount of 50 with a rate of 2 displays 25.
                    binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.exchangeCurrencySymbol.load(requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(amount)) / homeConfigData.load(requireContext()))));
                } else {
                    binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(amount)));
                }
            }

            @Override
            public void onDismissed() {
                rotateIcon(HomePageFragment.this, 0);
            }
        });
        rotateIconTo(180);
        balanceFragment.show(getChildFragmentManager(), "balance_fragment");
    }

    @Override
    public void onFinished() {
        checkChargeOrLogin();
    }

    public void onFloatAdClosed() {
    }

    @Override
    public void hideLoading() {
        // Clearing the flag re-enables manual pulls. The binding null check allows this to be
        // called after the view is gone.
        refreshing = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRecommend(ArrayList<PrizeRankingItem> list) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showList(List<HomeGame> items) {
        // The argument is ignored; bindGameTypes reads the list from the presenter again.
        bindGameTypes();
    }

    @Override
    public void showBannerList(List<Essay> data) {
        // An announcement dialog is added only when there is at least one essay.
        if (data != null && data.size() > 0) {
            NewsFragment f = NewsFragment.newInstance();
            f.setNews(data);
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.add(f, "tg_homepage_announcement");
            tx.commitAllowingStateLoss();
        }
    }

    @Override
    public void showTip(String msg) {
        if (listener != null) {
            listener.onMessageReceived(msg);
        }
    }

    @Override
    public void setMenuVisibility(boolean active, boolean sideBtn, boolean enableRedEnvelope, boolean isOpened) {
        // Only isOpened and sideBtn change the UI here.
        if (redEnvelopeFragment != null && redEnvelopeFragment.isAdded()) {
            redEnvelopeFragment.setGiftViewsVisible(isOpened);
        }
        ViewAnimator.setVisibleOrGone(binding.labelEight, sideBtn);
        ViewAnimator.setVisibleOrGone(binding.fifthImage, sideBtn);
    }

    @Override
    public void dismissDialog() {
        // Uses the same logged-in footer as onBalanceLoaded but without a profile, so both
        // branches read the stored balance pref.
        ViewAnimator.setVisibleOrGone(binding.labelFive, false);
        ViewAnimator.setVisibleOrGone(binding.labelSix, false);
        ViewAnimator.setVisibleOrGone(binding.footerPanel, true);
        binding.labelTwo.setText(PrefKeys.userName.load(requireContext()));
        FloatPref homeConfigData = PrefKeys.exchangeRate;
        if (homeConfigData.load(requireContext()) != 0 && DeviceUtils2.isVg(requireContext())) {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.exchangeCurrencySymbol.load(requireContext()), MoneyFormatter.format((Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))) / homeConfigData.load(requireContext())))));
        } else {
            binding.labelOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(requireContext())))));
        }
    }

    @Override
    public void showHelpItems(ArrayList<NetworkLine> lines, int state) {
        // Each call builds a new line dialog and replaces the stored reference. A chosen line is
        // shown through showCountdown, a cleared list re-enables tabs with setTabEnabled(true,
        // false), and a stopped speed test closes the dialog. The arrow turns to 180° once the
        // dialog is added.
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        lineSwitchFragment = LineSelectDialogFragment.newInstance(lines, state);
        lineSwitchFragment.setListener(new LineSelectDialogFragment.LineSelectListener() {
            @Override
            public void onLineChosen(String name, long period) {
                showCountdown(name, period);
            }

            @Override
            public void onLineListCleared() {
                getPresenter(HomePageFragment.this).setTabEnabled(true, false);
            }

            @Override
            public void onSpeedTestStopped() {
                closeLineSwitch(HomePageFragment.this);
            }
        });
        tx.add(lineSwitchFragment, "home_line_switch");
        tx.commitAllowingStateLoss();
        rotateArrow(180);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The spacer's height is set to the status bar height so that the content starts below it.
        ViewGroup.LayoutParams lp = binding.statusBarSpace.getLayoutParams();
        lp.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBarSpace.setLayoutParams(lp);
        binding.labelFive.setOnClickListener(this);
        binding.labelSix.setOnClickListener(this);
        binding.floatImage.setOnClickListener(this);
        // The presenter must exist before initRecyclers, because that method posts a refresh that
        // calls it.
        presenter = new HomeListPresenterImpl(requireContext(), this);
        fragmentManager = getChildFragmentManager();
        binding.contentPanel.removeAllViews();
        initRecyclers();
        presenter.hideLoading();
        presenter.showNetworkError();
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};
        // Request code 22 must match onRequestPermissionsResult. When the permissions are already
        // granted, location starts immediately.
        if (!PermissionCheckUtil.checkPermissions(requireActivity(), perms)) {
            PermissionCheckUtil.requestPermissions(this, perms, 22);
        } else {
            startLocation();
        }
        // isVg builds never show the register label, which also skips the guide hook below.
        if (DeviceUtils2.isVg(requireContext())) {
            binding.labelSix.setVisibility(View.GONE);
        }
        if (!PrefKeys.guideShown.load(requireContext()) && ViewAnimator.isVisible(binding.labelSix)) {
            // A one-shot layout listener that removes itself before calling onFloatAdClosed, so it
            // runs only on the first layout pass after the guide check.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onFloatAdClosed();
                }
            });
        }
        // The initial float-ad state needs a gift mode other than "0" and the stored float-ad
        // flag. updateFloatAd may recompute it later.
        hasFloatAd = !"0".equals(PrefKeys.giftMode.load(requireContext())) && PrefKeys.floatAdEnabled.load(requireContext());
        ViewAnimator.setVisibleOrGone(binding.thirdImage, hasFloatAd);
        // The message icon is swapped when the default server address resource contains that
        // marker, unless DeviceUtils2.isVWhiteBlue is true.
        if (getString(R.string.default_server_address).contains("bybw.c") && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.secondImage.setImageResource(R.drawable.vg_pic_message_vx);
        }
        // Each stream drops repeat taps within one second. The gift image opens the gift flow, the
        // side image the promotion dialog, the separator the line switch, the footer the balance
        // picker, labelNine the layout toggle, the header image the first game type, and
        // fifthImage the live menu.
        RxView.clicks(binding.thirdImage).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> onGiftTimer(o));
        RxView.clicks(binding.sideImage).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> showFloatAd(o));
        RxView.clicks(binding.separatorTop).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> onLineSwitchTimer(o));
        RxView.clicks(binding.footerPanel).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> showBalanceTimer(o));
        RxView.clicks(binding.labelNine).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> toggleLayout(o));
        RxView.clicks(binding.headerBinding.image).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> openFirstGame(o));
        RxView.clicks(binding.fifthImage).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> openLiveMenu(o));
        presenter.showEmptyState();
        presenter.updateMenuVisibility(false, false, false, true);
        // The float image appears only when the white_theme resource is true. Its drawable comes
        // from the first DeviceUtils2 check that matches; isVx and isDf share a drawable, and the
        // fallback matches the golden one.
        if (getResources().getBoolean(R.bool.white_theme)) {
            ViewAnimator.setVisibleOrGone(binding.floatImage, true);
            if (DeviceUtils2.isVGolden(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hd_lottery_golden));
            } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hd_lottery_whiteblue));
            } else if (DeviceUtils2.isVx(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.vx_lottery_gold));
            } else if (DeviceUtils2.isDf(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.vx_lottery_gold));
            } else {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hd_lottery_golden));
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.floatImage, false);
        }
    }

    @Override
    public void showChatDetail(String url, ChatRoom room) {
        RoomLauncher.openChatRoom(requireActivity(), url, room);
    }

    @Override
    public void showChatReply(String url, ChatRoom room) {
        // Shows the room password dialog. Only onError opens the room; onSuccess does nothing.
        RoomLauncher.showCreateRoomDialog(getChildFragmentManager(), room.getRoomId(), room.getRoomName(), new PasswordDialogFragment.ResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                RoomLauncher.openChatRoom(requireActivity(), url, room);
            }
        });
    }

    @Override
    public void showChatNotice(String url, ChatRoom room) {
        // The room opens after access is granted, when the open level or room password is missing,
        // or after a correct password. A denied password level sends the room's Rong id to the
        // presenter instead. A denied level or a wrong password does nothing.
        RoomLauncher.checkRoomAccess(requireActivity(), getChildFragmentManager(), url, room, new ChatRoomMenuListener() {
            @Override
            public void onAccessGranted() {
                RoomLauncher.openChatRoom(requireActivity(), url, room);
            }

            @Override
            public void onPasswordLevelDenied() {
                presenter.sendMessage(room.getRyChatRoomId(), room);
            }

            @Override
            public void onOpenLevelMissing() {
                RoomLauncher.openChatRoom(requireActivity(), url, room);
            }

            @Override
            public void onRoomPasswordMissing() {
                RoomLauncher.openChatRoom(requireActivity(), url, room);
            }

            @Override
            public void onPasswordSuccess() {
                RoomLauncher.openChatRoom(requireActivity(), url, room);
            }

            @Override
            public void onLevelDenied() {
            }

            @Override
            public void onPasswordError() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 4 comes from the gift screen. White-blue and golden builds open LotteryActivity
        // directly, and every other build posts GameHallTab(1) for the host to handle.
        if (requestCode == 4) {
            if (!DeviceUtils2.isVWhiteBlue(requireContext()) && !DeviceUtils2.isVGolden(requireContext())) {
                EventBus.getDefault().post(new GameHallTab(1));
            } else {
                startActivityClassWithTransition(LotteryActivity.class);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.labelFive.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.labelSix.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.floatImage.getId()) {
            // The checks run in order and the first match wins. "tgdemoi18n" and "bydemo" must be
            // tested before "demo", because both contain "demo".
            if (requireContext().getString(R.string.default_server_address).contains("yanli")) {
                showFullStyleDialog(requireContext());
            } else if (requireContext().getString(R.string.active).contains("tgdemoi18n")) {
                showGenreDialog(requireContext());
            } else if (requireContext().getString(R.string.active).contains("bydemo")) {
                showLotteryDialog(requireContext());
            } else if (requireContext().getString(R.string.active).contains("demo")) {
                showBasicStyleDialog(requireContext());
            } else {
                showClassicStyleDialog(requireContext());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down the presenter, location updates and any started download before the base
        // class releases the view.
        presenter.onDestroy();
        stopLocation();
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
        }
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(TencentLocation loc, int code, String reason) {
        // Failed fixes keep listening. After the first successful fix, updates stop even when the
        // city is empty or "Unknown" and the label keeps its old text.
        if (code == TencentLocation.ERROR_OK) {
            if (!TextUtils.isEmpty(loc.getCity()) && !"Unknown".equals(loc.getCity())) {
                binding.labelFour.setText(loc.getCity());
            }
            stopLocation();
        }
    }

    public void onRelinkEvent(RelinkEvent event) {
        // After a reconnect, tabs, the error view and the empty state are reset and a refresh
        // starts. Setting refreshing blocks a duplicate manual pull during that load.
        if (presenter != null && binding != null) {
            presenter.setTabEnabled(true, true);
            presenter.showNetworkError();
            presenter.showEmptyState();
            refreshing = true;
            presenter.refreshList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] perms, @NonNull int[] results) {
        super.onRequestPermissionsResult(reqCode, perms, results);
        // Only the first result is checked, which belongs to ACCESS_COARSE_LOCATION in the
        // requested array.
        if (reqCode == 22 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    public void onStatusUpdate(String status, int count, String detail) {
    }

    @Override
    public void onLoginSuccess() {
        presenter.setTabEnabled(true, false);
        presenter.refreshList();
    }

    @Override
    public void showCharge(CurrencyRate rate) {
    }

    @Override
    public void setLoading(boolean flag) {
        // thirdImage visibility is changed only when it differs from the flag.
        if (ViewAnimator.isVisible(binding.thirdImage) != flag) {
            ViewAnimator.setVisibleOrGone(binding.thirdImage, flag);
        }
    }

    /**
     * Host callbacks supplied through setListener. Every call site in this fragment checks for a
     * null listener before calling it.
     */
    public interface HomePageListener {

        void onPanelToggled(boolean active, boolean sideBtn);

        void onUrlChanged(String url);

        void onMessageReceived(String msg);

        void onRedPacketStateChanged(boolean enabled);
    }
}
