package com.alpha.common.ui.activity.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivity;
import com.alpha.common.ui.fragment.chat.ChatBetFragment;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.betting.OddsItem;

import java.util.ArrayList;
import java.util.Collections;

import app.base.PrefKeys;
import app.betting.countdown.BettingListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Betting as the lottery pages open it: a lottery card opens the betting screen of that lottery,
 * and on the Mark Six slip a tap on a slip's amount opens the amount chips for that slip.
 */
@RunWith(RobolectricTestRunner.class)
public class BettingScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(context.getString(R.string.base_url));
        backend.pointApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void lotteryCardOpensItsBettingScreen() {
        LotteryInfo lottery = new LotteryInfo();
        lottery.setLotteryId("3");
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
        assertEquals("3", body.requireArguments().getString("id"));
        assertEquals("ssc", body.requireArguments().getString("code"));
        assertEquals("1", body.requireArguments().getString("status"));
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
}
