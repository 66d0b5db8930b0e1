package com.alpha.common.ui.activity.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.base.PrefKeys;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.borrow.BorrowActivity;
import com.alpha.common.ui.activity.borrow.BorrowRecordActivity;
import com.alpha.common.ui.activity.dragon.DragonActivity;
import com.alpha.common.ui.activity.helpCenter.help.HelpCenterActivity;
import com.alpha.common.ui.activity.lotteryOrder.LotteryOrderActivity;
import com.alpha.common.ui.activity.personalCenter.WalletJobsTest;
import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.common.ui.fragment.discount.DiscountActivityFragment;
import com.alpha.common.ui.fragment.discount.DiscountListFragment2;

import app.betting.LotteryBetFragment;
import app.borrow.BorrowMoneyFragment;
import app.borrow.RecordListFragment;
import app.helpcenter.HelpListFragment;
import app.lottery.betting.LotteryOrderFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Record, borrow and help screens as the mine and home screens open them: each
 * shows its feature's fragment with the arguments its opener's extras call for;
 * closed before their requests answer, they take no answer; the promotions'
 * condition list refreshes again after a failed refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAndHelpScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The backend stand-in on 127.0.0.1 with the app's requests pointed at it. */
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private static Fragment hosted(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void returnRecordsAskForTheReturnList() {
        PrefKeys.stringPrefB.store("1", context); // the signed-in user's id, which the list asks by
        Intent intent = new Intent(context, BorrowRecordActivity.class);
        intent.putExtra("type", 1);
        Fragment fragment = hosted(Robolectric.buildActivity(BorrowRecordActivity.class, intent).setup().get());
        assertTrue(fragment instanceof RecordListFragment);
        assertEquals("return_record", fragment.requireArguments().getString("type"));
    }

    @Test
    public void borrowScreenPassesTheBorrowFlagOn() {
        Intent intent = new Intent(context, BorrowActivity.class);
        intent.putExtra("type", true);
        BorrowActivity activity = Robolectric.buildActivity(BorrowActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof BorrowMoneyFragment);
        assertTrue(first.requireArguments().getBoolean("type"));
    }

    @Test
    public void dragonScreenShowsTheStreakBets() {
        DragonActivity activity = Robolectric.buildActivity(DragonActivity.class,
                new Intent(context, DragonActivity.class)).setup().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LotteryBetFragment);
    }

    @Test
    public void betRecordsOpenAsASingleScreen() {
        Fragment fragment = hosted(Robolectric.buildActivity(LotteryOrderActivity.class,
                new Intent(context, LotteryOrderActivity.class)).setup().get());
        assertTrue(fragment instanceof LotteryOrderFragment);
    }

    @Test
    public void helpScreenShowsItsList() {
        assertTrue(hosted(Robolectric.buildActivity(HelpCenterActivity.class,
                new Intent(context, HelpCenterActivity.class)).setup().get()) instanceof HelpListFragment);
    }

    @Test
    public void noticeListShowsTheOpenersTitle() {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("type", "02");
        intent.putExtra("title", "System notice");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertEquals("System notice", ((TextView) activity.findViewById(R.id.recyclerTitleText)).getText().toString());
    }

    /** What the app's answers threw on the main thread: RxJava hands it on as uncaught, which ends the app on a device. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void catchCrashes() {
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void releaseCrashes() {
        RxJavaPlugins.reset();
    }

    /** The user pulls the page's list to refresh it and closes the screen before the server answers; the answer comes (2 s at most). */
    private void pulledThenClosed(ActivityController<?> screen, Fragment page) throws Exception {
        pull(refreshIn(page.requireView()));
        screen.pause().stop().destroy();
        WalletJobsTest.waitFor(() -> !crashes.isEmpty(), 40);
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aBorrowQuotaAnsweredAfterTheScreenClosedReachesNoView() throws Exception {
        WalletJobsTest.signIn(context, "player01");
        Intent intent = new Intent(context, BorrowActivity.class);
        intent.putExtra("type", true);
        ActivityController<BorrowActivity> screen = Robolectric.buildActivity(BorrowActivity.class, intent).setup();
        pulledThenClosed(screen, screen.get().getSupportFragmentManager().getFragments().get(0));
    }

    @Test
    public void borrowRecordsAnsweredAfterTheScreenClosedReachNoView() throws Exception {
        WalletJobsTest.signIn(context, "player01");
        PrefKeys.stringPrefB.store("1", context);
        Intent intent = new Intent(context, BorrowRecordActivity.class);
        intent.putExtra("type", 0);
        ActivityController<BorrowRecordActivity> screen = Robolectric.buildActivity(BorrowRecordActivity.class, intent).setup();
        pulledThenClosed(screen, hosted(screen.get()));
    }

    @Test
    public void helpArticlesAnsweredAfterTheScreenClosedReachNoView() throws Exception {
        ActivityController<HelpCenterActivity> screen = Robolectric.buildActivity(HelpCenterActivity.class,
                new Intent(context, HelpCenterActivity.class)).setup();
        pulledThenClosed(screen, hosted(screen.get()));
    }

    @Test
    public void promotionTypesAnsweredAfterThePageWentReachNoView() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscountActivityFragment page = new DiscountActivityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        WalletJobsTest.waitFor(() -> !crashes.isEmpty(), 40);
        assertEquals("[]", crashes.toString());
    }

    /** A refresh of a gift's conditions that the server refuses stops the spinner, and the next pull asks again. */
    @Test
    public void aRefusedConditionsRefreshStopsAndTheNextPullAsksAgain() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscountListFragment2 page = DiscountListFragment2.newInstance(1, "99", "0", "0"); // no such gift
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        try {
            SwipeRefreshLayout refresh = refreshIn(page.requireView());
            pull(refresh);
            WalletJobsTest.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("no such gift", ShadowToast.getTextOfLatestToast());
            assertFalse(refresh.isRefreshing());
            pull(refresh);
            WalletJobsTest.waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            // The page leaves the app-wide event bus, whose later login events would refresh it.
            host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
    }

    /** The pull-to-refresh layout in view's tree. */
    private static SwipeRefreshLayout refreshIn(View view) {
        if (view instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SwipeRefreshLayout found = refreshIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a pull on the list does: the spinner shows and the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
