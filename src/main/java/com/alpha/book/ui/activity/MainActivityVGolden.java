/*
 * Hosts the app's bottom-tab main screen, whose tab set and styling depend on the device flavour
 * checks in DeviceUtils2 and on the chat and QR-code preference flags. onCreate first picks the
 * title and icon arrays, then initFragments builds the fragments, and setupTabs pairs them with
 * tab entities in the same order and hands both to the tab layout. EventBus handlers forward
 * login, logout, balance, chat and wallet events to whichever fragments exist, and GameHallTab
 * events switch the current tab. A share-tab JSON preference, parsed in changeHomeShareTabEvent,
 * restyles the tab at index 2 through homeShareInfo, which updateTabStyle reads on each tab
 * change.
 */
package com.alpha.book.ui.activity;

import app.recharge.WalletFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.binding.MarqueeTabBinding;

import app.helper.ImageLoader;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.event.ShareTabChangeEvent;
import app.event.BalanceEvent;
import app.event.ImAdminEvent;
import app.event.LanguageChangeEvent;
import app.event.RongConnSuccessEvent;
import app.event.VersionNotifyEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.ThemeActivity;

import com.alpha.book.R;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.fragment.chat.ChatTabFragment;
import com.alpha.common.ui.fragment.discount.DiscountContainerFragment;
import com.alpha.common.ui.fragment.homePage.HomePageFragment;
import com.alpha.common.ui.fragment.qrCode.HomeMyQRCodeFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.homepage.HomeShareTab;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.TabItem;

import app.model.AddBankEvent;
import app.model.ChargeRefreshEvent;
import app.model.UserProfile;
import app.model.GameHallTab;
import app.model.ChangeRecord;
import app.model.MessageDeletedEvent;

import app.base.BaseObserver;
import app.base.PrefKeys;

import app.profile.PersonalFragment;

import app.agent.center.AgentCenterFragment;

