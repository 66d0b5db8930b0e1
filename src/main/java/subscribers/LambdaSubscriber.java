/*
 * Wraps four callback functions as a subscriber that can also be cancelled and disposed. The
 * object is itself an atomic reference to the upstream Subscription. Replacing that reference with
 * the CANCELLED marker records both cancellation and termination, so isDisposed becomes true after
 * either. onSubscribe must come first, because request and the error path of onNext read the
 * stored subscription. Exceptions thrown by a callback are rethrown if fatal; otherwise they
 * become onError or are sent to RxJavaPlugins.
 */
package subscribers;

import flowable.FlowableSubscriber;

import disposables.Disposable;

import subscriptions.SubscriptionHelper;

import app.error.CompositeException;

import app.error.Exceptions;

import app.reactive.Subscription;

import functional.ThrowingConsumer;

import functional.ThrowingRunnable;

import plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {
    final ThrowingConsumer<? super T> onNext;
    final ThrowingConsumer<? super Throwable> onError;
    final ThrowingRunnable onComplete;
    final ThrowingConsumer<? super Subscription> onSubscribe;

    public LambdaSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> error, ThrowingRunnable onComplete, ThrowingConsumer<? super Subscription> onSubscribe) {
        this.onNext = onNext;
        this.onError = error;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // The callback receives this wrapper rather than s, so any request or cancel it
                // issues goes through the stored reference.
                this.onSubscribe.accept(this);
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                // Upstream is cancelled before the error is forwarded, so no further items arrive
                // after the failed onSubscribe callback.
                s.cancel();
                this.onError(ex);
            }
        }

    }

    @Override
    public void onNext(T t) {
        if (!this.isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                ((Subscription)this.get()).cancel();
                // onError swaps in CANCELLED, so any onNext that is already racing in is skipped
                // by the isDisposed check.
                this.onError(ex);
            }

        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        this.cancel();
    }

    @Override
    public boolean isDisposed() {
        return this.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void request(long n) {
        ((Subscription)this.get()).request(n);
    }

    @Override
    public void onComplete() {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            // Marking CANCELLED before running the callback makes a later onComplete a no-op and
            // sends a later onError to RxJavaPlugins.
            this.lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onComplete.run();
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                // The stream has already terminated, so a failing completion callback can only be
                // reported to the global handler.
                RxJavaPlugins.onError(ex);
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            this.lazySet(SubscriptionHelper.CANCELLED);

            try {
                this.onError.accept(t);
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                // The original error and the callback's own failure are reported together in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }

        } else {
            // An error that arrives after termination or cancellation is sent to the global
            // handler instead of being dropped.
            RxJavaPlugins.onError(t);
        }
    }
}
