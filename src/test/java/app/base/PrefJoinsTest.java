package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import app.balance.request.RechargeRequest;
import app.util.HeaderBuilder;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.origin.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs that rest on values stored under one PrefKeys name and read under another, from the
 * program's start: signed in through the home page's login, the screens see the login's token,
 * account name and balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrefJoinsTest {
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The user at the main screen of theme, signed in as player01 through the home page's login. */
    private static StartRunner.User signedIn(String theme) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        return StartRunner.User.atMainScreen().tap("Log in")
                .typeInto("Account", "player01").typeInto("Password", "player01pass").tap("Log in");
    }

    /** A recharge of 150 by online payment (pay type 02) the stand-in credits to the signed-in user. */
    private void rechargeOnline() {
        RechargeRequest recharge = new RechargeRequest();
        recharge.setTotalFee("150");
        recharge.setRechargeType("02");
        ApiClient.getInstance().getService().recharge(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), recharge).blockingFirst();
    }

    @Test
    public void walletRefreshShowsTheBalanceAfterARecharge() throws Exception {
        StartRunner.User user = signedIn("vg").tap("Wallet");
        assertNotNull(user.find("player01"));
        assertNotNull(user.find("1000.00"));
        rechargeOnline();

        user.tap("Refresh");

        assertNotNull(user.find("1150.00"));
        assertEquals(1150.0, ApiClient.getInstance().getService().queryBalance(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getBalance(), 0.001);
    }

    @Test
    public void basicInfoPhoneRowOpensThePhoneBinding() throws Exception {
        StartRunner.User user = signedIn("vg").tap("Mine").tapId("avatar_image").tap("Basic info").tap("Phone number");
        assertEquals(MyPhoneNumberActivity.class, user.screen().getClass());
    }

    @Test
    public void vGoldenMineTabShowsTheSignedInUser() throws Exception {
        assertNotNull(signedIn("vgolden").tap("Mine").find("player01"));
    }
}
