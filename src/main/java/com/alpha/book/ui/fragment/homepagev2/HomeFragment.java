/*
 * Drives the home screen: a presenter created in initView loads data and calls back into the
 * HomeDataView methods here, which update the header views and add or remove child fragments for
 * banners, cards, lottery games and the bet list. Loading starts from a refresh posted in
 * initRefreshLayout, and the refreshing flag keeps pull gestures from starting a second load until
 * hideLoading clears it. Header taps reach dialogs, the line selector, the gift centre and login,
 * charge or web pages through throttled click streams or onClick. Line-switch, sign-in and
 * room-data state go to the host through HomeCallback. The fragment also asks for location
 * permission to show a city name and offers app updates, with the download tracked by
 * downloadTaskId. onDestroyView releases the presenter, the location updates and the downloader
 * binding.
 */
package com.alpha.book.ui.fragment.homepagev2;

import app.base.ActivityHolder;
import app.base.PrefKeys;
import app.binding.DragFloatPageBinding;
import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.RoomLauncher;
import app.helper.StatusBarHelper;
import helper.TimeFormatter;
import app.helper.ViewAnimator;
import app.model.CheckedChangeEvent;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.LineChangedEvent;
import app.model.UserProfile;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;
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
import com.alpha.common.ui.fragment.homePage.NoticeBannerFragment;
import com.alpha.common.ui.fragment.homePage.HomeDataView;
import com.alpha.common.ui.fragment.homePage.HomeMainView;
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

import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;
import screen.ImmersiveUtils;
import app.event.BalanceEvent;
import app.chat.listener.ChatRoomMenuListener;
import com.jakewharton.rxbinding2.view.RxView;
import app.event.RelinkEvent;

import bet.UserBetFragment;
import dialog.SimpleBetDialog;

/**
 * Implements HomeDataView so the presenter can push results back, plus listener interfaces for
 * bet-list retries, red packet results, location fixes and header clicks.
 */
public class HomeFragment extends BaseBindingFragment<DragFloatPageBinding> implements HomeDataView, UserBetFragment.RetryListener, RedPacketListDialog.RedPacketListener, TencentLocationListener, View.OnClickListener {

    /**
     * Assigned in initView and null before that, which is why several public entry points check it
     * before use.
     */
    HomeMainView presenter;
    /**
     * Replaced by a new picker instance on every showBalanceDialog call.
     */
    PlatformPickerDialogFragment balanceFragment;
    /**
     * Non-null and added means the line selector is open; toggleLineSwitch and removeLineSwitch
     * rely on that, and removeLineSwitch resets it to null.
     */
    private LineSelectDialogFragment lineSwitchFragment;
    /**
     * These child fragment references are set when showHomeData or onRefreshComplete adds the
     * fragments, and nulled by clearHistory when they are removed.
     */
    private HomepageFragment2 cardFragment;
    private NoticeBannerFragment bannerFragment;
    private HomeLotteryGameFragmentV2 lotteryFragment;
    private UserBetFragment chatListFragment;
    /**
     * May be null; every use below checks it first.
     */
    HomeCallback callback;
    /**
     * Cached in initView, so onRefreshComplete, clearHistory and showHomeData must not run before
     * initView.
     */
    private FragmentManager childFragmentManager;
    /**
     * Whether the gift float image may show; computed from preferences in initView, recomputed in
     * updateAdVisibility, and also gates the snap in canChildScrollUp.
     */
    private boolean showAd;
    /**
     * Set by showNotice only when the icon set carries a non-empty large icon; showFloatAd passes
     * it on and it stays null if none has arrived.
     */
    private String maxIconUrl;
    /**
     * Cached by setGiftCount (0 for a null GiftInfo) so each HomepageFragment2 created in
     * showHomeData starts with the latest count.
     */
    private int giftCount;
    /**
     * True from the start of a load until hideLoading; onPullRefresh ignores gestures while it is
     * set.
     */
    private boolean refreshing = false;
    /**
     * 0 means no download has been started; otherwise it holds the id returned by FileDownloader's
     * start.
     */
    int downloadTaskId = 0;

    /**
     * Implemented by the host to receive state this fragment does not draw itself: line-switch
     * state, update completion, notice text, sign-in visibility and whether room data exists.
     */
    public interface HomeCallback {
        void setSwitchState(boolean lineSwitchVisible, boolean lineSwitchEnabled);

        void onUpdateCompleted(String filePath);

        void showNoticeText(String message);

        void setSignInVisible(boolean visible);

        void setHasRoomData(boolean hasData);
    }

