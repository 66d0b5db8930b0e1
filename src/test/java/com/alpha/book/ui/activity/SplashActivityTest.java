/*
 * Drives the app from SplashActivity to a main activity under Robolectric, with
 * StartRunner.ThemeFlags picking the theme and the StartRunner.Backend rule answering requests.
 * assertMainScreen chooses a theme, starts to the main screen and checks the activity class and
 * how many fragments it holds. tapTab clicks a tab of the FixCommonTabLayout and returns the
 * fragment of the wanted type. Every test calls ThemeFlags.choose before anything is started, so
 * the flags are in place when the start picks its main activity.
 */
package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.fragment.buyLottery.GameHallFragment2;
import com.alpha.common.ui.fragment.discount.DiscountContainerFragment;
import com.alpha.common.ui.fragment.discount.DiscountFragment;
import com.alpha.common.widget.FixCommonTabLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start of each theme: the splash, with the backend stand-in answering the config request,
 * opens the main activity its flags choose, and that activity has its tabs; the X game hall and
 * the V-Golden promotions tab open when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class SplashActivityTest {
    /**
     * As a JUnit rule the backend is set up before and torn down after each test, so no test sees
     * another's server state.
     */
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /**
     * Shared by the theme tests: besides the exact class, four or more fragments must be attached
     * by the time startToMainScreen returns, not just the activity created.
     */
    private void assertMainScreen(String theme, Class<? extends Activity> expected) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        Activity main = StartRunner.startToMainScreen();

        assertEquals(expected, main.getClass());
        // The cast assumes every main activity is a FragmentActivity; any other type fails here
        // with ClassCastException rather than an assertion message.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().size() >= 4);
    }

    @Test
    public void vgOpensGold() throws Exception {
        assertMainScreen("vg", MainActivityGold.class);
    }

    /**
     * From Android 13 on the system never grants write storage to an app targeting 33 or later
     * (the manifest says 34), so the splash asks only for the media it reads and goes on to the
     * main screen with just those granted.
     */
    @Test
    public void startsWithOnlyTheMediaPermissionsGranted() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        // The grants and the denial are set on the application's shadow before the splash is
        // built, so its first permission check already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A launcher intent, as a start from the home screen sends it; setup() takes the splash to
        // resumed.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent next = null;
        // Up to 100 passes: each runs the main looper's queued work, checks for a started
        // activity, then sleeps 50 ms so background work can answer, about 5 s before next is left
        // null.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
            Thread.sleep(50);
        }
        // Runs the splash through the rest of its lifecycle once the intent has been captured.
        splash.pause().stop().destroy();

        // The intent's text is the failure message, so a wrong or missing target shows what was
        // started instead.
        assertTrue(String.valueOf(next), next != null && next.getComponent() != null
                && MainActivityGold.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void vxOpensX() throws Exception {
        assertMainScreen("vx", MainActivityX.class);
    }

    @Test
    public void vGoldenOpensVGolden() throws Exception {
        assertMainScreen("vgolden", MainActivityVGolden.class);
    }

    @Test
    public void dfOpensDF() throws Exception {
        assertMainScreen("df", MainActivityDF.class);
    }

    @Test
    public void otherwiseOpensV2() throws Exception {
        assertMainScreen("v2", MainActivityV2.class);
    }

    /** Taps tab position of the main screen's tab bar and lets the screen lay out and load. */
    private static Fragment tapTab(FragmentActivity main, int position, Class<? extends Fragment> type) {
        ((View) ((FixCommonTabLayout) main.findViewById(R.id.tab_layout)).getIconView(position).getParent()).performClick();
        // idleFor moves the paused main looper's clock on by one second, running posts delayed up
        // to then, such as fragment transactions and deferred loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the first attached fragment that is an instance of type, subclasses included;
        // with none it fails naming the type.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void vxGameHallTabOpens() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        FragmentActivity main = (FragmentActivity) StartRunner.startToMainScreen();

        // Position 1 is the second tab; isVisible needs the fragment added, not hidden and
        // attached to a window.
        assertTrue(tapTab(main, 1, GameHallFragment2.class).isVisible());
    }

    @Test
    public void vGoldenPromotionsTabShowsTheConfiguredPage() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        FragmentActivity main = (FragmentActivity) StartRunner.startToMainScreen();

        // home, products, chat (CHAT_TAB), my QR code (SHARE_TAB), then promotions
        // The stand-in's ACTIVITY_VIEW config, "0", picks the plain discount page: the tab is tapped once the config has come.
        for (int i = 0; i < 40 && app.base.PrefKeys.discountPageStyle.load(main).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Position 4 is the fifth tab in the order listed above; the container's first child
        // fragment is the page the stored style picked.
        Fragment tab = tapTab(main, 4, DiscountContainerFragment.class);
        // get(0) throws IndexOutOfBoundsException rather than failing the assertion if the
        // container has no child fragment yet.
        assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof DiscountFragment);
    }
}
