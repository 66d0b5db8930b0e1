/*
 * Provides the main-thread scheduler, a HandlerScheduler on the main Looper whose messages are not
 * marked asynchronous, passed through a_2.d and a_2.e.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import j7.d_2;
import l7.a_2;

import java.util.concurrent.Callable;

/** 调度器工具。 */
public final class Schedulers {
    /** 主线程调度器。
     *  @return 调度器 */
    public static d_2 main() {
        final d_2 delegate = mainScheduler;
        return a_2.e(delegate);
    }

    private static final d_2 mainScheduler =
            a_2.d(new Callable<d_2>() {
                @Override
                public d_2 call() throws Exception {
                    return MainHolder.instance;
                }
            });

    /**
     * The Handler is built when call first reads instance, through class initialization of this
     * holder.
     */
    private static final class MainHolder {
        static final d_2 instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
