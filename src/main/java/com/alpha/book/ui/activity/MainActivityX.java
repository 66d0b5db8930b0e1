/*
 * Hosts the five-tab main screen. onCreate picks titles and icons for the gold layout
 * (DeviceUtils2.isVg) or the default one, builds one fragment per tab, and hands both to the
 * bottom tab layout, which swaps those fragments into the content frame. The set of fragments
 * differs by layout, so the fields for the branch not taken stay null, and most handlers check for
 * null before forwarding. Much of the class relays EventBus events, activity results and fragment
 * callbacks to whichever fragments exist. Tab selection, onResume and onPause together keep chat
 * notifications off only while the chat tab at index 3 is showing. Registrations made in onCreate,
 * and the unread observer added on chat connection, are released in onDestroy.
 */
package com.alpha.book.ui.activity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.ThemeActivity;

import app.binding.CircleTabBinding;

import app.helper.BrowserLauncher;
import app.helper.StatusBarHelper;

import app.home.ui.HomeTabsFragment;

import app.model.AddBankEvent;
import app.model.ApkDownloadEvent;
import app.model.ChangeRecord;
import app.model.CheckedChangeEvent;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.LineChangedEvent;
import app.model.MessageDeletedEvent;
import app.model.SignInInfo;
import app.model.UserProfile;

import app.model.TabItem;

import app.trend2.TrendFragment;

import app.account.HomeFragment;

import app.base.BaseObserver;

import app.chat.provider.ReceiveMessageListenerImpl;

import com.alpha.book.R;
import com.alpha.book.receiver.NetWorkStateReceiver;
import com.alpha.book.ui.fragment.buyLottery.GameHallFragment2;
import com.alpha.book.ui.fragment.homePage.HomePageFragment;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.fragment.chat.ChatTabFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.helpCenter.SignInStatus;

import com.jakewharton.rxbinding2.view.RxView;

import app.event.LogoutEvent;
import app.event.RelinkEvent;

import ui.dialog.MenuDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import immersive.ImmersiveUtils;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import app.event.BalanceEvent;
import app.event.GiftNotifyEvent;
import app.event.ImAdminEvent;
import app.event.LanguageChangeEvent;
import app.event.RongConnSuccessEvent;
import app.event.VersionNotifyEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both fragment listener interfaces so the home and mine fragments can call back into
 * the activity, which then passes the change on to sibling fragments.
 */
public class MainActivityX extends ThemeActivity implements HomePageFragment.HomePageListener, HomeFragment.Listener {

