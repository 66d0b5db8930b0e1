package com.alpha.common.ui.activity.betting;

import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.signIn;
import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.alpha.book.MainApplication;
import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.origin.network.ApiClient;

import java.lang.reflect.Method;
import java.util.List;

import app.balance.request.BettingInfo;
import app.balance.request.LotteryRecordQuery;
import app.util.HeaderBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Betting from the program's start (X theme, signed in as player01): the game hall's lottery page
 * opens a lottery's betting page, a picked ball is counted, added to the slip and placed.
 * Robolectric's WebView runs no script, so the count script's call back to the page
 * (LotteryBet.showBettingAmount) is made here as assets/libs/&lt;play&gt;.js makes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BettingJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void aNumberGameBetIsPickedCountedAndPlaced() throws Exception {
        StartRunner.User user = atHall();
        waitForAPeriodOpenFor("102", 60);
        user.tap("Five minute 5 digits").tap("Odds\n9.8");
        count(user, 1);
        user.tap("Add to slip");
        assertTrue(user.texts(), user.texts().contains("Position (First) ×1 Amount 2"));
        user.tap("Submit");

        List<BettingInfo> placed = placedBets();
        assertEquals(1, placed.size());
        assertEquals("Five minute 5 digits", placed.get(0).getLotteryName());
        assertEquals("0", placed.get(0).getLotteryNumber());
        assertEquals("998.00", balance());
    }

    @Test
    public void aMarkSixBetIsPickedCountedAndPlaced() throws Exception {
        StartRunner.User user = atHall();
        user.tap("Mark Six");
        drawFrames(user);
        waitForAPeriodOpenFor("301", 40);
        String ball = aBallNotInTheLastDraw("301");
        user.tap("Minute Mark Six");
        // The page heads itself with its lottery's name once its plays (and the lottery) are loaded.
        for (int i = 0; i < 20 && user.find("Minute Mark Six") == null; i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.screen() instanceof BettingActivity && user.find("Minute Mark Six") != null);
        user.tap(ball);
        count(user, 1);
        user.tap("Add to slip");
        assertTrue(user.texts(), user.texts().contains("Pick\n" + ball + "\nRemove\nOdds\n"));
        user.tap("Submit");

        List<BettingInfo> placed = placedBets();
        assertEquals(1, placed.size());
        assertEquals("Minute Mark Six", placed.get(0).getLotteryName());
        assertEquals(ball, placed.get(0).getLotteryNumber());
        assertEquals("998.00", balance());
    }

    @Test
    public void aChaseBooksEachPeriodAtItsMultiple() throws Exception {
        StartRunner.User user = atHall();
        waitForAPeriodOpenFor("102", 60);
        user.tap("Five minute 5 digits").tap("Odds\n9.8");
        count(user, 1);
        user.tap("Add to slip").tap("Track");
        // The first change of the count is taken as the page's own.
        user.type("multiple_input", "2").type("num_input", "3").type("num_input", "3");
        user.tap("Submit");

        List<BettingInfo> placed = placedBets();
        assertEquals(3, placed.size());
        assertEquals(4.0, placed.get(0).getBuyMoney(), 0);
        assertEquals("988.00", balance());
    }

    /** The count typed once on the fresh chase form is the number of periods booked; a long number pasted after a row's multiple is refused (its parse threw). */
    @Test
    public void aChaseBooksTheCountTypedOnceAndRefusesALongNumberPastedIntoARowsMultiple() throws Exception {
        StartRunner.User user = atHall();
        waitForAPeriodOpenFor("102", 60);
        user.tap("Five minute 5 digits").tap("Odds\n9.8");
        count(user, 1);
        user.tap("Add to slip").tap("Track");
        user.type("multiple_input", "2").type("num_input", "3");
        android.widget.EditText multiple = (android.widget.EditText) user.findId("input_text");
        multiple.getText().append("99999999999");
        assertEquals("2", multiple.getText().toString());
        user.tap("Submit");

        assertEquals(3, placedBets().size());
    }

    @Test
    public void drawHistoryShowsTheStandInsDraws() throws Exception {
        StartRunner.User user = atHall();
        user.tap("Minute 5 digits").tap("More").tap("Lottery info");
        assertShowsLastDraw(user, "101");
    }

    /** The Trends tab charts the first lottery's draws; its name opens the lottery menu, where the racing lottery is picked. */
    @Test
    public void trendsChartTheStandInsDraws() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Trends");
        assertShowsLastDraw(user, "101");
        user.tap("Minute 5 digits").tap("Minute racing").tap("Two sides");
        assertTrue(user.texts(), user.texts().contains("Rank 1"));
        user.tap("Numbers");
        assertShowsLastDraw(user, "201");
    }

    /** The betting page's trend chart is drawn for its lottery's kind (the rows read Big/Small). */
    @Test
    public void theBettingPagesTrendChartChartsItsLottery() throws Exception {
        StartRunner.User user = atHall();
        user.tap("Minute 5 digits").tap("More").tap("Trend chart").tap("Big/Small");
        assertShowsLastDraw(user, "101");
        assertTrue(user.texts(), user.texts().contains("Small"));
    }

    /** The betting page's Game rules show a tab for each kind of lottery the stand-in has rules for, each page its rule. */
    @Test
    public void gameRulesListEachKindOfLottery() throws Exception {
        StartRunner.User user = atHall();
        user.tap("Minute 5 digits").tap("More").tap("Game rules").tap("Racing").tap("Mark Six");
        assertTrue(user.texts(), user.texts().contains("Time lottery"));
        // Robolectric's WebView draws no page: the rule's text is what the Mark Six page was given.
        android.view.ViewGroup pages = (android.view.ViewGroup) user.findId("tabPagerPager");
        StringBuilder rules = new StringBuilder();
        for (int i = 0; i < pages.getChildCount(); i++)
            rules.append(shadowOf((WebView) pages.getChildAt(i)).getLastLoadDataWithBaseURL().data);
        assertTrue(rules.toString(), rules.toString().contains("Seven different numbers from 01 to 49"));
    }

    @Test
    public void aPendingOrderIsCancelledAndItsStakeComesBack() throws Exception {
        StartRunner.User user = atHall();
        waitForAPeriodOpenFor("102", 60);
        user.tap("Five minute 5 digits").tap("Odds\n9.8");
        count(user, 1);
        user.tap("Add to slip").tap("Submit");
        assertEquals("998.00", balance());
        user.tap("More").tap("Bet records").tap("Five minute 5 digits").tapId("detailFooter").tapId("simple_bet_dialog_positive");

        assertEquals("03", placedBets().get(0).getStatus());
        assertEquals("1000.00", balance());
    }

    /** DF home's "All lotteries" opens the lobby of every kind of lottery; a lottery there opens its betting page. */
    @Test
    public void allLotteriesOpensALotterysBettingPage() throws Exception {
        StartRunner.ThemeFlags.choose("df");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("All lotteries");
        user.tap("Minute racing");
        assertTrue(user.texts(), user.screen() instanceof BettingActivity && user.texts().contains("Position-Champion"));
    }

    /**
     * A long press on a lottery of the Gold home adds it to the favourites the mine page's
     * Favourites lists, where its tap opens its betting page; the lottery it opened is listed in Recently played.
     */
    @Test
    public void aLotteryLongPressedOnTheHomeIsListedInFavourites() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        signIn(context, "player01");
        StartRunner.User user = StartRunner.User.atMainScreen().swipe("up", null);
        for (int i = 0; i < 20 && user.find("Minute 5 digits") == null; i++)
            user.waitFor(500);
        longPress(user, user.find("Minute 5 digits"));
        // The long press is not consumed, so the lift opens the lottery too (LotteryTicketAdapter.onLongClick).
        user.back();
        user.tap("Mine").tap("Favourites");
        for (int i = 0; i < 20 && user.find("Minute 5 digits") == null; i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.screen() instanceof com.alpha.common.ui.activity.favorites.MyFavoritesActivity && user.texts().contains("Minute 5 digits"));
        // A favourite's tap opens its lottery's betting page.
        user.tap("Minute 5 digits");
        for (int i = 0; i < 20 && !(user.screen() instanceof BettingActivity); i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.screen() instanceof BettingActivity);
        user.back().back().tap("Recently played");
        for (int i = 0; i < 20 && user.find("Minute 5 digits") == null; i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.texts().contains("Recently played") && user.texts().contains("Minute 5 digits"));
    }

    /** DF home's Streaks (after its login) lists the stand-in's runs of draws; a side picked on a streak is bet at the amount shown, and listed under My bets. */
    @Test
    public void aSideOfAStreakIsBet() throws Exception {
        StartRunner.ThemeFlags.choose("df");
        waitForAPeriodOpenFor("101", 30);
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Streaks");
        user.typeInto("Account", "player01").typeInto("Password", "player01pass").tap("Log in").tap("Streaks");
        for (int i = 0; i < 20 && user.findId("left_layout") == null; i++)
            user.waitFor(500);
        user.tapId("left_layout").tap("Bet").tap("Confirm");

        List<BettingInfo> placed = placedBets();
        assertEquals(1, placed.size());
        assertEquals("Minute 5 digits", placed.get(0).getLotteryName());
        assertEquals("Big", placed.get(0).getLotteryNumber());
        assertEquals("998.00", balance());
        user.tap("My bets");
        for (int i = 0; i < 20 && user.find("waiting for the draw") == null; i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.texts().contains(placed.get(0).getPeriodNo() + " period"));
    }

    /** A side picked on a streak is dropped when the card's countdown runs out: Bet then asks for a pick, and no bet on the other side goes out. */
    @Test
    public void aSideOfAStreakIsDroppedWhenItsCountdownEnds() throws Exception {
        StartRunner.User user = atStreaks();
        user.tapId("left_layout").waitFor(70000).tap("Bet");
        if (user.find("Confirm") != null)
            user.tap("Confirm");

        assertEquals(0, placedBets().size());
    }

    /** An amount typed on a streak is the amount bet, also where it is lowered from a larger one typed first. */
    @Test
    public void aStreakIsBetAtTheAmountTypedLast() throws Exception {
        StartRunner.User user = atStreaks();
        user.tapId("left_layout").type("multiple_input", "10").type("multiple_input", "2").tap("Bet").tap("Confirm");

        assertEquals(2.0, placedBets().get(0).getBuyMoney(), 0);
        assertEquals("998.00", balance());
    }

    /** Streaks closed before their list is fetched: the late list reaches no card (it threw on the closed page). */
    @Test
    public void streaksClosedBeforeTheirListArrivesTakeNoList() throws Exception {
        List<Throwable> errors = new java.util.ArrayList<>();
        io.reactivex.rxjava3.schedulers.TestScheduler requests = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> requests);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            org.robolectric.Robolectric.buildActivity(com.alpha.common.ui.activity.dragon.DragonActivity.class).setup().pause().stop().destroy();
            requests.triggerActions();
            waitFor(() -> !errors.isEmpty(), 40);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
        assertEquals("[]", errors.toString());
    }

    /**
     * The V2 theme's Discover tab lists the winners the stand-in ranks by their won bets' prizes:
     * the data set's lucky01 won 980.00 on Minute 5 digits; its Draw results list each
     * lottery's last draw, and a lottery's Trend its draws' chart.
     */
    @Test
    public void theDiscoverTabListsTheWinners() throws Exception {
        StartRunner.ThemeFlags.choose("v2");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Discover");
        for (int i = 0; i < 20 && user.find("Won 980.00") == null; i++)
            user.waitFor(500);
        assertTrue(user.texts(), user.texts().contains("lucky01") && user.texts().contains("Won 980.00"));
        // Its Draw results: a lottery's row, its name and period over its drawn numbers, fits in the window.
        user.tap("Draw results");
        for (int i = 0; i < 20 && user.find("Minute racing") == null; i++)
            user.waitFor(500);
        android.view.View name = user.find("Minute racing");
        android.view.View row = name == null ? null : (android.view.View) name.getParent();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(user.texts(), row != null && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        // Its racing numbers are dark digits (ballText) on light balls, so each digit reads inside its black outline.
        android.widget.TextView ball = ((android.view.ViewGroup) row.findViewById(R.id.grid_card_grid)).getChildAt(0).findViewById(R.id.stroke_text_view);
        int fill = ((android.graphics.drawable.BitmapDrawable) ball.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(android.graphics.Color.luminance(fill) > android.graphics.Color.luminance(ball.getCurrentTextColor()) + 0.3f);
        // The lottery's Trend charts its draws: the Two sides page counts them by rank, each rank's heading above its counts.
        user.tap("Minute racing").tap("Trend").tap("Two sides");
        android.view.View rank = user.find("Rank 1");
        assertTrue(user.texts(), user.screen() instanceof com.alpha.common.ui.activity.trend.TrendActivity && rank != null
                && ((android.view.ViewGroup) rank.getParent()).getChildAt(0) == rank);
        // The Distribution page lists the draws' periods below its filter words.
        user.tap("Distribution");
        android.view.ViewGroup periods = (android.view.ViewGroup) user.findId("trend_recycler");
        assertTrue(user.texts(), periods.getHeight() > 0 && periods.getChildCount() > 0
                && "Odd".equals(((android.widget.TextView) user.findId("group_one_first")).getText().toString()));
        // A number picked in its header is marked with its check.
        android.view.View three = ((android.view.ViewGroup) user.findId("number_recycler")).getChildAt(2);
        three.performClick();
        assertEquals(android.view.View.VISIBLE, three.findViewById(R.id.frame_image).getVisibility());
    }

    /** A tab's two-column lottery list, once laid out, tells the page listening to it its tab's index and its height. */
    @Test
    public void aTabsLotteryListReportsItsHeightToThePageListening() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        com.alpha.origin.entity.betting.LotteryInfo lottery = new com.alpha.origin.entity.betting.LotteryInfo();
        lottery.setLotteryId("102");
        lottery.setLotteryName("Five minute 5 digits");
        lottery.setStatus("1");
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("count", 2);
        args.putString("type", "1");
        args.putParcelableArrayList("data", new java.util.ArrayList<>(java.util.List.of(lottery)));
        app.betting.countdown.BettingListFragment2 list = new app.betting.countdown.BettingListFragment2();
        list.setArguments(args);
        int[] reported = {-1, 0};
        list.setListener((tab, height) -> {
            reported[0] = tab;
            reported[1] = height;
        });
        androidx.appcompat.app.AppCompatActivity page = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, reported[0]);
        assertTrue(String.valueOf(reported[1]), reported[1] > 0);
    }

    /** Holds a finger on the middle of view for longer than a long press takes. */
    private static void longPress(StartRunner.User user, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        user.waitFor(1000);
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        user.settle();
    }

    /**
     * Asserts that the screen shows the stand-in's last draw of a lottery: its newest period, or
     * the one before where a one-minute draw fell between the screen's load and this check.
     */
    private void assertShowsLastDraw(StartRunner.User user, String lotteryId) {
        app.balance.request.LotteryHistoryRequest request = new app.balance.request.LotteryHistoryRequest();
        request.setLotteryId(lotteryId);
        request.setPageNum(1);
        request.setPageSize(2);
        List<com.alpha.origin.entity.betting.PrizeHistory> draws = ApiClient.getInstance().getService()
                .queryPrizeHistoryList(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), request)
                .blockingFirst().getData().getPrizeHistoryList();
        String texts = user.texts();
        assertTrue(texts, texts.contains(draws.get(0).getPeriodNo()) || texts.contains(draws.get(1).getPeriodNo()));
    }

    /**
     * The stand-in's periods follow the clock, and a bet on a period that closed before it is
     * placed is refused: where the lottery's open period closes within seconds, waits for the next
     * one to open, as a user watching the countdown would, before the betting page is opened.
     */
    private void waitForAPeriodOpenFor(String lotteryId, int seconds) throws InterruptedException {
        app.balance.request.LotteryCountItem request = new app.balance.request.LotteryCountItem();
        request.setLotteryId(lotteryId);
        request.setNum(1);
        com.alpha.origin.entity.betting.BetRecord period = ApiClient.getInstance().getService()
                .queryLotteryRecordList(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), request)
                .blockingFirst().getData().getRecordList().get(0);
        long left = period.getEndTime() - period.getSysDate();
        if (left < seconds * 1000L)
            Thread.sleep(left + 1000);
    }

    /**
     * A Mark Six ball that the betting page's last draw row doesn't show too (and not 47, the odds
     * under each ball), so that a tap on its number reaches the ball panel.
     */
    private String aBallNotInTheLastDraw(String lotteryId) {
        app.balance.request.LotteryHistoryRequest request = new app.balance.request.LotteryHistoryRequest();
        request.setLotteryId(lotteryId);
        request.setPageNum(1);
        request.setPageSize(1);
        String drawn = ApiClient.getInstance().getService()
                .queryPrizeHistoryList(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), request)
                .blockingFirst().getData().getPrizeHistoryList().get(0).getLotteryNumber();
        List<String> numbers = java.util.Arrays.asList(drawn.split("[,+]"));
        for (int ball = 1; ; ball++) {
            String text = String.format(java.util.Locale.ROOT, "%02d", ball);
            if (!numbers.contains(text)) {
                return text;
            }
        }
    }

    /** DF home's Streaks, after its login as player01, once a period of 101 is open and the cards are listed. */
    private StartRunner.User atStreaks() throws Exception {
        StartRunner.ThemeFlags.choose("df");
        waitForAPeriodOpenFor("101", 30);
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Streaks");
        user.typeInto("Account", "player01").typeInto("Password", "player01pass").tap("Log in").tap("Streaks");
        for (int i = 0; i < 20 && user.findId("left_layout") == null; i++)
            user.waitFor(500);
        return user;
    }

    /** The user at the X theme's game hall, signed in. */
    private StartRunner.User atHall() throws Exception {
        StartRunner.ThemeFlags.choose("vx");
        signIn(context, "player01");
        return StartRunner.User.atMainScreen().tap("Lottery");
    }

    /** Lets the window draw a few frames: a pager's smooth scroll to a tapped tab moves on each. */
    private static void drawFrames(StartRunner.User user) {
        android.view.View root = user.screen().getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            root.draw(new android.graphics.Canvas(bitmap));
            user.waitFor(100);
        }
    }

    /** The play script's answer to the page's count request: count notes. */
    private static void count(StartRunner.User user, int count) throws Exception {
        Object script = shadowOf((WebView) user.findId("web_view")).getJavascriptInterface("LotteryBet");
        Method showBettingAmount = script.getClass().getMethod("showBettingAmount", int.class);
        showBettingAmount.setAccessible(true);
        showBettingAmount.invoke(script, count);
        user.settle();
    }

    private List<BettingInfo> placedBets() {
        return ApiClient.getInstance().getService()
                .queryBettingInfoList(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context), new LotteryRecordQuery())
                .blockingFirst().getData().getBettingInfoList();
    }

    private String balance() {
        return app.util.MoneyFormatter.format(ApiClient.getInstance().getService()
                .queryBalance(context.getString(R.string.base_url), HeaderBuilder.buildHeadersGuest(context)).blockingFirst().getData().getBalance());
    }
}
