/*
 * Observer that routes each event to a lambda and keeps its upstream Disposable in itself as an
 * AtomicReference. The DisposableHelper.DISPOSED value marks both disposal and termination, so
 * once it is set further onNext, onComplete and onError calls are dropped, with a late error sent
 * to the global RxJavaPlugins handler. Failures thrown by the onSubscribe or onNext lambda dispose
 * the upstream and are turned into onError.
 */
package rx.observer;

import reactive.Observer;
import disposables.Disposable;
import helpers.DisposableHelper;
import app.error.CompositeException;
import app.error.Exceptions;
import functional.ThrowingConsumer;
import functional.ThrowingRunnable;
import plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    final ThrowingConsumer<? super T> onNextAction;
    final ThrowingConsumer<? super Throwable> onErrorAction;
    final ThrowingRunnable onCompleteAction;
    final ThrowingConsumer<? super Disposable> onSubscribeAction;

    public CallbackObserver(ThrowingConsumer<? super T> onNextAction,
                            ThrowingConsumer<? super Throwable> onErrorAction,
                            ThrowingRunnable onCompleteAction,
                            ThrowingConsumer<? super Disposable> onSubscribeAction) {

        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeAction = onSubscribeAction;

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.set(this, disposable)) {
            try {
                // The lambda gets this observer, not the raw upstream, so disposing it also marks
                // this observer disposed.
                onSubscribeAction.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                disposable.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextAction.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // DISPOSED is set before the lambda runs so any event arriving during or after it is
            // ignored; a failure has no downstream to go to and is sent to the global handler.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorAction.accept(throwable);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the lambda's own failure are kept together in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(throwable, ex));
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

}
