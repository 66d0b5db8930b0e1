package com.alpha.common.ui.activity.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.common.ui.activity.personalCenter.WalletJobsTest;
import com.alpha.origin.entity.trend.LotteryItem;
import com.alpha.origin.entity.trend.LotteryType;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The trend screen's lottery menu: picking a lottery under its type returns the lottery's id,
 * name, option balls and code, which TrendActivity charts next; closed before the types
 * arrive, it lists none.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendMenuActivityTest {

    /** The backend stand-in on 127.0.0.1 with the app's requests pointed at it. */
    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    @Test
    public void pickedLotteryGoesBackToTheTrendScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, TrendMenuActivity.class);
        intent.putExtra("id", "1");
        TrendMenuActivity activity = Robolectric.buildActivity(TrendMenuActivity.class, intent).setup().get();

        LotteryItem item = new LotteryItem();
        item.setLotteryId("7");
        item.setLotteryName("Fast 3");
        item.setOptionBalls("1,2,3,4,5,6");
        item.setCode("ksan");
        LotteryType type = new LotteryType();
        type.setTypeName("K3");
        type.setLotterys(Collections.singletonList(item));
        activity.showLotteryTypes(Collections.singletonList(type));

        RecyclerView list = activity.findViewById(R.id.listView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 0 is the type name; row 1 is its lottery.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("7", result.getStringExtra("id"));
        assertEquals("Fast 3", result.getStringExtra("name"));
        assertEquals("1,2,3,4,5,6", result.getStringExtra("number"));
        assertEquals("ksan", result.getStringExtra("code"));
    }

    @Test
    public void aMenuClosedBeforeItsTypesArriveListsNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<TrendMenuActivity> menu = Robolectric.buildActivity(TrendMenuActivity.class,
                new Intent(context, TrendMenuActivity.class)).create();
        RecyclerView list = menu.get().findViewById(R.id.listView);
        menu.destroy();
        WalletJobsTest.waitFor(() -> list.getAdapter().getItemCount() > 0, 40);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
