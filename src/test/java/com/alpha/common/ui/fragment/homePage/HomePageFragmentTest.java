package com.alpha.common.ui.fragment.homePage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alpha.book.R;

import app.base.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home page (tab 0 of the Gold and VGolden main screens) shows the gift entry only when the
 * server config turned it on and its mode is not "0".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomePageFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void giftEntryFollowsTheConfigSwitch() {
        PrefKeys.giftEntryEnabled.store(true, context);
        PrefKeys.giftEntryMode.store("1", context);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment fragment = new HomePageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.pageFourthIcon).getVisibility());
    }
}
