/*
 * Moves a RecyclerView forward one item per interval: start posts a Runnable on the list that
 * calls scrollToNext and re-posts itself every duration milliseconds, so the loop lives in the
 * view's message queue. scrollToNext advances the shared position field and hands the layout
 * manager a LinearSmoothScroller whose pace is set by speed. attach must come before start.
 * duration and speed are read on each run, so new values apply from the next move.
 */
package app.scroll;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves a list on by one item at a steady interval, like a carousel, with a smooth scroll whose
 * pace the speed factor sets (2 is twice as fast as a plain smooth scroll). The position counts
 * up without end; the list's adapter maps it onto its items.
 */
public class AutoScroller {
    private RecyclerView recyclerView;
    private int duration;
    private float speed = 1.0f;
    private int position;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            // With no interval (an empty list gives 0) the list moves once and stops.
            if (duration > 0) {
                recyclerView.postDelayed(this, duration);
            }
        }
    };

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Time between two moves, in milliseconds. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** The item the list was last moved to. */
    public int getPosition() {
        return position;
    }

    /**
     * (Re)starts moving: the first move comes after delay milliseconds, or at once with
     * scrollNow, and the next ones every duration milliseconds.
     */
    public void start(int delay, boolean scrollNow) {
        if (recyclerView == null) {
            return;
        }
        // Drops any pending run first, so calling start again restarts the timing instead of
        // adding a second loop.
        recyclerView.removeCallbacks(scrollTask);
        if (scrollNow) {
            scrollToNext();
        }
        recyclerView.postDelayed(scrollTask, delay);
    }

    private void scrollToNext() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no adapter, layout manager or items nothing moves, but the task still re-posts
        // itself while duration is positive.
        if (adapter == null || layoutManager == null || adapter.getItemCount() == 0) {
            return;
        }
        // Wraps to 0 after the last item: with 5 items, position 4 becomes 0.
        position = (position + 1) % adapter.getItemCount();
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing the time per pixel by speed shortens the scroll: speed 2 covers the
                // same distance in half the time.
                return super.calculateSpeedPerPixel(displayMetrics) / speed;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
