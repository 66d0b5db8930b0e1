/*
 * Walks player01, and in one test a guest, through the app from its start on the vg, vgolden or vx
 * build against the Backend rule, using StartRunner.User to tap labels, fill fields and wait.
 * signedIn chooses a theme and hands the login form to logIn; balance reads the account's balance
 * through a direct API login, so gift amounts are checked against the server rather than the
 * screen. The feedback test mixes submits through the UI with posts straight to the API to fill
 * the list past one page. The @After hook gives ThemeFlags an empty theme so no test's choice
 * carries over.
 */
package com.alpha.common.ui.activity.agentCenter;

import static com.alpha.common.ui.activity.agentCenter.AgentCenterScreensTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.FullScreenRotatableWebViewActivity;
import com.alpha.common.ui.activity.helpCenter.detail.HelpDetailActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.gift.ReceiveVerificationActivity;
import com.alpha.origin.network.ApiClient;

import app.balance.request.FeedbackRequest;
import app.balance.request.LoginRequest;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the program's start: gifts, a gift claimed with a phone code, and the daily sign-in (57), a platform's game (64), game
 * records (65), a promotion's web page (66), the help centre's articles (67) and feedback (68).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
public class GiftGameHelpFeedbackJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @After
    public void buildAsBuilt() {
        StartRunner.ThemeFlags.choose("");
    }

    /** player01 logged in from the home page's "Log in" of the theme's build, back on the main screen. */
    private StartRunner.User signedIn(String theme) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        // Tapping "Log in" on the main screen opens the login form that logIn fills in.
        return logIn(StartRunner.User.atMainScreen().tap("Log in"));
    }

    /** Logs player01 in on the login screen in front and waits until it closes. */
    private static StartRunner.User logIn(StartRunner.User user) {
        user.step("Account=player01").step("Password=player01pass").tap("Log in");
        // Up to 10 s for the login screen to leave the front; it returns without failing if it
        // stays.
        for (int i = 0; i < 20 && user.screen() instanceof LoginTokenActivity; i++) {
            user.waitFor(500);
        }
        return user;
    }

    @Test
    public void signInAndClaimAGiftOnTheMineTab() throws Exception {
        // seen waits for the Mine tab to show its sign-in button before it is tapped.
        StartRunner.User user = seen(signedIn("vg").tap("Mine"), "Sign in").tap("Sign in");
        assertNotNull(seen(user, "Signed in 1 days").find("Signed in 1 days"));
        seen(user.tap("Gifts"), "1 to claim").tap("1 to claim").tap("Claim");
        assertNotNull(seen(user, "Gift claimed").find("Claimed"));
        // Read through a fresh API login, so it is the server's balance after both the sign-in and
        // the claim; the 0.001 delta absorbs floating-point error.
        assertEquals(1008.0, balance(), 0.001);
    }

    @Test
    public void aPhoneGiftIsClaimedWithTheCodeSentToThePhone() throws Exception {
        StartRunner.User user = seen(seen(signedIn("vg").tap("Mine"), "Gifts").tap("Gifts"), "Phone gift").tap("Phone gift");
        seen(user, "Verify your phone: 5.00").tap("Claim");
        assertEquals(ReceiveVerificationActivity.class, user.screen().getClass());
        user.tap("Send code");
        // Polls smsTo for up to 10 s; it stays null until the backend has recorded a code sent to
        // that number.
        for (int i = 0; i < 20 && backend.server().smsTo("13800000001") == null; i++) {
            user.waitFor(500);
        }
        // The code the backend recorded is typed in, so no fixed code is assumed.
        user.step("Code=" + backend.server().smsTo("13800000001")).tap("Claim");
        assertNotNull(seen(user, "Gift claimed").find("Gift claimed"));
        assertEquals(GiftActivity.class, user.screen().getClass());
        assertEquals(1005.0, balance(), 0.001);
    }

    /** player01's balance as the stand-in answers a login. */
    private double balance() {
        // Each call logs in again with the encoded password; the login reply carries the balance,
        // so it gives the server's current figure.
        LoginRequest login = new LoginRequest();
        login.setUserCode("player01");
        login.setPassword(PasswordEncoder.encode("player01pass"));
        return ApiClient.getInstance().getService().login(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), login).blockingFirst().getData().getBalance();
    }

    @Test
    public void aGuestLogsInToPlayAPlatformsGame() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = seen(StartRunner.User.atMainScreen(), "Card games").tap("Card games");
        // As a guest, the game tap leads to the login form, which logIn completes.
        logIn(seen(user, "Bull fight").tap("Bull fight"));
        // Logged in, the main screen opens anew: the user goes to the game again.
        for (int i = 0; i < 30 && !(user.screen() instanceof FullScreenRotatableWebViewActivity); i++) {
            if (user.find("Bull fight") != null) {
                user.tap("Bull fight");
            } else if (user.find("Card games") != null) {
                user.tap("Card games");
            } else {
                user.waitFor(500);
            }
        }
        WebView game = user.screen().findViewById(R.id.webPageWebView);
        // The shadow records the URL given to loadUrl; it must start with the backend's /game/
        // path and doubles as the failure message.
        assertTrue(shadowOf(game).getLastLoadedUrl(), shadowOf(game).getLastLoadedUrl().startsWith(backend.server().url() + "/game/"));
        // The member's Agent and Share tabs ask for the invitation links too: no refusal is shown.
        assertFalse(ShadowToast.showedToast("agents only"));
    }

    @Test
    public void gameRecordsListThePlatformBets() throws Exception {
        // seen waits for the platform name before the record's fields are checked.
        StartRunner.User user = seen(signedIn("vg").tap("Mine").tap("Game records"), "Card games");
        assertNotNull(user.find("2026-12-12 20:15:00"));
        assertNotNull(user.find("95.00CNY"));
        // The won column's label comes from resources, so it matches the app's language.
        assertNotNull(user.find(context.getString(R.string.agent3_col_won)));
    }

    @Test
    public void aPromotionsLinkOpensItsPageServedByTheStandIn() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = seen(StartRunner.User.atMainScreen().tap("Promotions"), "Rules").tap("Rules").tap("Betting rules");
        assertEquals(CommonWebViewActivity.class, user.screen().getClass());
        assertNotNull(user.find(context.getString(R.string.promotionTitle)));
        // A shadow WebView fetches nothing; getLastLoadedUrl only records the URL the activity
        // gave it.
        String url = shadowOf((WebView) user.screen().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(backend.server().url() + "/page/rules.html", url);
        // The page is then fetched over HTTP straight from that URL, so the backend's rules page
        // itself is checked.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Betting rules</h1>"));
        }
    }

    @Test
    public void helpCentreOpensAnArticle() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = seen(StartRunner.User.atMainScreen().tap("Mine").tap("Help centre"), "How to recharge").tap("How to recharge");
        assertEquals(HelpDetailActivity.class, user.screen().getClass());
        WebView page = user.screen().findViewById(R.id.web_view);
        // The article is loaded with loadDataWithBaseURL once it arrives; polls up to 10 s until
        // the shadow records it.
        for (int i = 0; i < 20 && shadowOf(page).getLastLoadDataWithBaseURL() == null; i++) {
            user.waitFor(500);
        }
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("pick a channel"));
    }

    @Test
    public void feedbackSentIsListed() throws Exception {
        StartRunner.User user = signedIn("vg").tap("Mine").tap("Settings").tap("Feedback").tap("New");
        // The type drop-down opens on the types; the one chosen shows in the closed picker.
        user.tapId("input_type").tap("Bug");
        // getSelectedItem is compared as an object, so it must equal the string "Bug" itself.
        assertEquals("Bug", ((android.widget.Spinner) user.findId("input_type")).getSelectedItem());
        user.step("Title=Slow page").step("Content=The draws page opens slowly.").tap("Submit");
        // Submit disappears once the form closes; up to 10 s.
        for (int i = 0; i < 20 && user.find("Submit") != null; i++) {
            user.waitFor(500);
        }
        // The list ends at the minute it was opened; opened again, it lists the feedback sent. It is opened early in a
        // minute, so that the one sent from it below falls within that minute too.
        while (java.time.LocalTime.now().getSecond() > 30) {
            Thread.sleep(1000);
        }
        user.back().tap("Feedback");
        // The screen's texts are the failure message, showing what the list held instead.
        assertNotNull(user.texts(), seen(user, "Slow page").find("Slow page"));
        assertTrue(user.texts().contains("The draws page opens slowly."));
        // A second one sent from the list: back on it, the list shows each feedback once.
        user.tap("New").step("Title=Wrong balance").step("Content=The balance shows 0.").tap("Submit");
        for (int i = 0; i < 20 && user.find("Submit") != null; i++) {
            user.waitFor(500);
        }
        String list = seen(user, "Wrong balance").texts();
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches: two titles give three pieces.
        assertEquals(list, 2, list.split("Slow page|Wrong balance", -1).length - 1);
        // Past 20 the list pages; a status chosen on the second page lists the first page again.
        for (int i = 0; i < 19; i++) {
            FeedbackRequest more = new FeedbackRequest();
            // Only the content is set and guest headers are used, as in this class's other direct
            // calls.
            more.setContent("More " + i);
            ApiClient.getInstance().getService().addCustomerFeedback(context.getString(R.string.base_url),
                    HeaderBuilder.buildHeadersGuest(context), more).blockingFirst();
        }
        // Reopened from Settings, the list loads afresh with the 19 new entries.
        RecyclerView feedback = (RecyclerView) user.back().tap("Feedback").findId("as");
        // At most 12 swipes up, stopping once the adapter holds all 21.
        for (int i = 0; i < 12 && feedback.getAdapter().getItemCount() < 21; i++) {
            user.swipe("up", "as");
        }
        user.tap("All").tap("Waiting");
        // Right after the filter is chosen the list holds one page of 20.
        assertEquals(20, feedback.getAdapter().getItemCount());
        // Filtered, the list pages again: scrolled back up and down, it reaches the 21st feedback.
        user.swipe("down", "as");
        for (int i = 0; i < 12 && feedback.getAdapter().getItemCount() < 21; i++) {
            user.swipe("up", "as");
        }
        assertEquals(21, feedback.getAdapter().getItemCount());
        // Waiting held the 21 sent, not the data set's answered one; Answered lists that one alone, with its reply.
        seen(user.tap("Waiting").tap("Answered"), "Withdrawal pending");
        // The screen's texts are the failure message; Answered must leave exactly one row.
        assertEquals(user.texts(), 1, feedback.getAdapter().getItemCount());
        assertTrue(user.texts().contains("It has been paid to your bank card."));
    }
}
