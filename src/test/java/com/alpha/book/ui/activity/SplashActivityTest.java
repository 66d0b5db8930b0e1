package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alpha.book.MainApplication;
import com.alpha.book.StartRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start of each theme: the splash, with the backend stand-in answering the config request,
 * opens the main activity its flags choose, and that activity has its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class SplashActivityTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private void assertMainScreen(String theme, Class<? extends Activity> expected) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        Activity main = StartRunner.startToMainScreen();

        assertEquals(expected, main.getClass());
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().size() >= 4);
    }

    @Test
    public void vgOpensGold() throws Exception {
        assertMainScreen("vg", MainActivityGold.class);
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
}
