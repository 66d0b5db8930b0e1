package com.alpha.common.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LineAdapter;
import app.base.PrefKeys;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.AccountScreensTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the program's start, the settings reached from the mine tab take the line a user picks
 * from the lines the server lists and the language a user picks from the server's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LineAndLanguageTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /** The build's own flags (Gold, with the currency and language rows): a theme another test chose stays. */
    @Before
    public void buildAsBuilt() {
        StartRunner.ThemeFlags.choose("");
    }

    /** The user at the settings screen that the mine tab's settings button opens. */
    private static StartRunner.User atTheSettings() throws Exception {
        return AccountScreensTest.atMainScreen().tap("Mine").tapId("setting_button");
    }

    @Test
    public void pickTheLanguageInTheSettings() throws Exception {
        StartRunner.User user = AccountScreensTest.until(atTheSettings().tap("Language"), u -> u.find("English") != null).tap("English").back();

        assertEquals("en_US", PrefKeys.language.load(RuntimeEnvironment.getApplication()));
        // Settings names the language picked (its row reads the same stored code)
        assertNotNull(user.texts(), user.find("English"));
        assertNull(user.texts(), user.find("中文"));
    }

    @Test
    public void pickALineInTheSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartRunner.User user = AccountScreensTest.until(atTheSettings().tap("Line"), u -> u.find("down") != null).tap("down").back();
        assertNotNull(user.texts(), user.find("down"));
        assertEquals("down", PrefKeys.lineName.load(context));

        // the chosen line is dead: the wallet's refreshes fail until the failover moves on to the next line
        user.back().tap("Wallet");
        for (int i = 0; i < 5 && !context.getString(R.string.relinkSuccess).equals(ShadowToast.getTextOfLatestToast()); i++) {
            user.tap("Refresh");
        }
        assertEquals(context.getString(R.string.relinkSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(backend.server().url(), PrefKeys.lineUrl.load(context));
        int toasts = ShadowToast.shownToastCount();
        user.tap("Refresh");
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());

        // Line marks the line in use
        user = AccountScreensTest.until(user.tap("Mine").tapId("setting_button").tap("Line"), u -> u.find("local") != null);
        LineAdapter lines = (LineAdapter) ((RecyclerView) user.findId("recycler_view")).getAdapter();
        assertEquals("local", lines.getItem(lines.getSelectedIndex()).getLineName());
    }

    @Test
    public void pickALineInTheHomeHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartRunner.User user = AccountScreensTest.until(AccountScreensTest.atMainScreen().tap("Line"), u -> u.find("down") != null).tap("down").tap("Close");

        // Settings names the line picked, the line in use: the wallet's refreshes fail over from it to the stand-in
        user.tap("Mine").tapId("setting_button");
        assertNotNull(user.texts(), user.find("down"));
        user.back().tap("Wallet");
        for (int i = 0; i < 5 && !context.getString(R.string.relinkSuccess).equals(ShadowToast.getTextOfLatestToast()); i++) {
            user.tap("Refresh");
        }
        assertEquals(backend.server().url(), PrefKeys.lineUrl.load(context));
    }
}