import app.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivityVGolden extends ThemeActivity implements HomePageFragment.HomePageListener {

    private MarqueeTabBinding binding;
    /**
     * Tab entities shown by the tab layout; index i must describe the fragment at index i in
     * fragments.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Fragments handed to the tab layout, in the same order as tabEntities; tab-select and
     * GameHallTab handlers look fragments up here by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomePageFragment homePageFragment;
    private PersonalFragment mineFragment;
    private ChatTabFragment chatFragment;
    private DiscountContainerFragment discountFragment;
    private String[] tabTitles;
    private int[] unselectedIcons;
    private int[] selectedIcons;
    private WalletFragment walletFragment;
    /**
     * Created only in the VGolden and VWhiteBlue flavours; null otherwise, and then walletFragment
     * fills the second tab instead.
     */
    private AgentCenterFragment productFragment;
    /**
     * Current unread-count observer registered with RongIM; kept so it can be removed before a
     * replacement is added and again in onDestroy.
     */
    private IUnReadMessageObserver unReadObserver;
    /**
     * Time of the last unconfirmed back press in milliseconds; 0 means no press is pending.
     */
    private long lastBackPressTime = 0;

    private HomeMyQRCodeFragment qrCodeFragment;

    /**
     * Share-tab data parsed from the homeShareTab preference; stays null until a
     * ShareTabChangeEvent yields one with a non-null title, and updateTabStyle skips its
     * VWhiteBlue styling while it is null.
     */
    private HomeShareTab homeShareInfo;

    /**
     * Builds the fragment list in tab order: home, agent or wallet, optional chat, optional QR
     * code, discount, personal. Each optional entry needs both its preference flag on and its
     * fragment created, so the list has four to six entries.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(homePageFragment);
        fragmentsList.add(productFragment != null ? productFragment : walletFragment);
        // In the else flavour of initFragments, productFragment is never created, so the wallet
        // fragment takes its place here.
        if (PrefKeys.chatTabEnabled.load(this)) {
            if (chatFragment != null) {
                fragmentsList.add(chatFragment);
            }
        }
        if (PrefKeys.qrCodeTabEnabled.load(this)) {
            if (qrCodeFragment != null) {
                fragmentsList.add(qrCodeFragment);
            }
        }
        // discountFragment is created in both branches of initFragments, so this entry is never
        // null once initFragments has run.
        fragmentsList.add(discountFragment);
        fragmentsList.add(mineFragment);
        return fragmentsList;
    }

    /**
     * Builds tab entities in the same order as createFragments. The two lists stay the same length
     * because chatFragment exists whenever chatTabEnabled is on (created conditionally in one
     * flavour, always in the other), and the QR entry checks the same flag and null test as the
     * fragment list.
     */
    private ArrayList<CustomTabEntity> createTabEntities() {
        ArrayList<CustomTabEntity> tabEntitiesList = new ArrayList<>();
        TabItem tab1 = new TabItem(tabTitles[0], unselectedIcons[0], selectedIcons[0]);
        TabItem tab2 = new TabItem(tabTitles[1], unselectedIcons[1], selectedIcons[1]);
        tabEntitiesList.add(tab1);
        tabEntitiesList.add(tab2);
        if (PrefKeys.chatTabEnabled.load(this)) {
            // The chat tab uses title index 3 with its own fixed icon ids rather than the icon
            // arrays, while the QR tab below uses title index 2 and icon index 2.
            TabItem tab3 = new TabItem(tabTitles[3], 2131231784, 2131231786);
            tabEntitiesList.add(tab3);
        }
        if (PrefKeys.qrCodeTabEnabled.load(this) && qrCodeFragment != null) {
            TabItem tabQrCode = new TabItem(tabTitles[2], unselectedIcons[2], selectedIcons[2]);
            tabEntitiesList.add(tabQrCode);
        }

        // The last two tabs read titles 4 and 5 but icons 3 and 4, because the five-entry icon
        // arrays have no slot for the chat tab.
        TabItem tab4 = new TabItem(tabTitles[4], unselectedIcons[3], selectedIcons[3]);
        TabItem tab5 = new TabItem(tabTitles[5], unselectedIcons[4], selectedIcons[4]);
        tabEntitiesList.add(tab4);
        tabEntitiesList.add(tab5);

        return tabEntitiesList;
    }

    /**
     * Must run before setupTabs, since createFragments reads the fragment fields set here. Each
     * fragment gets an empty arguments Bundle.
     */
    private void initFragments() {

        discountFragment = new DiscountContainerFragment();

        // VGolden and VWhiteBlue share one layout: agent centre in the second tab, with chat and
        // QR-code tabs controlled by preference flags.
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this)) {

            homePageFragment = new HomePageFragment();
            homePageFragment.setListener(this);
            Bundle bundle1 = new Bundle();
            homePageFragment.setArguments(bundle1);

            productFragment = new AgentCenterFragment();
            Bundle bundle4 = new Bundle();
            productFragment.setArguments(bundle4);

            if (PrefKeys.chatTabEnabled.load(this)) {
                chatFragment = new ChatTabFragment();
                Bundle bundle5 = new Bundle();
                chatFragment.setArguments(bundle5);
            }

            if (PrefKeys.qrCodeTabEnabled.load(this)) {
                qrCodeFragment = new HomeMyQRCodeFragment();
                Bundle bundle6 = new Bundle();
                qrCodeFragment.setArguments(bundle6);
            }

            Bundle bundle7 = new Bundle();
            discountFragment.setArguments(bundle7);

            mineFragment = new PersonalFragment();
            Bundle bundle2 = new Bundle();
            mineFragment.setArguments(bundle2);

        } else {


            // Other flavours use the wallet for the second tab, never create a QR-code fragment,
            // and always create the chat fragment; createFragments still adds chat only when
            // chatTabEnabled is on.
            homePageFragment = new HomePageFragment();
            homePageFragment.setListener(this);
            Bundle bundle1 = new Bundle();
            homePageFragment.setArguments(bundle1);

            walletFragment = new WalletFragment();
            Bundle bundle4 = new Bundle();
            walletFragment.setArguments(bundle4);

            Bundle bundle5 = new Bundle();
            discountFragment.setArguments(bundle5);

            chatFragment = new ChatTabFragment();
            Bundle bundle6 = new Bundle();
            chatFragment.setArguments(bundle6);

            mineFragment = new PersonalFragment();
            Bundle bundle2 = new Bundle();
            mineFragment.setArguments(bundle2);
        }
    }

    /**
     * The array parameters are not read here; createTabEntities uses the fields of the same names,
     * which onCreate passes in unchanged.
     */
    private void setupTabs(String[] tabTitles, int[] selectedIcons, int[] unselectedIcons) {
        binding.tabLayout.setTabSpaceEqual(true);
        fragments.addAll(createFragments());
        tabEntities.addAll(createTabEntities());

        // The tab layout gets both lists plus the container id frame_home, where it shows the
        // fragment for the selected tab.
        binding.tabLayout.setTabData(tabEntities, this, R.id.frame_home, fragments);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                updateTabStyle();

                if (DeviceUtils2.isVGolden(MainActivityVGolden.this) || DeviceUtils2.isVWhiteBlue(MainActivityVGolden.this)) {

                    // For these flavours the refresh is chosen by the type of the fragment at the
                    // selected position, so it keeps working however many optional tabs are
                    // present.
                    Fragment selectedFragment = fragments.get(position);

                    if (selectedFragment instanceof AgentCenterFragment) {
                        // isAdded guards against calling into a fragment the layout has not
                        // attached yet, such as one whose tab was never shown.
                        if (productFragment != null && productFragment.isAdded()) {
                            productFragment.initView();
                        }
                    }

                    if (selectedFragment instanceof HomeMyQRCodeFragment) {
                        if (qrCodeFragment != null && qrCodeFragment.isAdded()) {
                            qrCodeFragment.refreshQrCode();
                        }
                    }

                    if (selectedFragment instanceof DiscountContainerFragment) {
                        if (discountFragment != null && discountFragment.isAdded()) {
                            discountFragment.refreshData();
                        }
                    }

                    if (selectedFragment instanceof PersonalFragment) {
                        if (mineFragment != null && mineFragment.isAdded()) {
                            mineFragment.refreshData(true);
                        }
                    }

                } else {


                    // Other flavours choose the refresh by fixed position. With chat on the order
                    // is home 0, wallet 1, chat 2, discount 3, personal 4, so position 2 is the
                    // chat tab and only position 4 maps to the listed fragment; with chat off,
                    // discount is at 2 and personal at 3.
                    if (position == 2) {
                        if (discountFragment != null) {
                            discountFragment.refreshData();
                        }
                    } else if (position == 4) {
                        if (mineFragment != null && mineFragment.isAdded()) {
                            mineFragment.refreshData(true);
                        }
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Starts on the first tab, the home page fragment.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Styles the extra overlay views according to whether tab index 2 is current. VGolden toggles
     * label colour and the right icon; VWhiteBlue switches text colour and the badge image between
     * the selected and unselected share-tab images, but only once a share-tab preference and a
     * parsed homeShareInfo both exist.
     */
    private void updateTabStyle() {

        if (DeviceUtils2.isVGolden(this)) {

            if (binding.tabLayout.getCurrentTab() == 2) {
                binding.labelText.setTextColor(ContextCompat.getColor(this, 2131099980));
                binding.iconRight.setVisibility(View.VISIBLE);
            } else {
                binding.labelText.setTextColor(ContextCompat.getColor(this, 2131101019));
                binding.iconRight.setVisibility(View.GONE);
            }

        } else if (DeviceUtils2.isVWhiteBlue(this)) {

            if (!TextUtils.isEmpty(PrefKeys.homeShareTab.load(MainActivityVGolden.this)) && homeShareInfo != null) {
                if (binding.tabLayout.getCurrentTab() == 2) {

                    binding.marqueeText.setTextColor(ContextCompat.getColor(this, 2131099826));
                    ImageLoader.loadImageNoPlaceholder(binding.badgeIcon, homeShareInfo.getSelected(), this);
                } else {

                    binding.marqueeText.setTextColor(ContextCompat.getColor(this, 2131099768));
                    ImageLoader.loadImageNoPlaceholder(binding.badgeIcon, homeShareInfo.getUnSelected(), this);
                }
            }
        }
    }

    @Override
    public void onTitleUpdated(String title) {
    }

    @Override
    public void onDownloadFinished(String apkPath) {
        // Called by the home page fragment through HomePageListener once a download completes;
        // installApk is inherited from ThemeActivity.
        installApk(apkPath);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first three arrays are chosen per flavour and must be set before initFragments and
        // setupTabs, which read them through the fields.
        StatusBarHelper.setLightStatusBar(MainActivityVGolden.this, true);

        binding = MarqueeTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (DeviceUtils2.isVGolden(this)) {
            tabTitles = getResources().getStringArray(2130903080);
            selectedIcons = new int[]{
                    2131231810,
                    2131231775,
                    2131100936,
                    2131231793,
                    2131231821};
            unselectedIcons = new int[]{
                    2131231809,
                    2131231774,
                    2131100936,
                    2131231792,
                    2131231820};
        } else if (DeviceUtils2.isVWhiteBlue(this)) {
            tabTitles = getResources().getStringArray(2130903081);
            selectedIcons = new int[]{
                    2131231812,
                    2131231777,
                    2131231828,
                    2131231795,
                    2131231823};
            unselectedIcons = new int[]{
                    2131231811,
                    2131231776,
                    2131231827,
                    2131231794,
                    2131231822};
        } else {
            tabTitles = getResources().getStringArray(2130903077);
            selectedIcons = new int[]{
                    2131231808,
                    2131231783,
                    2131231791,
                    2131231787,
                    2131231819};
            unselectedIcons = new int[]{
                    2131231805,
                    2131231782,
                    2131231790,
                    2131231785,
                    2131231818};
        }

        // VGolden shows the divider, shadow and content overlay and sends overlay clicks to
        // redirectToOrderTab; VWhiteBlue hides those two and listens on extraLayout instead.
        if (DeviceUtils2.isVGolden(this)) {
            ViewAnimator.setVisibleOrGone(binding.divider, true);
            ViewAnimator.setVisibleOrGone(binding.shadowView, true);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
            binding.tabLayout.setBackgroundResource(2131232631);
            // throttleFirst passes the first click and drops any others in the following second,
            // so a double tap switches tabs once.
            RxView.clicks(binding.contentLayout)
                    .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::redirectToOrderTab);
        } else if (DeviceUtils2.isVWhiteBlue(this)) {

            binding.tabLayout.setBackgroundResource(2131232632);
            binding.divider.setBackgroundResource(2131099847);
            ViewAnimator.setVisibleOrGone(binding.divider, true);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
            ViewAnimator.setVisibleOrGone(binding.shadowView, false);
            binding.tabLayout.setElevation(20f);

            binding.tabLayout.setTextSelectColor(ContextCompat.getColor(this, 2131099826));
            binding.tabLayout.setTextUnselectColor(ContextCompat.getColor(this, 2131099768));

            // The full-screen layout and light status bar flags require API 23 (M); older devices
            // keep the default window setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            RxView.clicks(binding.extraLayout)
                    .throttleFirst(1, TimeUnit.SECONDS).subscribe(this::redirectToOrderTabOnStart);
        }

        initFragments();
        setupTabs(tabTitles, selectedIcons, unselectedIcons);
        // Registered last, after the fragments exist; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Moves to tab index 2. With a share-tab preference present no login is needed; otherwise the
     * user must have a token (else the login screen opens) and an enabled account (else a warning
     * toast shows). The select listener is called explicitly so the same refresh and styling run
     * as for a tap.
     */
    private void redirectToOrderTab(Object o) throws Exception {
        if (!TextUtils.isEmpty(PrefKeys.homeShareTab.load(this))) {
            if (binding.tabLayout.getCurrentTab() != 2) {
                binding.tabLayout.setCurrentTab(2);
                if (binding.tabLayout.getOnTabSelectListener() != null) {
                    binding.tabLayout.getOnTabSelectListener().onTabSelect(2);
                }
            }
            updateTabStyle();

        } else {
            if (TextUtils.isEmpty(PrefKeys.userToken.load(this))) {
                startActivity(Navigator.getLoginIntent(this));
            } else if (PrefKeys.accountDisabled.load(this)) {
                ToastUtils.showWarning(2131821807, this);
            } else {
                if (binding.tabLayout.getCurrentTab() != 2) {
                    binding.tabLayout.setCurrentTab(2);
                    if (binding.tabLayout.getOnTabSelectListener() != null) {
                        binding.tabLayout.getOnTabSelectListener().onTabSelect(2);
                    }
                }
                updateTabStyle();
            }
        }
    }

    /**
     * Same steps as redirectToOrderTab; this copy is subscribed to extraLayout clicks in the
     * VWhiteBlue flavour.
     */
    private void redirectToOrderTabOnStart(Object o) throws Exception {
        if (!TextUtils.isEmpty(PrefKeys.homeShareTab.load(this))) {
            if (binding.tabLayout.getCurrentTab() != 2) {
                binding.tabLayout.setCurrentTab(2);
                if (binding.tabLayout.getOnTabSelectListener() != null) {
                    binding.tabLayout.getOnTabSelectListener().onTabSelect(2);
                }
            }
            updateTabStyle();

        } else {
            if (TextUtils.isEmpty(PrefKeys.userToken.load(this))) {
                startActivity(Navigator.getLoginIntent(this));
            } else if (PrefKeys.accountDisabled.load(this)) {
                ToastUtils.showWarning(2131821807, this);
            } else {
                if (binding.tabLayout.getCurrentTab() != 2) {
                    binding.tabLayout.setCurrentTab(2);
                    if (binding.tabLayout.getOnTabSelectListener() != null) {
                        binding.tabLayout.getOnTabSelectListener().onTabSelect(2);
                    }
                }
                updateTabStyle();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode != -1) return;

        switch (requestCode) {
            case 1:
            case 3:
                // walletFragment exists only in the non-VGolden, non-VWhiteBlue flavour, so these
                // cases do nothing elsewhere.
                if (walletFragment != null) {
                    walletFragment.reloadSecondTab();
                }
                break;
            case 2:
                if (walletFragment != null) {
                    walletFragment.refreshSecondTab();
                }
                break;
            case 101:
                if (walletFragment != null) {
                    walletFragment.reloadSecondTab();
                }
                break;
            case 1001:
                // Posts a tab-switch event that this activity also receives in onMainTabEvent, so
                // it selects tab 1 (or tab 0 for request 4) through the same path as other
                // senders.
                EventBus.getDefault().post(new GameHallTab(1));
                break;
            case 4:
                EventBus.getDefault().post(new GameHallTab(0));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        BaseObserver.resetRetryIndex();  // Reset retry index on activity destroy

        super.onDestroy();
        // Removes the RongIM observer so the IM library no longer calls back into this destroyed
        // activity.
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * After login, pushes the new profile to each fragment that exists; chat reloads only when its
     * tab is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile loginEvent) {

        if (homePageFragment != null) {
            homePageFragment.updateBalance(loginEvent);
        }

        if (mineFragment != null) {
            mineFragment.onLoginEvent(loginEvent);
        }

        if (walletFragment != null) {
            walletFragment.onLoginEvent(loginEvent);
        }

        if (productFragment != null) {
            productFragment.initView();
        }

        if (chatFragment != null && PrefKeys.chatTabEnabled.load(this)) {
            chatFragment.reload();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMAdminEvent(ImAdminEvent event) {
        if (chatFragment != null && PrefKeys.chatTabEnabled.load(this)) {
            chatFragment.refreshGroupTab();
        }
    }

    /**
     * Any earlier observer is removed before a new one is added, so repeated connect events keep a
     * single observer counting private-conversation unread messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongConnSuccess(RongConnSuccessEvent name) {
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        }
        unReadObserver = count -> onUnReadCountChanged(count);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateChatDeleteMsg(MessageDeletedEvent event) {
        if (chatFragment != null && PrefKeys.chatTabEnabled.load(this)) {
            chatFragment.refreshSessionTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {

        if (homePageFragment != null) {
            homePageFragment.resetBalance();
        }

        if (mineFragment != null) {
            mineFragment.onLogoutEvent(event);
        }

        if (walletFragment != null) {
            walletFragment.onLogoutEvent(event);
        }

        if (chatFragment != null && PrefKeys.chatTabEnabled.load(this)) {
            chatFragment.hideInvitedTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionNotify(VersionNotifyEvent event) {
        if (homePageFragment != null) {
            homePageFragment.refreshPresenter();
        }
    }

    /**
     * Unread counts are dropped while the chat fragment is missing or not attached.
     */
    private void onUnReadCountChanged(int unReadCount) {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.setUnreadCount(unReadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBadgeEvent(ChangeRecord event) {
        if (mineFragment != null) {
            mineFragment.updateMenuCount(event);
        }
    }

    /**
     * Forwards balance changes only to attached fragments; detached ones get nothing until they
     * are next refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        if (homePageFragment != null && homePageFragment.isAdded()) {
            homePageFragment.onBalanceChange(event);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            mineFragment.onBalanceChange(event);
        }
        if (walletFragment != null && walletFragment.isAdded()) {
            walletFragment.onBalanceChange(event);
        }
    }

    @Override
    public void onAreaChanged() {
        // restartActivity is inherited from ThemeActivity; false is passed through unchanged.
        restartActivity(false);
    }

    /**
     * Back needs two presses within 2000 ms to exit. Example: a press at 10000 ms shows the toast
     * and stores 10000; a second press at 11500 ms (gap 1500) exits, while one at 12500 ms (gap
     * 2500) shows the toast again and stores 12500.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (lastBackPressTime == 0 || currentTime - lastBackPressTime > 2000) {
                // Show toast message
                ToastUtils.showInfo(2131822000, this);
                lastBackPressTime = currentTime;
                // Returning here skips super.onKeyDown, so the first press does not run the
                // default back handling.
                return false;
            } else {
                // The IM connection is closed before leaving, on both exit paths.
                RongConnectionManager.getInstance().disconnect();
                // When that string resource contains the literal shown, the whole task is finished
                // and the process is killed, rather than finishing only this activity.
                if (getString(2131820743).contains("sunridge")) {
                    finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    finish(); // Exit the app
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On a language change the activity restarts in a fresh task so it is inflated again with the
     * new locale, then calls goToActivityAnimated with the settings activity class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LanguageChangeEvent event) {
        finish();
        Intent intent = new Intent(this, MainActivityVGolden.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |                 // Clear the existing task
                Intent.FLAG_ACTIVITY_NEW_TASK);             // Start a new task for the activity
        startActivity(intent);
        goToActivityAnimated(SettingActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBankEvent(AddBankEvent event) {
        if (walletFragment != null) {
            walletFragment.onAddBankEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundFragmentEvent(ChargeRefreshEvent event) {
        if (walletFragment != null) {
            walletFragment.onFundFragmentEvent();
        }
    }

    /**
     * Precondition: the event's tab index must be below fragments.size(), since fragments.get
     * throws otherwise. The select listener is not called here, so only the discount refresh and
     * updateTabStyle run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(GameHallTab event) {
        binding.tabLayout.setCurrentTab(event.getTabIndex());

        if (fragments.get(event.getTabIndex()) instanceof DiscountContainerFragment) {

            if (discountFragment != null) {
                discountFragment.refreshData();
            }
        }
        updateTabStyle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHomeShareTabEvent(ShareTabChangeEvent event) {
        // An empty preference leaves the current share-tab state as it is.
        if (!TextUtils.isEmpty(PrefKeys.homeShareTab.load(this))) {
            try {
                // A parse failure is caught below and only printed, so a malformed preference also
                // keeps the previous homeShareInfo and views.
                HomeShareTab shareTab = new Gson().fromJson(PrefKeys.homeShareTab.load(MainActivityVGolden.this), new TypeToken<HomeShareTab>() {
                }.getType());
                // A title is required; a parsed object without one is ignored.
                if (shareTab != null && shareTab.getTitle() != null) {
                    homeShareInfo = shareTab;
                    ViewAnimator.setVisibleOrGone(binding.extraLayout, true);
                    // The share image goes into tab 2's own icon view, which is then hidden
                    // together with its tip view, so the overlay views set below show in that
                    // tab's place.
                    ImageLoader.loadImageNoPlaceholder(binding.tabLayout.getIconView(2), homeShareInfo.getUnSelected(), this);
                    ViewAnimator.setVisibleOrInvisible(binding.tabLayout.getIconView(2), false);
                    ViewAnimator.setVisibleOrInvisible(binding.tabLayout.getTipView(2), false);

                    if (DeviceUtils2.isVWhiteBlue(MainActivityVGolden.this)) {

                        binding.marqueeText.setText(homeShareInfo.getTitle());
                        ImageLoader.loadImageNoPlaceholder(binding.badgeIcon, homeShareInfo.getUnSelected(), this);

                    } else if (DeviceUtils2.isVGolden(MainActivityVGolden.this)) {
                        binding.labelText.setText(homeShareInfo.getTitle());
                        // The label starts in its unselected colour; updateTabStyle switches it
                        // when tab index 2 becomes current.
                        binding.labelText.setTextColor(ContextCompat.getColor(MainActivityVGolden.this, 2131101019));
                        ImageLoader.loadImageNoPlaceholder(binding.iconExtra, homeShareInfo.getUnSelected(), this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
