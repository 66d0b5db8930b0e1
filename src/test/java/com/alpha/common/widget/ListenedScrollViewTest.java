package com.alpha.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A fling moves the view once a frame (16 ms); idle (state 0) is reported only after it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenedScrollViewTest {

    @Test
    public void aFlingIsReportedIdleOnlyOnceItStops() {
        Context context = RuntimeEnvironment.getApplication();
        ListenedScrollView view = new ListenedScrollView(context, null);
        View content = new View(context);
        content.setMinimumHeight(5000);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 500);
        List<Integer> states = new ArrayList<>();
        view.setOnScrollListener(new ListenedScrollView.ScrollListener() {
            @Override
            public void onScrollStateChanged(ListenedScrollView v, int scrollState) {
                states.add(scrollState);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onReachBottom() {
            }
        });

        for (int frame = 1; frame <= 10; frame++) {
            view.scrollTo(0, frame * 40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertFalse(states.contains(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, (int) states.get(states.size() - 1));
    }
}
