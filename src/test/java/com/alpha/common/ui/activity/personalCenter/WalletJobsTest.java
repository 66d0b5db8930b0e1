package com.alpha.common.ui.activity.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.balance.request.BankBindRequest;
import app.balance.request.CashRecordQuery;
import app.balance.request.LoginRequest;
import app.balance.request.PlatformRequest;
import app.balance.request.RechargeRequest;
import app.base.PrefKeys;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PasswordEncoder;
import app.recharge.RechargeFragment;
import app.recharge.TransferFragment;
import app.recharge.WalletFragment;
import app.recharge.WithdrawFragment2;
import balance.ReportFragment;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.borrow.BorrowActivity;
import com.alpha.common.ui.activity.borrow.BorrowDetailsActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.charge.BankChargeSuccessActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeKmActivity;
import app.balance.request.RechargeRecordQuery;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.DigitalChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.DigitalFinalActivity;
import com.alpha.common.ui.activity.personalCenter.charge.HandsFeeRechargeActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordDetailActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeOnlineActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindPaymentActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeThirdPartyWalletActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.promotion.PromotionDetailActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.agent.SummaryItem;
import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;
import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.RechargeRecord;
import com.alpha.origin.entity.homepage.TakeFeeRecord;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.adapter.ChargeAccountAdapter;
import app.bank.presenter.BankBindPresenterImpl;
import app.bank.presenter.BankBindView;
import app.model.AccountDetail;
import app.model.PaymentSummary;
import app.sms.BindCardDialog;
import app.wallet.AccountCallback;
import app.wallet.AccountPresenter;
import com.alpha.origin.entity.homepage.AccountBalance;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.List;
import com.alpha.common.ui.activity.personalCenter.gift.ReceiveVerificationActivity;
import com.alpha.origin.entity.homepage.UniversalBank;
import java.util.concurrent.TimeUnit;
import org.robolectric.android.controller.ActivityController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet jobs through the screens their openers start: the wallet tab's three pages, the recharge
 * channels the server offers, digital-currency, card-code and hands-fee recharges, a withdrawal,
 * the account ledger, a wallet recharge refused outside the channel's bounds, a payment account
 * not bound without an account, a borrow record's details, the interest wallet's agreement and
 * withdraw gates, and a team report tab showing only its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The backend stand-in on 127.0.0.1 with the app's requests pointed at it. */
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    /** Signs userCode in (password userCode + "pass" in the data set) as the login screen does. */
    public static void signIn(Context context, String userCode) {
        LoginRequest login = new LoginRequest();
        login.setUserCode(userCode);
        login.setPassword(PasswordEncoder.encode(userCode + "pass"));
        PrefKeys.token.store(ApiClient.getInstance().getService()
                .login(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), login)
                .blockingFirst().getData().getToken(), context);
    }

    /** Lets the main looper and the app's background requests run until done holds (5 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 100);
    }

    /** Lets the main looper and the app's background requests run until done holds, at most tries times (50 ms each). */
    public static void waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The row view at position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rechargeListsTheServersChannelsAndOpensTheChosenOne() throws Exception {
        signIn(context, "player01");
        ChargeTypeActivity activity = Robolectric.buildActivity(ChargeTypeActivity.class,
                new Intent(context, ChargeTypeActivity.class)).setup().get();
        RecyclerView channels = activity.findViewById(R.id.recycler_view);
        waitFor(() -> channels.getAdapter().getItemCount() == 4);
        assertEquals(4, channels.getAdapter().getItemCount());
        // Opening the "Online payment" group shows its channel; a tap on it opens the payment form.
        row(channels, 1).findViewById(R.id.headerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(channels, 1).findViewById(R.id.channel_container).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Online payment", started.getStringExtra("title"));
        assertEquals("2", ((PayChannel) started.getParcelableExtra("data")).getChannelId());
        assertEquals(PrefKeys.currency.load(context), started.getStringExtra("Currency_key"));
        // The payment form opens on that channel and asks for the rate of the currency handed on.
        PrefKeys.currencyCode.store("CNY", context);
        assertFalse(Robolectric.buildActivity(ChargeActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void digitalRechargeConvertsTheAmountAndShowsTheAddress() throws Exception {
        DigitalChargeActivity activity = openDigitalCharge();
        // The first quick amount, 10 USDT at 7.0, is what the user pays.
        assertEquals("70.00", ((TextView) activity.findViewById(R.id.tv_pay_amount)).getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalFinalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10", started.getStringExtra("multiple"));
        assertEquals("T0ADDRESS", started.getStringExtra("address"));
        assertEquals(7.0, started.getDoubleExtra("rates", 0), 0);
    }

    /** A card-code recharge from the wallet tab: the server's card-code group opens the card-code screen, which sends the code for review. */
    @Test
    public void cardCodeRechargeFromTheWalletTabIsSentForReview() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), "Card code").tap("Card code").tapId("channel_container");
        assertEquals(ChargeKmActivity.class, user.screen().getClass());
        String code = String.join("", Collections.nCopies(8, "A1B2C3D4"));
        user.typeInto(context.getString(R.string.wallet3_card_code_hint), code).tap(context.getString(R.string.wallet_submit));
        EditText field = (EditText) user.findId("searchInput");
        for (int i = 0; i < 20 && field.length() > 0; i++) user.waitFor(500);
        assertEquals(context.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        RechargeRecordQuery query = new RechargeRecordQuery();
        query.setCurrent(1);
        query.setSize(10);
        RechargeRecord record = ApiClient.getInstance().getService().queryRechargeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), query).blockingFirst().getData().getRechargeList().get(0);
        assertEquals("Card code", record.getPayTypeDesc());
        assertEquals("01", record.getStatus());
    }

    @Test
    public void handsFeeRechargeWaitsForAFundPassword() throws Exception {
        signIn(context, "player01");
        PrefKeys.handsFeeRechargeEnabled.store(true, context);
        PrefKeys.hasFundPassword.store(false, context);
        ChargeTypeActivity charge = Robolectric.buildActivity(ChargeTypeActivity.class,
                new Intent(context, ChargeTypeActivity.class)).setup().get();
        charge.findViewById(R.id.tv_hands_fee_recharge).performClick();
        // Without a fund password only the tip to set one shows.
        assertNull(shadowOf(charge).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        PrefKeys.hasFundPassword.store(true, context);
        charge.findViewById(R.id.tv_hands_fee_recharge).performClick();
        Intent started = shadowOf(charge).getNextStartedActivity();
        assertEquals(HandsFeeRechargeActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Hands-fee recharge from the wallet tab: 100 paid from the balance with the fund password, then listed in the Mine page's recharge records. */
    @Test
    public void handsFeeRechargeFromTheWalletTabIsPaidAndListedInTheRechargeRecords() throws Exception {
        String handsFee = context.getString(R.string.wallet_hands_fee_recharge);
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), handsFee).tap(handsFee);
        until(user, MoneyFormatter.formatAmount(1000.0) + " ").type("amount_input", "100")
                .typeInto(context.getString(R.string.wallet_fund_password), "2468").tap(context.getString(R.string.confirm));
        assertEquals(context.getString(R.string.operation_success), ShadowToast.getTextOfLatestToast());
        assertEquals(900.0, balance(), 0);

        String records = context.getString(R.string.wallet_recharge_records);
        until(user.back().tap("Mine"), context.getString(R.string.mainui_recharge)).tap(context.getString(R.string.mainui_recharge)).tap(records);
        assertNotNull(until(user, "100.00  paid").texts(), user.find("100.00  paid"));
        // The filter in the drawer (sliding in as its frames are drawn) searches again with the type chosen.
        shown(user.tap(context.getString(R.string.wallet_filter)), "Hands-fee").tap("Hands-fee").tap(context.getString(R.string.confirm));
        assertNotNull(until(user, "100.00  paid").texts(), user.find("100.00  paid"));
    }

    /** The user at the main screen after logging in on the login screen the home page's "Log in" opens. */
    private StartRunner.User signedInAtMainScreen() throws Exception {
        return AccountScreensTest.signedIn("player01", "player01pass");
    }

    /** Opens the screen over the one in front, as the entry the user taps opens it. */
    private StartRunner.User open(StartRunner.User user, Class<?> screen, String... extras) {
        Intent intent = new Intent(user.screen(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        user.screen().startActivity(intent);
        return user.settle();
    }

    /** The front screen drawn once, as its next frame draws it: a pager moves to the page a tab chose while it is drawn. */
    private static StartRunner.User drawn(StartRunner.User user) {
        View root = user.screen().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return user.settle();
    }

    /** The front screen drawn, as its frames draw it, until text shows within the window (10 s of the program's time at most). */
    private static StartRunner.User shown(StartRunner.User user, String text) {
        for (int i = 0; i < 20; i++) {
            user.show("wallet-");
            View view = user.find(text);
            int[] at = new int[2];
            if (view != null) view.getLocationInWindow(at);
            if (view != null && at[0] >= 0 && at[0] < view.getRootView().getWidth()) return user;
            user.waitFor(500);
        }
        return user;
    }

    private double balance() {
        return ApiClient.getInstance().getService().queryBalance(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getBalance();
    }

    @Test
    public void onlineRechargeFromTheWalletTabCreditsTheBalance() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), "Online payment").tap("Online payment").tapId("channel_container")
                .typeInto(context.getString(R.string.wallet_amount_hint), "100").tap(context.getString(R.string.wallet_submit));
        assertEquals(ChargeOnlineActivity.class, user.screen().getClass());
        assertEquals(1100.0, balance(), 0);
        // Back on the wallet tab the opened group has slid the balance header up (RechargeFragment.scrollToItem);
        // a swipe down brings it back, and its Refresh shows the new balance there.
        user.back().back().swipe("down", null).tap(context.getString(R.string.wallet_refresh));
        TextView header = (TextView) until(user, "1100.00").findId("tv_balance");
        int[] at = new int[2];
        header.getLocationInWindow(at);
        assertEquals("1100.00", header.getText().toString());
        assertTrue("header at y=" + at[1], at[1] >= 0);
    }

    /** A bank transfer from the wallet tab: the bank paid from, the order to pay, then I have paid. */
    @Test
    public void bankTransferFromTheWalletTabIsSubmitted() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), "Bank transfer").tap("Bank transfer").tapId("channel_container")
                .tap("100").tap(context.getString(R.string.wallet_submit)).tap("Sample Savings").tap(context.getString(R.string.confirm));
        until(user, context.getString(R.string.wallet_order_number)).tapId("submit_button");
        assertEquals(BankChargeSuccessActivity.class, user.screen().getClass());
        assertNotNull(user.texts(), user.find(context.getString(R.string.chargeAmountLabel) + "100.0"));
        assertEquals(1100.0, balance(), 0);
    }

    /** A bank transfer's bank sheet is not closed by the back key, as the recharge screen asks; a touch above it closes it. */
    @Test
    public void bankSheetOfABankTransferStaysOnBackAndClosesOnATouchOutside() throws Exception {
        StartRunner.User user = until(shown(signedInAtMainScreen().tap("Wallet"), "Bank transfer").tap("Bank transfer").tapId("channel_container")
                .tap("100").tap(context.getString(R.string.wallet_submit)), "Sample Savings");
        Dialog sheet = ShadowDialog.getLatestDialog();
        View window = sheet.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(user.settle().texts(), sheet.isShowing());
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, -100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, -100, 0));
        assertFalse(sheet.isShowing());
    }

    /** A USDT recharge from the wallet tab: 10 USDT at 7.0, the payer's name, then I have paid; the records list it. */
    @Test
    public void digitalRechargeFromTheWalletTabIsPaidAndListed() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), "Digital currency").tap("Digital currency").tapId("channel_container")
                .tapId("btn_submit").type("search_input", "Player One").tap(context.getString(R.string.wallet_digital_paid));
        assertNotNull(until(user, "70.00  credited").texts(), user.find("70.00  credited"));
        assertTrue(user.texts(), user.texts().contains("Digital currency  "));
        assertEquals(1070.0, balance(), 0);
    }

    @Test
    public void withdrawalFromTheStartTakesItFromTheBalanceAndIsListed() throws Exception {
        StartRunner.User user = signedInAtMainScreen();
        bindCard();
        // The withdraw chooser as the Mine page opens it, for a server that offers bank cards.
        open(user, WithdrawTypeActivity.class, "is_bank", "1").tap(context.getString(R.string.withdraw_type_bank))
                .typeInto(context.getString(R.string.wallet_amount_hint), "100")
                .typeInto(context.getString(R.string.wallet_fund_password), "2468").tap(context.getString(R.string.wallet_submit));
        assertEquals(context.getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(900.0, balance(), 0);

        // The withdraw records list it; a tap opens its details.
        open(user, CashRecordActivity.class);
        for (int i = 0; i < 20 && !user.texts().contains("100.00"); i++) user.waitFor(500);
        user.tap(Arrays.stream(user.texts().split("\n")).filter(text -> text.startsWith("100.00")).findFirst().get());
        assertEquals(CashRecordDetailActivity.class, user.screen().getClass());
        assertEquals(100.0, ((TakeFeeRecord) user.screen().getIntent().getParcelableExtra("data")).getTakeFee(), 0);
    }

    /** The wallet tab's withdraw page opens the bank card form (bank name typed before the bank is chosen); the card bound there is the one withdrawals go to. */
    @Test
    public void bankCardBoundFromTheWithdrawPageIsTheWithdrawAccount() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet").tap("Withdraw"), context.getString(R.string.cardType00Name))
                .tap(context.getString(R.string.cardType00Name));
        assertEquals(BindBankCardActivity.class, user.screen().getClass());
        user.typeInto(context.getString(R.string.wallet_account_name_hint), "Player One")
                .typeInto(context.getString(R.string.wallet_card_number_hint), "6222000011113333")
                .typeInto(context.getString(R.string.wallet_bank_name_hint), "Union")
                .tap(context.getString(R.string.wallet_bank)).tap(context.getString(R.string.confirm))
                .typeInto(context.getString(R.string.wallet_branch_hint), "Main branch")
                .tap(context.getString(R.string.wallet_card_agree)).tap(context.getString(R.string.wallet_submit));
        assertNotNull(until(user, "6222********3333").find("6222********3333"));
        BankAccount card = ApiClient.getInstance().getService().queryLotUserBankInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getLotUserBankList().stream()
                .filter(account -> "6222000011113333".equals(account.getBankNo())).findFirst().get();
        assertEquals("Player One", card.getAccountName());
        assertEquals("Union Bank", card.getBankName());
        assertEquals("Main branch", card.getOpenBankName());
    }

    /** With two bank cards bound, the withdraw page's bank picker sets the card withdrawn to: the second, chosen and confirmed. */
    @Test
    public void bankPickedOnTheWithdrawPageIsTheWithdrawAccount() throws Exception {
        StartRunner.User user = signedInAtMainScreen();
        bindCard();
        bindSecondCard();
        shown(user.tap("Wallet").tap("Withdraw"), "6222********3333").tap("6222********3333").swipe("up", "options1")
                .tap(context.getString(R.string.confirm));
        assertNotNull(user.texts(), user.find("6228********4444"));
    }

    /** VGolden's Mine > Withdraw > Bank card with two cards bound: the card tapped is the one withdrawn to, once the fund password is right. */
    @Test
    @Config(shadows = StartRunner.ThemeFlags.class)
    public void bankCardTappedOnTheMinePagesWithdrawIsTheOneWithdrawnTo() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        StartRunner.User user = until(signedInAtMainScreen(), "Mine");
        bindCard();
        bindSecondCard();
        until(user.tap("Mine").tap(context.getString(R.string.mainui_withdraw)).tap(context.getString(R.string.withdraw_type_bank)), "6228********4444")
                .tap("6228********4444").typeInto(context.getString(R.string.wallet_amount_hint), "100")
                .typeInto(context.getString(R.string.wallet_fund_password), "1357").tap(context.getString(R.string.wallet_submit));
        assertEquals("wrong pay password", ShadowToast.getTextOfLatestToast());
        assertEquals(1000.0, balance(), 0);
        user.typeInto(context.getString(R.string.wallet_fund_password), "2468").tap(context.getString(R.string.wallet_submit));

        assertEquals(900.0, balance(), 0);
        assertEquals("6228000022224444", ApiClient.getInstance().getService().queryTakeFeeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new CashRecordQuery()).blockingFirst().getData().getTakeFeeList().get(0).getBankNo());
    }

    /**
     * A withdrawal from a chat room's Withdraw (ChatWithdrawGlobalActivity) with two bank cards: the picker switches to the
     * second card, a wrong fund password is refused, and the right one takes the amount from the balance.
     */
    @Test
    public void withdrawalFromAChatRoomGoesToTheSecondCardWithTheFundPassword() throws Exception {
        StartRunner.User user = signedInAtMainScreen();
        bindCard();
        bindSecondCard();
        shown(until(user.tap("Chat"), "Enter").tap("Enter").tap("Withdraw"), "6222********3333").tap("6222********3333")
                .swipe("up", "options1").tap(context.getString(R.string.confirm));
        assertNotNull(user.texts(), user.find("6228********4444"));
        String password = context.getString(R.string.wallet_fund_password);
        user.typeInto(context.getString(R.string.wallet_amount_hint), "100").typeInto(password, "1357")
                .tap(context.getString(R.string.wallet_submit));
        assertEquals("wrong pay password", ShadowToast.getTextOfLatestToast());
        user.tap(password).typeInto(password, "2468").tap(context.getString(R.string.wallet_submit));
        assertEquals(context.getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(900.0, balance(), 0);
        assertEquals("6228000022224444", ApiClient.getInstance().getService().queryTakeFeeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new CashRecordQuery()).blockingFirst().getData().getTakeFeeList().get(0).getBankNo());
    }

    /** A withdrawal of all 1000: the chat room's Withdraw shows 0.00 and the card, and refuses a submit. */
    @Test
    public void withdrawPageWithNothingLeftShowsZeroAndRefusesASubmit() throws Exception {
        StartRunner.User user = signedInAtMainScreen();
        bindCard();
        String amount = context.getString(R.string.wallet_amount_hint), password = context.getString(R.string.wallet_fund_password);
        shown(until(user.tap("Chat"), "Enter").tap("Enter").tap("Withdraw"), "6222********3333").typeInto(amount, "1000")
                .typeInto(password, "2468").tap(context.getString(R.string.wallet_submit));
        assertEquals(0.0, balance(), 0);
        shown(until(user.back(), "Withdraw").tap("Withdraw"), "6222********3333").typeInto(amount, "100")
                .typeInto(password, "2468").tap(context.getString(R.string.wallet_submit));
        assertNotNull(user.texts(), user.find("0.00"));
        assertNotNull(user.texts(), user.find("6222********3333"));
        assertEquals(1, ApiClient.getInstance().getService().queryTakeFeeList(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new CashRecordQuery()).blockingFirst().getData().getTakeFeeList().size());
    }

    /**
     * The wallet tab's withdraw page shows the balance in the main wallet's currency; a digital currency
     * account bound from it becomes the withdraw account, whose row shows what the coins typed deduct
     * (coins x rate) beside what is withdrawable.
     */
    @Test
    public void digitalAccountBoundFromTheWithdrawPageShowsWhatAWithdrawalDeducts() throws Exception {
        StartRunner.User user = until(signedInAtMainScreen().tap("Wallet").tap("Withdraw"), "1000.00CNY");
        assertNotNull(user.texts(), user.find("1000.00CNY"));
        tapInWindow(user, "bank_recycler", context.getString(R.string.cardType03Name));
        user.type("form_input_text", "TXwallet0001").tapId("form_submit_button");
        user = until(user, "TXwallet0001");
        assertEquals("03", ApiClient.getInstance().getService().queryLotUserBankInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getLotUserDigiccyList().get(0).getType());
        user.type("amount_edit", "10");
        assertTrue(user.findId("digiccy_fee_layout").isShown());
        assertEquals("70.00", ((TextView) user.findId("BN")).getText().toString());
        assertEquals("1000.00", ((TextView) user.findId("fee_text")).getText().toString());
    }

    /**
     * Taps the view showing text within the view with the id named idName once it lies within the
     * window, as the screen's frames draw it (the wallet's pager keeps its other pages, which show the
     * same words, beside it).
     */
    private static StartRunner.User tapInWindow(StartRunner.User user, String idName, String text) {
        View view = null;
        for (int i = 0; i < 20 && view == null; i++) {
            view = inWindow(drawn(user.waitFor(500)).findId(idName), text);
        }
        assertNotNull(user.texts(), view);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return user.settle();
    }

    private static View inWindow(View view, String text) {
        int[] at = new int[2];
        if (view != null) view.getLocationInWindow(at);
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && at[0] >= 0 && at[0] < view.getRootView().getWidth())
            return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = inWindow(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The wallet tab's transfer page moves money from the main wallet to a game platform the user picks on the wheel. */
    @Test
    public void transferFromTheMainWalletReachesThePlatformPicked() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet").tap(context.getString(R.string.wallet_transfer)),
                context.getString(R.string.wallet_transfer_from)).tap(context.getString(R.string.wallet_transfer_from)).tap(context.getString(R.string.confirm))
                .tap(context.getString(R.string.wallet_transfer_to)).swipe("up", "options1").tap(context.getString(R.string.confirm))
                .type("form_input_field", "100").tapId("form_submit_button");
        user.tap(context.getString(R.string.confirm));
        assertEquals(900.0, balance(), 0);
        assertEquals(100.0, platforms(), 0);
    }

    /** What the game platforms (all but the main wallet) hold, as the stand-in has it. */
    private double platforms() {
        double platform = 0;
        for (ChessAccountBalance account : ApiClient.getInstance().getService().queryLotUserAccount(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), new PlatformRequest()).blockingFirst().getData())
            if (!"1".equals(account.getIsMain())) platform += account.getBalance();
        return platform;
    }

    /** Credit conversion from the X Mine page's Transfer: 100 from the main wallet to the platform swiped to on the wheel. */
    @Test
    @Config(shadows = StartRunner.ThemeFlags.class)
    public void creditConversionFromTheMinePageMovesMoneyToThePlatformPicked() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        try {
            String transfer = context.getString(R.string.mainui_transfer);
            String confirm = context.getString(R.string.confirm);
            StartRunner.User user = until(until(signedInAtMainScreen(), "Mine").tap("Mine"), transfer).tap(transfer);
            until(user, "1000.00").tap(context.getString(R.string.wallet_transfer_from)).tap(confirm)
                    .tap(context.getString(R.string.wallet_transfer_to)).swipe("up", "options1").tap(confirm)
                    .type("commentInput", "100").tap(context.getString(R.string.wallet_transfer)).tap(confirm);
            assertNotNull(until(user, "900.00").texts(), user.find("900.00"));
            assertEquals(900.0, balance(), 0);
            assertEquals(100.0, platforms(), 0);
        } finally {
            StartRunner.ThemeFlags.choose("");
        }
    }

    /** Lets the program run until text shows in front (10 s of its time at most), as a user waits for a reply. */
    private static StartRunner.User until(StartRunner.User user, String text) {
        for (int i = 0; i < 20 && user.find(text) == null; i++) user.waitFor(500);
        return user;
    }

    /** The front dialog drawn once, as its next frame draws it. */
    private static StartRunner.User drawnDialog(StartRunner.User user) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return user.settle();
    }

    private double interestBalance() {
        return ApiClient.getInstance().getService().queryUserYebInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getBalance();
    }

    /** The interest wallet from the VGolden Mine page: its agreement first, then 100 in from the balance and 40 back out, each ending on its result page. */
    @Test
    @Config(shadows = StartRunner.ThemeFlags.class)
    public void interestWalletTakesMoneyInAndOutOnceAgreed() throws Exception {
        StartRunner.ThemeFlags.choose("vgolden");
        try {
            String wallet = context.getString(R.string.mainui_interest_wallet);
            String done = context.getString(R.string.transfer_success_done);
            StartRunner.User user = until(until(signedInAtMainScreen(), "Mine").tap("Mine"), wallet).tap(wallet);
            // The guide's pager moves to the page swiped to when its dialog is drawn, as each frame draws it.
            String agree = context.getString(R.string.wallet_guide_agree);
            drawnDialog(drawnDialog(user.swipe("left", "pager")).swipe("left", "pager")).tap(agree);
            for (int i = 0; i < 20 && user.find(agree) != null; i++) user.waitFor(500); // the guide closes once the server has the agreement
            user.tap(context.getString(R.string.velne_lin_transfer_in)).type("amount_input", "100")
                    .tapId("confirm_button").type("fund_password_input", "2468");
            assertNotNull(until(user, done).texts(), user.find(context.getString(R.string.transfer_success_format, "100")));
            assertEquals(900.0, balance(), 0);
            assertEquals(100.0, interestBalance(), 0);

            until(user.tap(done), wallet).tap(wallet).tap(context.getString(R.string.velne_lin_transfer_out))
                    .typeInto(context.getString(R.string.wallet_amount_hint), "40").tap(context.getString(R.string.confirm))
                    .type("fund_password_input", "2468");
            assertNotNull(until(user, done).texts(), user.find(context.getString(R.string.transfer_success_format, "40")));
            assertEquals(940.0, balance(), 0);
            assertEquals(60.0, interestBalance(), 0);

            // The records list both transfers.
            until(user.tap(done), wallet).tap(wallet).tap(context.getString(R.string.velne_lin_records));
            assertNotNull(until(user, "transfer out").texts(), user.find("transfer out"));
            assertNotNull(user.texts(), user.find("transfer in"));
        } finally {
            StartRunner.ThemeFlags.choose("");
        }
    }

    private double owed() {
        return ApiClient.getInstance().getService().getUserJiebeiInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getJiebeiAmount();
    }

    /** Borrow from the V2 Discover page: 500 from the credit line reach the balance and the loans list, 200 are repaid. */
    @Test
    @Config(shadows = StartRunner.ThemeFlags.class)
    public void borrowFromTheDiscoverPageCreditsTheBalanceAndIsRepaid() throws Exception {
        StartRunner.ThemeFlags.choose("v2");
        try {
            String borrow = context.getString(R.string.mainui_borrow);
            StartRunner.User user = until(until(signedInAtMainScreen(), "Discover").tap("Discover"), borrow).tap(borrow);
            assertEquals(BorrowActivity.class, user.screen().getClass());
            until(user, "3000.0").tapId("dashboardTag").typeInto(context.getString(R.string.wallet_amount_hint), "500")
                    .tap(context.getString(R.string.submit));
            assertNotNull(until(user, "2500.0").texts(), user.find("2500.0"));
            assertEquals(1500.0, balance(), 0);
            assertEquals(500.0, owed(), 0);

            user.tapId("dashboardTag4").typeInto(context.getString(R.string.wallet_amount_hint), "200")
                    .typeInto(context.getString(R.string.wallet_fund_password), "2468").tap(context.getString(R.string.confirm));
            assertNotNull(until(user, "2700.0").texts(), user.find("2700.0"));
            assertEquals(1300.0, balance(), 0);
            assertEquals(300.0, owed(), 0);

            String loans = context.getString(R.string.wallet_borrow_records);
            shown(user.tap(context.getString(R.string.borrow_entry_tab)), loans).tapId("quota_button");
            assertNotNull(user.texts(), user.find(context.getString(R.string.borrow_quota_used, "300.0")));
            user.back().tap(loans);
            assertNotNull(until(user, "500.00").texts(), user.find("500.00"));
            user.tap("500.00");
            assertEquals(BorrowDetailsActivity.class, user.screen().getClass());
        } finally {
            StartRunner.ThemeFlags.choose("");
        }
    }

    /** Credits 100 to the signed-in user at the stand-in, as a completed recharge does. */
    private void rechargeAtTheStandIn() {
        RechargeRequest recharge = new RechargeRequest();
        recharge.setTotalFee("100");
        recharge.setRechargeType("02");
        ApiClient.getInstance().getService().recharge(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), recharge).blockingFirst();
    }

    /** Presses a finger on the view showing text for longer than a tap, as a user long-presses a row. */
    private static StartRunner.User longPress(StartRunner.User user, String text) {
        View view = user.find(text);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        return user.settle();
    }

    /** The account ledger from the Mine page: a recharge's balance change is listed; a long press shows its details. */
    @Test
    public void ledgerFromTheMinePageShowsABalanceChangeAndItsDetails() throws Exception {
        StartRunner.User user = signedInAtMainScreen();
        rechargeAtTheStandIn();
        String details = context.getString(R.string.menu_account_detail);
        until(until(user.tap("Mine"), details).tap(details), "recharge");
        longPress(user, "recharge");
        assertNotNull(user.texts(), user.find(String.format(java.util.Locale.SIMPLIFIED_CHINESE, context.getString(R.string.amountWithUnit),
                MoneyFormatter.formatBalance(1100.0), PrefKeys.balanceUnit.load(context)).trim()));
    }

    @Test
    public void withdrawAmountAboveTheBalanceIsCutToIt() throws Exception {
        WithdrawActivity activity = openWithdrawToTheBoundCard();
        EditText amount = activity.findViewById(R.id.amount_input);
        // The data set's single-withdrawal maximum (50000) is above the balance, so the balance caps it.
        amount.setText("5000");
        assertEquals(1000.0, Double.parseDouble(amount.getText().toString()), 0);
    }

    @Test
    public void walletWithdrawIsLockedForTrialAccountsAndAsksForAFundPassword() throws Exception {
        PrefKeys.token.store("token", context);
        PrefKeys.withdrawLocked.store(true, context);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WithdrawFragment2 withdraw = new WithdrawFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, withdraw).commitNow();
        View fundPassword = withdraw.requireView().findViewById(R.id.fund_password_layout);
        fundPassword.performClick();
        assertEquals(context.getString(R.string.realNameToast), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        PrefKeys.withdrawLocked.store(false, context);
        PrefKeys.fundPasswordSet.store(false, context);
        Thread.sleep(1100); // the field takes one tap a second
        fundPassword.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The USDT recharge as the channel list opens it: the channel list and the chosen channel. */
    private DigitalChargeActivity openDigitalCharge() {
        PayChannel usdt = new Gson().fromJson("{\"companyAccountId\":\"3\",\"bankName\":\"USDT-TRC20\","
                + "\"companyType\":\"2\",\"receivingAddress\":\"T0ADDRESS\",\"incomeAmountMin\":\"70\","
                + "\"incomeAmountMax\":\"70000\",\"quickMoney\":\"10,50,100\",\"onOrOff\":\"01\","
                + "\"showInputMoney\":\"1\",\"exchangeRate\":7.0}", PayChannel.class);
        Intent intent = new Intent(context, DigitalChargeActivity.class);
        intent.putExtra("title", "Digital currency");
        intent.putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(usdt)));
        intent.putExtra("value", usdt);
        return Robolectric.buildActivity(DigitalChargeActivity.class, intent).setup().get();
    }

    /**
     * The bank-card withdrawal as the withdraw chooser opens it, for the data set's player with a
     * bank card bound, once its card and balance have loaded.
     */
    private WithdrawActivity openWithdrawToTheBoundCard() throws InterruptedException {
        signIn(context, "player01");
        bindCard();
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("type", "00");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.bank_card_list).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.balance_text)).length() > 0);
        return activity;
    }

    /** Binds a bank card to the signed-in user, as the bind-card screen sends it. */
    public static void bindCard() {
        Context context = RuntimeEnvironment.getApplication();
        BankBindRequest card = new BankBindRequest();
        card.setAccountName("Player One");
        card.setBankName("Example Bank");
        card.setBankNo("6222000011113333");
        card.setType("00");
        ApiClient.getInstance().getService().bindBankInfo(context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context), card).blockingFirst();
    }

    /** Binds a second bank card, Sample Savings 6228000022224444. */
    public static void bindSecondCard() {
        Context context = RuntimeEnvironment.getApplication();
        BankBindRequest card = new BankBindRequest();
        card.setAccountName("Player One");
        card.setBankName("Sample Savings");
        card.setBankNo("6228000022224444");
        card.setType("00");
        ApiClient.getInstance().getService().bindBankInfo(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), card).blockingFirst();
    }

    @Test
    public void walletTabHoldsRechargeWithdrawAndTransfer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WalletFragment wallet = new WalletFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wallet).commitNow();
        FragmentPagerAdapter pages = (FragmentPagerAdapter)
                ((ViewPager) wallet.requireView().findViewById(R.id.tabContentPager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof RechargeFragment);
        assertTrue(pages.getItem(1) instanceof WithdrawFragment2);
        assertTrue(pages.getItem(2) instanceof TransferFragment);
    }

    @Test
    public void rechargeOutsideTheChannelBoundsIsRefused() throws Exception {
        PayChannel channel = new PayChannel();
        channel.setIncomeAmountMin("10");
        channel.setIncomeAmountMax("100");
        Intent intent = new Intent(context, ChargeThirdPartyWalletActivity.class);
        intent.putExtra("title", "Wallet");
        intent.putExtra("data", channel);
        intent.putExtra("Currency_key", "CNY");
        ChargeThirdPartyWalletActivity activity =
                Robolectric.buildActivity(ChargeThirdPartyWalletActivity.class, intent).setup().get();
        assertEquals("10", ((EditText) activity.findViewById(R.id.wallet_amount_input)).getText().toString());
        ((EditText) activity.findViewById(R.id.wallet_amount_input)).setText("500");
        activity.findViewById(R.id.wallet_submit_button).performClick();
        assertEquals(activity.getString(R.string.amountRangeFormat, "10", "100"), ShadowToast.getTextOfLatestToast());

        // A digital-currency amount is bounded after the rate: 5 USDT at 7.0 is 35, below 70.
        DigitalChargeActivity digital = openDigitalCharge();
        ((EditText) digital.findViewById(R.id.et_amount)).setText("5");
        digital.findViewById(R.id.btn_submit).performClick();
        assertEquals(String.format(digital.getString(R.string.amountOutOfRange), "70", "70000"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(digital).getNextStartedActivity());
    }

    @Test
    public void paymentAccountIsNotBoundWithoutAnAccount() {
        Intent intent = new Intent(context, BindPaymentActivity.class);
        intent.putParcelableArrayListExtra("data", new ArrayList<>());
        BindPaymentActivity activity = Robolectric.buildActivity(BindPaymentActivity.class, intent).setup().get();
        activity.findViewById(R.id.form_submit_button).performClick();
        assertEquals(activity.getString(R.string.bind_payment_input_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void borrowRecordDetailsShowItsStatus() {
        BorrowRecord record = new Gson().fromJson("{\"amount\":100,\"status\":1}", BorrowRecord.class);
        Intent intent = new Intent(context, BorrowDetailsActivity.class);
        intent.putExtra("data", record);
        intent.putExtra("type", "1");
        BorrowDetailsActivity activity = Robolectric.buildActivity(BorrowDetailsActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.status_done),
                ((TextView) activity.findViewById(R.id.borrow_details_status)).getText().toString());
        assertEquals(activity.getString(R.string.no_repay_date),
                ((TextView) activity.findViewById(R.id.borrow_details_repay_date)).getText().toString());
    }

    @Test
    public void interestWalletAsksForTheAgreementOnceAndShowsWithdrawOnlyWhenOpen() throws Exception {
        VelneLinInfoActivity first = openInterestWallet(false, false);
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("velne_lin_guide"));
        assertEquals(View.GONE, first.findViewById(R.id.velne_lin_transfer_out_button).getVisibility());

        VelneLinInfoActivity agreed = openInterestWallet(true, true);
        assertNull(agreed.getSupportFragmentManager().findFragmentByTag("velne_lin_guide"));
        assertEquals(View.VISIBLE, agreed.findViewById(R.id.velne_lin_transfer_out_button).getVisibility());
    }

    private VelneLinInfoActivity openInterestWallet(boolean agreed, boolean withdrawOpen) {
        PrefKeys.guideShown.store(agreed, context);
        PrefKeys.yuebaoWithdraw.store(withdrawOpen, context);
        return Robolectric.buildActivity(VelneLinInfoActivity.class,
                new Intent(context, VelneLinInfoActivity.class)).setup().get();
    }

    /** An amount to move into the interest wallet may be typed from its point on: "." then ".5". */
    @Test
    public void interestWalletTransferInTakesAnAmountTypedFromItsPoint() {
        VelneLinInfoActivity wallet = openInterestWallet(true, false);
        wallet.findViewById(R.id.velne_lin_transfer_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = wallet.findViewById(R.id.amount_input);
        amount.setText(".");
        assertEquals(0.3f, wallet.findViewById(R.id.confirm_button).getAlpha(), 0);
        amount.append("5");
        assertEquals(1f, wallet.findViewById(R.id.confirm_button).getAlpha(), 0);
    }

    @Test
    public void teamReportTabShowsOnlyItsType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportFragment tab = new ReportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Gson gson = new Gson();
        tab.updateData(2, Arrays.asList(
                gson.fromJson("{\"name\":\"Recharge\",\"value\":\"10\",\"type\":\"1\"}", SummaryItem.class),
                gson.fromJson("{\"name\":\"Bets\",\"value\":\"20\",\"type\":\"2\"}", SummaryItem.class)));
        ListView list = (ListView) tab.getView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bets  20", list.getAdapter().getItem(0));
    }

    @Test
    public void bankTransferDoneKeepsRecordsFromTrialAccounts() {
        PrefKeys.loginToken.store("token", context);
        PrefKeys.restrictedMode.store(true, context);
        Intent intent = new Intent(context, BankChargeSuccessActivity.class);
        intent.putExtra("value", "100");
        BankChargeSuccessActivity activity = Robolectric.buildActivity(BankChargeSuccessActivity.class, intent).setup().get();
        activity.findViewById(R.id.action_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.restrictedModeHint), ShadowToast.getTextOfLatestToast());
    }

    /** The Promotions tab lists the server's promotions; a promotion's detail claims its gift into the balance. */
    @Test
    public void promotionsGiftIsClaimedFromItsDetail() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Promotions"), "Welcome gift").tap("Welcome gift");
        assertEquals(PromotionDetailActivity.class, user.screen().getClass());
        user.tap(context.getString(R.string.activity_claim));
        assertNotNull(until(user, context.getString(R.string.activity_claimed)).find(context.getString(R.string.activity_claimed)));
        assertEquals(1008.0, balance(), 0);
    }

    @Test
    public void giftCentreListsTheServersGifts() throws Exception {
        signIn(context, "player01");
        GiftActivity activity = Robolectric.buildActivity(GiftActivity.class, new Intent(context, GiftActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.Nr);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void phoneBindingOffersTheAreaCodesTheServerConfigures() throws Exception {
        signIn(context, "player01");
        StartRunner.startToMainScreen();
        MyPhoneNumberActivity activity = Robolectric.buildActivity(MyPhoneNumberActivity.class,
                new Intent(context, MyPhoneNumberActivity.class).putExtra("type", true)).setup().get();
        assertEquals("+86", ((TextView) activity.findViewById(R.id.area_code_text)).getText().toString());
    }

    /** A pay group the server sends with no channels, tapped on the wallet tab: the arrow (the header swiped back down) still opens every group. */
    @Test
    public void anEmptyPayGroupTappedLeavesTheArrowOpeningTheGroups() throws Exception {
        StartRunner.User user = shown(signedInAtMainScreen().tap("Wallet"), "Card code");
        ChargeAccountAdapter groups = (ChargeAccountAdapter) ((RecyclerView) user.findId("rv_charge")).getAdapter();
        groups.getItem(3).getOnAndOffList().clear();
        user.tap("Card code").swipe("down", "rv_charge").tapId("iv_expand");
        shown(user, "Online payment");
        assertTrue(groups.getItem(0).isShowChild());
        assertNotNull(user.findId("channel_container"));
    }

    /** The same on the recharge screen: a tap on a group with no channels, then the arrow opens every group. */
    @Test
    public void anEmptyPayGroupTappedOnTheRechargeScreenLeavesTheArrowOpeningTheGroups() throws Exception {
        signIn(context, "player01");
        ChargeTypeActivity activity = Robolectric.buildActivity(ChargeTypeActivity.class,
                new Intent(context, ChargeTypeActivity.class)).setup().get();
        RecyclerView channels = activity.findViewById(R.id.recycler_view);
        waitFor(() -> channels.getAdapter().getItemCount() == 4);
        ChargeAccountAdapter groups = (ChargeAccountAdapter) channels.getAdapter();
        groups.getItem(3).getOnAndOffList().clear();
        row(channels, 3).findViewById(R.id.headerLayout).performClick();
        activity.findViewById(R.id.iv_expand_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(groups.getItem(0).isShowChild());
    }

    /** A gift's code is sent, the user leaves the screen and comes back: once the five minutes pass the code can be sent again. */
    @Test
    public void aGiftCodeCanBeSentAgainAfterTheUserLeftTheScreenAndCameBack() throws Exception {
        signIn(context, "player01");
        PrefKeys.phone.store("13800000001", context);
        ActivityController<ReceiveVerificationActivity> screen = Robolectric.buildActivity(ReceiveVerificationActivity.class,
                new Intent(context, ReceiveVerificationActivity.class)).setup();
        TextView send = screen.get().findViewById(R.id.BG);
        send.performClick();
        waitFor(() -> !send.isEnabled());
        assertFalse(send.isEnabled());
        screen.pause().stop();
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(301, TimeUnit.SECONDS);
        assertEquals(context.getString(R.string.resend_code), send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** A payment account's bind still unanswered when its screen is closed: the closed screen hears nothing of it. */
    @Test
    public void aPaymentAccountBindAnsweredAfterTheScreenClosedShowsNothing() throws Exception {
        signIn(context, "player01");
        UniversalBank payment = new UniversalBank();
        payment.setBankName("Example Pay");
        Intent intent = new Intent(context, BindPaymentActivity.class);
        intent.putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(payment)));
        ActivityController<BindPaymentActivity> screen = Robolectric.buildActivity(BindPaymentActivity.class, intent).setup();
        ((EditText) screen.get().findViewById(R.id.form_input_text)).setText("pay-0001");
        screen.get().findViewById(R.id.form_submit_button).performClick();
        screen.pause().stop().destroy();
        waitFor(() -> ShadowToast.shownToastCount() > 0, 40);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A bank account's bind still unanswered when its presenter's screen is destroyed: the view is not called. */
    @Test
    public void aBankBindAnsweredAfterItsScreenIsDestroyedIsNotDelivered() throws Exception {
        signIn(context, "player01");
        boolean[] told = new boolean[1];
        BankBindPresenterImpl presenter = new BankBindPresenterImpl(context, new BankBindView() {
            @Override
            public void onImageUploaded(String url) {
                told[0] = true;
            }

            @Override
            public void onUploadError() {
                told[0] = true;
            }

            @Override
            public void onBindSuccess() {
                told[0] = true;
            }
        });
        BankBindRequest card = new BankBindRequest();
        card.setAccountName("Player One");
        card.setBankName("Example Bank");
        card.setBankNo("6222000011113333");
        card.setType("00");
        presenter.bindAccount(card);
        presenter.onDestroy();
        waitFor(() -> told[0], 40);
        assertFalse(told[0]);
    }

    /** The interest wallet's figures still unanswered when its screen is destroyed: its presenter tells the screen nothing. */
    @Test
    public void interestWalletFiguresAnsweredAfterItsScreenIsDestroyedAreNotDelivered() throws Exception {
        signIn(context, "player01");
        boolean[] told = new boolean[1];
        AccountPresenter presenter = new AccountPresenter(context, new AccountCallback() {
            @Override
            public void onDetailLoaded(AccountDetail detail) {
                told[0] = true;
            }

            @Override
            public void onSummaryLoaded(PaymentSummary summary) {
                told[0] = true;
            }

            @Override
            public void onBankListLoaded(List<BankAccount> infos, String isWechat, String isAlipay) {
                told[0] = true;
            }

            @Override
            public void onUserInfoLoaded(AccountBalance data, List<BankAccount> infos, String isWechat, String isAlipay) {
                told[0] = true;
            }
        });
        presenter.loadPaymentSummary();
        presenter.loadDetail();
        presenter.onDestroy();
        waitFor(() -> told[0], 40);
        assertFalse(told[0]);
    }

    /** An SMS code asked for in the digital-account bind dialog, the dialog closed before the answer: the answer does not crash the app on the closed dialog. */
    @Test
    public void anSmsCodeAnsweredAfterItsDialogClosedDoesNotCrash() throws Exception {
        signIn(context, "player01");
        PrefKeys.phone.store("13800000001", context);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BindCardDialog dialog = BindCardDialog.newInstance(new ArrayList<>());
        dialog.showNow(host.getSupportFragmentManager(), "bind");
        // An answer the dialog can't take is an uncaught error, which a device's app dies of.
        List<Throwable> crashes = new ArrayList<>();
        io.reactivex.rxjava3.functions.Consumer<? super Throwable> before = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            dialog.binding.secondaryButton.performClick();
            dialog.dismissNow();
            waitFor(() -> !crashes.isEmpty(), 40);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(before);
        }
    }
}
