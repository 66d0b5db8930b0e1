package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment;
import com.alpha.book.ui.fragment.homepagev2.HomeFragment2;
import com.alpha.common.widget.FixCommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DF and V2 main screens open, as the splash and login screens start them, with their four
 * tabs and the home tab (homepagev2.HomeFragment2 / HomeFragment) shown; LoginActivity, which
 * the home and mine fragments open, is the token login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dfMainScreenOpensOnItsHomeTab() {
        MainActivityDF activity = Robolectric.buildActivity(MainActivityDF.class,
                new Intent(context, MainActivityDF.class)).setup().get();
        FixCommonTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getCurrentTab());
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment2);
        assertFalse(home.isHidden());
    }

    @Test
    public void v2MainScreenOpensOnItsHomeTab() {
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class,
                new Intent(context, MainActivityV2.class)).setup().get();
        FixCommonTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getCurrentTab());
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        assertFalse(home.isHidden());
    }

    @Test
    public void loginScreenIsTheTokenLoginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        assertTrue(activity instanceof LoginTokenActivity);
        assertTrue(!activity.isFinishing());
    }
}
