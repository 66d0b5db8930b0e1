package com.alpha.common.ui.activity.betting;

import static com.alpha.common.ui.activity.personalCenter.WalletJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.ContainerActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.origin.entity.lottery.LotteryResult;
import app.adapter.LotteryHistoryAdapter;
import app.ui.commonholder.CardGridHolder;
import app.ui.commonholder.DetailGridHolder;
import com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivity;
import com.alpha.common.ui.activity.lotteryOrder.LotteryOrderMultiShareActivity;
import com.alpha.common.ui.fragment.chat.ChatBetFragment;
import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.OddsItem;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.base.PrefKeys;
import app.betting.countdown.BettingListFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Betting as the lottery pages open it: a lottery card opens the betting screen of that lottery,
 * where the play script's pick limit holds and a tapped ball is the number of the bet its confirm
 * hands on; on the Mark Six slip a tap on a slip's amount opens the amount chips for that slip;
 * the day's bets are shared to the rooms ticked; the draw results open a lottery's draw history.
 */
@RunWith(RobolectricTestRunner.class)
public class BettingScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void lotteryCardOpensItsBettingScreenWhereATappedBallIsTheConfirmedBet() throws Exception {
        LotteryInfo lottery = new LotteryInfo();
        lottery.setLotteryId("102");
        lottery.setLotteryName("Fast 5");
        lottery.setCode("ssc");
        lottery.setStatus("1");
        lottery.setSysDate(1000L);
        lottery.setNextPrizeTime(61000L);
        BettingListFragment page = new BettingListFragment();
        Bundle args = new Bundle();
        args.putString("type", "ssc");
        args.putParcelableArrayList("data", new ArrayList<>(Collections.singletonList(lottery)));
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Row 0, column 0, its card.
        LinearLayout rows = host.findViewById(R.id.horizontalContent);
        ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), opened.getComponent().getClassName());
        BettingActivity betting = Robolectric.buildActivity(BettingActivity.class, opened).setup().get();
        Fragment body = betting.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(body instanceof ChatBetFragment);
        assertEquals("102", body.requireArguments().getString("id"));
        assertEquals("ssc", body.requireArguments().getString("code"));
        assertEquals("1", body.requireArguments().getString("status"));

        // The play's script (assets/libs/<playId>.js) is not in the sources: the calls it makes on
        // the page's "LotteryBet" interface are made here. It sets a pick limit of 1; a tap on
        // ball 3 picks 3 and the countdown's ticks keep it, a tap on ball 5 is then refused.
        ChatBetFragment bets = (ChatBetFragment) body;
        waitFor(() -> bets.getPresenter().getBetInfo() != null && bets.getChildFragmentManager().findFragmentById(R.id.bet_container) != null, 100);
        GridView balls = bets.getChildFragmentManager().findFragmentById(R.id.bet_container).requireView().findViewById(R.id.grid_view);
        Object script = shadowOf((WebView) bets.requireView().findViewById(R.id.web_view)).getJavascriptInterface("LotteryBet");
        Method callBetLimitCount = script.getClass().getMethod("callBetLimitCount", int.class);
        callBetLimitCount.setAccessible(true);
        callBetLimitCount.invoke(script, 1);
        waitFor(() -> false, 10);
        balls.measure(0, 0);
        balls.layout(0, 0, 480, 800);
        balls.getChildAt(3).findViewById(R.id.outer_card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> false, 10);
        balls.getChildAt(5).findViewById(R.id.outer_card).performClick();
        waitFor(() -> false, 10);
        assertTrue(((BallEntity) balls.getAdapter().getItem(3)).isChecked());
        assertFalse(((BallEntity) balls.getAdapter().getItem(5)).isChecked());
        // The script counts 1 note; confirm then hands the bet on 3 to the slip page.
        Method showBettingAmount = script.getClass().getMethod("showBettingAmount", int.class);
        showBettingAmount.setAccessible(true);
        showBettingAmount.invoke(script, 1);
        shadowOf(Looper.getMainLooper()).idle();
        bets.requireView().findViewById(R.id.confirm_button).performClick();
        Intent slips = shadowOf(betting).getNextStartedActivity();
        assertEquals("3", slips.<BetOrderEntity>getParcelableArrayListExtra(BettingConstants.RESULT_KEY).get(0).getLotteryNumber());
    }

    @Test
    public void tappingASlipsAmountOpensTheAmountChips() {
        PrefKeys.betAmountPresets.store("10,50,100,500,1000,5000", context);
        OddsItem odds = new OddsItem();
        odds.setMaxOdds(1.98);
        odds.setMinOdds(1.98);
        BetOrderEntity slip = new BetOrderEntity();
        slip.setLotteryId("6");
        slip.setCode("6hc");
        slip.setLotteryNumber("12");
        slip.setBetCount(1);
        slip.setCostAmount(10);
        slip.setBetAmount(10);
        slip.setOddsList(new ArrayList<>(Collections.singletonList(odds)));
        Intent intent = new Intent(context, BettingSlipsLiuheActivity.class);
        intent.putExtra("id", "6");
        intent.putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(slip)));
        intent.putExtra("singleBetLimit", 1000d);
        BettingSlipsLiuheActivity activity = Robolectric.buildActivity(BettingSlipsLiuheActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView slips = activity.findViewById(R.id.slip_list);
        slips.measure(0, 0);
        slips.layout(0, 0, 480, 800);
        slips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_one).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.amount_panel).getVisibility());
    }

    @Test
    public void betSummaryIsSharedToTheTickedRooms() throws Exception {
        Intent intent = new Intent(context, LotteryOrderMultiShareActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("begin", "120");
        intent.putExtra("end", "30");
        LotteryOrderMultiShareActivity activity = Robolectric.buildActivity(LotteryOrderMultiShareActivity.class, intent).setup().get();
        RecyclerView rooms = activity.findViewById(R.id.list_view);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0, 100);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 480, 800);
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();

        activity.findViewById(R.id.subtitle_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("share");
        assertEquals(1, dialog.requireArguments().getInt("count"));
        assertTrue(dialog.requireArguments().getBoolean("type"));
        assertEquals("120", dialog.requireArguments().getString("begin"));
    }

    @Test
    public void drawHistoryOfAnOpenLotteryOffersItsBetting() throws Exception {
        LotteryItemActivity history = Robolectric.buildActivity(LotteryItemActivity.class,
                new Intent(context, LotteryItemActivity.class).putExtra("id", "101").putExtra("code", "SSC")).setup().visible().get();
        TextView name = history.findViewById(R.id.lottery_name);
        waitFor(() -> name.getText().length() > 0, 100);
        // Minute 5 digits is on sale (status "1"): its Bet button opens its betting and is green.
        View bet = history.findViewById(R.id.bet);
        bet.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertTrue("Bet opened nothing", opened != null);
        assertEquals(com.alpha.common.ui.activity.betting.BettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.drawable.green_background, shadowOf(bet.getBackground()).getCreatedFromResId());
    }

    @Test
    public void drawResultsOpenALotterysDrawHistory() throws Exception {
        LotteryActivity lobby = Robolectric.buildActivity(LotteryActivity.class, new Intent(context, LotteryActivity.class)).setup().get();
        lobby.findViewById(R.id.first_entry).performClick();
        Intent opened = shadowOf(lobby).getNextStartedActivity();
        ContainerActivity results = Robolectric.buildActivity(ContainerActivity.class, opened).setup().visible().get();
        RecyclerView list = results.findViewById(R.id.back_refresh_list_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0, 100);
        LotteryResult latest = ((LotteryHistoryAdapter) list.getAdapter()).getItem(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((DetailGridHolder) list.findViewHolderForAdapterPosition(0)).wrapper.performClick();

        opened = shadowOf(results).getNextStartedActivity();
        assertEquals(LotteryItemActivity.class.getName(), opened.getComponent().getClassName());
        LotteryItemActivity history = Robolectric.buildActivity(LotteryItemActivity.class, opened).setup().visible().get();
        RecyclerView draws = history.findViewById(R.id.recycler_view);
        waitFor(() -> draws.getAdapter().getItemCount() > 1, 100);
        assertEquals(latest.getLotteryName(), ((TextView) history.findViewById(R.id.lottery_name)).getText().toString());
        draws.measure(0, 0);
        draws.layout(0, 0, 480, 800);
        // Its newest draw, or a later one where a one-minute draw fell between the two screens.
        String newest = ((CardGridHolder) draws.findViewHolderForAdapterPosition(0)).textOne.getText().toString();
        assertTrue(newest, newest.compareTo(latest.getPeriodNo()) >= 0);
    }
}