    public void setCallback(HomeCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates a fresh picker each call, turns the balance arrow to 180 degrees while it is open
     * and back to 0 on dismiss, and writes the chosen platform's balance into the header; for
     * example, symbol "$" and a formatted "12.50" show "$12.50".
     */
    public void showBalanceDialog() {
        balanceFragment = PlatformPickerDialogFragment.Companion.newInstance();

        // Set up listener
        balanceFragment.setListener(new PlatformPickerDialogFragment.OnPlatformSelectedListener() {
            @Override
            public void onDismissed() {
                rotateIcon(0);
            }

            @Override
            public void onPlatformSelected(String paySysId, double balance) {
                binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s",
                        PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(balance))
                );
            }
        });

        rotateIcon(180);

        balanceFragment.show(getChildFragmentManager(), "balance_fragment");

    }


    /**
     * Animates to an absolute angle, so showing (180) then dismissing (0) returns the arrow to its
     * start instead of accumulating rotation.
     */
    private void rotateIcon(int i) {
        binding.balanceArrow.animate().rotation(i);
    }


    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept; the
     * click subscriptions live as long as their views.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.loginButton.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.noticeIcon.setOnClickListener(this);
        binding.personalInfoImage.setOnClickListener(this);

        // Sizes the spacer view to the status bar height so the header content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBarView.setLayoutParams(layoutParams);

        childFragmentManager = getChildFragmentManager();
        // Clears any views left in the container before child fragments are added again.
        binding.fragmentContainer.removeAllViews();

        // The refresh it posts runs on a later message-loop pass, after presenter is assigned
        // below; calling onRefreshStart directly here would hit a null presenter.
        initRefreshLayout();


        presenter = new HomePagePresenter(requireContext(), this);

        presenter.hideLoading();
        presenter.showNetworkError();

        // Request code 22 must match the check in onRequestPermissionsResult, which restarts
        // location updates once permission is granted.
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE
        };

        if (!PermissionCheckUtil.checkPermissions(requireActivity(), perms)) {
            PermissionCheckUtil.requestPermissions(this, perms, 22);
        } else {
            startLocationUpdates();
        }

        // Only when the guide preference is still false and the register button is visible does a
        // layout listener get registered.
        if (!PrefKeys.layoutGuideShown.load(requireContext()) && ViewAnimator.isVisible(binding.registerButton)) {
            requireActivity().getWindow().getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself before doing anything else, so
                            // onLayoutReady runs once rather than on every later layout pass.
                            requireActivity().getWindow().getDecorView()
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            onLayoutReady();
                        }
                    });
        }

        // A gift mode of "0" hides the float regardless of the float preference; any other mode
        // needs giftFloatEnabled to be true as well.
        showAd = !"0".equals(PrefKeys.giftMode.load(requireContext()))
                && PrefKeys.giftFloatEnabled.load(requireContext());

        ViewAnimator.setVisibleOrGone(binding.giftFloatImage, showAd);

        // throttleFirst passes the first tap and drops the rest for one second; taps at 0 ms, 400
        // ms and 1200 ms deliver only the ones at 0 ms and 1200 ms.
        RxView.clicks(binding.giftFloatImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onGiftClick);

        RxView.clicks(binding.floatAdIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::showFloatAd);

        RxView.clicks(binding.lineSwitchLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLineSwitchClick);

        RxView.clicks(binding.balanceLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBalanceClick);


        presenter.showEmptyState();

        presenter.updateMenuVisibility(false, false, false, ViewAnimator.isVisible(binding.lineSwitchLayout));

        // A boolean resource decides whether the personal-info image appears; the device-variant
        // checks then pick its drawable, and the last two branches set the same one.
        if (getResources().getBoolean(R.bool.show_personal_info_drawable)) {

            ViewAnimator.setVisibleOrGone(binding.personalInfoImage, true);

            if (DeviceUtils2.isVGolden(requireContext())) {
                binding.personalInfoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_personal_info));

            } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                binding.personalInfoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_wb_sitting_vp));

            } else if (DeviceUtils2.isDf(requireContext())) {

                binding.personalInfoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mine_personal_information));
            } else {
                binding.personalInfoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mine_personal_information));
            }

        } else {
            ViewAnimator.setVisibleOrGone(binding.personalInfoImage, false);

        }

        // Swaps the notice icon when the app_name resource contains a fixed substring, except on
        // the white-blue variant.
        if (getString(R.string.app_name).contains("bybw.c") && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.noticeIcon.setImageResource(R.drawable.icon_bell);
        }
    }

    private void initRefreshLayout() {
        // Spinner colours follow the theme colours from BrowserLauncher.
        binding.refreshLayout.setColorSchemeColors(BrowserLauncher.getThemeColors(requireActivity()));
        binding.refreshLayout.post(() -> onRefreshStart());
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
        // Lets the layout ask canChildScrollUp before it starts a pull, so scrolled or shifted
        // content is not mistaken for the top.
        binding.refreshLayout.setOnChildScrollUpCallback(this::canChildScrollUp);
    }

    /**
     * Sets the flag before loading so a pull made during the first load is ignored until
     * hideLoading clears it.
     */
    private void onRefreshStart() {
        refreshing = true;
        presenter.refreshList();
    }

    /**
     * Skips the request while one is running; without this guard each pull during a slow load
     * would send another refreshList.
     */
    private void onPullRefresh() {
        if (!refreshing) {
            refreshing = true;
            presenter.refreshList();
        }
    }

    // Blocks pull-to-refresh while the header is shifted up or the content is scrolled
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Runs every time the refresh layout asks, so the draggable float snaps back to an edge as
        // a side effect while the ad float is enabled.
        if (showAd) {
            binding.dragLayout.snapToEdge();
        }
        // Returning true blocks the pull; for example, a content Y of -40 or a scroll offset of 15
        // both block it, while 0 and 0 let it through.
        return binding.contentLayout.getY() < 0 || binding.scrollContent.getScrollY() > 0;
    }

    private void onGiftClick(Object v) throws Exception {
        openGiftCenter();
    }


    /**
     * Asks the location manager for fixes detailed down to the administrative area, the level that
     * fills the city used in onLocationChanged.
     */
    private void startLocationUpdates() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        TencentLocationManager.getInstance(requireContext()).requestLocationUpdates(request, this);
    }


    private void stopLocationUpdates() {
        TencentLocationManager.getInstance(requireContext()).removeUpdates(this);
    }


    /**
     * Shows the promotion fragment with the large icon URL stored by showNotice;
     * commitAllowingStateLoss keeps a tap after state saving from throwing, at the cost of the
     * commit possibly being lost.
     */
    private void showFloatAd(Object v) throws Exception {
        PromotionDialogFragment fragment = new PromotionDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", maxIconUrl);
        fragment.setArguments(args);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(fragment, "tg_float_advertisement_fragment");
        ft.commitAllowingStateLoss();
    }


    private void onLineSwitchClick(Object o) throws Exception {
        toggleLineSwitch();
    }

    /**
     * Closes the selector if it is open; otherwise passes the current line-switch visibility to
     * the presenter, and the selector itself is added later in showHelpItems.
     */
    private void toggleLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            removeLineSwitch();
        } else {
            presenter.setBannerVisible(ViewAnimator.isVisible(binding.lineSwitchLayout));
        }
    }

    /**
     * The reference and the arrow are reset even when the fragment was never added, so the next
     * toggle always starts from the closed state.
     */
    private void removeLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(lineSwitchFragment);
            ft.commitAllowingStateLoss();
        }
        lineSwitchFragment = null;
        rotateArrow(0);
    }

    private void rotateArrow(float angle) {
        binding.lineSwitchArrow.animate().rotation(angle);
    }


    private void onBalanceClick(Object o) throws Exception {
        showBalanceDialog();
    }

    @Override
    public void showChatDetail(String chatRoomId, ChatRoom chatRoom) {
        RoomLauncher.openChatRoom(requireActivity(), chatRoomId, chatRoom);
    }

    /**
     * Adds a new bet-list fragment to draw_view for the presenter's session, or for "" when there
     * is no presenter; chatListFragment tracks only the latest instance, which is the one
     * clearHistory removes.
     */
    @Override
    public void onRefreshComplete() {
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        UserBetFragment fragment = UserBetFragment.newInstance(presenter != null ? presenter.getSessionId() : "");
        chatListFragment = fragment;
        fragment.setRetryListener(this);
        ft.add(R.id.draw_view, chatListFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 4 matches the request code used when openGiftCenter starts
        // GiftActivity.
        if (resultCode != -1) return;
        if (requestCode == 4) {
            EventBus.getDefault().post(new GameHallTab(1));
        }
    }

    public void onBalanceChange(BalanceEvent event) {
        // Prepends the saved currency symbol to the balance carried by the event.
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s",
                PrefKeys.currencySymbol.load(requireContext()),
                event.getBalance())
        );
    }

    @Override
    public void onClick(View v) {
        // Header taps are told apart by view id; login and register open their activities with the
        // base class transition.
        if (v.getId() == binding.loginButton.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.registerButton.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.personalInfoImage.getId()) {
            // The checks run in this order because the plain "demo" test would also match
            // resources containing "tgdemoi18n" or "bydemo", so the more specific substrings must
            // be tested first.
            if (requireContext().getString(R.string.app_name).contains("yanli")) {
                showFullStyleDialog(requireContext());
            } else if (requireContext().getString(R.string.all_site).contains("tgdemoi18n")) {
                showGenreDialog(requireContext());
            } else if (requireContext().getString(R.string.all_site).contains("bydemo")) {
                showLotteryDialog(requireContext());
            } else if (requireContext().getString(R.string.all_site).contains("demo")) {
                showBasicStyleDialog(requireContext());
            } else {
                showClassicStyleDialog(requireContext());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released first, then location updates are stopped so the manager no
        // longer calls back into a destroyed view.
        presenter.onDestroy();
        stopLocationUpdates();
        // A started download is paused before the downloader service is unbound, so it does not
        // keep running after the view is gone.
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
        }
        FileDownloader.getImpl().unBindService();
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only successful fixes are used; on an error code the updates keep running until a good
        // fix arrives or the view is destroyed.
        if (error == TencentLocation.ERROR_OK) {
            // Empty or "Unknown" city names leave the label unchanged, but updates still stop
            // after this first successful fix.
            if (!TextUtils.isEmpty(location.getCity()) && !"Unknown".equals(location.getCity())) {
                binding.cityText.setText(location.getCity());
            }
            stopLocationUpdates();
        }
    }

    /**
     * Reconnection reloads everything and sets refreshing itself so a pull during the reload is
     * ignored.
     */
    public void onRelinkEvent(RelinkEvent event) {
        if (presenter != null) {
            presenter.setTabEnabled(ViewAnimator.isVisible(binding.lineSwitchLayout), true);
            presenter.showNetworkError();
            presenter.showEmptyState();
            refreshing = true;
            presenter.refreshList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which corresponds to the coarse location permission in
        // the requested array.
        if (requestCode == 22 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Location status changes are deliberately ignored; only fixes in onLocationChanged matter
     * here.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    /**
     * Starts only when downloadTaskId is 0, so repeated taps do not start a second download of the
     * same file.
     */
    private void startDownload(ProgressBar progressBar, TextView btnCancel, String apkUrl, Object v) throws Exception {
        if (downloadTaskId == 0) {
            String saveFile = ImmersiveUtils.getDownloadPath(requireActivity());
            progressBar.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            // Forces a fresh download even if the file exists, saves to the app's download path
            // and asks for five progress callbacks, which ProgressDownloadCallback reports on the
            // progress bar.
            downloadTaskId = FileDownloader.getImpl()
                    .create(apkUrl)
                    .setForceReDownload(true)
                    .setPath(saveFile)
                    .setCallbackProgressTimes(5)
                    .setListener(new ProgressDownloadCallback(this, progressBar, saveFile))
                    .start();
        }
    }

    @Override
    public void showChatReply(String chatRoomType, ChatRoom chatRoom) {
        // Of the password dialog results, only onError opens the room; onSuccess does nothing
        // here.
        RoomLauncher.showCreateRoomDialog(getChildFragmentManager(), chatRoom.getRoomId(), chatRoom.getRoomName(), new PasswordDialogFragment.ResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                RoomLauncher.openChatRoom(requireActivity(), chatRoomType, chatRoom);
            }
        });
    }

    @Override
    public void showChatNotice(String chatRoomType, ChatRoom chatRoom) {
        // Four of the access results open the room directly; a password-level denial asks the
        // presenter to send a message instead, and a password error or level denial does nothing.
        RoomLauncher.checkRoomAccess(requireActivity(), getChildFragmentManager(), chatRoomType, chatRoom, new ChatRoomMenuListener() {
            @Override
            public void onPasswordError() {
            }

            @Override
            public void onAccessGranted() {
                RoomLauncher.openChatRoom(requireActivity(), chatRoomType, chatRoom);
            }

            @Override
            public void onOpenLevelMissing() {
                RoomLauncher.openChatRoom(requireActivity(), chatRoomType, chatRoom);
            }

            @Override
            public void onRoomPasswordMissing() {
                RoomLauncher.openChatRoom(requireActivity(), chatRoomType, chatRoom);
            }

            @Override
            public void onPasswordSuccess() {
                RoomLauncher.openChatRoom(requireActivity(), chatRoomType, chatRoom);
            }

            @Override
            public void onPasswordLevelDenied() {
                presenter.sendMessage(chatRoom.getRyChatRoomId(), chatRoom);
            }

            @Override
            public void onLevelDenied() {
            }
        });
    }

    @Override
    public void refreshHome() {
        // Unlike onRelinkEvent, this reload does not set the refreshing flag.
        presenter.setTabEnabled(ViewAnimator.isVisible(binding.lineSwitchLayout), false);
        presenter.refreshList();
    }

    private static void dismissUpdateDialog(SimpleBetDialog dialog, Object event) throws Exception {
        dialog.dismiss();
    }

    /**
     * Starts the update service from the activity kept in ActivityHolder when there is one,
     * falling back to this fragment's context.
     */
    private void installUpdate(String actionLabel, String installUrl, SimpleBetDialog dialog, Object event) throws Exception {
        Context target = ActivityHolder.getInstance().getActivity() != null ? ActivityHolder.getInstance().getActivity() : requireContext();
        AppUpdateService.startUpdateService(target, actionLabel, installUrl);
        dialog.dismiss();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showUpdate(boolean force, String actionLabel, String installUrl, String title) {
        // Prefers the activity kept in ActivityHolder as dialog owner over this fragment's own
        // activity.
        Activity owner = requireActivity();
        if (ActivityHolder.getInstance().getActivity() != null) {
            owner = ActivityHolder.getInstance().getActivity();
        }
        if (owner == null) {
            return;
        }

        SimpleBetDialog dialog = new SimpleBetDialog(owner);
        View presentView = View.inflate(owner, R.layout.update_tip, null);

        TextView upgradeTitle = (TextView) presentView.findViewById(R.id.update_title);
        LinearLayout lines = (LinearLayout) presentView.findViewById(R.id.dialog_content);
        TextView installAction = (TextView) presentView.findViewById(R.id.btn_install);
        TextView dialogAction = (TextView) presentView.findViewById(R.id.btn_dismiss);
        ProgressBar progressBar = (ProgressBar) presentView.findViewById(R.id.progressBar2);

        upgradeTitle.setText(actionLabel);
        // Clears the content container before adding the optional title line.
        lines.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(title)) {
            TextView item = new TextView(owner);
            item.setLayoutParams(layoutParams);
            // Turns literal backslash-n sequences from the server into real line breaks, so
            // "Fixes\nSpeed" written with a backslash shows as two lines.
            item.setText(title.replace("\\n", "\n"));
            item.setTextColor(ContextCompat.getColor(owner, R.color.main_text_light));
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            lines.addView(item);
        }

        // A forced update cannot be cancelled: the install button and progress bar are hidden, and
        // the remaining button starts the download, which hides that button and shows the progress
        // bar.
        if (force) {
            dialog.setCancelable(false);

            ViewAnimator.setVisibleOrGone(installAction, false);
            ViewAnimator.setVisibleOrGone(progressBar, false);
            RxView.clicks(dialogAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((a) -> {
                startDownload(progressBar, dialogAction, installUrl, a);
            });
        } else {
            // An optional update can be dismissed by back or an outside tap.
            dialog.setCancelable(true);

            ViewAnimator.setVisibleOrGone(installAction, true);
            ViewAnimator.setVisibleOrGone(progressBar, false);
            RxView.clicks(installAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((a) -> {
                dismissUpdateDialog(dialog, a);
            });
            RxView.clicks(dialogAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((a) -> {
                installUpdate(actionLabel, installUrl, dialog, a);
            });
        }

        dialog.setContentView(presentView);
        dialog.setBackgroundRes(R.color.img_display_placeholder);
        dialog.show();
    }

    /**
     * A logged-in user (non-empty saved id) who is not restricted goes to the charge screen; a
     * restricted user gets a toast, and a logged-out user is sent to login.
     */
    private void openChargeOrLogin() {
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            if (!PrefKeys.accountRestricted.load(requireContext())) {
                startActivityClassWithTransition(ChargeTypeActivity.class);
            }else {
                ToastUtils.show(R.string.msg_not_allow_operation, requireContext());
            }
        } else {
            startActivityClassWithTransition(LoginActivity.class);
        }

    }

    /**
     * The saved gift mode picks the path: "3" opens GiftActivity for a logged-in, unrestricted
     * user, "2" asks the presenter to show a message, and any other value opens a web page.
     */
    private void openGiftCenter() {
        if ("3".equals(PrefKeys.giftMode.load(requireContext()))) {
            if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                if (!PrefKeys.accountRestricted.load(requireContext())) {
                    Intent intent = new Intent(requireContext(), GiftActivity.class);
                    startActivityForResult(intent, 4);

                    requireActivity().overridePendingTransition(R.anim
                            .enter_rtl, R.anim.exit_ltr);
                }else {
                    {
                        ToastUtils.show(R.string.msg_not_allow_operation, requireContext());
                    }
                }
            } else {
                ToastUtils.show(R.string.lottery_receive_have_not_permission, requireContext());
            }
        } else if ("2".equals(PrefKeys.giftMode.load(requireContext()))) {
            // Passes an empty string to the presenter for gift mode "2".
            presenter.showMessage("");
        } else {
            // For the web-page path, a missing user id sends the user to login and a restricted
            // account gets a toast, each returning before the URL is built.
            String str2 = PrefKeys.userId.load(requireContext());
            if (TextUtils.isEmpty(str2)) {
                startActivityClassWithTransition(LoginActivity.class);
                return;
            }
            if (PrefKeys.accountRestricted.load(requireContext())) {
                ToastUtils.show(R.string.msg_not_allow_operation, requireContext());
                return;
            }
            // Nothing opens when the presenter has no channel name.
            if (!TextUtils.isEmpty(presenter.getChannelName())) {
                String host = presenter.getChannelName();
                // The page title is the presenter's user id when present, otherwise the
                // title_activity string.
                String title = "";
                if (!TextUtils.isEmpty(presenter.getUserId())) {
                    title = presenter.getUserId();
                }else {
                    title = getString(R.string.title_activity);
                }
                String url = "";
                // The separator depends on whether the base already has a query: "host/page?x=1"
                // gets "&userId=...", while "host/page" gets "?userId=...".
                if (presenter.getChannelName().contains("?")) {
                    url = host + "&userId=" + str2 + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android";
                } else {
                    url = host + "?userId=" + str2 + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android";
                }
                Bundle intent = new Bundle();
                intent.putString("title", title);
                intent.putBoolean("status", true);
                intent.putString("url", url);
                // The subtitle URL, when the presenter has a nickname value, is built with the
                // same separator rule and the same user id, token and type parameters.
                if (!TextUtils.isEmpty(presenter.getNickname())) {
                    if (presenter.getNickname().contains("?")) {
                        intent.putString("subtitle", presenter.getNickname() + "&userId=" + str2 + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                    } else {
                        intent.putString("subtitle", presenter.getNickname() + "?userId=" + str2 + "&token=" + PrefKeys.token.load(requireContext()) + "&type=android");
                    }
                }
                startActivityWithExtras(CommonWebViewActivity.class, intent);
            }

        }


    }

    @Override
    public void showTip(String noticeText) {
        if (callback != null) {
            callback.showNoticeText(noticeText);
        }
    }

    @Override
    public void showCharge(CurrencyRate rate) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showBets(String chatRoomId, ArrayList<ChessPlatform> chatRooms) {
        // The host hears true only for a non-null, non-empty room list; null and empty both report
        // false.
        if (chatRooms != null && chatRooms.size() > 0) {
            if (callback != null) {
                callback.setHasRoomData(true);
            }
        } else {
            if (callback != null) {
                callback.setHasRoomData(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cleared before the binding check so the flag is reset even when the view is already
        // gone; otherwise later pulls would stay blocked.
        refreshing = false;
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void onResult(boolean selected) {
        // Posts tab 1 with 0 when nothing was selected and with 1 when something was.
        if (!selected) {
            EventBus.getDefault().post(new GameHallTab(1, 0));
        } else {
            EventBus.getDefault().post(new GameHallTab(1, 1));
        }
    }

    public void updateAdVisibility(CheckedChangeEvent event) {
        // The float shows only when the event is checked, gift mode is not "0" and the presenter's
        // room id is non-empty, and that room id is what gets loaded into the image.
        showAd = event.isChecked() && !"0".equals(PrefKeys.giftMode.load(requireContext()))
                && !TextUtils.isEmpty(presenter.getRoomId());
        ViewAnimator.setVisibleOrGone(binding.giftFloatImage, showAd);
        if (showAd) {
            ImageLoader.load(binding.giftFloatImage, presenter.getRoomId(), R.color.img_display_placeholder, requireContext());
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // Changes visibility only on a real change, so repeated calls with the same value do not
        // touch the view.
        if (ViewAnimator.isVisible(binding.giftFloatImage) != visible) {
            ViewAnimator.setVisibleOrGone(binding.giftFloatImage, visible);
        }
    }

    @Override
    public void showBanners(List<Essay> announcements) {
        if (cardFragment != null) {
            cardFragment.showNotices(announcements);
        }
    }

    @Override
    public void showHelpItems(ArrayList<NetworkLine> networkLines, int selectedLine) {
        // Builds a new selector from the given lines with the selected index, adds it with a tag
        // and no container view, and turns the arrow to 180 degrees to mark it open.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        lineSwitchFragment = LineSelectDialogFragment.newInstance(networkLines, selectedLine);
        lineSwitchFragment.setListener(new LineSelectDialogFragment.LineSelectListener() {
            @Override
            public void onSpeedTestStopped() {
                removeLineSwitch();
            }

            @Override
            public void onLineListCleared() {
                // When the line list is cleared, the presenter gets the current line-switch
                // visibility with false.
                HomeFragment.this.presenter.setTabEnabled(ViewAnimator.isVisible(binding.lineSwitchLayout), false);
            }

            @Override
            public void onLineChosen(String line, long speed) {
                // A chosen line updates the header name and the delay text formatted by
                // TimeFormatter.
                showCountdown(line, speed);
            }
        });
        ft.add(lineSwitchFragment, "home_line_switch");
        ft.commitAllowingStateLoss();
        rotateArrow(180);
    }

    @Override
    public void showDialog(String imageUrl, String imageTip) {
        // The float image shows only when the ad is enabled and a tip text exists; the image URL
        // is loaded whenever it is non-empty, even while the float is hidden.
        if (showAd && !TextUtils.isEmpty(imageTip)) {
            ViewAnimator.setVisibleOrGone(binding.giftFloatImage, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.giftFloatImage, false);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(binding.giftFloatImage, imageUrl, R.color.img_display_placeholder, requireContext());
        }
    }

    public void onLayoutReady() {

    }

    @Override
    public void showNotice(IconSet iconSet) {
        // The small icon goes into the float ad view straight away; the large icon URL is kept for
        // showFloatAd, and empty values leave the previous state unchanged.
        if (iconSet != null) {
            if (!TextUtils.isEmpty(iconSet.getMinIcon())) {
                ImageLoader.load(binding.floatAdIcon, iconSet.getMinIcon(), R.color.img_display_placeholder, requireContext());
            }
            if (!TextUtils.isEmpty(iconSet.getMaxIcon())) {
                maxIconUrl = iconSet.getMaxIcon();
            }
        }
    }

    @Override
    public void showGames(List<LanguageEntity> gameCategories, int totalBalance) {

    }

    @Override
    public void showBannerList(List<Essay> bannerList) {
        // The announcement fragment is added with a tag and no container view, and only when there
        // is at least one item.
        if (bannerList != null && bannerList.size() > 0) {
            NewsFragment fragment = NewsFragment.newInstance();
            fragment.setNews(bannerList);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(fragment, "tg_homepage_announcement");
            ft.commitAllowingStateLoss();
        }
    }

    public void refreshData() {
        if (presenter != null) {
            presenter.showEmptyState();
        }
    }

    public void refreshHomeData(LineChangedEvent event) {
        if (presenter != null) {
            presenter.setTabEnabled(ViewAnimator.isVisible(binding.lineSwitchLayout), true);
        }
    }

    /**
     * Clears the header, shows the login and register buttons, resets the gift count to 0 through
     * a new GiftInfo, and calls logout on the chat connection manager.
     */
    public void showLoggedOutState() {
        binding.balanceText.setText("");
        binding.userNameText.setText("");

        ViewAnimator.setVisibleOrGone(binding.loginButton, true);
        ViewAnimator.setVisibleOrGone(binding.registerButton, true);
        ViewAnimator.setVisibleOrGone(binding.balanceLayout, false);
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setAvailableGiftCount(0);
        setGiftCount(giftInfo);
        RongConnectionManager.getInstance().logout();

        if (presenter != null) {
            presenter.setRefreshing(false);
            presenter.showNetworkError();
        }
    }

    @Override
    public void showNoData() {
        // Same header reset as showLoggedOutState, without touching the gift count or the
        // presenter.
        binding.balanceText.setText("");
        binding.userNameText.setText("");

        ViewAnimator.setVisibleOrGone(binding.loginButton, true);
        ViewAnimator.setVisibleOrGone(binding.registerButton, true);
        ViewAnimator.setVisibleOrGone(binding.balanceLayout, false);
    }

    @Override
    public void dismissDialog() {
        // Switches the header to the logged-in layout, showing the saved user name.
        ViewAnimator.setVisibleOrGone(binding.loginButton, false);
        ViewAnimator.setVisibleOrGone(binding.registerButton, false);
        ViewAnimator.setVisibleOrGone(binding.balanceLayout, true);
        binding.userNameText.setText(PrefKeys.userName.load(requireContext()));
        binding.balanceText.setText(presenter.getAvatarUrl());
    }

    @Override
    public void onFinished() {
        openChargeOrLogin();
    }

    public void setGiftCount(GiftInfo giftInfo) {
        // A null GiftInfo counts as 0; the cached value seeds the next HomepageFragment2, and the
        // current card is updated only while it is attached.
        giftCount = giftInfo != null ? giftInfo.getAvailableGiftCount() : 0;
        if (cardFragment != null && cardFragment.isAdded()) {
            cardFragment.updateGiftInfo(giftInfo);
        }
    }

    @Override
    public void clearHistory() {
        // Clears the container views, then removes every tracked child fragment in one transaction
        // and nulls each reference so later calls skip them.
        binding.fragmentContainer.removeAllViews();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        if (cardFragment != null) {
            transaction.remove(cardFragment);
            cardFragment = null;
        }

        if (bannerFragment != null) {
            transaction.remove(bannerFragment);
            bannerFragment = null;
        }
        if (chatListFragment != null) {
            transaction.remove(chatListFragment);
            chatListFragment = null;
        }
        if (lotteryFragment != null) {
            transaction.remove(lotteryFragment);
            lotteryFragment = null;
        }

        transaction.commitAllowingStateLoss();
    }

    public void onBalanceLoaded(UserProfile profile) {
        // Shows the logged-in header with the saved user name and the profile balance formatted by
        // MoneyFormatter behind the currency symbol.
        ViewAnimator.setVisibleOrGone(binding.loginButton, false);
        ViewAnimator.setVisibleOrGone(binding.registerButton, false);
        ViewAnimator.setVisibleOrGone(binding.balanceLayout, true);
        binding.userNameText.setText(PrefKeys.userName.load(requireContext()));
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(profile.getBalance())));

        RongConnectionManager.getInstance().logout();

        // The presenter calls are skipped when no presenter exists yet.
        if (presenter != null) {
            presenter.updateButtons(false, false);
            presenter.setRefreshing(false);
            presenter.setTabEnabled(ViewAnimator.isVisible(binding.lineSwitchLayout), true);
            presenter.showNetworkError();
        }
    }

    @Override
    public void showHomeData(List<HomeBannerItem> bannerItems, List<LotteryItem> lotteryItems, boolean hasAnnouncements, boolean hasBet, boolean hasMiniProgram, String lotteryTitle, ArrayList<ChessPlatform> lotteryRooms, String platformId, boolean isEnable) {
        // Banner and card fragments go into home_content and the lottery fragment into draw_view
        // within one transaction; the banner list is copied and skipped when null.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        if (bannerItems != null) {
            bannerFragment = NoticeBannerFragment.newInstance(new ArrayList<>(bannerItems));
            transaction.add(R.id.home_content, bannerFragment);
        }

        // The cached giftCount seeds the new card, since setGiftCount can only update a card that
        // is already attached.
        cardFragment = HomepageFragment2.newInstance(hasAnnouncements, hasMiniProgram, giftCount, isEnable);
        cardFragment.setListener(new HomepageFragment2.OnBackListener() {
            @Override
            public void onBack() {
                // Card taps apply the same login and restriction checks as openChargeOrLogin
                // before opening the charge screen.
                if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
                    if (!PrefKeys.accountRestricted.load(requireContext())) {
                        startActivityClassWithTransition(ChargeTypeActivity.class);
                    }else {
                        ToastUtils.show(R.string.msg_not_allow_operation, requireContext());
                    }
                } else {
                    startActivityClassWithTransition(LoginActivity.class);
                }
            }
        });

        transaction.add(R.id.home_content, cardFragment);

        lotteryFragment = HomeLotteryGameFragmentV2.Companion.newInstance(platformId);
        transaction.add(R.id.draw_view, lotteryFragment);
        transaction.commitAllowingStateLoss();

        // Room-data state follows the same rule as showBets: true only for a non-null, non-empty
        // list.
        if (lotteryRooms != null && lotteryRooms.size() > 0) {
            if (callback != null) {
                callback.setHasRoomData(true);
            }
        } else {
            if (callback != null) {
                callback.setHasRoomData(false);
            }
        }
    }

    public void updateBalanceText() {
        // Refreshes the text only while the logged-in balance area is visible.
        if (ViewAnimator.isVisible(binding.balanceLayout)) {
            binding.balanceText.setText(presenter.getAvatarUrl());
        }
    }

    @Override
    public void setLoadingMore(boolean b) {
        // Like setLoading, touches the float ad icon only when its visibility actually changes.
        if (ViewAnimator.isVisible(binding.floatAdIcon) != b) {
            ViewAnimator.setVisibleOrGone(binding.floatAdIcon, b);
        }
    }

    @Override
    public void showCountdown(String title, long duration) {
        // Shows the line name and its delay formatted by TimeFormatter.
        binding.lineNameText.setText(title);
        binding.lineDelayText.setText(TimeFormatter.format(duration, requireContext()));
    }

    @Override
    public void setMenuVisibility(boolean hasAnnouncements, boolean hasBet, boolean hasMiniProgram, boolean isEnable) {
        // Card-level visibility applies only once a card exists; the sign-in flag goes to the host
        // regardless.
        if (cardFragment != null) {
            cardFragment.setBannerVisible(hasAnnouncements);
            cardFragment.updateEntranceVisibility(hasMiniProgram, isEnable);
        }
        if (callback != null) {
            callback.setSignInVisible(hasBet);
        }
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean visible) {
        // Forwards both flags to the host in the order received.
        if (callback != null) {
            callback.setSwitchState(enabled, visible);
        }
    }

    @Override
    public void showRecommend(ArrayList<PrizeRankingItem> recommendItems) {

    }

    @Override
    public void showChatMessages(String sessionType, List<RedPacketMessage2> packets, String sessionId) {
        // The packet list is copied into a new ArrayList, so a null list throws a
        // NullPointerException here.
        RedPacketListDialog dialog = RedPacketListDialog.newInstance(sessionType, new ArrayList<>(packets), sessionId, "");
        dialog.setListener(this);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The custom animations apply to this add, and the dialog is added with a tag and no
        // container view.
        ft.setCustomAnimations(R.anim.slide_left, R.anim.pop_up_out);
        ft.add(dialog, "tg_homepage_red_packet");
        ft.commitAllowingStateLoss();
    }


    @Override
    public DragFloatPageBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment returns the root view and the container
        // attaches it itself.
        return DragFloatPageBinding.inflate(inflater, container, false);
    }

}
