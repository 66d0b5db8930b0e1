/*
 * Checks the lottery lobby, the game type list, a platform's games page and favourites in two
 * ways. Some tests build each activity from the extras its caller puts and inspect views and the
 * next started intent. Others drive StartRunner.User from the main screen by tapping visible texts
 * under a chosen theme. Tests that load from the network start a BackendServer and stop it in
 * finally. They poll by idling the main looper and sleeping until an adapter fills or the limit is
 * reached. Toasts and the current screen's class show whether a gesture saved a game or opened it.
 */
package com.alpha.common.ui.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.allLottery.AllLotteryActivity;
import com.alpha.book.ui.fragment.buyLottery.GameCategoryFragment;
import com.alpha.common.ui.activity.FullScreenRotatableWebViewActivity;
import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.common.ui.activity.favorites.MyFavoritesActivity;
import com.alpha.common.ui.fragment.favorites.MyFavoritesFragment;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.game.GameInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * The lottery lobby, a game type's list, a platform's games page and the favourites as the home
 * and mine screens open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LobbyAndGameScreensTest {

    /**
     * Used to build intents and to resolve expected strings from resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend server = new StartRunner.Backend();

    /**
     * Returns whatever fragment sits in fragmentContainer, which the hosted tests check by type
     * and by its arguments.
     */
    private static Fragment hosted(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void lobbyLotteryOpensItsBettingScreen() {
        LotteryInfo lottery = new LotteryInfo();
        lottery.setLotteryId("cqssc");
        lottery.setLotteryName("Chongqing");
        lottery.setStatus("1");
        // One group holding one open lottery (status "1"), passed as a parcelable list under
        // "data", so the lobby shows it without a server call.
        ArrayList<LotteryInfo> lotteries = new ArrayList<>();
        lotteries.add(lottery);
        LotteryTypeGroup group = new LotteryTypeGroup();
        group.setCode("ssc");
        group.setLotteryTypeName("SSC");
        group.setLotteryList(lotteries);
        ArrayList<LotteryTypeGroup> groups = new ArrayList<>();
        groups.add(group);
        Intent intent = new Intent(context, AllLotteryActivity.class);
        intent.putParcelableArrayListExtra("data", groups);
        AllLotteryActivity activity = Robolectric.buildActivity(AllLotteryActivity.class, intent).setup().visible().get();

        RecyclerView list = activity.findViewById(R.id.back_recycler_list);
        // Measuring and laying out at 1080x1920 creates the view holders. Before layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        GridView grid = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid);
        // Clicking grid position 0 of group 0 must start betting with that lottery's id and its
        // group's code.
        grid.performItemClick(null, 0, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cqssc", next.getStringExtra("id"));
        assertEquals("ssc", next.getStringExtra("code"));
    }

    @Test
    public void lobbyOpenedWithoutGroupsLoadsThemFromTheServer() throws Exception {
        BackendServer backend = StartRunner.startBackend();
        try {
            AllLotteryActivity activity = Robolectric.buildActivity(AllLotteryActivity.class,
                    new Intent(context, AllLotteryActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.back_recycler_list);
            // Up to 100 rounds of 50 ms, about five seconds. Each round idles the main looper so a
            // response posted back to it is applied to the adapter.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(list.getAdapter().getItemCount() > 0);
        } finally {
            // Stopped in finally so the server never outlives this test, even when the assertion
            // fails.
            backend.stop();
        }
    }

    @Test
    public void gameTypeListShowsThePlatformsOfItsType() {
        Intent intent = new Intent(context, GameListActivityX.class);
        intent.putExtra("title", "Video");
        intent.putExtra("code", "VIDEO");
        // An empty "value" is passed, not left out, as the home screen does.
        intent.putExtra("value", "");
        Fragment fragment = hosted(Robolectric.buildActivity(GameListActivityX.class, intent).setup().get());
        assertTrue(fragment instanceof GameCategoryFragment);
        // The hosted fragment gets the type code under "data" and true under "type".
        assertEquals("VIDEO", fragment.requireArguments().getString("data"));
        assertTrue(fragment.requireArguments().getBoolean("type"));
    }

    @Test
    public void platformGamesPageShowsThePlatformItOpens() throws Exception {
        BackendServer backend = StartRunner.startBackend();
        try {
            // The keys the chess list puts for a platform that is not the main one.
            Intent intent = new Intent(context, PlatformAllGamesVGoldenActivity.class);
            intent.putExtra("data", "QP");
            intent.putExtra("name", "Card games");
            PlatformAllGamesVGoldenActivity activity = Robolectric.buildActivity(PlatformAllGamesVGoldenActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Card games", ((TextView) activity.findViewById(R.id.marquee_text)).getText().toString());
            // Its games are the card platform's own: none of another platform (Football).
            GridView games = activity.findViewById(R.id.grid_view);
            // Same polling as the lobby: up to about five seconds, idling the looper between
            // sleeps.
            for (int i = 0; i < 100 && games.getAdapter().getCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Exactly one game, named "Bull fight", means the list was filtered to the requested
            // platform.
            assertEquals(1, games.getAdapter().getCount());
            assertEquals("Bull fight", ((GameInfo) games.getAdapter().getItem(0)).getGameName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aGameTypeListsItsOwnPlatformsAndTheirGames() throws Exception {
        // The theme is chosen before the main screen is reached, so the user's taps walk that
        // theme's layouts.
        StartRunner.ThemeFlags.choose("vx");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Lottery").tap("Card games");
        // The card type's one platform (no Sports beside it) and its one game (no Football).
        assertTrue(user.texts(), user.texts().contains("Card games\nBull fight\n") && !user.texts().contains("Football"));
    }

    @Test
    public void theVgHomeHallListsEachTypesPlatformAndOpensAGame() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in").step("Account=player01")
                .step("Password=player01pass").tap("Log in").waitFor(5000).swipe("up", "pageScrollView").tap("Sports");
        assertTrue(user.texts(), user.texts().contains("Sports\nFootball\n"));
        // The pager's page slides in as the screen is drawn (as the user looks at it).
        user.tap("Cards").show("hall-");
        user.tap("Bull fight");
        // Tapping the game opens the full-screen web view, not another list.
        assertEquals(FullScreenRotatableWebViewActivity.class, user.screen().getClass());
    }

    @Test
    public void aLongPressOnAVgHallGameSavesItAndLeavesItClosed() throws Exception {
        StartRunner.ThemeFlags.choose("vg");
        StartRunner.User user = StartRunner.User.atMainScreen().tap("Log in").step("Account=player01")
                .step("Password=player01pass").tap("Log in").waitFor(5000).swipe("up", "pageScrollView").tap("Sports");
        // The pager's page slides in as the screen is drawn (as the user looks at it).
        user.tap("Cards").show("hall-");
        // The hall's class is saved so the end of the test can show that the long press did not
        // move to another screen.
        Class<?> hall = user.screen().getClass();
        // A finger held on the game past the long-press time, then lifted.
        View game = user.find("Bull fight");
        int[] at = new int[2];
        game.getLocationInWindow(at);
        // Centre of the game view in window coordinates. Dispatching from the root view lets
        // normal touch routing find the game.
        float x = at[0] + game.getWidth() / 2f, y = at[1] + game.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        game.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper past the long-press timeout, plus 100 ms, lets the view's pending
        // long-press callback run while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // The up event keeps the same down time, so the view treats it as the end of the same
        // gesture.
        game.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        user.settle();
        assertEquals(context.getString(R.string.favoriteAddedMessage), ShadowToast.getTextOfLatestToast());
        // The save toast, together with an unchanged screen class, shows the long press saved the
        // game and did not also open it.
        assertEquals(hall, user.screen().getClass());
    }

    @Test
    public void favouritesStayEmptyWithoutLogin() {
        // No sign-in step runs here, so the favourites screen opens signed out.
        Fragment fragment = hosted(Robolectric.buildActivity(MyFavoritesActivity.class,
                new Intent(context, MyFavoritesActivity.class)).setup().get());
        assertTrue(fragment instanceof MyFavoritesFragment);
        // requireView is used because the list lives in the fragment's view, which exists once
        // setup has resumed the activity.
        RecyclerView list = fragment.requireView().findViewById(R.id.containerList);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
