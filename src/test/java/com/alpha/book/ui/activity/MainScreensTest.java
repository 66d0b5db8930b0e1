package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alpha.common.ui.fragment.homePage.HomePageFragmentTest.waitUntil;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.PrefKeys;
import app.cache.HomeIndexEntity;
import app.cache.HomeStoreFactory;
import app.util.BetUtils;
import app.util.HeaderBuilder;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.book.ui.fragment.buyLottery.BuyLotteryPresenter;
import com.alpha.book.ui.fragment.buyLottery.PlatformListView;
import com.alpha.book.ui.fragment.homePage.HomePagePresenter;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment2;
import com.alpha.common.ui.fragment.homePage.HomeDataView;
import com.alpha.common.widget.FixCommonTabLayout;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.homepage.HomepageData;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * LoginActivity, which the home and mine fragments open, is the token login screen (the main
 * screens of each theme are reached in SplashActivityTest); the X lottery hall and the v2 home
 * page's presenters, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginScreenIsTheTokenLoginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        assertTrue(activity instanceof LoginTokenActivity);
        assertTrue(!activity.isFinishing());
    }

    /** The X lottery hall's platforms still unanswered when the hall's view is destroyed: the hall is not called. */
    @Test
    public void hallPlatformsAnsweredAfterTheHallIsDestroyedAreNotDelivered() throws Exception {
        boolean[] told = new boolean[1];
        BuyLotteryPresenter presenter = new BuyLotteryPresenter(context, new PlatformListView() {
            @Override
            public void showPlatforms(List<ChessPlatform> platformList) {
                told[0] = true;
            }

            @Override
            public void hideRefreshing() {
                told[0] = true;
            }
        });
        presenter.loadPlatforms();
        presenter.onDestroy();
        waitUntil(() -> told[0]);
        assertFalse(told[0]);
    }

    /**
     * The v2 home of a signed-in user whose home page was cached a moment ago (its config not): the
     * home comes before the config, and its banners are shown once the config comes. A refresh
     * then shows the home with its lotteries and not those banners again without them.
     */
    @Test
    @Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
    public void bannersShownOnceTheConfigCameAreNotShownAgainOnARefresh() throws Exception {
        StartRunner.ThemeFlags.choose("v2");
        PrefKeys.userId.store("10001", context);
        HomepageData home = ApiClient.getInstance().getService()
                .getHomeIndex(context.getString(R.string.base_url), HeaderBuilder.buildHeadersWithZone(context)).blockingFirst().getData();
        HomeIndexEntity cached = BetUtils.toHomeIndexEntity(home);
        cached.setTime(System.currentTimeMillis());
        cached.setLanguage(LocaleUtil.getAppLanguage(context));
        HomeStoreFactory.create(context).insertHomeIndex(cached).subscribeOn(Schedulers.io()).blockingAwait();
        // whether each home shown had its lotteries, and the configs applied (each shows the tip)
        List<Boolean> withLotteries = new ArrayList<>();
        int[] configs = new int[1];
        HomePagePresenter presenter = new HomePagePresenter(context, (HomeDataView) Proxy.newProxyInstance(
                HomeDataView.class.getClassLoader(), new Class<?>[] {HomeDataView.class}, (view, method, args) -> {
                    if (method.getName().equals("showHomeData")) {
                        withLotteries.add(args[1] != null);
                    } else if (method.getName().equals("showTip")) {
                        configs[0]++;
                    }
                    return null;
                }));
        presenter.refreshList();
        Thread.sleep(500);
        waitUntil(() -> configs[0] == 1 && withLotteries.contains(false));
        assertEquals(1, withLotteries.size());

        presenter.refreshList();
        waitUntil(() -> configs[0] == 2 && withLotteries.size() > 1);
        assertEquals(List.of(false, true), withLotteries);
    }
}
