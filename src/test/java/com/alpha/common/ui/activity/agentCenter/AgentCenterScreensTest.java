package com.alpha.common.ui.activity.agentCenter;

import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.row;
import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.signIn;
import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.agentCenter.bettingRecord.AgentBetRecordActivity;
import com.alpha.common.ui.activity.agentCenter.commission.AgentCommissionActivity;
import com.alpha.common.ui.activity.agentCenter.explain.AgentExplainActivity;
import com.alpha.common.ui.activity.agentCenter.extension.AddExtensionActivity;
import com.alpha.common.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.alpha.common.ui.activity.agentCenter.manage.AddUserActivity;
import com.alpha.common.ui.activity.agentCenter.qrCode.MyQRCodeActivity;
import com.alpha.common.ui.activity.agentCenter.subordinateReport.SubordinateReportActivity;
import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.network.ApiClient;

import androidx.recyclerview.widget.RecyclerView;

import app.balance.request.BonusGroupRequest;
import app.balance.request.LoginRequest;
import app.helper.CaptchaGenerator;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The agent centre, signed in as the data set's agent: from the program's start (the VGolden
 * build's Agent tab) a team member is added, the explanation, subordinate report, commission and
 * team bets read (the data set's bets of member01), and an extension link added (shown, copied)
 * which the QR code page then copies; opened as the mine screens open it, its add-user entry
 * opens a form offering the server's area code, and the extension screen offers the bonus range
 * a new link may take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartRunner.ThemeFlags.class)
public class AgentCenterScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @org.junit.After
    public void buildAsBuilt() {
        StartRunner.ThemeFlags.choose("");
    }

    /** The data set's agent, logged in from the program's start, on the Agent tab of the VGolden build. */
    private StartRunner.User agentTab() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in")
                .step("Account=agent01").step("Password=agent01pass").tap("Log in");
        for (int i = 0; i < 20 && user.screen() instanceof LoginTokenActivity; i++) {
            user.waitFor(500);
        }
        return seen(user, "Agent").tap("Agent");
    }

    /** Lets the program run, half a second at a time (10 s at most), until the user sees text. */
    static StartRunner.User seen(StartRunner.User user, String text) {
        for (int i = 0; i < 20 && user.find(text) == null; i++) {
            user.waitFor(500);
        }
        return user;
    }

    @Test
    public void addUserFromTheAgentTabOpensAMemberOfTheTeam() throws Exception {
        StartRunner.User user = agentTab().tap("Add user")
                .step("#et_account=member0802").step("#et_password=member0802pass")
                .step("#et_captcha_code=" + CaptchaGenerator.getInstance().getText()).tapId("settingsSubmitButton");
        for (int i = 0; i < 20 && user.screen() instanceof AddUserActivity; i++) {
            user.waitFor(500);
        }
        // The form closes; the team lists the new member, who can log in.
        assertNotNull(seen(user.tap("Subordinates"), "member0802").find("member0802"));
        LoginRequest login = new LoginRequest();
        login.setUserCode("member0802");
        login.setPassword(PasswordEncoder.encode("member0802pass"));
        assertEquals("member0802", ApiClient.getInstance().getService().login(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), login).blockingFirst().getData().getUserCode());
    }

    @Test
    public void addUserWithATakenNameKeepsTheFormOpen() throws Exception {
        StartRunner.User user = agentTab().tap("Add user")
                .step("#et_account=member01").step("#et_password=member01pass")
                .step("#et_captcha_code=" + CaptchaGenerator.getInstance().getText()).tapId("settingsSubmitButton");
        for (int i = 0; i < 6 && user.screen() instanceof AddUserActivity; i++) {
            user.waitFor(500);
        }
        // The server refuses the name member01 already has: the form stays open.
        assertTrue(user.screen() instanceof AddUserActivity);
    }

    @Test
    public void addUserEntryOpensTheFormWithTheServersAreaCode() throws Exception {
        signIn(context, "agent01");
        StartRunner.startToMainScreen(); // the home page keeps the server's area codes
        waitFor(() -> PrefKeys.areaCodeConfig.load(context).contains("+86"), 200);
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class,
                new Intent(context, AgentCenterActivity.class)).setup().get();
        activity.findViewById(R.id.add_user_item).performClick();
        AddUserActivity form = Robolectric.buildActivity(AddUserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("+86", ((TextView) form.findViewById(R.id.tv_area_code)).getText().toString());
    }

    @Test
    public void extensionLinksListTheAgentsLinksAndAddOneWithinTheBonusRange() throws Exception {
        signIn(context, "agent01");
        addLink("ext12345");
        AgentExtensionActivity activity = Robolectric.buildActivity(AgentExtensionActivity.class,
                new Intent(context, AgentExtensionActivity.class)).setup().get();
        RecyclerView links = activity.findViewById(R.id.listScreenRecycler);
        waitFor(() -> links.getAdapter().getItemCount() > 0, 200);
        assertEquals("ext12345", ((TextView) row(links, 0).findViewById(R.id.card_text_title)).getText().toString());
        // Adding one waits for the agent's bonus groups; the new link's range runs between them.
        waitFor(() -> {
            activity.findViewById(R.id.add_button).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddExtensionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1900, ((BonusGroup) started.getParcelableExtra("min")).getBonusGroupName());
        assertEquals(1950, ((BonusGroup) started.getParcelableExtra("max")).getBonusGroupName());
        // The form opens with its hint naming the top of the range.
        AddExtensionActivity form = Robolectric.buildActivity(AddExtensionActivity.class, started).setup().get();
        assertTrue(((TextView) form.findViewById(R.id.add_extension_bottom_hint_text)).getText().toString().contains("1950"));
    }

    @Test
    public void agentExplanationOpensFromTheAgentTab() throws Exception {
        StartRunner.User user = agentTab().tap(context.getString(R.string.agent_row_explain));
        assertEquals(AgentExplainActivity.class, user.screen().getClass());
        assertNotNull(seen(user, context.getString(R.string.I)).find(context.getString(R.string.I)));
    }

    /** The explanation closed before its text is fetched: the answer reaches no screen (no "no data" toast). */
    @Test
    public void anExplanationClosedBeforeItsAnswerShowsNothing() throws Exception {
        signIn(context, "agent01");
        TestScheduler requests = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> requests);
        try {
            Robolectric.buildActivity(AgentExplainActivity.class, new Intent(context, AgentExplainActivity.class)).setup().pause().stop().destroy();
            requests.triggerActions();
        } finally {
            RxJavaPlugins.reset();
        }
        waitFor(() -> ShadowToast.shownToastCount() > 0, 40);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void subordinateReportListsTheAgentsMembers() throws Exception {
        StartRunner.User user = agentTab().tap(context.getString(R.string.agent_row_subordinate_report));
        assertEquals(SubordinateReportActivity.class, user.screen().getClass());
        assertNotNull(seen(user, "member01").find("member01"));
    }

    @Test
    public void commissionShowsTheRebatesOfTheTeamsBets() throws Exception {
        StartRunner.User user = agentTab().tap(context.getString(R.string.agent_row_commission));
        assertEquals(AgentCommissionActivity.class, user.screen().getClass());
        assertNotNull(seen(user, MoneyFormatter.format(12.5, 2, 4)).find(MoneyFormatter.format(12.5, 2, 4)));
        assertNotNull(seen(user, MoneyFormatter.format(500.0, 2, 4)).find(MoneyFormatter.format(500.0, 2, 4)));
        // The same bets of member01 (the data set's) are the team's bets.
        user.back().tap(context.getString(R.string.agent_row_bet_record));
        assertEquals(AgentBetRecordActivity.class, user.screen().getClass());
        for (int i = 0; i < 20 && !user.texts().contains("member01  Minute 5 digits"); i++)
            user.waitFor(500);
        assertTrue(user.texts().contains("member01  Minute 5 digits"));
    }

    @Test
    public void qrCodePageCopiesTheLinkTheAgentAdded() throws Exception {
        StartRunner.User user = addLinkForm(agentTab().tap("Extension links"))
                .step("#add_extension_input_edit=qr12345").tapId("add_extension_confirm_button");
        seen(user, context.getString(R.string.agent_copy_link)).tap(context.getString(R.string.agent_copy_link)).back()
                .tap(context.getString(R.string.agent_row_qr_code));
        assertEquals(MyQRCodeActivity.class, user.screen().getClass());
        seen(user, "Invite code: qr12345").tapId("share_text_button");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backend.server().url() + "/register?code=qr12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareTabCopyLinkBeforeAnyQrPageLeavesTheTabOpen() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Share").tapId("copy_link_button");
        assertNotNull(user.findId("copy_link_button"));
    }

    /** Taps Add on the extension links until the form opens (it answers once the agent's bonus range is in). */
    private StartRunner.User addLinkForm(StartRunner.User user) {
        for (int i = 0; i < 10 && user.screen().getClass() != AddExtensionActivity.class; i++) {
            user.waitFor(500).tap("Add");
        }
        return user;
    }

    /** Adds an invitation link for the signed-in agent, as the add-link screen sends it. */
    private void addLink(String code) {
        BonusGroupRequest expand = new BonusGroupRequest();
        expand.setExpandCode(code);
        expand.setBonusGroupName("1950");
        expand.setType("10");
        ApiClient.getInstance().getService().addExpand(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), expand).blockingFirst();
    }
}
