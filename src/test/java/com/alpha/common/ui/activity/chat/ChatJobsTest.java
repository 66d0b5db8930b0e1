package com.alpha.common.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.WalletJobsTest;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeWarDetailActivity;
import com.alpha.common.ui.activity.redEnvelope.RedEnvelopeWarActivity;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.alpha.origin.entity.chat.ChatInfoItem;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.balance.request.BettingInfo;
import app.balance.request.CashRecordQuery;
import app.balance.request.BettingRecordRoomRequest;
import app.balance.request.FollowOrderRequest;
import app.balance.request.LoginRequest;
import app.balance.request.LotteryRecordQuery;

import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat jobs from the program's start (VG theme, signed in as player01 on the login screen): the
 * chat tab's lobby entered and two messages sent, a red packet sent into the room, grabbed and
 * detailed, a private message from another user listed, opened and answered, a bet another user
 * shares into the room followed, and one's own bet from the room's bet panel shown there as a card and
 * followed; a balance update pushed over IM shown on the home page, and a bet
 * settlement notified once the user turned bet notices on. An
 * envelope sent and grabbed in an envelope-war room from the VGolden theme's home page (its "Red
 * envelope" entrance); a bet placed in a banker room entered from the V2 home page's banker card,
 * and its card there followed; a banker room created, then found, written in and queued for by another user,
 * who gets its bank when its creator gives it up as a period opens; a bank kept, or given up with no one queued;
 * the room's bet plans; a live stream opened from the X home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /**
     * This test's program is the only one running: the screens of an earlier test's program (never
     * closed, as a test ends) stop listening to the app's events, so that the login event no longer
     * reaches an earlier home page, which logged IM out and could not connect it again.
     */
    @Before
    public void noEarlierProgramListens() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** The user in the chat tab's lobby, signed in as player01. */
    private static StartRunner.User inTheLobby() throws Exception {
        return waitUntilShown(signedIn("vg").tap("Chat"), "Enter").tap("Enter");
    }

    private static StartRunner.User signedIn(String theme) throws Exception {
        return signedIn(theme, "player01", "10001");
    }

    /**
     * The user at the theme's main screen after logging in as userCode (password: user code + "pass") on
     * the login screen its "Log in" opens, once the home page has connected IM again as that user (userId;
     * it asks the server for the user's IM token after the login): at most 10 s.
     */
    private static StartRunner.User signedIn(String theme, String userCode, String userId) throws Exception {
        StartRunner.ThemeFlags.choose(theme);
        return signedIn(StartRunner.User.atMainScreen(), userCode, userId);
    }

    /** The user, at the main screen, logs in there as userCode, as signedIn(theme, userCode, userId). */
    private static StartRunner.User signedIn(StartRunner.User user, String userCode, String userId) {
        user.tap("Log in").step("Account=" + userCode).step("Password=" + userCode + "pass").tap("Log in");
        for (int i = 0; i < 20 && !userId.equals(RongIMClient.getInstance().getCurrentUserId()); i++) {
            user.waitFor(500);
        }
        return user;
    }

    /** Lets the program run until the text shows (the room list's answer), as a user waits: at most 10 s. */
    private static StartRunner.User waitUntilShown(StartRunner.User user, String text) {
        for (int i = 0; i < 20 && user.find(text) == null; i++) {
            user.waitFor(500);
        }
        return user;
    }

    /** Sends a red packet of 20.00 in 2 shares from the room's plugin, with the fund password. */
    private static StartRunner.User sendRedPacket(StartRunner.User user) {
        return user.tap("+").tap("Red envelope").step("#formEmailInput=20").step("#formPhoneInput=2")
                .tapId("formSubmitButton").step("#fund_password_input=2468");
    }

    /** The IM stand-in's messages this client sent into conversations of the type. */
    private static List<String> sent(Conversation.ConversationType type) {
        return RongIMClient.getInstance().getMessages().stream()
                .filter(m -> m.getConversationType() == type && m.getMessageDirection() == Message.MessageDirection.SEND
                        && m.getContent() instanceof TextMessage)
                .map(m -> m.getSenderUserId() + ">" + m.getTargetId() + ": " + ((TextMessage) m.getContent()).getContent())
                .collect(Collectors.toList());
    }

    /** agent01, signed in on another phone, bets 2.00 on 3 (Minute 5 digits, First) and shares the bet into the lobby. */
    private void agentSharesABet() {
        BettingApiService api = ApiClient.getInstance().getService();
        String base = context.getString(R.string.base_url);
        Map<String, String> phone = betsOnAnotherPhone("agent01");
        BettingRecordRoomRequest share = new BettingRecordRoomRequest();
        share.setUserBettingRecordId(api.queryBettingInfoList(base, phone, new LotteryRecordQuery()).blockingFirst()
                .getData().getBettingInfoList().get(0).getUserBettingRecordId());
        share.setRyRoomId("chat1001");
        api.shareRecord(base, phone, share).blockingFirst();
    }

    /** The user (password: user code + "pass"), signed in on another phone: that phone's headers. */
    private Map<String, String> onAnotherPhone(String userCode) {
        Map<String, String> phone = HeaderBuilder.buildHeadersGuest(context);
        phone.put("deviceId", userCode + "-phone");
        LoginRequest login = new LoginRequest();
        login.setUserCode(userCode);
        login.setPassword(PasswordEncoder.encode(userCode + "pass"));
        phone.put("token", ApiClient.getInstance().getService().login(context.getString(R.string.base_url), phone, login).blockingFirst().getData().getToken());
        return phone;
    }

    /** The user, signed in on another phone, bets 2.00 on 3 (Minute 5 digits, First): that phone's headers. */
    private Map<String, String> betsOnAnotherPhone(String userCode) {
        BettingApiService api = ApiClient.getInstance().getService();
        String base = context.getString(R.string.base_url);
        Map<String, String> phone = onAnotherPhone(userCode);
        BettingInfo bet = new BettingInfo();
        bet.setLotteryId("101");
        bet.setLotteryPlayId("11");
        bet.setLotteryNumber("3");
        bet.setOdds("9.8");
        bet.setBettingMoney("2.00");
        bet.setBettingNum(1);
        FollowOrderRequest order = new FollowOrderRequest();
        order.setBettingInfoList(java.util.Collections.singletonList(bet));
        order.setTotalMoney("2.00");
        api.placeBet(base, phone, order).blockingFirst();
        return phone;
    }

    /**
     * The stand-in's periods follow the clock and a bet on a closed period is refused: where the open
     * period of Minute 5 digits (101) closes within seconds, waits for the next one, as a user watching
     * the countdown would.
     */
    static void waitForAnOpenPeriod(int seconds) throws InterruptedException {
        app.balance.request.LotteryCountItem request = new app.balance.request.LotteryCountItem();
        request.setLotteryId("101");
        request.setNum(1);
        com.alpha.origin.entity.betting.BetRecord period = ApiClient.getInstance().getService()
                .queryLotteryRecordList(RuntimeEnvironment.getApplication().getString(R.string.base_url),
                        HeaderBuilder.buildHeadersGuest(RuntimeEnvironment.getApplication()), request)
                .blockingFirst().getData().getRecordList().get(0);
        long left = period.getEndTime() - period.getSysDate();
        if (left < seconds * 1000L)
            Thread.sleep(left + 1000);
    }

    /** Follows in the open follow dialog, once it has the bet's open period from the server, as a user waits for it. */
    private void follow(StartRunner.User user) {
        for (int i = 0; i < 20 && ((TextView) user.findId("period_text")).getText().length() == 0; i++) {
            user.waitFor(500);
        }
        user.tap(context.getString(R.string.follow_submit));
    }

    private double balance() {
        return ApiClient.getInstance().getService().queryBalance(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getBalance();
    }

    @Test
    public void theLobbyIsEnteredAndTwoMessagesAreSent() throws Exception {
        StartRunner.User user = inTheLobby().step("#rc_edit_text=Hello all").tap("Send")
                .waitFor(2500).step("#rc_edit_text=Second one").tap("Send");

        assertEquals(ChatRoomActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("Hello all\n") && user.texts().contains("Second one\n"));
        List<String> sent = sent(Conversation.ConversationType.CHATROOM);
        assertTrue(sent.toString(), sent.stream().map(message -> message.substring(message.indexOf('>') + 1))
                .collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList("chat1001: Hello all", "chat1001: Second one")));
    }

    @Test
    public void aRedPacketSentShowsInTheRoom() throws Exception {
        StartRunner.User user = waitUntilShown(sendRedPacket(inTheLobby()), "Best wishes");

        assertEquals(ChatRoomActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("Best wishes\nSent\nRed packet\n"));
        assertEquals(980.0, balance(), 0.001);
        // The room's Notice lists the unclaimed packet on its card until Close closes it.
        user.tap("More").tap("Notice");
        assertTrue(user.texts(), user.texts().contains("Grab\nplayer01 sent 20.00Best wishes\n"));
        assertNull(user.tap("Close").find("Grab"));
    }

    @Test
    public void aRedPacketCountAboveTheServersMostIsCutToItAndSent() throws Exception {
        StartRunner.User user = inTheLobby().tap("+").tap("Red envelope");
        for (int i = 0; i < 20 && !String.valueOf(((TextView) user.findId("formPhoneInput")).getHint()).contains("100"); i++) {
            user.waitFor(500);
        }
        // 150 shares typed where the server allows 100: the field reads 100, and the packet goes out in 100 shares.
        user.step("#formEmailInput=200").step("#formPhoneInput=150");
        assertEquals("100", ((TextView) user.findId("formPhoneInput")).getText().toString());
        waitUntilShown(user.tapId("formSubmitButton").step("#fund_password_input=2468"), "Best wishes");
        assertEquals(800.0, balance(), 0.001);
    }

    @Test
    public void aRedPacketSentOnDfReadsSent() throws Exception {
        // DF's home reaches the lobby by its Chat shortcut; the login reconnects IM as player01 there too.
        StartRunner.User user = waitUntilShown(sendRedPacket(waitUntilShown(signedIn("df").tap("Chat"), "Enter").tap("Enter")), "Best wishes");
        assertTrue(user.texts(), user.texts().contains("Best wishes\nSent\nRed packet\n"));
    }

    @Test
    public void aRedPacketIsGrabbedAndItsDetailsShown() throws Exception {
        StartRunner.User user = waitUntilShown(sendRedPacket(inTheLobby()), "Best wishes").tap("Best wishes");
        waitUntilShown(user, context.getString(R.string.chat_open)).tap(context.getString(R.string.chat_open));
        for (int i = 0; i < 20 && !(user.screen() instanceof EnvelopesDetailActivity); i++) {
            user.waitFor(500);
        }

        assertEquals(EnvelopesDetailActivity.class, user.screen().getClass());
        double grabbed = balance() - 980.0;
        assertTrue(grabbed > 0 && grabbed <= 20.0);
        assertTrue(user.texts(), user.texts().contains(String.format(java.util.Locale.ROOT, "%.2f", grabbed) + "\n"));
    }

    @Test
    public void aPrivateMessageIsListedOpenedAndAnswered() throws Exception {
        StartRunner.User user = inTheLobby();
        // agent01 (user 10002) writes to player01, its app attaching its user info, and the system
        // notices player01's balance (type 21): the IM server hands both to this client.
        RongIMClient.getInstance().publishPrivateMessage("10002", "10001", TextMessage.class.getName(),
                "{\"content\":\"Hello from agent\",\"user\":{\"id\":\"10002\",\"name\":\"Agent One\"}}");
        RongIMClient.getInstance().publishSystemMessage("system", "10001", TextMessage.class.getName(),
                "{\"content\":\"\",\"extra\":\"{\\\"type\\\":\\\"21\\\",\\\"balance\\\":1000}\"}");
        // The room's Chats list the user; the chat tab's conversations list the sender by name with
        // the time sent and one unread message; the system notice is neither a conversation nor a
        // chat notification.
        waitUntilShown(user.tap("Chats"), "Agent One");
        assertTrue(user.texts(), user.texts().contains("Agent One\n"));
        waitUntilShown(user.back().back().tap("会话"), "Agent One");
        // The screen drawn, as the user sees it: the pager's scroll to the tab moves on as it draws.
        user.show("39-");
        long sent = RongIMClient.getInstance().getMessages().stream().filter(m -> "10002".equals(m.getSenderUserId()))
                .findFirst().get().getSentTime();
        assertTrue(user.texts(), user.texts().contains("Agent One\n" + android.text.format.DateFormat.format("HH:mm", sent) + "\nHello from agent\n"));
        assertEquals("1", ((TextView) user.findId("left_unread_count")).getText().toString());
        assertTrue(user.texts(), !user.texts().contains("system\n"));
        android.app.NotificationManager notifications = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("[Agent One]", org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().stream()
                .map(n -> String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT))).collect(Collectors.toList()).toString());

        waitUntilShown(user.tap("Agent One"), "Hello from agent");
        assertEquals(PrivateChatActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("Hello from agent\n"));
        assertEquals(null, user.findId("unread_badge"));
        assertEquals("", ((TextView) user.screen().findViewById(R.id.unread_count)).getText().toString());
        user.step("#rc_edit_text=Hi agent").tap("Send");
        assertTrue(sent(Conversation.ConversationType.PRIVATE).contains("10001>10002: Hi agent"));

        // Back in the conversations, the reply is the latest message, and nothing is unread.
        user.back();
        assertTrue(user.texts(), user.texts().contains("Agent One\n") && user.texts().contains("\nHi agent\n"));
        assertEquals(null, user.findId("left_unread_count"));
    }

    @Test
    public void aSharedBetInTheRoomIsFollowed() throws Exception {
        StartRunner.User user = inTheLobby();
        waitForAnOpenPeriod(45);
        agentSharesABet();
        waitUntilShown(user, "Minute 5 digits").tap("Minute 5 digits");
        follow(user);
        for (int i = 0; i < 20 && user.find(context.getString(R.string.follow_submit)) != null; i++) {
            user.waitFor(500);
        }

        assertEquals(null, user.find(context.getString(R.string.follow_submit)));
        assertEquals(998.0, balance(), 0.001);
    }

    /**
     * player01 bets 1.00 from the lobby's bet panel and shares the day from its Bet records: the Won page's summary
     * of the day opens the share card, whose Share picks the lobby and shares the day there. Back in the lobby, the
     * day's card shows its stake and prize.
     */
    @Test
    public void theDaysBetsAreSharedFromTheBetRecordsIntoTheLobby() throws Exception {
        StartRunner.User user = aBallPickedInTheLobby();
        user.tapId("bet_button").tapId("confirmButton");
        waitUntilShown(user.tapId("menu_button").tap(context.getString(R.string.bet_records)).tap("Won"), "Today's bets 1.00 · Won 0.00");
        // The pager's page slides in as the screen is drawn (as the user looks at it).
        user.show("60-");
        user.tap("Today's bets 1.00 · Won 0.00");
        waitUntilShown(user.tap(context.getString(R.string.multi_share_button)), "Lobby").tap("Lobby")
                .tap(context.getString(R.string.multi_share_button)).tap("Share to rooms: 1").back().back();
        waitUntilShown(user.back(), "¥1.00");

        assertEquals(ChatRoomActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("¥1.00\n¥0.00\n"));
    }

    @Test
    public void anEnvelopeIsSentAndGrabbedInAnEnvelopeWarRoom() throws Exception {
        StartRunner.User user = signedIn("vgolden").tap("Red envelope");
        waitUntilShown(user, "Niuniu room").tap("Enter");
        for (int i = 0; i < 20 && !(user.screen() instanceof RedEnvelopeWarActivity); i++) {
            user.waitFor(500);
        }
        user.tapId("overlayIconFour").step("#formEmailInput=10").step("#formPhoneInput=5").tapId("formSubmitButton");
        waitUntilShown(user, "Grab it").tap("Grab it");
        waitUntilShown(user, context.getString(R.string.chat_open)).tap(context.getString(R.string.chat_open));
        for (int i = 0; i < 20 && !(user.screen() instanceof EnvelopeWarDetailActivity); i++) {
            user.waitFor(500);
        }

        assertEquals(EnvelopeWarDetailActivity.class, user.screen().getClass());
        double grabbed = balance() - 990.0;
        assertTrue(grabbed > 0 && grabbed <= 10.0);
        waitUntilShown(user, String.format(java.util.Locale.ROOT, "%.2f", grabbed));
        assertTrue(user.texts(), user.texts().contains(String.format(java.util.Locale.ROOT, "%.2f", grabbed)));
    }

    /** With two bank cards bound, the room's Withdraw (VGolden) sends the amount to the card picked, once the fund password is right. */
    @Test
    public void aWithdrawalFromTheRoomGoesToTheCardPicked() throws Exception {
        StartRunner.User user = signedIn("vgolden");
        WalletJobsTest.bindCard();
        WalletJobsTest.bindSecondCard();
        waitUntilShown(waitUntilShown(user.tap("Chat"), "Enter").tap("Enter").tap(context.getString(R.string.chat_withdraw)), "6222********3333")
                .tap("6222********3333").swipe("up", "options1").tap(context.getString(R.string.confirm));
        user.typeInto(context.getString(R.string.wallet_amount_hint), "100").typeInto(context.getString(R.string.wallet_fund_password), "1357")
                .tap(context.getString(R.string.wallet_submit));
        assertEquals("wrong pay password", ShadowToast.getTextOfLatestToast());
        assertEquals(1000.0, balance(), 0.001);
        user.typeInto(context.getString(R.string.wallet_fund_password), "2468").tap(context.getString(R.string.wallet_submit));

        assertEquals(900.0, balance(), 0.001);
        assertEquals("6228000022224444", ApiClient.getInstance().getService().queryTakeFeeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new CashRecordQuery()).blockingFirst().getData().getTakeFeeList().get(0).getBankNo());
    }

    /** With all 1000 withdrawn, the room's Withdraw (VGolden) shows 0.00 and the card, and refuses a submit. */
    @Test
    public void theRoomsWithdrawWithNothingLeftShowsZeroAndRefusesASubmit() throws Exception {
        StartRunner.User user = signedIn("vgolden");
        WalletJobsTest.bindCard();
        String withdraw = context.getString(R.string.chat_withdraw), submit = context.getString(R.string.wallet_submit);
        String amount = context.getString(R.string.wallet_amount_hint), password = context.getString(R.string.wallet_fund_password);
        waitUntilShown(waitUntilShown(user.tap("Chat"), "Enter").tap("Enter").tap(withdraw), "6222********3333")
                .typeInto(amount, "1000").typeInto(password, "2468").tap(submit);
        assertEquals(0.0, balance(), 0.001);
        waitUntilShown(waitUntilShown(user.back(), withdraw).tap(withdraw), "6222********3333")
                .typeInto(amount, "100").typeInto(password, "2468").tap(submit);
        user.show("chat-zero-");
        assertTrue(user.texts(), user.find("0.00CNY") != null && user.find("6222********3333") != null);
        assertEquals(1, ApiClient.getInstance().getService().queryTakeFeeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new CashRecordQuery()).blockingFirst().getData().getTakeFeeList().size());
    }

    /** Signed in on v2, room 5001 entered from the home's banker card, its bet panel open with a ball picked. */
    private StartRunner.User aBallPickedInBankerRoom5001() throws Exception {
        StartRunner.User user = signedIn("v2").tapId("control_like");
        waitForAnOpenPeriod(45);
        // The room shows its banker (agent01) once the server answers; a bet needs one.
        waitUntilShown(waitUntilShown(user, "Room no: 5001").tap("Room no: 5001"), "Agent One");
        // The conversation's bet toggle opens the room's bet panel; a ball picked is counted as the play's script does.
        waitUntilShown(user.tap(context.getString(R.string.chat_bet)), "Odds\n9.8").tap("Odds\n9.8");
        Object script = org.robolectric.Shadows.shadowOf((android.webkit.WebView) user.findId("web_view")).getJavascriptInterface("LotteryBet");
        java.lang.reflect.Method counted = script.getClass().getMethod("showBettingAmount", int.class);
        counted.setAccessible(true);
        counted.invoke(script, 1);
        return user;
    }

    @Test
    public void aBetIsPlacedInABankerRoom() throws Exception {
        StartRunner.User user = aBallPickedInBankerRoom5001();
        // The bar's field shows the bet's summary; the amount is typed in the panel its Amount opens, and
        // the amount the summary shows is the one charged (not the play's default 2.00).
        user.tap(context.getString(R.string.betting_amount_hint));
        // The panel shows a chip for each preset amount, each its own image.
        android.view.ViewGroup presets = (android.view.ViewGroup) user.findId("preset_list");
        java.util.List<android.graphics.Bitmap> chips = new java.util.ArrayList<>();
        for (int i = 0; i < presets.getChildCount(); i++) {
            android.graphics.Bitmap chip = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) ((android.view.ViewGroup) presets.getChildAt(i)).getChildAt(0)).getDrawable()).getBitmap();
            assertTrue(chips.stream().noneMatch(chip::sameAs));
            chips.add(chip);
        }
        assertEquals(7, chips.size());
        user.step("#amount_input=5").tapId("confirm_button");
        assertEquals("1 bets 5.00", ((TextView) user.findId("bet_input")).getText().toString());
        user.tapId("bet_button");
        user.tapId("confirmButton");
        waitUntilShown(user, "Balance: 995.00");

        assertTrue(user.texts(), user.texts().contains("Balance: 995.00\n"));
        assertEquals(995.0, balance(), 0.001);
    }

    /** In the amount panel a chip tapped after a typed amount gives way to the amount typed next: that one is bet. */
    @Test
    public void anAmountTypedAfterAChipIsTheOneBetInABankerRoom() throws Exception {
        StartRunner.User user = aBallPickedInBankerRoom5001();
        user.tap(context.getString(R.string.betting_amount_hint)).step("#amount_input=5");
        ((android.view.ViewGroup) user.findId("preset_list")).getChildAt(0).performClick();
        user.settle().step("#amount_input=5").tapId("confirm_button");
        assertEquals("1 bets 5.00", ((TextView) user.findId("bet_input")).getText().toString());
    }

    /** player01's bet in room 5001 shows there as a card; its follow dialog then charges a follow and books it in the room for agent01. */
    @Test
    public void aBetPlacedInABankerRoomShowsThereAndIsFollowed() throws Exception {
        StartRunner.User user = aBallPickedInBankerRoom5001();
        user.tap(context.getString(R.string.betting_amount_hint)).step("#amount_input=5").tapId("confirm_button");
        waitUntilShown(user.tapId("bet_button").tapId("confirmButton"), "Balance: 995.00").tap("Close bet panel");
        waitUntilShown(user, "5.00").tap("5.00");
        follow(user);

        assertEquals(990.0, balance(), 0.001);
        // The stand-in announces the follow in the room too, its card carrying the bet as booked: in room 5001 (r-5) for agent01 (10002).
        Message card = RongIMClient.getInstance().getMessages().stream().filter(m -> m.getContent() instanceof ChatRoomBettingMessage).reduce((first, last) -> last).get();
        String items = new Gson().fromJson(((ChatRoomBettingMessage) card.getContent()).getExtra(), BettingMessageExtra.class).getData().getData();
        JsonObject followed = JsonParser.parseString(new Gson().fromJson(items, ChatInfoItem[].class)[0].getData()).getAsJsonObject();
        assertEquals("4 \"r-5\" \"10002\"", followed.get("orderFollow") + " " + followed.get("roomId") + " " + followed.get("bankerId"));
    }

    /**
     * agent01, the banker of room 5002, is asked as each period opens whether he keeps the bank: kept, it stays his;
     * given up with no one in the room's banker queue, the room has no banker.
     */
    @Test
    public void theBankerKeepsTheBankOrGivesItUpWithNoOneQueuedLeavingTheRoomWithoutABanker() throws Exception {
        StartRunner.User user = signedIn("v2", "agent01", "10002").tapId("control_like");
        waitUntilShown(waitUntilShown(user, "Room no: 5002").tap("Room no: 5002"), "Agent One");

        // Kept as the next period opens, the bank stays agent01's.
        waitForTheContinueDialog(user).tapId("confirm_button");
        assertTrue(user.texts(), user.findId("confirm_button") == null && user.find("Agent One") != null);
        assertEquals("10002", bankerOf5002());
        // Given up as the period after opens, with the queue empty, it goes to no one.
        waitForTheContinueDialog(user).tap(context.getString(R.string.give_up));
        assertTrue(user.texts(), user.findId("confirm_button") == null && user.find("Agent One") == null);
        assertNull(bankerOf5002());
    }

    /** Lets the program run until the banker's continue dialog shows, as the next period opens: at most 90 waits of a second. */
    private static StartRunner.User waitForTheContinueDialog(StartRunner.User user) {
        for (int i = 0; i < 90 && user.findId("confirm_button") == null; i++) {
            user.waitFor(1000);
        }
        return user;
    }

    /** The banker (userId) of room 5002 by the stand-in's queryLotteryRoomBankerInfo. */
    private String bankerOf5002() {
        app.balance.request.LotteryRecordRoom room = new app.balance.request.LotteryRecordRoom();
        room.setRoomNo("5002");
        return ApiClient.getInstance().getService().queryLotteryRoomBankerInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), room).blockingFirst().getData().getUserId();
    }

    /**
     * With a bet placed in room 5001, the room's Banker records picker names its six ranges and each applies its own,
     * and Room bets lists the bet's period with the amount bought and the banker's profit.
     */
    @Test
    public void bankerRecordsListTheRoomsBetsByRangeAndRoomBetsItsPeriod() throws Exception {
        StartRunner.User user = aBallPickedInBankerRoom5001();
        user.tap(context.getString(R.string.betting_amount_hint)).step("#amount_input=5").tapId("confirm_button");
        waitUntilShown(user.tapId("bet_button").tapId("confirmButton"), "Balance: 995.00");
        String period = ApiClient.getInstance().getService().queryBettingInfoList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new LotteryRecordQuery()).blockingFirst().getData().getBettingInfoList().get(0).getPeriodNo();

        // The room's top-right button opens Banker records; its range label opens the picker.
        user.tapId("more_button").tapId("secondText");
        assertTrue(user.texts(), user.texts().endsWith("Today\nYesterday\nThis week\nLast week\nThis month\nLast month\n"));
        // Yesterday lists no bet (the list is hidden); Today lists today's.
        user.tap("Yesterday");
        assertNull(user.texts(), user.findId("sectionListView"));
        user.tapId("secondText").tap("Today");
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) user.findId("sectionListView")).getAdapter().getItemCount());
        // Room bets lists the period: 5.00 bought, the banker's profit +5.00 before the draw.
        waitUntilShown(user.tap(context.getString(R.string.banker_detail_bets)), period);
        assertTrue(user.texts(), user.texts().contains("5.00\n+5.00\n" + period + "\n"));
    }

    /**
     * On v2, player01 picks Minute 5 digits on the Banker rooms screen to create a room of it: a minimum above his
     * balance (1000.00) is refused and creates no room; 200 with everyone chatting lands him in the new room 5003 as
     * its banker, and the screen then lists the room. He logs out; member01, logged in on the same phone, finds the
     * room by its number, writes a message there that shows and is sent over IM, and taps the queue control, which
     * shows its picture: he is first in the room's banker queue. player01, logged in again in the room, gives the
     * bank up in the dialog that asks him as the next period opens, and member01 is the room's banker.
     */
    @Test
    public void aBankerRoomCreatedForALotteryPickedIsFoundAndQueuedForByAnotherUserWhoGetsItsBank() throws Exception {
        StartRunner.User user = waitUntilShown(signedIn("v2").tapId("control_like"), "Minute 5 digits").tap("Minute 5 digits");
        String amount = context.getString(R.string.banker_min_money_hint), create = context.getString(R.string.banker_create);
        user.typeInto(amount, "5000").tap(create);
        assertEquals("insufficient balance", ShadowToast.getTextOfLatestToast());
        BettingApiService api = ApiClient.getInstance().getService();
        String base = context.getString(R.string.base_url);
        assertEquals(2, api.queryLotteryRoomByAreaAndNo(base, HeaderBuilder.buildHeadersGuest(context), new app.balance.request.RoomLotteryPage())
                .blockingFirst().getData().getTotal());

        user.typeInto(amount, "200").tap(context.getString(R.string.banker_speech_all)).tap(create);
        waitUntilShown(user, "Player One");
        assertEquals(com.alpha.common.ui.activity.banker.GrabBankerRoomActivity.class, user.screen().getClass());
        // The room shows its banker, and its lottery's period.
        assertTrue(user.texts(), user.texts().contains("Minute 5 digits - 5003\n") && user.texts().contains("Player One\n"));
        assertTrue(user.texts(), ((TextView) user.findId("period_no_text")).getText().length() > 0);
        app.balance.request.LotteryRecordRoom room = new app.balance.request.LotteryRecordRoom();
        room.setRoomNo("5003");
        assertEquals("10001", api.queryLotteryRoomBankerInfo(base, HeaderBuilder.buildHeadersGuest(context), room).blockingFirst().getData().getUserId());

        // Left (the banker is asked to confirm), the screen's Search lists the room.
        user.back().tap(context.getString(R.string.force_quit)).tap(context.getString(R.string.banker_search)).swipe("up", "bankerRoomList");
        assertTrue(user.texts(), user.texts().contains("Room no: 5003\n"));

        // player01 logs out (Mine, Settings); member01 logs in, and the room's number finds it alone.
        signedIn(user.back().tap("Mine").tap("Settings").tap("Log out").tap("OK"), "member01", "10004").tapId("control_like");
        user.typeInto(context.getString(R.string.banker_room_no_hint), "5003").tap(context.getString(R.string.banker_search));
        assertTrue(user.texts(), user.texts().contains("Room no: 5003\n") && user.texts().contains("User code: player01\n") && !user.texts().contains("Room no: 5001"));
        waitUntilShown(waitUntilShown(user.tap("Room no: 5003"), "Player One").step("#rc_edit_text=Hello banker").tap("Send"), "Hello banker");
        assertEquals("", ((TextView) user.findId("rc_edit_text")).getText().toString());
        assertTrue(user.texts(), user.texts().contains("Hello banker\n"));
        assertTrue(sent(Conversation.ConversationType.CHATROOM).toString(), sent(Conversation.ConversationType.CHATROOM).contains("10004>banker5003: Hello banker"));
        assertTrue(((android.widget.ImageView) user.findId("speak_button")).getDrawable() != null);
        user.tap(context.getString(R.string.chat_grab_banker));
        app.balance.request.RoomLotteryPage search = new app.balance.request.RoomLotteryPage();
        search.setRoomNo("5003");
        app.balance.request.LotteryRecordRoomRequest queue = new app.balance.request.LotteryRecordRoomRequest();
        queue.setRoomId(api.queryLotteryRoomByAreaAndNo(base, HeaderBuilder.buildHeadersGuest(context), search).blockingFirst().getData().getLotteryRooms().get(0).getRoomId());
        queue.setType("1");
        app.balance.request.ChatRoomRequest queueOf5003 = new app.balance.request.ChatRoomRequest();
        queueOf5003.setRoomId(queue.getRoomId());
        assertEquals("1", api.queryRoomBankerQueue(base, HeaderBuilder.buildHeadersGuest(context), queueOf5003).blockingFirst().getData().getRank());

        // Leaving the room quits its queue (GrabBankerRoomActivity.onBackPressed), so member01 queues again on his
        // own phone while player01, logged in again here, enters the room and gives the bank up as the period opens.
        user.back().back().back().tap("Mine").tap("Settings").tap("Log out").tap("OK");
        api.joinOrQuitBankerQueue(base, onAnotherPhone("member01"), queue).blockingFirst();
        waitUntilShown(waitUntilShown(signedIn(user, "player01", "10001").tapId("control_like"), "Room no: 5003").tap("Room no: 5003"), "Player One");
        waitForTheContinueDialog(user).tap(context.getString(R.string.give_up));
        assertTrue(user.texts(), user.findId("confirm_button") == null && user.find("Member One") != null && user.find("Player One") == null);
        assertEquals("10004", api.queryLotteryRoomBankerInfo(base, HeaderBuilder.buildHeadersGuest(context), room).blockingFirst().getData().getUserId());
    }

    /** player01 in the lobby with the first ball of Minute 5 digits picked in the room's bet panel, on an open period. */
    private StartRunner.User aBallPickedInTheLobby() throws Exception {
        StartRunner.User user = inTheLobby();
        waitForAnOpenPeriod(45);
        // The room's Bet opens its panel: the lotteries, then the picked one's balls (the first is 0).
        waitUntilShown(user.tap(context.getString(R.string.chat_bet)), "Minute 5 digits").tap("Minute 5 digits");
        waitUntilShown(user, "9.8").tap("9.8");
        Object script = org.robolectric.Shadows.shadowOf((android.webkit.WebView) user.findId("web_view")).getJavascriptInterface("LotteryBet");
        java.lang.reflect.Method counted = script.getClass().getMethod("showBettingAmount", int.class);
        counted.setAccessible(true);
        counted.invoke(script, 1);
        return user;
    }

    @Test
    public void aBetFromTheRoomsBetPanelIsChargedAndListedUnderMyBets() throws Exception {
        StartRunner.User user = aBallPickedInTheLobby();
        // Amount opens the amount page in the panel; Bet, then Confirm in its dialog, charges the 5.00 typed.
        user.tap(context.getString(R.string.betting_amount_hint)).step("#amount_input=5").tapId("confirm_button");
        user.tapId("bet_button").tapId("confirmButton");
        assertEquals(995.0, balance(), 0.001);

        waitUntilShown(user.tap("More").tap(context.getString(R.string.chat_my_bets)), "waiting for the draw");
        assertTrue(user.texts(), user.texts().contains("Minute 5 digits\n5.00CNY\n") && user.texts().contains("waiting for the draw\n"));
    }

    /** player01's bet from the lobby's bet panel shows in the lobby as a card; a tap on it opens the follow dialog, whose Follow places the bet again. */
    @Test
    public void aBetFromTheRoomsBetPanelShowsAsACardAndIsFollowed() throws Exception {
        StartRunner.User user = aBallPickedInTheLobby();
        user.tapId("bet_button").tapId("confirmButton");
        String period = ApiClient.getInstance().getService().queryBettingInfoList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new LotteryRecordQuery()).blockingFirst().getData().getBettingInfoList().get(0).getPeriodNo();
        // Back closes the panel: the card shows the bet's lottery, play, period, amount and number.
        waitUntilShown(user.back(), "Minute 5 digits");
        assertTrue(user.texts(), user.texts().contains("More\nMinute 5 digits\nFirst\nPeriod " + period.substring(8) + "\n1.00\n0\n"));
        user.tap("Minute 5 digits");
        follow(user);

        assertEquals(998.0, balance(), 0.001);
        assertEquals(2, ApiClient.getInstance().getService().queryBettingInfoList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new LotteryRecordQuery()).blockingFirst().getData().getBettingInfoList().stream()
                .filter(bet -> period.equals(bet.getPeriodNo())).count());
    }

    @Test
    public void myBetsInTheRoomListThePlayersBetsByStatus() throws Exception {
        StartRunner.User user = inTheLobby();
        waitForAnOpenPeriod(45);
        betsOnAnotherPhone("player01");
        waitUntilShown(user.tap("More").tap(context.getString(R.string.chat_my_bets)), "Minute 5 digits");

        // The All page lists the bet, waiting for its draw; the Won page has none.
        assertTrue(user.texts(), user.texts().contains("Minute 5 digits\n") && user.texts().contains("waiting for the draw\n"));
        assertTrue(user.texts(), waitUntilShown(user.tap("Won"), "No winning bets yet").texts().contains("No winning bets yet\n"));
    }

    @Test
    public void theRoomsBetPlansShowAPlanAndItsRecords() throws Exception {
        StartRunner.User user = inTheLobby().tap(context.getString(R.string.chat_plans));
        waitUntilShown(user, "202612130001");

        assertEquals(ChatPlanActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("Minute 5 digits\n") && user.texts().contains("Odd numbers plan\n"));
        assertTrue(user.texts(), user.texts().contains("202612130001\n"));
        // The plan drop-down opens over the screen with a row for each plan; choosing one closes it.
        user.tapId("sort_spinner");
        assertEquals(user.texts(), 2, java.util.Arrays.stream(user.texts().split("\n")).filter("Odd numbers"::equals).count());
        user.tap("Odd numbers");
        assertEquals(user.texts(), 1, java.util.Arrays.stream(user.texts().split("\n")).filter("Odd numbers"::equals).count());
        assertEquals("Odd numbers", ((com.alpha.origin.entity.chat.BetPlan) ((android.widget.Spinner) user.findId("sort_spinner")).getSelectedItem()).getBetplanName());
    }

    @Test
    public void aLiveStreamIsOpenedFromTheXHomePage() throws Exception {
        // The X home page shows its Live entry while the server's LIVESTATUS is on.
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tapId("fifth_image");
        waitUntilShown(user, "Evening draw").tap("Evening draw");
        for (int i = 0; i < 20 && !(user.screen() instanceof com.alpha.book.ui.activity.live.LiveActivity); i++) {
            user.waitFor(500);
        }

        assertEquals(com.alpha.book.ui.activity.live.LiveActivity.class, user.screen().getClass());
        assertTrue(user.texts(), user.texts().contains("Anchor One\n") && user.texts().contains("1200\n"));
    }

    @Test
    public void customerServiceFromTheMineTabShowsTheServicersPage() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Mine").tapId("customer_service_button");
        for (int i = 0; i < 20 && !(user.findId("webView") instanceof android.webkit.WebView
                && org.robolectric.Shadows.shadowOf((android.webkit.WebView) user.findId("webView")).getLastLoadedUrl() != null); i++) {
            user.waitFor(500);
        }

        assertEquals(com.alpha.common.ui.activity.customerService.CustomerServiceGlobalActivity.class, user.screen().getClass());
        // The servicer's page the stand-in's queryQrcodesAndServicer names.
        assertEquals("http://127.0.0.1/service/chat",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) user.findId("webView")).getLastLoadedUrl());
    }

    @Test
    public void aBalanceUpdateMessageShowsOnTheHomePage() throws Exception {
        StartRunner.User user = signedIn("vg");
        TextMessage notice = TextMessage.obtain("");
        notice.setExtra("{\"type\":\"21\",\"balance\":1500}");
        // The IM server pushes the user's new balance (type 21) to this client.
        RongIMClient.getInstance().deliver(Message.obtain("system", Conversation.ConversationType.SYSTEM, notice));
        waitUntilShown(user, "1500.00");

        assertTrue(user.texts(), user.texts().contains("1500.00\n"));
        assertEquals("1500.00", PrefKeys.balance.load(context));

        // The user turns the bet notices on (Preferences' push switch); a bet settled (type 04) is then notified.
        user.tap("Mine").tapId("setting_button").tap("Preferences").tapId("settings_push_switch").back().back();
        TextMessage settled = TextMessage.obtain("");
        settled.setExtra("{\"type\":\"04\",\"userBettingRecordId\":\"1\",\"userId\":\"10001\",\"aps\":{\"alertI18n\":{\"en_US\":\"Your bet won 19.60\"}}}");
        RongIMClient.getInstance().deliver(Message.obtain("system", Conversation.ConversationType.SYSTEM, settled));
        android.app.NotificationManager notifications = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.function.BooleanSupplier notified = () -> org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Your bet won 19.60".equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT))));
        for (int i = 0; i < 20 && !notified.getAsBoolean(); i++) {
            user.waitFor(500);
        }
        assertTrue(notified.getAsBoolean());
    }
}
