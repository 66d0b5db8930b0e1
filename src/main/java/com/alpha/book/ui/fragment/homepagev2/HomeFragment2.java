/*
 * Runs the home screen. initView creates a presenter, and the presenter calls back through the
 * view methods here. Those methods either add or remove child fragments in the layout containers,
 * or pass events to the host through HomeCallback. A refreshing flag stops a second list load
 * while one is running. adEnabled controls the gift entry icon. downloadTaskId keeps the in-dialog
 * APK download to one task. initView must run first, because it sets the presenter and the cached
 * child fragment manager that most other methods use without a null check. The fragment also
 * requests location to show the city, and routes the login, register, charge, gift, line-switch,
 * balance and chat-room actions.
 */
package com.alpha.book.ui.fragment.homepagev2;

import app.binding.DetailPageBinding;

import app.helper.BrowserLauncher;
import helper.CountdownHelper;
import app.helper.ImageLoader;
import app.helper.RoomLauncher;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.base.ActivityHolder;
import app.base.PrefKeys;

import app.model.CheckedChangeEvent;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.LineChangedEvent;
import app.model.UserProfile;

import app.ui.BaseBindingFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alpha.book.R;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.book.ui.fragment.homePage.HomePagePresenter;
import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;
import com.alpha.common.ui.fragment.chat.RedPacketListDialog;
import com.alpha.common.ui.fragment.homePage.HomeDataView;
import com.alpha.common.ui.fragment.homePage.HomeMainView;
import com.alpha.common.ui.fragment.homePage.LineSelectDialogFragment;
import com.alpha.common.ui.fragment.homePage.NewsFragment;
import com.alpha.common.ui.fragment.homePage.NoticeBannerFragment;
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

import com.jakewharton.rxbinding2.view.RxView;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import app.event.RelinkEvent;
import org.greenrobot.eventbus.EventBus;
import storage.ImmersiveUtils;
import app.event.BalanceEvent;
import app.chat.listener.ChatRoomMenuListener;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import bet.UserBetFragment;

import dialog.SimpleBetDialog;

/**
 * Acts as the presenter's view, as the listener for the bet panel's retry, the red packet list and
 * location updates, and as the click handler for the header views.
 */
