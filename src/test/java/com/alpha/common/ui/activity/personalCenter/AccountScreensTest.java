package com.alpha.common.ui.activity.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.personalCenter.changeUserIcon.ChangeUserIconActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.BasicInfoActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.loginPassword.LoginPwdModifyActivity;
import com.alpha.common.ui.activity.personalCenter.setting.AboutUsActivity;
import com.alpha.common.ui.activity.register.AgreementActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.balance.request.LoginRequest;
import app.balance.request.PayPasswordChangeRequest;
import app.base.PrefKeys;
import app.helper.CaptchaGenerator;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;

import com.alpha.book.MainApplication;
import com.alpha.origin.entity.homepage.UserInfo2;
import com.alpha.origin.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs from the program's start as a user makes them: logging in, registering (and the
 * real name given), a free trial, logging out, the login and fund passwords, binding a phone, the
 * currency, the avatar, the login log and nickname, the notices, the preferences and about page;
 * each waits, as a user does, for the answer a step shows; the stand-in's state is read back
 * through the app's own requests. Then the rules of account screens: the login screen hides the
 * trial link unless the server allows it, the password forms keep their rules, the free-trial
 * form's agreement link opens the agreement; the register form offers the server's area codes
 * and links its agreement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountScreensTest {

    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The build's own flags before and after each test: a theme chosen by a test (here or in
     * another class) stays, as the shadow's resetter does not run for it.
     */
    @Before
    @After
    public void buildAsBuilt() {
        StartRunner.ThemeFlags.choose("");
    }

    /**
     * The user at the main screen once the home page has kept the server's configuration (the
     * free-trial switch the login screen reads): its first try stops at the coin currency's rate
     * request, made off the main thread, and the presenter tries again some seconds later.
     */
    public static StartRunner.User atMainScreen() throws Exception {
        return until(StartRunner.User.atMainScreen(), user -> PrefKeys.allowPlayForFree.load(user.screen()));
    }

    /**
     * The user once done holds, as a user waits for an answer to show: the program runs half a
     * second of its time (and its requests) at a time, at most 20 times.
     */
    public static StartRunner.User until(StartRunner.User user, Predicate<StartRunner.User> done) {
        for (int i = 0; i < 20 && !done.test(user); i++) {
            user.waitFor(500);
        }
        return user;
    }

    /** Whether the user is at the main screen and its home page shows an account, no "Log in". */
    static boolean atHomeSignedIn(StartRunner.User user) {
        return user.screen().getClass().getSimpleName().startsWith("MainActivity") && user.find("Log in") == null;
    }

    /** The user at the main screen after logging in on the login screen the home page's "Log in" opens. */
    static StartRunner.User signedIn(String account, String password) throws Exception {
        return until(atMainScreen().tap("Log in")
                .step("Account=" + account).step("Password=" + password).tap("Log in"), AccountScreensTest::atHomeSignedIn);
    }

    /** The stand-in's answer to a login with these words: the account as it now is, or null if refused. */
    private UserInfo2 loginReply(String account, String password) {
        LoginRequest login = new LoginRequest();
        login.setUserCode(account);
        login.setPassword(PasswordEncoder.encode(password));
        backend.server().pointApp();
        return ApiClient.getInstance().getService()
                .login(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), login)
                .blockingFirst().getData();
    }

    @Test
    public void logInOnTheLoginScreen() throws Exception {
        StartRunner.User user = until(signedIn("player01", "player01pass"), u -> u.texts().contains("1000.00"));

        assertTrue(user.screen().getClass().getSimpleName().startsWith("MainActivity"));
        assertTrue(user.texts(), user.texts().contains("1000.00"));
        assertEquals("player01", PrefKeys.userCode.load(context));
    }

    @Test
    public void registerANewAccountAndChangeItsRealName() throws Exception {
        StartRunner.User user = atMainScreen().tap("Log in").tap("Register")
                .step("Account (8-14 letters and digits)=newbie2024")
                .step("Password (6 or more characters)=secret99").step("Confirm password=secret99")
                .step("Real name (optional)=LiLei")
                .step("Captcha=" + CaptchaGenerator.getInstance().getText()).tapId("agree_checkbox").tapId("submit_button");
        until(user, AccountScreensTest::atHomeSignedIn);

        assertTrue(user.screen().getClass().getSimpleName().startsWith("MainActivity"));
        assertEquals("newbie2024", loginReply("newbie2024", "secret99").getUserCode());
        // The basic info shows the real name given, masked, and changes it.
        until(user.tap("Mine").tapId("avatar_image").tap("Basic info").tapId("real_name_item")
                .step("#form_input_text=HanMei").tap("Submit"), u -> u.find("*****i") != null);
        assertNotNull(user.texts(), user.find("*****i"));
        assertEquals("HanMei", loginReply("newbie2024", "secret99").getRealName());
    }

    @Test
    public void startAFreeTrial() throws Exception {
        StartRunner.User user = until(atMainScreen().tap("Log in").tap("Free trial"),
                u -> u.findId("formLabelOne") instanceof TextView && ((TextView) u.findId("formLabelOne")).length() > 0);
        String account = ((TextView) user.findId("formLabelOne")).getText().toString();
        until(user.step("Password (6 or more characters)=trial99").tapId("formCheckBox").tap("Start the free trial"),
                u -> atHomeSignedIn(u) && u.texts().contains("2000.00"));

        assertTrue(PrefKeys.isUserType09.load(context));
        assertEquals("09", loginReply(account, "trial99").getUserType());
        // The play money the trial form promises (the config's TEST_PLAY_MONEY) is the account's.
        assertTrue(user.texts(), user.texts().contains("2000.00"));
    }

    @Test
    public void logOutInTheSettings() throws Exception {
        StartRunner.User user = signedIn("player01", "player01pass");
        String session = PrefKeys.token.load(context);
        until(user.tap("Mine").tapId("setting_button").tap("Log out").tap("OK"),
                u -> context.getString(R.string.logout_tip).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", PrefKeys.token.load(context));
        assertEquals(context.getString(R.string.logout_tip), ShadowToast.getTextOfLatestToast());
        // The stand-in closed the session: the old token opens nothing.
        PrefKeys.token.store(session, context);
        assertNotEquals(0, ApiClient.getInstance().getService().queryBalance(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getCode());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        StartRunner.User user = until(atMainScreen().tap("Log in").tap("Forgot password?")
                .step("Account=player01").step("Last 4 digits of the phone=0001").tap("Confirm"), u -> u.findId("send_code_button") != null);
        until(user.step("Phone number=13800000001").tapId("send_code_button"), u -> backend.server().smsTo("13800000001") != null);
        // A confirmation that differs is refused; the code stays good for the retry.
        until(user.step("SMS code=" + backend.server().smsTo("13800000001"))
                .step("New password (6 or more characters)=again123").step("Confirm password=again124").tap("Confirm"),
                u -> "the passwords differ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the passwords differ", ShadowToast.getTextOfLatestToast());
        until(user.step("Confirm password=again123").tap("Confirm"),
                u -> context.getString(R.string.verify_user_reset_done).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(context.getString(R.string.verify_user_reset_done), ShadowToast.getTextOfLatestToast());
        assertNull(loginReply("player01", "player01pass"));
        assertEquals("player01", loginReply("player01", "again123").getUserCode());
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        until(signedIn("player01", "player01pass").tap("Mine").tapId("avatar_image").tap("Login password")
                .step("Current password=player01pass").step("New password (6 or more characters)=fresh123")
                .step("Confirm password=fresh123").tap("Submit"), u -> !(u.screen() instanceof LoginPwdModifyActivity));

        assertNull(loginReply("player01", "player01pass"));
        assertEquals("player01", loginReply("player01", "fresh123").getUserCode());
    }

    @Test
    public void setAndChangeTheFundPassword() throws Exception {
        StartRunner.User user = until(signedIn("agent01", "agent01pass").tap("Mine").tapId("avatar_image")
                .tap("Fund password").step("New=1357").step("Again=1357").tap("Submit"), u -> u.find(context.getString(R.string.to_modify)) != null);

        assertEquals(context.getString(R.string.to_modify), ((TextView) user.findId("fund_password_status")).getText().toString());
        assertEquals("1", loginReply("agent01", "agent01pass").getPayPwdFlag());

        until(user.tap("Fund password").step("Current=1357").step("New=8642").step("Again=8642").tap("Submit"),
                u -> context.getString(R.string.payPwdModifySuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(context.getString(R.string.payPwdModifySuccess), ShadowToast.getTextOfLatestToast());
        assertNotEquals(0, payPasswordCheck("1357"));
        assertEquals(0, payPasswordCheck("8642"));
    }

    /** The stand-in's answer code to setting the fund password to itself: 0 only if it is the user's. */
    private int payPasswordCheck(String password) {
        PayPasswordChangeRequest change = new PayPasswordChangeRequest();
        change.setOldPayPwd(PasswordEncoder.encode(password));
        change.setNewPayPwd(PasswordEncoder.encode(password));
        return ApiClient.getInstance().getService().setPayPwd(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), change).blockingFirst().getCode();
    }

    @Test
    public void bindAPhoneNumber() throws Exception {
        StartRunner.User user = signedIn("trial01", "trial01pass").tap("Mine").tapId("avatar_image").tap("Basic info")
                .tap("Phone number").step("Phone number=13900000009");
        until(user.tap("Get code"), u -> backend.server().smsTo("13900000009") != null);
        until(user.step("SMS code=" + backend.server().smsTo("13900000009")).tap("Bind"), u -> u.find("139****0009") != null);

        assertEquals("13900000009", loginReply("trial01", "trial01pass").getPhone());
    }

    @Test
    public void aSixDigitPhoneNumberIsBoundAndShownMasked() throws Exception {
        StartRunner.User user = signedIn("trial01", "trial01pass").tap("Mine").tapId("avatar_image").tap("Basic info")
                .tap("Phone number").step("Phone number=852123");
        until(user.tap("Get code"), u -> backend.server().smsTo("852123") != null);
        until(user.step("SMS code=" + backend.server().smsTo("852123")).tap("Bind"), u -> u.find("852****") != null);

        assertNotNull(user.texts(), user.find("852****"));
    }

    @Test
    public void chooseTheCurrencyInTheSettings() throws Exception {
        StartRunner.User user = until(atMainScreen().tap("Mine").tapId("setting_button").tap("Currency"),
                u -> u.find("USDT") != null).tap("USDT").back();
        until(user.tap("Log in").step("Account=player01").step("Password=player01pass").tap("Log in"),
                u -> u.texts().contains("₮142.86"));

        assertEquals("USDT", PrefKeys.currencyCode.load(context));
        assertTrue(user.texts(), user.texts().contains("₮142.86"));
    }

    @Test
    public void pickANewAvatar() throws Exception {
        until(until(signedIn("player01", "player01pass").tap("Mine").tapId("avatar_image").tap("Basic info")
                .tap("Change avatar"), u -> u.findId("cover_image") != null).tapId("cover_image").tap("Save"),
                u -> !(u.screen() instanceof ChangeUserIconActivity));

        assertNotEquals("", loginReply("player01", "player01pass").getImgUrl());
    }

    @Test
    public void readTheLoginLogAndChangeTheNickname() throws Exception {
        StartRunner.ThemeFlags.choose("vx"); // the Gold build hides both
        StartRunner.User user = until(signedIn("player01", "player01pass").tap("Mine").tap("Personal info").tap("Login log"),
                u -> u.texts().contains("127.0.0.1"));
        assertTrue(user.texts(), user.texts().contains("127.0.0.1"));

        until(user.back().tap("Basic info").tapId("nick_name_item").step("Nickname=LuckyStar").tap("Save"),
                u -> u.screen() instanceof BasicInfoActivity && u.find("LuckyStar") != null);
        assertNotNull(user.texts(), user.find("LuckyStar"));
        assertEquals("LuckyStar", loginReply("player01", "player01pass").getNickName());
    }

    @Test
    public void readTheSystemNotices() throws Exception {
        StartRunner.User user = until(signedIn("player01", "player01pass").tap("Mine").tapId("notice_button").tap("System notice"),
                u -> u.find("Welcome") != null);

        assertTrue(user.texts(), user.tap("Welcome").texts().contains("The stand-in server is running."));
    }

    @Test
    public void preferencesKeepASwitchAndAboutUsOpens() throws Exception {
        StartRunner.User user = atMainScreen().tap("Mine").tapId("setting_button").tap("Preferences")
                .tapId("settings_sound_switch").back();

        assertTrue(PrefKeys.sound.load(context));
        user.tap("About us");
        assertEquals(AboutUsActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains(context.getString(R.string.app_name)));
    }

    @Test
    public void loginPasswordChangeIsNotSentWhenTheConfirmationDiffers() {
        LoginPwdModifyActivity activity = Robolectric.buildActivity(LoginPwdModifyActivity.class,
                new Intent(context, LoginPwdModifyActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.old_password)).setText("oldpass1");
        ((EditText) activity.findViewById(R.id.new_password)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("newpass2");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(context.getString(R.string.passwordMismatch), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fundPasswordNeedsFourDigits() {
        FundPasswordActivity activity = Robolectric.buildActivity(FundPasswordActivity.class,
                new Intent(context, FundPasswordActivity.class)).setup().get();
        activity.findViewById(R.id.password_submit_button).performClick();
        assertEquals(context.getString(R.string.fund_password_hint_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.password_submit_button).isEnabled());
    }

    @Test
    public void loginHidesTheTrialLinkUnlessAllowed() {
        LoginTokenActivity activity = Robolectric.buildActivity(LoginTokenActivity.class,
                new Intent(context, LoginTokenActivity.class)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.labelText).getVisibility());
    }

    @Test
    public void freeTrialAgreementLinkOpensTheAgreement() {
        FreeTrialActivity activity = Robolectric.buildActivity(FreeTrialActivity.class,
                new Intent(context, FreeTrialActivity.class)).setup().get();
        TextView label = activity.findViewById(R.id.formLabelThree);
        ((Spanned) label.getText()).getSpans(0, label.length(), ClickableSpan.class)[0].onClick(label);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The program started to its main screen until the home page has kept the part of the
     * server's configuration that kept checks.
     */
    private static void startToTheHomePage(BooleanSupplier kept) throws Exception {
        StartRunner.startToMainScreen();
        WalletJobsTest.waitFor(kept);
    }

    @Test
    public void registerFormOffersTheServersAreaCodeAndLinksTheAgreement() throws Exception {
        startToTheHomePage(() -> PrefKeys.areaCodeList.load(context).contains("+86"));
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class)).setup().get();
        assertEquals("+86", ((TextView) form.findViewById(R.id.title_text)).getText().toString());
        TextView agreement = form.findViewById(R.id.label_one);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
    }
}
