/*
 * Runs Runnables on an Android Handler's thread, either directly through c or through workers
 * created by a. Each task is wrapped in a ScheduledRunnable that catches whatever it throws and
 * can be cancelled by removing it from the handler. Workers tag their messages with themselves as
 * the token, so disposing a worker removes all of its pending tasks at once, and the async flag
 * marks those messages asynchronous.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import j7.d_2;

import java.util.concurrent.TimeUnit;

/** 基于 Handler 的调度器。 */
final class HandlerScheduler extends d_2 {
    private final Handler handler;
    private final boolean async;

    /** 构造调度器。 */
    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override public d_2.b_2 a() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Posts after the delay converted to milliseconds, so 2 seconds posts with 2000; the task
     * belongs to no worker, so only the returned task can cancel it.
     */
    @Override public n7.b_2 c(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = x7.a_2.l(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    /** 在 Handler 上执行任务的 Worker。 */
    private static final class HandlerWorker extends d_2.b_2 {
        private final Handler handler;
        private final boolean async;

        /**
         * Volatile so that a dispose on another thread is seen by the checks in b.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override public n7.b_2 b(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // A disposed worker takes no task and returns n7.c_2.a() instead.
            if (disposed) {
                return n7.c_2.a();
            }

            run = x7.a_2.l(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // A Message is built rather than using postDelayed so that obj can carry the worker
            // token and the async flag can be set.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return n7.c_2.a();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // Sets the flag before removing, so a b racing with it sees the flag after sending and
            // removes its own message.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    /** 可取消的定时任务。 */
    private static final class ScheduledRunnable implements Runnable, n7.b_2 {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * Throwables from the task are passed to x7.a_2.k rather than thrown on the handler
         * thread.
         */
        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                x7.a_2.k(t);
            }
        }

        @Override public void dispose() {
            // Removal only takes effect while the task is still queued; a task already running
            // finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }
    }
}
