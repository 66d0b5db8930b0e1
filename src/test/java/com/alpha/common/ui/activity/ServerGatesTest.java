package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The server gates any request can meet, met by the program's first requests from
 * its start: a server under maintenance opens MaintainActivity with its notice, a refused region
 * or device opens VisitRestrictionActivity with the server's remark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class ServerGatesTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void maintenanceOpensTheNotice() throws Exception {
        backend.server().maintain("{\"maintainTitle\":\"Upgrade\",\"maintainTime\":\"02:00-03:00\"}");

        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen();
        for (int i = 0; i < 20 && !(user.screen() instanceof MaintainActivity); i++) {
            user.waitFor(500);
        }
        Activity screen = user.screen();

        assertEquals(MaintainActivity.class, screen.getClass());
        assertEquals("Upgrade", ((TextView) screen.findViewById(R.id.guideline_text_5)).getText().toString());
    }

    @Test
    public void restrictedVisitorSeesTheRemark() throws Exception {
        backend.server().restrict("{\"url\":\"http://127.0.0.1/help\",\"code\":\"1\",\"info\":\"Region not served\"}");

        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen();
        for (int i = 0; i < 20 && !(user.screen() instanceof VisitRestrictionActivity); i++) {
            user.waitFor(500);
        }
        Activity screen = user.screen();

        assertEquals(VisitRestrictionActivity.class, screen.getClass());
        assertEquals("Region not served", ((TextView) screen.findViewById(R.id.first_text)).getText().toString());
    }
}
