/*
 * Re-delivers a completable source's terminal signal on a given scheduler. The source is
 * subscribed on the caller's thread, and the inner observer forwards onSubscribe at once. On
 * completion or error it schedules itself, and run then emits the stored error, or completion when
 * there is none, on the scheduler's thread.
 */
package rx.operators;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableObserveOn extends Completable {
    final CompletableSource source;
    final Scheduler scheduler;

    public CompletableObserveOn(CompletableSource completableSource, Scheduler scheduler) {
        this.source = completableSource;
        this.scheduler = scheduler;
    }

    @Override // io.reactivex.Completable
    protected void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new ObserveOnObserver(completableObserver, this.scheduler));
    }

    /**
     * Extends AtomicReference, so dispose and isDisposed act on the disposable it currently holds,
     * first the upstream one and later the scheduled task's.
     */
    static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        final CompletableObserver downstream;
        Throwable error;
        final Scheduler scheduler;

        ObserveOnObserver(CompletableObserver completableObserver, Scheduler scheduler) {
            this.downstream = completableObserver;
            this.scheduler = scheduler;
        }

        @Override // io.reactivex.CompletableObserver
        public void onSubscribe(Disposable disposable) {
            // Downstream sees this wrapper only when DisposableHelper.i accepts the upstream
            // disposable.
            if (DisposableHelper.i(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override // io.reactivex.CompletableObserver
        public void onComplete() {
            DisposableHelper.f(this, this.scheduler.scheduleDirect(this));
        }

        @Override // io.reactivex.CompletableObserver
        public void onError(Throwable th) {
            // The error is stored before scheduling so that run, on another thread, can read it.
            this.error = th;
            DisposableHelper.f(this, this.scheduler.scheduleDirect(this));
        }

        @Override // java.lang.Runnable
        public void run() {
            Throwable th = this.error;
            if (th != null) {
                // Cleared before delivery so the field no longer refers to the throwable.
                this.error = null;
                this.downstream.onError(th);
            } else {
                this.downstream.onComplete();
            }
        }
    }
}