    /**
     * Set the first time the gold layout's tab 4 is selected, so hideLoading on the mine fragment
     * runs at most once per activity instance.
     */
    private boolean redPacketShown = false;
    /**
     * The home (0), mine (4), chat (3) and lottery (1) fragments are created in initFragments for
     * both layouts.
     */
    private HomePageFragment homeFragment;
    private HomeFragment mineFragment;
    private ChatTabFragment chatFragment;
    private GameHallFragment2 lotteryFragment;
    /**
     * Tab 2 fragment of the default layout; null in the gold layout.
     */
    private TrendFragment secondFragment;
    /**
     * Dialog opened from the center tab container; it is created only in the default layout, so it
     * is null in the gold one.
     */
    private MenuDialogFragment redPacketFragment;
    /**
     * Kept so the observer can be removed before a new one is registered, and again in onDestroy.
     */
    private IUnReadMessageObserver unreadObserver;
    private NetWorkStateReceiver networkReceiver;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been no such press yet.
     */
    private long lastBackPressTime;
    /**
     * Tab 2 fragment of the gold layout; null otherwise, which is why gold-only events and
     * activity results check it first.
     */
    private HomeTabsFragment goldFragment;
    private CircleTabBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
        // The binding supplies tabLayout, tabContainer, titleText and divider, all used below.
        binding = CircleTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] mTitles;
        int[] mIconUnselectIds;
        int[] mIconSelectIds;
        // Chooses between the gold layout and the default layout; updateTabTint repeats the same
        // check.
        boolean isGoldTheme = DeviceUtils2.isVg(this);
        if (isGoldTheme) {
            // setupTabs indexes both icon arrays by title position, so this string array must hold
            // no more than five entries, or the icon lookup throws ArrayIndexOutOfBoundsException.
            mTitles = getResources().getStringArray(R.array.theme5Key);
            // Slot 2 uses the same drawable in both states, so its selected look comes only from
            // the tint applied in updateTabTint.
            mIconUnselectIds = new int[]{R.drawable.ic_bottom_5_home_default,
                    R.drawable.ic_bottom_5_order_default,
                    R.drawable.ic_bottom_5_ty_default,
                    R.drawable.ic_bottom_5_chat_default,
                    R.drawable.ic_bottom_5_my_default};
            mIconSelectIds = new int[]{R.drawable.ic_bottom_5_home_select,
                    R.drawable.ic_bottom_5_order_select,
                    R.drawable.ic_bottom_5_ty_default,
                    R.drawable.ic_bottom_5_chat_select,
                    R.drawable.ic_bottom_5_my_select};
        } else {
            mTitles = getResources().getStringArray(R.array.theme1Key);
            // In the default layout, slot 2 holds a color resource instead of a drawable in both
            // states; that position is paired with tabContainer, which setupTabs shows and sizes
            // to one tab width.
            mIconUnselectIds = new int[]{R.drawable.ic_bottom_5_home_default,
                    R.drawable.ic_bottom_5_order_default,
                    R.color.tab_text_unselected_x,
                    R.drawable.ic_bottom_chat_default,
                    R.drawable.ic_bottom_5_my_default};
            mIconSelectIds = new int[]{R.drawable.ic_bottom_5_home_select,
                    R.drawable.ic_bottom_5_order_select,
                    R.color.tab_text_unselected_x,
                    R.drawable.ic_bottom_chat_select,
                    R.drawable.ic_bottom_5_my_select};
        }

        // The fragments must exist before setupTabs runs, because it puts them in the tab list.
        initFragments(isGoldTheme);

        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.tab_title_x));
        binding.divider.setBackgroundColor(BrowserLauncher.getPrimaryColor(this));
        setupTabs(isGoldTheme, mTitles, mIconUnselectIds, mIconSelectIds);
        // Registers the @Subscribe handlers below; they are unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Receives connectivity and Wi-Fi state broadcasts while the activity lives; unregistered
        // in onDestroy.
        networkReceiver = new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Gives each fragment an empty argument Bundle, and sets this activity as listener on the home
     * and mine fragments. Depending on the layout, either goldFragment or the secondFragment and
     * redPacketFragment pair is created, never both.
     */
    private void initFragments(boolean isGoldTheme) {
        homeFragment = new HomePageFragment();
        homeFragment.setListener(this);
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);

        lotteryFragment = new GameHallFragment2();
        bundle = new Bundle();
        lotteryFragment.setArguments(bundle);

        if (isGoldTheme) {
            goldFragment = new HomeTabsFragment();
            bundle = new Bundle();
            goldFragment.setArguments(bundle);
        } else {
            secondFragment = new TrendFragment();
            bundle = new Bundle();
            secondFragment.setArguments(bundle);

            redPacketFragment = new MenuDialogFragment();
            bundle = new Bundle();
            redPacketFragment.setArguments(bundle);
        }

        chatFragment = new ChatTabFragment();
        bundle = new Bundle();
        chatFragment.setArguments(bundle);

        mineFragment = new HomeFragment();
        mineFragment.setListener(this);
        bundle = new Bundle();
        mineFragment.setArguments(bundle);
    }

    @SuppressLint("CheckResult")
    private void setupTabs(boolean isGoldTheme, String[] mTitles, int[] mIconUnselectIds, int[] mIconSelectIds) {
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bottom_tab_bg));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(lotteryFragment);
        if (isGoldTheme) {
            fragments.add(goldFragment);
        } else {
            fragments.add(secondFragment);
        }
        fragments.add(chatFragment);
        fragments.add(mineFragment);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // One TabItem per title, each taking the selected and unselected icon at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabItem(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // From here on, the tab layout switches these fragments inside R.id.fl_content as tabs are
        // selected.
        binding.tabLayout.setTabData(
                tabEntities,
                this,
                R.id.fl_content,
                fragments
        );
        // The gold layout has no center click target, so the container is hidden and its click
        // stream never fires there.
        if (isGoldTheme) {
            binding.tabContainer.setVisibility(View.GONE);
        } else {
            binding.tabContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = binding.tabContainer.getLayoutParams();
            // Example: a 1080-pixel-wide screen gives a 216-pixel container, the width of one of
            // the five tabs.
            int fiveEqualWidth = ImmersiveUtils.getScreenWidth(this) / 5;
            params.width = fiveEqualWidth;
            binding.tabContainer.requestLayout();
        }
        // Clicks on the center tab open the red packet dialog, throttled to one per second
        RxView.clicks(binding.tabContainer)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> showRedPacketDialog(o));

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Chat message notifications are suppressed only while the chat tab at position 3
                // is selected.
                ReceiveMessageListenerImpl.setNotificationEnabled(position != 3);
                switch (position) {
                    case 0:
                        if (homeFragment != null) {
                            homeFragment.refreshBalanceText();
                        }
                        updateTabTint(position);
                        break;
                    case 1:
                        if (lotteryFragment != null) {
                            lotteryFragment.clearCurrentSearch();
                        }
                        updateTabTint(position);
                        break;
                    case 2:
                        // secondFragment is null in the gold layout, so in that layout tab 2 only
                        // updates the tint.
                        if (secondFragment != null) {
                            secondFragment.loadTrendTypesIfNeeded();
                        }
                        updateTabTint(position);
                        break;
                    case 3:
                        updateTabTint(position);
                        break;
                    case 4:
                        // isAdded keeps the refresh and login check from reaching the fragment
                        // before the tab layout has attached it.
                        if (mineFragment != null && mineFragment.isAdded()) {
                            mineFragment.refreshData(false);
                            mineFragment.ensureLogin();
                            if (isGoldTheme) {
                                // Runs once, because the flag stays true for the life of the
                                // activity.
                                if (!redPacketShown) {
                                    redPacketShown = true;
                                    mineFragment.hideLoading();
                                }
                            }
                        }

                        updateTabTint(position);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the home tab once the tab data and the listener are in place.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Only the gold layout tints icons. The selected one of tabs 2 and 3 gets the primary color
     * and the other loses its tint, and any other tab clears both. For example, selecting tab 3
     * and then tab 0 first tints icon 3 and then clears it.
     */
    private void updateTabTint(int position) {
        if (DeviceUtils2.isVg(this)) {
            switch (position) {
                case 2:
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(2),
                            ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(this)));
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(3),
                            null);
                    break;
                case 3:
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(2),
                            null);
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(3),
                            ColorStateList.valueOf(BrowserLauncher.getPrimaryColor(this)));
                    break;
                default:
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(2),
                            null);
                    ImageViewCompat.setImageTintList(
                            binding.tabLayout.getIconView(3),
                            null);
                    break;
            }
        }
    }

    /**
     * The throws clause lets this method serve as the Rx click consumer. It returns early while
     * the dialog is already added, so a second click cannot show it twice.
     */
    private void showRedPacketDialog(Object o) throws Exception {
        if (redPacketFragment.isAdded()) {
            return;
        }
        redPacketFragment.show(getSupportFragmentManager(), "RedPacketFragment");
    }

    /**
     * Unread counts from the chat observer are applied only once the chat fragment is attached;
     * counts that arrive earlier are dropped.
     */
    private void notifyChatUnread(int unreadMessageCount) {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.setUnreadCount(unreadMessageCount);
        }
    }

    @Override
    public void onPanelToggled(boolean expanded, boolean isDialogActive) {
        if (mineFragment != null) {
            mineFragment.onStateChanged(expanded, isDialogActive);
        }

        if (redPacketFragment != null) {
            redPacketFragment.updateMode(expanded, isDialogActive);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMAdminEvent(ImAdminEvent event) {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.refreshGroupTab();
        }
    }

    @Override
    public void onRedPacketStateChanged(boolean enabled) {
        if (mineFragment != null) {
            mineFragment.refreshMenu(enabled);
        }
    }

    @Override
    public void onSignStateChanged(boolean signed) {
        if (redPacketFragment != null) {
            redPacketFragment.setDisabled(signed);
        }
    }

    @Override
    public void onUrlChanged(String url) {
        installApk(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 101:
                case 3:
                    if (goldFragment != null) {
                        goldFragment.resetTradeFragment();
                    }
                    break;
                case 2:
                    if (goldFragment != null) {
                        goldFragment.refreshTradeFragment();
                    }
                    break;
                case 1001:
                    EventBus.getDefault().post(new GameHallTab(1));
                    break;
                case 4:
                    EventBus.getDefault().post(new GameHallTab(0));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMainTab(GameHallTab event) {
        binding.tabLayout.setCurrentTab(event.getTabIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void installApk(ApkDownloadEvent event) {
        installApk(event.getApkPath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBankEvent(AddBankEvent event) {
        if (goldFragment != null && goldFragment.isAdded()) {
            goldFragment.onAddBankEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(ChangeRecord event) {
        if (mineFragment != null) {
            mineFragment.onNoticeChange(event);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(SignInInfo signInfo) {
        if (mineFragment == null || signInfo == null) {
            return;
        }
        SignInStatus signStatus = new SignInStatus();
        signStatus.setExperienceValue(signInfo.getExperienceValue());
        signStatus.setExperienceNext(signInfo.getExperienceNext());
        signStatus.setSignDay(signInfo.getSignDay());
        mineFragment.setSignInfo(signStatus);
        if (redPacketFragment != null) {
            redPacketFragment.setDisabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        if (homeFragment != null) {
            homeFragment.onBalanceChange(event);
        }
        if (mineFragment != null) {
            mineFragment.onBalanceChange(event);
        }

        if (goldFragment != null && goldFragment.isAdded()) {
            goldFragment.onBalanceChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedChange(CheckedChangeEvent event) {
        if (homeFragment != null) {
            homeFragment.updateFloatAd(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(GiftNotifyEvent event) {
        if (mineFragment != null) {
            mineFragment.refreshData(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (lastBackPressTime == 0 || currentTime - lastBackPressTime > 2000) {
                ToastUtils.showToast(R.string.tip_back_press, this);
                lastBackPressTime = currentTime;
                return false;
            } else {
                // Disconnects the chat connection before leaving.
                RongConnectionManager.getInstance().disconnect();
                // Builds whose app name contains this marker clear the task and end the process;
                // all others just finish this activity.
                if (this.getString(R.string.app_name).contains("harbor")) {
                    finishAffinity();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineSwitchChange(LineChangedEvent event) {
        if (homeFragment != null) {
            homeFragment.onWalletRefresh(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile event) {
        // Profile-based styling is applied only when isAddDefaultExpand is false; the fragments
        // are updated either way.
        if (!event.isAddDefaultExpand()) {
            ImmersiveUtils.applyUserProfile(this, event);
        }
        if (homeFragment != null) {
            homeFragment.onBalanceLoaded(event);
        }
        if (mineFragment != null) {
            mineFragment.onLoginEvent(event);
        }

        if (redPacketFragment != null) {
            redPacketFragment.onRefreshEvent(event);
        }

        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.reload();
        }

        if (goldFragment != null && goldFragment.isAdded()) {
            goldFragment.onLoginEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (homeFragment != null) {
            homeFragment.resetBalance();
        }
        if (mineFragment != null) {
            mineFragment.onLogoutEvent(event);
        }

        if (redPacketFragment != null) {
            redPacketFragment.resetAndRefresh();
        }

        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.hideInvitedTab();
        }

        if (goldFragment != null && goldFragment.isAdded()) {
            goldFragment.onLogoutEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBadgeChange(GiftInfo giftInfo) {
        if (homeFragment != null) {
            homeFragment.updateGiftCount(giftInfo);
        }
        if (mineFragment != null) {
            mineFragment.onGiftInfo(giftInfo);
        }
    }

    @Override
    protected void onPause() {
        // Re-enables chat notifications whenever the screen leaves the foreground, whatever tab is
        // showing.
        super.onPause();
        ReceiveMessageListenerImpl.setNotificationEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateChatDeleteMsg(MessageDeletedEvent event) {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.refreshSessionTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelinkEvent(RelinkEvent event) {
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onRelinkEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LanguageChangeEvent event) {
        finish();
        Intent intent = new Intent(this, MainActivityX.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        goToActivityAnimated(SettingActivity.class);
    }

    @Override
    protected void onResume() {
        // Mirrors onTabSelect, so coming back to the chat tab keeps notifications off.
        super.onResume();
        ReceiveMessageListenerImpl.setNotificationEnabled(binding.tabLayout.getCurrentTab() != 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongConnSuccess(RongConnSuccessEvent event) {
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        unreadObserver = unreadMessageCount -> notifyChatUnread(unreadMessageCount);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionNotify(VersionNotifyEvent event) {
        if (homeFragment != null) {
            homeFragment.notifyHomeVisible();
        }
    }

    @Override
    public void onMessageReceived(String url) {

    }

    @Override
    public void onChannelChanged() {
        restartActivity(false);
    }

    @Override
    protected void onDestroy() {
        BaseObserver.resetRetryIndex();
        super.onDestroy();
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        EventBus.getDefault().unregister(this);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }
}
