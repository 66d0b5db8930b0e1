package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.SettingsPresenterImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The server gates any request can meet (jobs 5 and 6), here the splash's config request: a
 * server under maintenance opens MaintainActivity with its notice, a refused region or device
 * opens VisitRestrictionActivity with the server's remark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ServerGatesTest {
    private final Application application = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /** Loads the config as the splash does and opens the screen the answer leads to. */
    private Activity screenAfterConfigRequest() throws Exception {
        new SettingsPresenterImpl(application, () -> { }).loadSettings();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(application).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("no screen opened", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void maintenanceOpensTheNotice() throws Exception {
        backend.server().maintain("{\"maintainTitle\":\"Upgrade\",\"maintainTime\":\"02:00-03:00\"}");

        Activity screen = screenAfterConfigRequest();

        assertEquals(MaintainActivity.class, screen.getClass());
        assertEquals("Upgrade", ((TextView) screen.findViewById(R.id.guideline_text_5)).getText().toString());
    }

    @Test
    public void restrictedVisitorSeesTheRemark() throws Exception {
        backend.server().restrict("{\"url\":\"http://127.0.0.1/help\",\"code\":\"1\",\"info\":\"Region not served\"}");

        Activity screen = screenAfterConfigRequest();

        assertEquals(VisitRestrictionActivity.class, screen.getClass());
        assertEquals("Region not served", ((TextView) screen.findViewById(R.id.first_text)).getText().toString());
    }
}
