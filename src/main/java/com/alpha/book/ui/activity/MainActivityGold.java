/*
 * This is the main tabbed screen. It places five fragments behind a bottom tab layout and picks
 * one of two fragment sets, according to DeviceUtils2.isVGolden. onCreate first chooses the titles
 * and icons, then calls initFragments and then setupTabs. That order matters: setupTabs reads the
 * fragment fields that initFragments fills. After tabs are built, the activity registers with
 * EventBus. Its subscriber methods pass login, balance, badge and tab events on to whichever
 * fragments exist. A double back press within two seconds leaves the app.
 */
package com.alpha.book.ui.activity;

import app.recharge.WalletFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.ThemeActivity;

import com.alpha.book.R;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.fragment.chat.ChatTabFragment;
import com.alpha.common.ui.fragment.discount.DiscountFragment;
import com.alpha.common.ui.fragment.homePage.HomePageFragment;
import com.alpha.common.ui.fragment.qrCode.HomeMyQRCodeFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;

import app.model.AddBankEvent;
import app.model.ChangeRecord;
import app.model.ChargeRefreshEvent;
import app.model.GameHallTab;
import app.model.UserProfile;

import app.base.BaseObserver;
import app.base.PrefKeys;

import app.model.TabItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.agent.center.AgentCenterFragment;

import app.binding.FourIconTabBinding;

import app.event.BalanceEvent;
import app.event.LanguageChangeEvent;
import app.event.VersionNotifyEvent;

import app.event.LogoutEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.profile.PersonalFragment;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

/**
 * Also acts as the home fragment's listener, through setListener in initFragments.
 */
public class MainActivityGold extends ThemeActivity implements HomePageFragment.HomePageListener {

    private FourIconTabBinding binding;
    private HomePageFragment homeFragment;
    private WalletFragment accountFragment;
    private DiscountFragment discountFragment;
    private ChatTabFragment chatFragment;
    private PersonalFragment messageFragment;
    private AgentCenterFragment productFragment;
    private HomeMyQRCodeFragment qrCodeFragment;

    /**
     * Filled by setupTabs with one entry per title and never cleared. It is handed to the tab
     * layout as its tab data.
     */
    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Wall-clock time of the last back press that showed the exit toast. Zero means no such press
     * yet.
     */
    private long lastBackPressTime;

    /**
     * Creates a fresh fragment for each of the five tabs of the chosen mode. In agent mode,
     * accountFragment and chatFragment are never assigned; in the other mode, productFragment and
     * qrCodeFragment are not. That is why the event handlers null-check every fragment before use.
     */
    private void initFragments(boolean isAgent) {
        if (isAgent) {
            homeFragment = new HomePageFragment();
            homeFragment.setListener(this);
            Bundle bundle = new Bundle();
            homeFragment.setArguments(bundle);

            productFragment = new AgentCenterFragment();
            Bundle productBundle = new Bundle();
            productFragment.setArguments(productBundle);

            qrCodeFragment = new HomeMyQRCodeFragment();
            Bundle qrCodeBundle = new Bundle();
            qrCodeFragment.setArguments(qrCodeBundle);

            discountFragment = new DiscountFragment();
            Bundle discountBundle = new Bundle();
            discountFragment.setArguments(discountBundle);

            messageFragment = new PersonalFragment();
            Bundle messageBundle = new Bundle();
            messageFragment.setArguments(messageBundle);
        } else {
            homeFragment = new HomePageFragment();
            homeFragment.setListener(this);
            Bundle bundle = new Bundle();
            homeFragment.setArguments(bundle);
            accountFragment = new WalletFragment();
            Bundle bundle1 = new Bundle();
            accountFragment.setArguments(bundle1);
            discountFragment = new DiscountFragment();
            Bundle discountBundle = new Bundle();
            discountFragment.setArguments(discountBundle);
            chatFragment = new ChatTabFragment();
            Bundle chatBundle = new Bundle();
            chatFragment.setArguments(chatBundle);
            messageFragment = new PersonalFragment();
            Bundle messageBundle = new Bundle();
            messageFragment.setArguments(messageBundle);
        }
    }

    /**
     * The fragment order here fixes each tab's position, and onTabSelect's switch cases depend on
     * it. In agent mode, for example, position 2 is qrCodeFragment.
     */
    private void setupTabs(boolean isAgent, String[] tabTitles, int[] tabSelectedIcons, int[] tabUnselectedIcons) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (isAgent) {
            fragments.add(homeFragment);
            fragments.add(productFragment);
            fragments.add(qrCodeFragment);
            fragments.add(discountFragment);
            fragments.add(messageFragment);
        } else {
            fragments.add(homeFragment);
            fragments.add(accountFragment);
            fragments.add(discountFragment);
            fragments.add(chatFragment);
            fragments.add(messageFragment);
        }

