/*
 * Polling is a Runnable that posts itself again. startPolling sets canRun and posts it, and each
 * run scrolls two pixels and reposts while both flags hold. running tracks whether the chain is
 * posted and canRun whether the caller wants polling, so a touch or a detach can pause the list
 * without losing the caller's choice.
 */
package com.alpha.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself a little at a time, like a ticker, while polling is on. The user can
 * still drag it: a touch pauses the polling and lifting the finger resumes it.
 */
public class AutoPollRecyclerViewCanScorll extends RecyclerView {
    private static final long DELAY_MILLIS = 16;
    private static final int STEP_PIXELS = 2;
    private boolean running;
    private boolean canRun;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Scrolls on both axes, and the layout manager moves only along the axes it
                // supports. At one step every 16 ms this is about 125 pixels a second (1000 / 16 ×
                // 2).
                scrollBy(STEP_PIXELS, STEP_PIXELS);
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public AutoPollRecyclerViewCanScorll(Context context) {
        super(context);
    }

    public AutoPollRecyclerViewCanScorll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        canRun = true;
        resume();
    }

    public void stopPolling() {
        canRun = false;
        pause();
    }

    private void resume() {
        // Removing any posted run first keeps a second resume from starting a second chain.
        pause();
        running = true;
        postDelayed(pollTask, DELAY_MILLIS);
    }

    private void pause() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canRun) {
                    resume();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // canRun is left as it is, but nothing restarts the chain on reattach; startPolling must
        // be called again.
        pause();
        super.onDetachedFromWindow();
    }
}