public class HomeFragment2 extends BaseBindingFragment<DetailPageBinding>
        implements HomeDataView, UserBetFragment.RetryListener, RedPacketListDialog.RedPacketListener,
        TencentLocationListener, View.OnClickListener {

    /**
     * Assigned in initView. Methods such as onRefreshTriggered, refreshHome and onDestroyView
     * dereference it directly, so they depend on initView having run.
     */
    HomeMainView homePresenter;

    /**
     * Panel added to announcement_layout by showHomeData. clearHistory removes it and sets it to
     * null, and showBanners skips it while it is null.
     */
    private HomepageFragment bannerFragment;

    /**
     * Created by showHomeData only when the banner list is non-null. It shares the
     * announcement_layout container with bannerFragment.
     */
    private NoticeBannerFragment announcementFragment;

    /**
     * Game panel that showHomeData adds to game_layout and clearHistory removes.
     */
    private HomeLotteryGameFragmentDF lotteryFragment;

    /**
     * Bet panel that onRefreshComplete adds to game_layout, with this fragment as its retry
     * listener.
     */
    private UserBetFragment redPacketFragment;

    /**
     * Non-null and added means the line-switch dialog is open. toggleLineSwitch reads it that way,
     * and removeLineSwitch sets it back to null.
     */
    private LineSelectDialogFragment lineSwitchFragment;

    /**
     * Set to true before each presenter refreshList started from here and cleared in hideLoading.
     * onRefreshListener checks it so that a swipe during a running load does not send a second
     * request.
     */
    private boolean refreshing           = false;
    /**
     * Read only when showHomeData creates the homepage panel, so a new count reaches that panel at
     * the next showHomeData call.
     */
    private int     giftCount            = 0;
    /**
     * Zero means no in-dialog download is running. startDownload stores the FileDownloader id
     * here, the listener's error callback resets it to zero, and onDestroyView pauses the task
     * when it is non-zero.
     */
    private int     downloadTaskId       = 0;
    /**
     * Cached in initView. showHomeData, clearHistory and onRefreshComplete build their
     * transactions from it.
     */
    private FragmentManager childFragmentManager;
    /**
     * Set by the host through setCallback. Every use is null-checked, so events raised before a
     * callback is set are dropped.
     */
    private HomeCallback    callback;
    /**
     * The max icon URL from showNotice. It becomes the "url" argument of the promotion dialog and
     * stays null until showNotice supplies a non-empty value.
     */
    private String  adUrl;
    /**
     * Computed from preferences in initView and again in onCheckedChanged. It decides whether the
     * gift icon (searchImage) shows and whether the drag view snaps during the pull-to-refresh
     * check.
     */
    private boolean adEnabled;

    /**
     * A new picker is created on each showBalanceDialog call.
     */
    PlatformPickerDialogFragment balanceFragment;

    /**
     * Builds the screen once the binding exists. setupRefreshLayout posts the first refresh, and
     * that posted call runs after this method returns, when homePresenter is already assigned. The
     * header buttons are wired with RxView.clicks and throttleFirst of one second, so only the
     * first tap in each one-second window passes: two taps 300 ms apart open a dialog once.
     * detailInfoShare, bannerView and infoLayout all lead to toggleLineSwitch, detailInfoSearch to
     * the gift flow, badgeImage to the promotion dialog, and bottomLayout to the balance picker.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {

        // Login, register and the float image are handled by onClick through their view ids.
        binding.titleFive.setOnClickListener(this);
        binding.titleSix.setOnClickListener(this);
        binding.detailInfoShare.setOnClickListener(this);
        binding.floatImage.setOnClickListener(this);
        // 顶部状态栏占位view
        ViewGroup.LayoutParams params = binding.detailViewShadow.getLayoutParams();
        // Makes the placeholder exactly as tall as the system status bar, so the content below
        // starts under it.
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.detailViewShadow.setLayoutParams(params);
        // Fragment管理器
        childFragmentManager = getChildFragmentManager();

        // Clears any tabs before data arrives. clearHistory does the same when the presenter
        // resets the page.
        binding.detailInfoTablayout.removeAllViews();

        // 设置下拉刷新样式
        setupRefreshLayout();

        // The presenter gets this fragment as its HomeDataView, so it reports results through the
        // overridden view methods below.
        homePresenter = new HomePagePresenter(requireContext(), this);

        homePresenter.hideLoading();
        homePresenter.showNetworkError();
        // 请求定位权限
        String[] permissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_NETWORK_STATE};
        // Request code 22 is matched in onRequestPermissionsResult. When the permissions are
        // already held, location updates start immediately.
        if (!PermissionCheckUtil.checkPermissions(requireActivity(), permissions)) {
            PermissionCheckUtil.requestPermissions(this, permissions, 22);
        } else {
            // 获取定位数据
            startLocationUpdates();
        }

        // Runs only while the guide flag is unset and the register button is visible. It waits for
        // the first global layout pass so that view sizes are known.
        if (!PrefKeys.guideShown.load(requireContext()) && ViewAnimator.isVisible(binding.titleSix)) {
            requireActivity().getWindow().getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself before calling onLayoutReady. Without
                            // this, every later layout pass would call onLayoutReady again.
                            requireActivity().getWindow().getDecorView()
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);

                            onLayoutReady();
                        }
                    });
        }

        // 礼包入口显示
        adEnabled = !"0".equals(PrefKeys.giftType.load(requireContext())) && PrefKeys.giftEnabled.load(requireContext());
        // The gift entry shows when the stored gift type is not "0" and the gift feature flag is
        // true.
        ViewAnimator.setVisibleOrGone(binding.searchImage, adEnabled);

        // 线路切换
        RxView.clicks(binding.detailInfoShare).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onHomeArrowClick(v));

        // 线路切换箭头
        RxView.clicks(binding.bannerView).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onSwitchArrowClick(v));

        // 礼包入口点击
        RxView.clicks(binding.detailInfoSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onGiftTap(v));

        //广告跳转广告页
        RxView.clicks(binding.badgeImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> showAdvertisement(v));

        // 线路切换
        RxView.clicks(binding.infoLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onTopArrowClick(v));

        // 余额点击
        RxView.clicks(binding.bottomLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onBalanceTap(v));


        // 默认显示列表为空状态
        homePresenter.showEmptyState();

        // 隐藏菜单
        homePresenter.updateMenuVisibility(false, false, false, ViewAnimator.isVisible(binding.infoLayout));

        // The hasFloat resource decides whether the float image shows. The isDf branch and the
        // fallback branch load the same drawable.
        if (getResources().getBoolean(R.bool.hasFloat)) {
            ViewAnimator.setVisibleOrGone(binding.floatImage, true);
            if (DeviceUtils2.isVGolden(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.hftag));
            } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.dflogotag));
            } else if (DeviceUtils2.isDf(requireContext())) {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.zxtag));
            } else {
                binding.floatImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.zxtag));
            }
        } else
            ViewAnimator.setVisibleOrGone(binding.floatImage, false);

        // The share icon is swapped only when the agreement URL resource contains that substring
        // and the isVWhiteBlue check is false.
        if (requireContext().getString(R.string.register_agreement_url).contains("bybw.c"))
            if (!DeviceUtils2.isVWhiteBlue(requireContext()))
                binding.detailInfoShare.setImageResource(R.mipmap.bybw_share);
    }

    /**
     * Request level 3 is passed to the location request, and results arrive in onLocationChanged.
     * Updates stop after the first successful fix.
     */
    private void startLocationUpdates() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        TencentLocationManager.getInstance(requireContext()).requestLocationUpdates(request, this);
    }

    /**
     * The spinner uses the theme color. The first load is posted rather than called directly, so
     * it runs after initView has created the presenter.
     */
    private void setupRefreshLayout() {
        binding.refreshLayout.setColorSchemeColors(BrowserLauncher.getThemeColor(requireActivity()));
        binding.refreshLayout.post(this::onRefreshTriggered);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshListener);
        // The scroll-up callback returns true while the app bar is collapsed (its Y below 0) or
        // the scroll view is scrolled down. In that case the pull gesture scrolls the content
        // instead of refreshing. For example, an app bar at Y = -40 blocks the refresh. The check
        // also snaps the drag view to its edge whenever adEnabled is set.
        binding.refreshLayout.setOnChildScrollUpCallback(this::canChildScrollUp);
    }

    /**
     * Used for the initial posted load and sets the flag without checking it first.
     */
    private void onRefreshTriggered() {
        refreshing = true;
        homePresenter.refreshList();
    }

    /**
     * Swipe handler. It ignores the gesture while a load is already in flight, and hideLoading
     * clears the flag when the load ends.
     */
    private void onRefreshListener() {
        if (!refreshing) {
            refreshing = true;
            homePresenter.refreshList();
        }
    }


    /**
     * 滑动事件
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // 广告
        if (adEnabled)
            binding.detailDragView.snapToEdge();

        // 触发下拉刷新
        return (binding.appBar.getY() < 0) || binding.myScrollView.getScrollY() > 0;
    }


    /**
     * Host-side listener. onLoadingChanged receives whether the platform list has entries, not a
     * refresh state.
     */
    public interface HomeCallback {
        void onScrollStateChanged(boolean available, boolean highlight);

        void onLoadingChanged(boolean refreshing);

        void onVisibilityChanged(boolean visible);

        void onUrlChanged(String url);

        void onTitleChanged(String title);
    }

    /**
     * May be called at any time. Events raised before this call are not replayed.
     */
    public void setCallback(HomeCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds up to three panels in one transaction. The announcement and homepage panels both go
     * into announcement_layout in that order, and the game panel goes into game_layout.
     * clearHistory removes them before the presenter supplies a new batch.
     */
    @Override
    public void showHomeData(List<HomeBannerItem> adBeans, List<LotteryItem> lotterys, boolean redpacketVisible, boolean chessVisible, boolean lotteryVisible, String firstPlatform, ArrayList<ChessPlatform> platforms, String lotteryData, boolean balanceVisible) {

        // A single commit makes all the adds take effect together.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // 公告
        if (adBeans != null) {
            // Copies the list, so later changes to the presenter's list do not reach the panel.
            announcementFragment = NoticeBannerFragment.newInstance(new ArrayList<>(adBeans));
            transaction.add(R.id.announcement_layout, announcementFragment);
        }

        // 游戏首页
        bannerFragment = HomepageFragment.newInstance(redpacketVisible, lotteryVisible, giftCount, balanceVisible);
        // Registers an empty callback, so no panel events are handled here.
        bannerFragment.setCallback(new HomepageFragment.Callback() {
        });
        transaction.add(R.id.announcement_layout, bannerFragment);
        // 没有游戏数据时使用默认数据
        if (TextUtils.isEmpty(lotteryData)) {
            // An empty or null game string falls back to the bundled default data.
            lotteryData = BrowserLauncher.getDefaultGameData(requireContext());
            Log.e("DFFragment", "gameDataStr null");
        }
        lotteryFragment = HomeLotteryGameFragmentDF.Factory.newInstance(lotteryData);
        // 游戏对接
        transaction.add(R.id.game_layout, lotteryFragment);

        // commitAllowingStateLoss lets the commit proceed even after the activity has saved its
        // state. The cost is that the change may be missing after a restore.
        transaction.commitAllowingStateLoss();

        // A non-null, non-empty platform list reports true; a null or empty list reports false.
        if (platforms != null && platforms.size() > 0) {
            if (callback != null) {
                callback.onLoadingChanged(true);
            }
        } else {
            if (callback != null) {
                callback.onLoadingChanged(false);
            }
        }
    }

    /**
     * Uses the same mapping as showHomeData: a non-empty list reports true, and null or empty
     * reports false.
     */
    @Override
    public void showBets(String s, ArrayList<ChessPlatform> info) {
        if (info != null && info.size() > 0) {
            if (callback != null) {
                callback.onLoadingChanged(true);
            }
        } else {
            if (callback != null) {
                callback.onLoadingChanged(false);
            }
        }
    }

    @Override
    public void showRetry() {

    }

    /**
     * Listener completion is routed to the charge flow, which first checks login and trial status.
     */
    @Override
    public void onFinished() {
        onChargeClick();
    }

    @Override
    public void showRecommend(ArrayList<PrizeRankingItem> recommends) {

    }

    @Override
    public void showGames(List<LanguageEntity> languages, int index) {

    }

    /**
     * Clearing the flag lets the next swipe refresh again. The binding check covers calls that
     * arrive after the view is gone.
     */
    @Override
    public void hideLoading() {
        refreshing = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showContent() {

    }

    /**
     * Adds the news fragment by tag with no container, and only for a non-empty list.
     */
    @Override
    public void showBannerList(List<Essay> adBeans) {
        // 公告信息
        if (adBeans != null && adBeans.size() > 0) {
            NewsFragment mNewsFragment = NewsFragment.newInstance();
            mNewsFragment.setNews(adBeans);
            // 公告详情
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // This tag identifies the news fragment within the child manager.
            transaction.add(mNewsFragment, "tg_homepage_announcement");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Forwards the notices to whichever of the two panels currently exist.
     */
    @Override
    public void showBanners(List<Essay> notices) {
        if (bannerFragment != null) {
            bannerFragment.showNotices(notices);
        }
        if (announcementFragment != null) {
            announcementFragment.showNotices(notices);
        }
    }

    /**
     * The tip text reaches the host as a title change.
     */
    @Override
    public void showTip(String tip) {
        if (callback != null) {
            callback.onTitleChanged(tip);
        }
    }

    /**
     * Only the share flag is forwarded; the sound, help-center and icon flags are not used here.
     */
    @Override
    public void setMenuVisibility(boolean sound, boolean share, boolean helpCenter, boolean icon) {
        if (callback != null) {
            callback.onVisibilityChanged(share);
        }
    }

    /**
     * messages must be non-null, because the ArrayList copy constructor throws on null. The fourth
     * argument is passed as an empty string.
     */
    @Override
    public void showChatMessages(String title, List<RedPacketMessage2> messages, String url) {
        // This fragment receives the dialog's results through RedPacketListener.
        RedPacketListDialog dialog = RedPacketListDialog.newInstance(title, new ArrayList<>(messages), url, "");
        dialog.setListener(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The zoom animations apply to this add.
        transaction.setCustomAnimations(R.anim.zoom_in, R.anim.zoom_out);
        transaction.add(dialog, "tg_homepage_red_packet");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts the stored account name in titleTwo and whatever getAvatarUrl returns in titleOne.
     */
    @Override
    public void dismissDialog() {
        // The account name comes from preferences, not from the presenter.
        binding.titleTwo.setText(PrefKeys.account.load(requireContext()));
        binding.titleOne.setText(homePresenter.getAvatarUrl());
    }

    /**
     * info must be non-null, since its balance is read directly. titleOne becomes the stored
     * currency symbol followed by the MoneyFormatter output for that balance. The chat connection
     * is then logged out before the presenter state is updated.
     */
    public void updateBalanceView(UserProfile info) {
        // 用户账号
        binding.titleTwo.setText(PrefKeys.account.load(requireContext()));
        // 账户余额
        binding.titleOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(info.getBalance())));

        // 退出聊天服务器
        RongConnectionManager.getInstance().logout();

        // The presenter may not exist yet if this is called before initView.
        if (homePresenter != null) {
            homePresenter.updateButtons(false, false);
            homePresenter.setRefreshing(false);

            // The first argument passes whether infoLayout is visible at the moment of the call.
            homePresenter.setTabEnabled(ViewAnimator.isVisible(binding.infoLayout), true);
            homePresenter.showNetworkError();
        }
    }

    /**
     * The event itself is not read; any line change re-enables the tab.
     */
    public void onLineChanged(LineChangedEvent event) {
        if (homePresenter != null) {
            homePresenter.setTabEnabled(ViewAnimator.isVisible(binding.infoLayout), true);
        }
    }

    /**
     * Blanks both header texts when there is no data.
     */
    @Override
    public void showNoData() {
        binding.titleOne.setText("");
        binding.titleTwo.setText("");
    }

    /**
     * Logged-out state: clears both texts and zeroes the gift count. The chat connection is logged
     * out the same way as in updateBalanceView.
     */
    public void resetBalanceView() {
        binding.titleOne.setText("");
        binding.titleTwo.setText("");
        // 清空礼金
        GiftInfo info = new GiftInfo();
        // A fresh GiftInfo with zero count passes through the same path as server data.
        info.setAvailableGiftCount(0);
        updateGiftCount(info);
        // 退出聊天服务器
        RongConnectionManager.getInstance().logout();
        // Skipped if the presenter was never created.
        if (homePresenter != null) {
            homePresenter.setRefreshing(false);
            // 显示网络错误
            homePresenter.showNetworkError();
        }
    }

    /**
     * A null info is treated as zero gifts. The stored count takes effect on the next
     * showHomeData.
     */
    public void updateGiftCount(GiftInfo info) {
        this.giftCount = (info != null) ? info.getAvailableGiftCount() : 0;
        if (bannerFragment != null) {
            bannerFragment.isAdded();
        }
    }

    /**
     * Null-safe wrapper so callers outside the view lifecycle can reset the empty state.
     */
    public void refreshEmptyState() {
        if (homePresenter != null) {
            homePresenter.showEmptyState();
        }
    }

    /**
     * badgeImage visibility changes only when the requested state differs from the current one.
     */
    @Override
    public void setLoadingMore(boolean visible) {
        if (ViewAnimator.isVisible(binding.badgeImage) != visible)
            ViewAnimator.setVisibleOrGone(binding.badgeImage, visible);
    }

    /**
     * false posts GameHallTab(1, 0) and true posts GameHallTab(1, 1) on the default EventBus.
     */
    @Override
    public void onResult(boolean selected) {
        if (!selected) {
            EventBus.getDefault().post(new GameHallTab(1, 0));
        } else {
            EventBus.getDefault().post(new GameHallTab(1, 1));
        }
    }

    /**
     * The min icon is loaded into badgeImage, and the max icon URL is kept for showAdvertisement.
     * An empty value leaves the previous image or URL as it was.
     */
    @Override
    public void showNotice(IconSet icons) {
        if (icons != null) {
            if (!TextUtils.isEmpty(icons.getMinIcon())) {
                ImageLoader.loadImage(binding.badgeImage, icons.getMinIcon(), R.color.transparent, requireContext());
            }
            if (!TextUtils.isEmpty(icons.getMaxIcon())) {
                adUrl = icons.getMaxIcon();
            }
        }
    }

    /**
     * The gift icon shows only when adEnabled is true and the link is non-empty. The image is
     * still loaded when the icon is hidden.
     */
    @Override
    public void showDialog(String iconUrl, String link) {
        if (adEnabled && !TextUtils.isEmpty(link)) {
            ViewAnimator.setVisibleOrGone(binding.searchImage, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.searchImage, false);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadImage(binding.searchImage, iconUrl, R.color.transparent, requireContext());
        }
    }

    /**
     * Changes searchImage visibility only when it differs from the requested state.
     */
    @Override
    public void setLoading(boolean visible) {
        if (ViewAnimator.isVisible(binding.searchImage) != visible)
            ViewAnimator.setVisibleOrGone(binding.searchImage, visible);
    }

    /**
     * Prefers the activity held by ActivityHolder and falls back to this fragment's activity. A
     * forced update downloads inside the dialog with a progress bar. An optional update offers a
     * cancel button and hands the download to AppUpdateService.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showUpdate(boolean forceUpdate, String message, String apkUrl, String notes) {
        Activity mActivity = requireActivity();
        if (ActivityHolder.getInstance().getActivity() != null)
            mActivity = ActivityHolder.getInstance().getActivity();

        if (mActivity == null)
            return;

        SimpleBetDialog builder = new SimpleBetDialog(mActivity);
        // 版本信息
        View layout = View.inflate(mActivity, R.layout.dialog_version_betdialog_two, null);
        TextView messageView = layout.findViewById(R.id.msg);
        LinearLayout notesView = layout.findViewById(R.id.layout_msg);
        TextView updateView = layout.findViewById(R.id.update);
        TextView confirmView = layout.findViewById(R.id.confirm);
        ProgressBar progressView = layout.findViewById(R.id.progress);
        // 版本号信息
        messageView.setText(message);
        // 版本内容信息
        notesView.removeAllViews();

        // 设置显示布局
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(notes)) {
            TextView notesTxt = new TextView(mActivity);
            notesTxt.setLayoutParams(p);
            // Turns literal backslash-n pairs from the server into real line breaks, so a\nb shows
            // on two lines.
            notesTxt.setText(notes.replace("\\n", "\n"));
            notesTxt.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4a));
            notesTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            notesView.addView(notesTxt);
        }
        // Forced update: the dialog cannot be cancelled and only confirm remains, which starts the
        // in-dialog download.
        if (forceUpdate) {
            builder.setCancelable(false);
            ViewAnimator.setVisibleOrGone(updateView, false);
            ViewAnimator.setVisibleOrGone(progressView, false);
            // throttleFirst of 1000 ms drops repeated taps within a second; startDownload also
            // guards against a second task.
            RxView.clicks(confirmView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> startDownload(progressView, confirmView, apkUrl, v));
        } else {
            // Optional update: the update button closes the dialog.
            builder.setCancelable(true);
            ViewAnimator.setVisibleOrGone(updateView, true);
            ViewAnimator.setVisibleOrGone(progressView, false);
            // Closes the dialog without downloading.
            RxView.clicks(updateView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> dismissUpdateDialog(builder, v));
            // Confirm passes the message and URL to AppUpdateService and then closes the dialog.
            RxView.clicks(confirmView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> downloadUpdate(message, apkUrl, builder, v));
        }

        builder.setContentView(layout);
        builder.setBackground(R.color.transparent);
        builder.show();
    }

    /**
     * Starts a download only while downloadTaskId is zero, so extra taps while one is running do
     * nothing. The error callback resets the id to allow a retry.
     */
    private void startDownload(ProgressBar progressView, TextView confirmView, String apkUrl, Object v) throws Exception {
        // 开始下载
        if (downloadTaskId == 0) {
            // The target path is shared with the listener, which reports it on completion.
            String savePath = ImmersiveUtils.getDownloadPath(requireActivity());
            progressView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            // setForceReDownload(true) downloads again even if a file already exists at the path,
            // and setCallbackProgressTimes(5) bounds how many progress callbacks arrive. The
            // returned id is what onDestroyView pauses.
            downloadTaskId = FileDownloader.getImpl().create(apkUrl).setForceReDownload(true).setPath(savePath).setCallbackProgressTimes(5).setListener(new DownloadTaskListener(HomeFragment2.this, progressView, savePath)).start();
        }
    }

    /**
     * Static because it only needs the dialog passed in.
     */
    private static void dismissUpdateDialog(SimpleBetDialog builder, Object v) throws Exception {
        builder.dismiss();
    }

    /**
     * Uses the ActivityHolder activity as context when one is present, otherwise this fragment's
     * context.
     */
    private void downloadUpdate(String message, String apkUrl, SimpleBetDialog builder, Object v) throws Exception {
        // 启动APK下载
        AppUpdateService.startUpdateService(ActivityHolder.getInstance().getActivity() != null ? ActivityHolder.getInstance().getActivity() : requireContext(), message, apkUrl);
        // The dialog closes right after the hand-off.
        builder.dismiss();
    }

    /**
     * Builds a new line dialog from the list and the selected index. The arrow turns to 180
     * degrees while the dialog is open, and removeLineSwitch turns it back to 0.
     */
    @Override
    public void showHelpItems(ArrayList<NetworkLine> helpItems, int currentIndex) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        lineSwitchFragment = LineSelectDialogFragment.newInstance(helpItems, currentIndex);
        // Maps the dialog's events onto the countdown view, the presenter tab state and closing
        // the dialog.
        lineSwitchFragment.setListener(new LineSelectDialogFragment.LineSelectListener() {
            @Override
            public void onLineChosen(String line, long currentTime) {
                showCountdown(line, currentTime);
            }

            @Override
            public void onLineListCleared() {
                // Unlike onLineChanged, this passes false as the second argument.
                homePresenter.setTabEnabled(ViewAnimator.isVisible(binding.infoLayout), false);
            }

            @Override
            public void onSpeedTestStopped() {
                // A stopped speed test closes the dialog and resets the arrow.
                removeLineSwitch();
            }
        });
        // 线路切换
        transaction.add(lineSwitchFragment, "home_line_switch");
        // Added by tag with no container; removeLineSwitch later removes it.
        transaction.commitAllowingStateLoss();

        // 旋转箭头
        rotateLineSwitchArrow(180);
    }

    /**
     * Empties the tab layout and removes all four panels in one transaction. Each field is set to
     * null so that showBanners and the other checks skip the panels that are gone.
     */
    @Override
    public void clearHistory() {
        // 清空游戏
        binding.detailInfoTablayout.removeAllViews();
        // 清空数据
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Each removal is guarded, so a panel that was never added is skipped.
        if (bannerFragment != null) {
            transaction.remove(bannerFragment);
            bannerFragment = null;
        }
        // 清空公告
        if (announcementFragment != null) {
            transaction.remove(announcementFragment);
            announcementFragment = null;
        }
        if (redPacketFragment != null) {
            transaction.remove(redPacketFragment);
            redPacketFragment = null;
        }
        if (lotteryFragment != null) {
            transaction.remove(lotteryFragment);
            lotteryFragment = null;
        }
        // One commit applies every removal together.
        transaction.commitAllowingStateLoss();
    }

    /**
     * CountdownHelper returns the color at index 0 and the progress at index 1. The delay string
     * is not read.
     */
    @Override
    public void showCountdown(String delay, long timeStamp) {
        // Reads index 0 as the color and index 1 as the progress.
        int[] result = CountdownHelper.calculate(timeStamp);
        binding.bannerView.setProgressColor(result[0]);
        binding.bannerView.setProgress(result[1]);
    }

    @Override
    public void showCharge(CurrencyRate currExchangeRateInfo) {

    }

    /**
     * Shows the event's balance after the currency symbol without MoneyFormatter, unlike
     * updateBalanceView and the balance picker.
     */
    public void onBalanceChange(BalanceEvent event) {
        // 显示用户余额
        binding.titleOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), event.getBalance()));
    }

    /**
     * Updates titleOne only while the balance row (bottomLayout) is visible.
     */
    public void refreshTitle() {
        if (ViewAnimator.isVisible(binding.bottomLayout)) {
            binding.titleOne.setText(homePresenter.getAvatarUrl());
        }
    }

    /**
     * Forwards the page-up and page-down states to the host as onScrollStateChanged.
     */
    @Override
    public void setButtonsEnabled(boolean pageUpEanbled, boolean pageDownEnabled) {
        if (callback != null) {
            callback.onScrollStateChanged(pageUpEanbled, pageDownEnabled);
        }
    }

    /**
     * Opens the balance picker and turns its arrow to 180 degrees. Dismissing the picker turns it
     * back to 0.
     */
    public void showBalanceDialog() {
        // 余额选择
        balanceFragment = PlatformPickerDialogFragment.Companion.newInstance();
        // A chosen platform balance replaces titleOne, formatted the same way as in
        // updateBalanceView.
        balanceFragment.setListener(new PlatformPickerDialogFragment.OnPlatformSelectedListener() {
            @Override
            public void onDismissed() {
                // 旋转箭头
                rotateBalanceArrow(0);
            }

            @Override
            public void onPlatformSelected(String name, double balance) {
                // 显示用户余额
                binding.titleOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(balance)));
            }
        });
        // 旋转箭头
        rotateBalanceArrow(180);
        // Shown through the child manager under the tag balance_fragment.
        balanceFragment.show(getChildFragmentManager(), "balance_fragment");
    }

    /**
     * Removes the dialog only if it is still added, but always clears the field and resets the
     * arrow. Later toggles therefore read the dialog as closed.
     */
    private void removeLineSwitch() {
        // isAdded avoids removing a fragment that was already removed or never committed.
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(lineSwitchFragment);
            transaction.commitAllowingStateLoss();
        }
        this.lineSwitchFragment = null;
        // 旋转箭头
        rotateLineSwitchArrow(0);
    }

    /**
     * Status updates are not handled here.
     */
    @Override
    public void onStatusUpdate(String token, int player, String login) {

    }

    /**
     * Opens the room with no access checks.
     */
    @Override
    public void showChatDetail(String tag, ChatRoom info) {
        RoomLauncher.openChatRoom(requireActivity(), tag, info);
    }

    /**
     * Shows the password dialog for the room. The room opens on onError, and onSuccess does
     * nothing.
     */
    @Override
    public void showChatReply(String tag, ChatRoom info) {

        RoomLauncher.showCreateRoomDialog(getChildFragmentManager(), info.getRoomId(), info.getRoomName(), new PasswordDialogFragment.ResultListener() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                RoomLauncher.openChatRoom(requireActivity(), tag, info);
            }
        });
    }

    @Override
    public void showChatNotice(String tag, ChatRoom info) {

        // The granted, password-success, missing-password and missing-level outcomes all open the
        // room. A password-level denial sends a message through the presenter, and the remaining
        // outcomes do nothing.
        RoomLauncher.checkRoomAccess(requireActivity(), getChildFragmentManager(), tag, info, new ChatRoomMenuListener() {

            @Override
            public void onPasswordError() {

            }

            @Override
            public void onAccessGranted() {
                RoomLauncher.openChatRoom(requireActivity(), tag, info);
            }

            @Override
            public void onPasswordSuccess() {
                RoomLauncher.openChatRoom(requireActivity(), tag, info);
            }

            @Override
            public void onRoomPasswordMissing() {
                RoomLauncher.openChatRoom(requireActivity(), tag, info);
            }

            @Override
            public void onOpenLevelMissing() {
                RoomLauncher.openChatRoom(requireActivity(), tag, info);
            }

            @Override
            public void onPasswordLevelDenied() {
                // Uses the room's chat id together with the room object.
                homePresenter.sendMessage(info.getRyChatRoomId(), info);
            }

            @Override
            public void onLevelDenied() {

            }
        });
    }

    /**
     * Called once from the layout listener in initView when the guide has not been shown; the body
     * is empty.
     */
    public void onLayoutReady() {

    }

    /**
     * Adds the bet panel to game_layout with the presenter's session id, or an empty id when there
     * is no presenter.
     */
    @Override
    public void onRefreshComplete() {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The null check lets this run before the presenter exists.
        redPacketFragment = UserBetFragment.newInstance((homePresenter != null) ? homePresenter.getSessionId() : "");
        redPacketFragment.setRetryListener(this);
        transaction.add(R.id.game_layout, redPacketFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only RESULT_OK results are handled. Request code 4 is the gift activity started in
     * onGiftClick, and it posts GameHallTab(1) on return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 4:
                EventBus.getDefault().post(new GameHallTab(1));
                break;
        }
    }

    /**
     * One of three throttled entry points that all lead to toggleLineSwitch.
     */
    private void onTopArrowClick(Object v) throws Exception {
        // 线路切换
        toggleLineSwitch();
    }

    /**
     * Closes the line dialog when it is showing. Otherwise it asks the presenter, with infoLayout
     * visibility; the dialog itself is added later in showHelpItems.
     */
    private void toggleLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            removeLineSwitch();
        } else {
            homePresenter.setBannerVisible(ViewAnimator.isVisible(binding.infoLayout));
        }
    }

    /**
     * Sets an absolute rotation: 180 while the picker is open and 0 after it closes.
     */
    private void rotateBalanceArrow(int degrees) {
        binding.detailInfoBack.animate().rotation(degrees);
    }

    /**
     * Throttled entry to the balance picker.
     */
    private void onBalanceTap(Object v) throws Exception {
        showBalanceDialog();
    }

    /**
     * Throttled entry to the gift flow.
     */
    private void onGiftTap(Object v) throws Exception {
        onGiftClick();
    }

    //广告跳转广告页
    private void showAdvertisement(Object v) throws Exception {
        // adUrl is null until showNotice has received a max icon.
        Fragment fragment = new PromotionDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads this URL from its arguments.
        bundle.putString("url", adUrl);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, "tg_float_advertisement_fragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets an absolute rotation on the line-switch arrow: 180 while the dialog is open and 0 after
     * removal.
     */
    private void rotateLineSwitchArrow(float degrees) {
        binding.detailInfoMore.animate().rotation(degrees);
    }

    /**
     * Arrow entry point; it behaves the same as a tap on the top row.
     */
    private void onSwitchArrowClick(Object v) throws Exception {
        // 线路切换
        toggleLineSwitch();
    }

    /**
     * The header icon entry point; same toggle.
     */
    private void onHomeArrowClick(Object v) throws Exception {
        // 线路切换
        toggleLineSwitch();
    }

    /**
     * Re-derives adEnabled. The icon shows only when the event is checked, the gift type is not
     * "0" and the presenter's room id is non-empty, and the image is then loaded from that room id
     * value.
     */
    public void onCheckedChanged(CheckedChangeEvent event) {
        adEnabled = event.isChecked() && !"0".equals(PrefKeys.giftType.load(requireContext())) && !TextUtils.isEmpty(homePresenter.getRoomId());
        ViewAnimator.setVisibleOrGone(binding.searchImage, adEnabled);
        // 获取广告图片
        if (adEnabled)
            ImageLoader.loadImage(binding.searchImage, homePresenter.getRoomId(), R.color.transparent, requireContext());
    }

    /**
     * Only request code 22 starts updates, and only the first grant result (coarse location) is
     * checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * A zero error code means success. The city is written unless it is empty or "Unknown".
     * Updates stop after the first success even when the city is unusable, while failures leave
     * updates running.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == 0) {
            if (!TextUtils.isEmpty(location.getCity()) && !"Unknown".equals(location.getCity())) {
                binding.titleFour.setText(location.getCity());
            }
            stopLocationUpdates();
        }
    }

    /**
     * Also called from onDestroyView, so updates do not outlive the view.
     */
    private void stopLocationUpdates() {
        TencentLocationManager.getInstance(requireContext()).removeUpdates(this);
    }

    /**
     * After a reconnect: re-enables the tab, resets the error and empty states, then reloads with
     * refreshing set so swipes wait for hideLoading.
     */
    public void onRelinkEvent(RelinkEvent relinkEvent) {
        if (homePresenter != null) {
            homePresenter.setTabEnabled(ViewAnimator.isVisible(binding.infoLayout), true);
            homePresenter.showNetworkError();
            homePresenter.showEmptyState();
            // Set before refreshList so a swipe during the reload is ignored.
            refreshing = true;
            homePresenter.refreshList();
        }
    }

    /**
     * Disables the tab through the second argument, then reloads. Unlike onRefreshTriggered, it
     * leaves the refreshing flag as it is.
     */
    @Override
    public void refreshHome() {
        homePresenter.setTabEnabled(ViewAnimator.isVisible(binding.infoLayout), false);
        homePresenter.refreshList();
    }

    /**
     * Cleanup order: presenter, location updates, pause of an active download, downloader service
     * unbind, then the superclass.
     */
    @Override
    public void onDestroyView() {
        homePresenter.onDestroy();
        // 关闭定位
        stopLocationUpdates();
        // 取消任务
        if (downloadTaskId != 0)
            FileDownloader.getImpl().pause(downloadTaskId);
        // Unbinds whether or not a download was started.
        FileDownloader.getImpl().unBindService();
        super.onDestroyView();
    }

    /**
     * attachToParent is false, so the fragment system attaches the inflated view itself.
     */
    @Override
    public DetailPageBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DetailPageBinding.inflate(inflater, container, false);
    }

    /**
     * Matches by view id: the login and register texts open their activities, and the float image
     * opens a dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleFive.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.titleSix.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.floatImage.getId()) {
            // Checked in order, so the first match wins. A server URL containing "bydemo" also
            // contains "demo", but it gets the lottery dialog because that check comes first. The
            // agreement URL check is made before any server URL check.
            if (requireContext().getString(R.string.register_agreement_url).contains("yanli"))
                showFullStyleDialog(requireContext());
            else if (requireContext().getString(R.string.app_server_url_https).contains("tgdemoi18n"))
                showGenreDialog(requireContext());
            else if (requireContext().getString(R.string.app_server_url_https).contains("bydemo"))
                showLotteryDialog(requireContext());
            else if (requireContext().getString(R.string.app_server_url_https).contains("demo"))
                showBasicStyleDialog(requireContext());
            else
                showClassicStyleDialog(requireContext());
        }
    }


    /**
     * A logged-in account is one with a non-empty stored userId. A trial account gets a toast
     * instead of the charge screen, and a user who is not logged in is sent to login.
     */
    private void onChargeClick() {
        // 已登录
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            // 试玩账号
            if (!PrefKeys.trialAccount.load(requireContext())) {
                // Opens the charge type screen with the shared transition.
                startActivityClassWithTransition(ChargeTypeActivity.class);
            } else {
                ToastUtils.show(R.string.login_not_complete, requireContext());
            }
        } else {
            // 打开登录
            startActivityClassWithTransition(LoginActivity.class);
        }
    }

    /**
     * Branches on the stored gift type. "3" opens the gift activity for result 4, "2" asks the
     * presenter to show a message, and any other value opens a web page built from presenter data.
     */
    private void onGiftClick() {
        if ("3".equals(PrefKeys.giftType.load(requireContext()))) {
            // 已登录
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                // 试玩账号
                if (!PrefKeys.trialAccount.load(requireContext())) {
                    // Request code 4 is handled in onActivityResult.
                    Intent intent = new Intent(requireContext(), GiftActivity.class);
                    startActivityForResult(intent, 4);
                    requireActivity().overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
                } else {
                    ToastUtils.show(R.string.login_not_complete, requireContext());
                }
            } else {
                ToastUtils.show(R.string.please_login, requireContext());
            }
        } else if ("2".equals(PrefKeys.giftType.load(requireContext()))) {
            // Passes an empty message to the presenter.
            homePresenter.showMessage("");
        } else {
            // Read once, then reused in the query string.
            String userId = PrefKeys.userId.load(requireContext());
            // 未登录
            if (TextUtils.isEmpty(userId)) {
                // Not logged in: go to login.
                startActivityClassWithTransition(LoginActivity.class);
            } else if (PrefKeys.trialAccount.load(requireContext())) {
                // 试玩账号不允许操作
                ToastUtils.show(R.string.login_not_complete, requireContext());
            } else {
                // 后台未配置
                if (TextUtils.isEmpty(homePresenter.getChannelName())) {

                } else {
                    // 跳转网页
                    String url = homePresenter.getChannelName();
                    // Uses the presenter's getUserId value as the page title when it is non-empty,
                    // otherwise the news lottery string.
                    String title = !TextUtils.isEmpty(homePresenter.getUserId()) ? homePresenter.getUserId() : getString(R.string.news_lottery_title);
                    // Chooses the separator: a base that already holds "?" gets "&", so page?a=1
                    // becomes page?a=1&userId=..., while a plain page becomes page?userId=....
                    if (homePresenter.getChannelName().contains("?")) {
                        url += ("&userId=" + userId + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                    } else {
                        url += ("?userId=" + userId + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                    }
                    // The web view activity reads title, status and url from this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putBoolean("status", true);
                    bundle.putString("url", url);
                    // The subtitle is added only when the nickname is non-empty. Its separator is
                    // chosen from the channel name, not from the nickname.
                    if (!TextUtils.isEmpty(homePresenter.getNickname())) {
                        if (homePresenter.getChannelName().contains("?")) {
                            bundle.putString("subtitle", homePresenter.getNickname() + "&userId=" + userId + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                        } else {
                            bundle.putString("subtitle", homePresenter.getNickname() + "?userId=" + userId + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                        }
                    }
                    // Starts the web page screen with these extras.
                    startActivityWithExtras(CommonWebViewActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Static nested listener that receives FileDownloader callbacks. It keeps the fragment to
     * reset downloadTaskId, the dialog's progress bar, and the path reported on completion.
     */
    private static class DownloadTaskListener extends FileDownloadListener {

        final HomeFragment2 homeFragment;
        final ProgressBar   progressBar;
        final String        savePath;

        /**
         * All three references stay fixed for the life of the download task.
         */
        DownloadTaskListener(HomeFragment2 homeFragment, ProgressBar progressBar, String savePath) {
            this.homeFragment = homeFragment;
            this.progressBar = progressBar;
            this.savePath = savePath;
        }

        /**
         * Pending state needs no UI change.
         */
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The cast to float before dividing keeps the fraction; integer division would give 0
            // until the end. For example, 512 of 2048 bytes gives 25.
            int progress = (int) ((float) soFarBytes / totalBytes * 100);
            progressBar.setProgress(progress);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        /**
         * Error handling restores the dialog so the user can try again.
         */
        @Override
        @RequiresApi (api = Build.VERSION_CODES.JELLY_BEAN)
        protected void error(BaseDownloadTask task, Throwable e) {
            // Resetting to zero re-opens the guard in startDownload.
            homeFragment.downloadTaskId = 0;
            progressBar.setVisibility(View.GONE);
            // Finds the confirm button through the progress bar's root view, since the listener
            // holds no direct reference to it.
            View confirmView = progressBar.getRootView().findViewById(R.id.confirm);
            if (confirmView != null)
                confirmView.setVisibility(View.VISIBLE);
        }

        /**
         * Warnings are ignored.
         */
        @Override
        protected void warn(BaseDownloadTask task) {

        }

        /**
         * Completion passes the downloaded file path to the host.
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            // No host callback means the path is not reported.
            if (homeFragment.callback != null) {
                homeFragment.callback.onUrlChanged(savePath);
            }
        }
    }

}
