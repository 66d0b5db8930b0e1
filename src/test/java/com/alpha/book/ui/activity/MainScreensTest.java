/*
 * Checks under Robolectric that an activity built from a plain LoginActivity intent is a
 * LoginTokenActivity and is still open once setup has run; no custom application, theme flags or
 * backend are set here.
 */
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
 * LoginActivity, which the home and mine fragments open, is the token login screen (the main
 * screens of each theme are reached in SplashActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The Robolectric application context, used only to address the launching intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginScreenIsTheTokenLoginScreen() {
        // setup() runs create, start, resume and visible in order, so a finish() during any of
        // those callbacks would show in isFinishing below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class)).setup().get();
        assertTrue(activity instanceof LoginTokenActivity);
        assertTrue(!activity.isFinishing());
    }
}
