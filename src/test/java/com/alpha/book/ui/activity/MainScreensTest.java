package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.book.ui.fragment.buyLottery.BuyLotteryPresenter;
import com.alpha.book.ui.fragment.buyLottery.PlatformListView;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment2;
import com.alpha.common.widget.FixCommonTabLayout;
import com.alpha.origin.entity.chess.ChessPlatform;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * LoginActivity, which the home and mine fragments open, is the token login screen (the main
 * screens of each theme are reached in SplashActivityTest); the X lottery hall's presenter, the
 * backend stand-in answering.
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

    /** Lets the program run (its requests answered) until the condition holds, for at most 20 s of its time. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }
}
