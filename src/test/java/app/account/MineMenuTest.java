package app.account;

import static org.junit.Assert.assertEquals;

import com.alpha.book.MainApplication;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.helpCenter.help.HelpCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The X theme's Mine tab (HomeFragment) offers the help centre its menu handler opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class MineMenuTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void helpCentreFromTheMineTab() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Mine").tap("Help centre");

        assertEquals(HelpCenterActivity.class, user.screen().getClass());
    }
}
