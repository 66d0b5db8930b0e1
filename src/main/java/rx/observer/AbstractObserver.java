/*
 * Base for observers that sit between an upstream source and a downstream Observer of another
 * type, passing itself downstream as a QueueDisposable. onSubscribe keeps the upstream disposable
 * and, when it is a queue, the queue too, which clear, isEmpty and requestUpstreamFusion then use;
 * dispose and isDisposed go to the upstream. The done flag makes completion and error terminal
 * once.
 */
package rx.observer;

import reactive.Observer;
import disposables.Disposable;
import helpers.DisposableHelper;
import queues.QueueDisposable;
import queues.QueueFuseable;
import app.error.Exceptions;
import plugins.RxJavaPlugins;

public abstract class AbstractObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    public AbstractObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    protected final Observer<? super R> downstream;

    protected Disposable upstream;

    protected QueueDisposable<T> queue;

    protected boolean done;

    protected int sourceMode;

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) disposable;
            }

            // Subclasses can return false from shouldSubscribeDownstream to skip this; onStart
            // runs only after the downstream holds this observer.
            if (shouldSubscribeDownstream()) {
                downstream.onSubscribe(this);

                onStart();
            }
        }
    }

    protected void onStart() {

    }

    @Override
    public void clear() {
        queue.clear();
    }

    protected boolean shouldSubscribeDownstream() {
        return true;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    protected final void failWith(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
        upstream.dispose();
        onError(throwable);
    }

    // Fusion with the upstream queue is only attempted when mode bit 4 is not set
    protected final int requestUpstreamFusion(int mode) {
        QueueFuseable<T> queue = this.queue;
        if (queue != null && (mode & 4) == 0) {
            int m = queue.requestFusion(mode);
            // A zero result means fusion was refused and sourceMode keeps its earlier value; a
            // nonzero mode is recorded for subclasses.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // A second error after a terminal event goes to the global RxJavaPlugins handler instead
        // of the downstream, while a second onComplete is simply dropped.
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        downstream.onError(throwable);
    }

}
