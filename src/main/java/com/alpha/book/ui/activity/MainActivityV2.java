package com.alpha.book.ui.activity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.account.PersonalCenterFragment;
import app.base.BaseObserver;
import app.binding.CircleShadowTabBinding;
import app.event.BalanceEvent;
import app.event.LanguageChangeEvent;
import app.event.LogoutEvent;
import app.helper.StatusBarHelper;
import app.homepage.ranking.RankingFragment;
import app.model.GameHallTab;
import app.model.UserProfile;
import app.model2.TabItem;
import app.ui.ThemeActivity;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.fragment.discount.DiscountContainerFragment;
import com.alpha.expansion.iMlib.RongConnectionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Main screen of the V2 build (the splash screen's default): home (homepagev2.HomeFragment),
 * ranking, promotions and the personal centre, in a bottom tab bar like the other main activities.
 */
public class MainActivityV2 extends ThemeActivity implements HomeFragment.HomeCallback {

    private CircleShadowTabBinding binding;
    private HomeFragment homeFragment;
    private RankingFragment rankingFragment;
    private DiscountContainerFragment discountFragment;
    private PersonalCenterFragment personalFragment;

    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
        binding = CircleShadowTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        homeFragment = new HomeFragment();
        homeFragment.setCallback(this);
        rankingFragment = new RankingFragment();
        discountFragment = new DiscountContainerFragment();
        personalFragment = new PersonalCenterFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(rankingFragment);
        fragments.add(discountFragment);
        fragments.add(personalFragment);

        String[] tabTitles = getResources().getStringArray(R.array.main_tab_titles_v2);
        int[] tabSelectedIcons = {R.drawable.just_tab_select1, R.drawable.just_tab_select5, R.drawable.tab_select3, R.drawable.tab_select4};
        int[] tabUnselectedIcons = {R.drawable.just_tab_tab1, R.drawable.just_tab_tab4, R.drawable.tab3, R.drawable.tab4};
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i], tabUnselectedIcons[i], tabSelectedIcons[i]));
        }
        binding.tabLayout.setTabData(tabItems, this, R.id.frame_container, fragments);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 个人中心
                if (position == 3 && personalFragment.isAdded()) {
                    personalFragment.refreshData(true);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.tabLayout.setCurrentTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        BaseObserver.resetRetryIndex();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        if (homeFragment.isAdded()) {
            homeFragment.onBalanceChange(event);
        }
        if (personalFragment.isAdded()) {
            personalFragment.onBalanceChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserProfile userProfile) {
        if (personalFragment.isAdded()) {
            personalFragment.onLoginEvent(userProfile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (personalFragment.isAdded()) {
            personalFragment.onLogoutEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(GameHallTab event) {
        binding.tabLayout.setCurrentTab(event.getTabIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LanguageChangeEvent event) {
        finish();
        Intent intent = new Intent(this, MainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        goToActivityAnimated(SettingActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms leaves the app, the first only shows a hint.
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(R.string.back_down_tips, this);
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            RongConnectionManager.getInstance().disconnect2();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setSwitchState(boolean lineSwitchVisible, boolean lineSwitchEnabled) {
    }

    // HomeFragment passes the path of the downloaded update here.
    @Override
    public void onUpdateCompleted(String filePath) {
        installApk(filePath);
    }

    @Override
    public void showNoticeText(String message) {
        binding.titleText.setText(message);
    }

    @Override
    public void setSignInVisible(boolean visible) {
    }

    @Override
    public void setHasRoomData(boolean hasData) {
    }
}
