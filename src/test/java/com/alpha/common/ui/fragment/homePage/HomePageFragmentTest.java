package com.alpha.common.ui.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.MainActivityGold;
import com.alpha.common.ui.activity.personalCenter.AccountScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screens as the start opens them, the backend stand-in answering: a VGolden home lottery
 * opens its betting page, the v2 home's pager names the game types, the DF home's strip the
 * lottery types, the version check offers a newer build; a login after Clear cache still reaches
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class HomePageFragmentTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void vGoldenHomeLotteryOpensItsBettingPage() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = StartRunner.User.atMainScreen();
        // The game categories and lottery types come with the home data and the server's game types: waited for.
        for (int i = 0; i < 20 && user.find("Lottery") == null; i++) {
            user.waitFor(500);
        }
        user.tap("Lottery");
        // the type tabs are placed when the window draws (a device draws each frame; here the screenshot does)
        for (int i = 0; i < 20 && !inWindow(user, user.find("Time lottery")); i++) {
            user.waitFor(500).show("job3-");
        }
        user.tap("Time lottery").tap("Minute 5 digits");
        assertEquals("BettingActivity", user.screen().getClass().getSimpleName());
    }

    /** The DF home's lotteries: the strip names the lottery types, a tap on one shows its lotteries. */
    @Test
    public void dfHomeLotteryTypesShowInTheStripAndOpenTheirPage() throws Exception {
        StartRunner.ThemeFlags.choose("df");
        StartRunner.User user = AccountScreensTest.until(StartRunner.User.atMainScreen(), u -> u.find("Racing") != null);
        assertFalse(inWindow(user, user.find("Minute racing")));

        user.tap("Racing");
        for (int i = 0; i < 20 && !inWindow(user, user.find("Minute racing")); i++) {
            user.waitFor(500).show("df-");
        }
        assertTrue(user.texts(), inWindow(user, user.find("Minute racing")));
    }

    /** The VGolden and white-blue home's game types still unanswered when their pane is destroyed: the pane is not called. */
    @Test
    public void homeGameTypesAnsweredAfterTheirPaneIsDestroyedAreNotDelivered() throws Exception {
        boolean[] told = new boolean[1];
        HomeTabPresenterImpl presenter = new HomeTabPresenterImpl(RuntimeEnvironment.getApplication(), list -> told[0] = true);
        presenter.onRefresh();
        presenter.onDestroy();
        waitUntil(() -> told[0]);
        assertFalse(told[0]);
    }

    /** The v2 home's pager: its strip names the server's game types, Lottery, Cards and Sports; a tap on one shows its games. */
    @Test
    public void v2HomePagerShowsTheGameTypes() throws Exception {
        StartRunner.ThemeFlags.choose("v2");
        StartRunner.User user = AccountScreensTest.until(StartRunner.User.atMainScreen(), u -> u.find("Sports") != null);
        assertTrue(user.texts(), user.texts().contains("Lottery\nCards\nSports\n"));

        assertNotNull(user.texts(), AccountScreensTest.until(user.tap("Cards"), u -> u.find("Bull fight") != null).find("Bull fight"));
        assertNotNull(user.texts(), AccountScreensTest.until(user.tap("Sports"), u -> u.find("Football") != null).find("Football"));
    }

    /** The home header's language picker: 中文 chosen and confirmed is stored and the home screen starts anew in it. */
    @Test
    public void languagePickedInTheHomeHeaderIsStoredAndRestartsTheApp() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen();
        android.app.Activity before = user.screen();
        // the header names the language once the home page has read the language list (it asks again while that is empty)
        AccountScreensTest.until(user, u -> u.find("English") != null).tap("English").swipe("down", "options1").tap("Confirm");

        assertEquals("zh_CN", app.base.PrefKeys.language.load(before));
        assertTrue(user.screen() instanceof MainActivityGold && user.screen() != before);
        assertNotNull(AccountScreensTest.until(user, u -> u.find("中文") != null).find("中文"));
    }

    /** The X home header's balance lists the platforms' balances on a card: a row picked shows in the header, Close closes. */
    @Test
    public void xHeaderBalanceListsThePlatformsToPick() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in").step("Account=player01").step("Password=player01pass").tap("Log in");
        AccountScreensTest.until(user, u -> u.find("1000.00") != null).tap("1000.00");
        AccountScreensTest.until(user, u -> u.find("Main wallet") != null).tap("Sports");
        assertNull(user.find("1000.00")); // the list closed and the header shows the Sports balance, 0.00

        user.tap("0.00");
        assertNotNull(((View) user.findId("close_button").getParent()).getBackground());
        assertNull(user.tap("Close").find("Main wallet"));
    }

    /** The home's gift entry on DF: the Preferences switch turned on shows it on returning Home; a tap opens the configured page. */
    @Test
    public void dfGiftEntryShowsOnReturningHomeAndOpensTheConfiguredPage() throws Exception {
        StartRunner.User user = giftSwitchTurnedOn("df", "detail_info_search").tap("Home").tapId("detail_info_search");
        assertEquals(backend.server().url() + "/page/gift.html?userId=10001", pageShown(user).split("&")[0]);
    }

    /** On vg the home reads the gift switch when it is built: the entry shows once the app is opened again. */
    @Test
    public void vgGiftEntryShowsWhenTheAppIsOpenedAgainAndOpensTheConfiguredPage() throws Exception {
        giftSwitchTurnedOn("vg", "pageFourthIcon");
        StartRunner.User user = StartRunner.User.atMainScreen().tapId("pageFourthIcon");
        assertEquals(backend.server().url() + "/page/gift.html?userId=10001", pageShown(user).split("&")[0]);
    }

    /** player01 signed in, the gift entry (the view idName) hidden, then Mine > Settings > Preferences' gift switch turned on. */
    private static StartRunner.User giftSwitchTurnedOn(String theme, String idName) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in").step("Account=player01").step("Password=player01pass").tap("Log in");
        assertNull(AccountScreensTest.until(user, u -> u.find("Mine") != null).findId(idName));
        return user.tap("Mine").tap("Settings").tap("Preferences").tapId("settings_privacy_switch").back().back();
    }

    /** The address the web page screen in front loaded, or the name of the screen in front if it is none. */
    private static String pageShown(StartRunner.User user) {
        View page = user.findId("web_view");
        return page == null ? user.screen().getClass().getSimpleName() : shadowOf((android.webkit.WebView) page).getLastLoadedUrl();
    }

    /** Whether the view is shown whole across the window (where a user can tap it). */
    private static boolean inWindow(StartRunner.User user, View view) {
        int[] at = new int[2];
        if (view != null) {
            view.getLocationInWindow(at);
        }
        return view != null && view.isShown() && at[0] + view.getWidth() <= user.screen().getWindow().getDecorView().getWidth();
    }

    /** Lets the program run (its requests answered) until the condition holds, for at most 20 s of its time. */
    public static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    /** The update dialog the Gold home page shows once the server has a newer build. */
    private Dialog updateDialogFor(String updateForce) throws Exception {
        backend.server().release("{\"build\":\"99\",\"version\":\"2.0.0\",\"softUrl\":\"" + backend.server().url() + "/app.apk\","
                + "\"updateForce\":\"" + updateForce + "\",\"versionDesc\":\"Faster draws\"}");
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.startToMainScreen();
        waitUntil(() -> updateDialog() != null);
        if (updateDialog() == null) {
            throw new AssertionError("no update dialog");
        }
        return updateDialog();
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.updateTitle) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newerBuildOffersTheUpdate() throws Exception {
        Dialog dialog = updateDialogFor("0");

        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.updateTitle)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.updateCancel).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        Dialog dialog = updateDialogFor("1");

        assertEquals(View.GONE, dialog.findViewById(R.id.updateCancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /**
     * Clear cache (settings) points the app back at its default API address, which the start set to
     * the server: a login afterwards still reaches it.
     */
    @Test
    public void loginAfterClearingTheCacheReachesTheServer() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Mine").tap("Settings").tap("Clear cache").tap("Confirm").back()
                .tap("Home").tap("Log in").step("Account=player01").step("Password=player01pass").tap("Log in");
        for (int i = 0; i < 20 && !(user.screen() instanceof MainActivityGold && user.find("Log in") == null); i++) {
            user.waitFor(500);
        }

        assertTrue(user.screen() instanceof MainActivityGold);
        assertNull(user.find("Log in"));
    }

    /**
     * The DF home's Withdraw on a build outside the themes its channel routing names (the DF main
     * screen opened on X), player01 having a fund password: the channels loaded, the withdraw
     * chooser opens.
     */
    @Test
    public void dfHomeWithdrawOpensTheWithdrawScreenOnOtherThemes() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in").step("Account=player01").step("Password=player01pass").tap("Log in");
        AccountScreensTest.until(user, u -> u.find("1000.00") != null);
        user.screen().startActivity(new android.content.Intent(user.screen(), com.alpha.book.ui.activity.MainActivityDF.class));
        AccountScreensTest.until(user.settle(), u -> u.findId("bottom_one") != null).tapId("bottom_one");

        assertTrue(user.texts(), user.screen() instanceof com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity);
    }
}