        // Builds one TabItem per title, in the TabItem order title, unselected icon, selected
        // icon. Both icon arrays must hold at least as many entries as there are titles, or the
        // loop goes out of bounds.
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i], tabUnselectedIcons[i], tabSelectedIcons[i]));
        }

        // The tab layout places the fragments into the fl_tab_content container and switches
        // between them as tabs change.
        binding.tabLayout.setTabData(tabItems, this, R.id.fl_tab_content, fragments);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Colours are refreshed first, so the centre label follows the new selection even
                // for positions with no refresh case.
                refreshTabColors();
                // The isAgent captured here is the same flag used to build the fragment list, so
                // each position maps to the right fragment. The isAdded checks mean only a
                // fragment attached to the activity is told to reload.
                if (isAgent) {
                    switch (position) {
                        case 1: // 产品
                            if (productFragment != null && productFragment.isAdded()) {
                                productFragment.initView();
                                productFragment.loadAgentList();
                            }
                            break;
                        case 2: // 二维码
                            if (qrCodeFragment != null && qrCodeFragment.isAdded()) {
                                qrCodeFragment.refreshQrCode();
                            }
                            break;
                        // Position 3 reloads the discount data and also refreshes the personal
                        // fragment, which position 4 refreshes too.
                        case 3:
                            if (discountFragment != null && discountFragment.isAdded()) {
                                discountFragment.refreshData();
                            }
                            if (messageFragment != null && messageFragment.isAdded()) {
                                messageFragment.refreshData(true);
                            }
                            break;
                        case 4: // 个人中心
                            if (messageFragment != null && messageFragment.isAdded()) {
                                messageFragment.refreshData(true);
                            }
                            break;
                    }
                } else {
                    // In the non-agent layout, only positions 2 and 4 trigger a reload on
                    // selection. The home, wallet and chat tabs do nothing extra here.
                    switch (position) {
                        case 2: // 优惠活动
                            if (discountFragment != null && discountFragment.isAdded()) {
                                discountFragment.refreshData();
                            }
                            break;
                        case 4: // 个人中心
                            if (messageFragment != null && messageFragment.isAdded()) {
                                messageFragment.refreshData(true);
                            }
                            break;
                    }
                }
            }
        });

        // Selects the first tab once the data and listener are in place.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Only touches the views in golden mode. When tab 2 is current, labelText takes the theme
     * colour and iconRight is shown; any other tab gives white text with the icon gone.
     */
    private void refreshTabColors() {
        // 只对agent模式做特殊处理
        if (DeviceUtils2.isVGolden(this)) {
            if (binding.tabLayout.getCurrentTab() == 2) {
                binding.labelText.setTextColor(ContextCompat.getColor(this, R.color.theme));
                binding.iconRight.setVisibility(View.VISIBLE);
            } else {
                binding.labelText.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.iconRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks StatusBarHelper for a light status bar before the layout is inflated and set as the
        // content view.
        StatusBarHelper.setLightStatusBar(this, true);
        binding = FourIconTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] tabTitles;
        int[] tabSelectedIcons;
        int[] tabUnselectedIcons;
        // 只对agent模式做特殊处理
        if (DeviceUtils2.isVGolden(this)) {
            // Golden mode uses transparent colour entries for tab 2's icons. That tab's visible
            // label and icon come from the separate contentLayout views, which refreshTabColors
            // restyles.
            tabTitles = getResources().getStringArray(R.array.just_agent_tag_texts);
            tabSelectedIcons = new int[]{
                    R.drawable.icon_golden_tab_game_checked1,
                    R.drawable.icon_golden_just_tab_select2,
                    R.color.transparent,
                    R.drawable.icon_golden_tab_yjzx_checked,
                    R.drawable.just_tab_select4
            };
            tabUnselectedIcons = new int[]{
                    R.drawable.icon_golden_tab_game_unchecked1,
                    R.drawable.icon_golden_just_tab_tab1,
                    R.color.transparent,
                    R.drawable.icon_golden_tab_yjzx_uncheck,
                    R.drawable.just_tab_tab4
            };
        } else {
            tabTitles = getResources().getStringArray(R.array.tag_texts);
            tabSelectedIcons = new int[]{
                    R.drawable.just_tab_select1,
                    R.drawable.just_tab_select5,
                    R.drawable.tab_select3,
                    2131231787,
                    R.drawable.tab_select4
            };
            tabUnselectedIcons = new int[]{
                    R.drawable.just_tab_tab1,
                    R.drawable.just_tab_tab4,
                    R.drawable.tab3,
                    R.drawable.tab3_unclicked,
                    R.drawable.tab4
            };
        }
        // Shows the divider, the shadow and the centre content overlay, and swaps the tab
        // background, only in golden mode. Otherwise these views keep their layout defaults.
        if (DeviceUtils2.isVGolden(this)) {
            ViewAnimator.setVisibleOrGone(binding.divider, true);
            ViewAnimator.setVisibleOrGone(binding.shadowView, true);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
            binding.tabLayout.setBackgroundResource(R.drawable.bg_tab_layout_new);
            // throttleFirst lets through only the first click in each one-second window. A quick
            // double tap therefore runs openAccountTab once.
            RxView.clicks(binding.contentLayout)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(clickEvent -> {
                        openAccountTab(clickEvent);
                    });
        }
        // Both calls use the same isVGolden result, so the fragments that were created match the
        // list setupTabs builds.
        initFragments(DeviceUtils2.isVGolden(this));
        setupTabs(DeviceUtils2.isVGolden(this), tabTitles, tabSelectedIcons, tabUnselectedIcons);
        // Registration comes last, after every fragment field is set. Any event delivered after
        // this finds the fragments in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTitleUpdated(String title) {
    }

    @Override
    protected void onDestroy() {
        // Resets BaseObserver's retry index before the activity is torn down. EventBus is
        // unregistered after super.onDestroy, so events stop reaching this instance.
        BaseObserver.resetRetryIndex();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBankEvent(AddBankEvent event) {
        // Only the non-agent layout creates the wallet fragment. In agent mode, bank and charge
        // events are dropped here.
        if (accountFragment != null) {
            accountFragment.onAddBankEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        // Balance updates reach only fragments that are attached. The login and logout handlers
        // below check for null alone.
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onBalanceChange(event);
        }
        if (messageFragment != null && messageFragment.isAdded()) {
            messageFragment.onBalanceChange(event);
        }
        if (accountFragment != null && accountFragment.isAdded()) {
            accountFragment.onBalanceChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundFragmentEvent(ChargeRefreshEvent event) {
        if (accountFragment != null) {
            accountFragment.onFundFragmentEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile userProfile) {
        // Subscribes to the UserProfile object itself as a login signal and hands the profile to
        // each existing fragment.
        if (homeFragment != null) {
            homeFragment.updateBalance(userProfile);
        }
        if (messageFragment != null) {
            messageFragment.onLoginEvent(userProfile);
        }
        if (accountFragment != null) {
            accountFragment.onLoginEvent(userProfile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (homeFragment != null) {
            homeFragment.resetBalance();
        }
        if (messageFragment != null) {
            messageFragment.onLogoutEvent(event);
        }
        if (accountFragment != null) {
            accountFragment.onLogoutEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(GameHallTab event) {
        // The event's index selects a tab directly. onActivityResult posts such events, so they
        // come back into this handler.
        binding.tabLayout.setCurrentTab(event.getTabIndex());
        if (accountFragment != null) {
            accountFragment.onMainTabEvent(event);
        }
        refreshTabColors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBadgeEvent(ChangeRecord event) {
        if (messageFragment != null) {
            messageFragment.updateMenuCount(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LanguageChangeEvent event) {
        // The current instance finishes and a new MainActivityGold starts in a cleared task, so
        // every screen is rebuilt after a language change. SettingActivity is then opened on top.
        finish();
        Intent intent = new Intent(this, MainActivityGold.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        goToActivityAnimated(SettingActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionNotify(VersionNotifyEvent versionNotifyEvent) {
        if (homeFragment != null) {
            homeFragment.refreshPresenter();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only shows the tip and
            // records the time. For example, presses at 10,000 and 11,500 ms are 1,500 ms apart,
            // so the second one exits.
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(R.string.back_down_tips, this);
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            // The RongConnectionManager connection is closed before either exit path.
            RongConnectionManager.getInstance().disconnect();
            // When version_scheme contains the given text, the whole task is finished and the
            // process is killed. Otherwise only this activity finishes.
            if (getString(R.string.version_scheme).contains("yanli")) {
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                finish();
            }
        }
        // When the key is not BACK, or on the finish path, the event goes on to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAreaChanged() {
        restartActivity(false);
    }

    private void openAccountTab(Object xx) throws Exception {
        // With an empty saved token, the login screen opens and the selected tab stays as it was.
        String token = PrefKeys.token.load(this);
        if (TextUtils.isEmpty(token)) {
            startActivity(Navigator.getLoginIntent(this));
            return;
        }
        // If tab 2 is not current, it is selected here. The stored listener is then called
        // directly, so the position-2 handling in onTabSelect runs; in agent mode, that refreshes
        // the QR code.
        if (binding.tabLayout.getCurrentTab() != 2) {
            binding.tabLayout.setCurrentTab(2);
            if (binding.tabLayout.getOnTabSelectListener() != null) {
                binding.tabLayout.getOnTabSelectListener().onTabSelect(2);
            }
        }
        // Runs even when tab 2 was already current, so the centre label colour stays in step with
        // the selection.
        refreshTabColors();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 3:
            case 101:
                if (null != accountFragment) {
                    accountFragment.reloadSecondTab();
                }
                break;
            case 1001:
                // Request 1001 moves to tab 1 and request 4 moves to tab 0, by posting GameHallTab
                // through EventBus; onMainTabEvent then handles the switch.
                EventBus.getDefault().post(new GameHallTab(1));
                break;
            case 4:
                EventBus.getDefault().post(new GameHallTab(0));
                break;
            case 2:
                if (null != accountFragment) {
                    accountFragment.refreshSecondTab();
                }
                break;
        }
    }

    @Override
    public void onDownloadFinished(String tip) {
        // Passes the download tip string straight to installApk.
        installApk(tip);
    }

}
