package com.alpha.common.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.base.PrefKeys;

import com.alpha.book.MainApplication;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.AccountScreensTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * From the program's start, the settings reached from the mine tab take the line a user picks
 * from the lines the server lists (job 4) and the language a user picks from the server's list
 * (job 8).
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
        AccountScreensTest.until(atTheSettings().tap("Language"), user -> user.find("English") != null).tap("English").back();

        assertEquals("en", PrefKeys.language.load(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pickALineInTheSettings() throws Exception {
        StartRunner.User user = AccountScreensTest.until(atTheSettings().tap("Line"), u -> u.find("down") != null).tap("local").back();

        assertNotNull(user.texts(), user.find("local"));
        assertEquals("local", PrefKeys.lineName.load(RuntimeEnvironment.getApplication()));
        assertEquals(backend.server().url(), PrefKeys.lineUrl.load(RuntimeEnvironment.getApplication()));
    }
}
