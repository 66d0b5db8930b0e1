/*
 * Starts the X theme to its main screen against the Backend rule, then checks that the stored API
 * base URL is that server's address and that a guest system-config request through the shared
 * ApiClient singleton comes back with data.
 */
package com.alpha.book.ui.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import app.base.PrefKeys;
import app.util.HeaderBuilder;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.origin.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The X theme's home page points the client at its API host (selectApiHost, once a line fails its
 * speed test); the host comes from the setting the start gives the stand-in's address, so the
 * app's requests after the home page still reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class ApiHostTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void xHomePageKeepsTheAppOnTheStandIn() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        // The extra 5 s after reaching the main screen lets the home page finish choosing its host
        // before the stored value is read.
        StartRunner.User.atMainScreen().waitFor(5000);

        // Compared with the server's own url(), so the check holds whatever port the backend was
        // given.
        assertEquals(backend.server().url(), PrefKeys.apiBaseUrl.load(context));
        // blockingFirst holds the test thread until the first reply arrives; an empty config list
        // fails the test.
        assertFalse(ApiClient.getInstance().getService().querySystemConfig(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().isEmpty());
    }
}
