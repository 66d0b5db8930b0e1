/*
 * Logs player01 in under the "vgolden" theme, makes a platform transfer through the app's own API
 * client, then opens the credit conversion records from the Mine page and checks that the transfer
 * is listed. Every wait polls what the user can see instead of sleeping for a fixed time. The
 * theme is reset after each test, so later tests see the build's own flags.
 */
package com.alpha.common.ui.activity.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.creditConversion.CreditConversionRecordActivity;
import com.alpha.origin.network.ApiClient;

import app.balance.request.PlatformTransferRequest;
import app.util.HeaderBuilder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Credit conversion records from the VGolden Mine page: a transfer made is listed under the
 * list's column labels (game records, the other list of four_text rows: GiftGameHelpFeedbackJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartRunner.ThemeFlags.class)
public class ConversionRecordsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @After
    public void buildAsBuilt() {
        // Runs after each test, so a theme chosen here does not carry over into other tests.
        StartRunner.ThemeFlags.choose("");
    }

    /** Lets the program run, half a second at a time (10 s at most), until the user sees text. */
    private static StartRunner.User seen(StartRunner.User user, String text) {
        // At most 20 rounds of 500 ms each; the user is returned even if the text never showed, so
        // the caller's next tap or find fails there.
        for (int i = 0; i < 20 && user.find(text) == null; i++) {
            user.waitFor(500);
        }
        return user;
    }

    @Test
    public void conversionRecordsListATransferUnderTheirLabels() throws Exception {
        // The theme must be chosen before atMainScreen, because starting the app builds that
        // theme's screens.
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in")
                .step("Account=player01").step("Password=player01pass").tap("Log in");
        // Login passes through LoginTokenActivity; the test waits until the screen in front is no
        // longer that activity, for at most 10 s.
        for (int i = 0; i < 20 && user.screen() instanceof LoginTokenActivity; i++) {
            user.waitFor(500);
        }
        seen(user, "Mine").tap("Mine");
        // 100 from the main wallet to the card games platform, as the conversion screen sends it.
        PlatformTransferRequest transfer = new PlatformTransferRequest();
        transfer.setMoney(100);
        transfer.setPlatformId("0");
        transfer.setToPlatformId("11");
        // The transfer goes straight to the service with base_url and guest headers, and
        // blockingFirst waits for the first reply, so the record exists before the list is opened.
        ApiClient.getInstance().getService().transformGame(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), transfer).blockingFirst();
        // The records entry is found by its localized menu text and waited for, because the Mine
        // page may still be loading.
        seen(user, context.getString(R.string.menu_credit_conversion)).tap(context.getString(R.string.menu_credit_conversion));
        assertEquals(CreditConversionRecordActivity.class, user.screen().getClass());
        // Waiting for the platform label "QP" means the rows have loaded; the amount 100 must show
        // with two decimals, "100.00".
        assertNotNull(user.texts(), seen(user, "QP").find("100.00"));
        assertNotNull(user.texts(), user.find(context.getString(R.string.agent3_col_amount)));
    }
}
