/*
 * SingleObserver that hands the success value or the error to a lambda and keeps its upstream
 * Disposable in itself. Each terminal call marks the observer DISPOSED before running its lambda,
 * so isDisposed already reads true inside the lambda.
 */
package rx.observer;

import reactive.SingleObserver;
import disposables.Disposable;
import helpers.DisposableHelper;
import app.error.CompositeException;
import app.error.Exceptions;
import functional.ThrowingConsumer;
import plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCallbackObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable {


    final ThrowingConsumer<? super T> onSuccessAction;

    final ThrowingConsumer<? super Throwable> onErrorAction;

    public SingleCallbackObserver(ThrowingConsumer<? super T> onSuccessAction,
                                  ThrowingConsumer<? super Throwable> onErrorAction) {
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this, disposable);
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
    public void onError(Throwable throwable) {
        lazySet(DisposableHelper.DISPOSED);

        try {
            onErrorAction.accept(throwable);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The incoming error and the lambda's own failure are reported together as one
            // CompositeException to the global handler.
            RxJavaPlugins.onError(new CompositeException(throwable, ex));
        }
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);

        try {
            onSuccessAction.accept(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A failing success lambda is reported alone to the global handler, as there is no
            // downstream to receive it.
            RxJavaPlugins.onError(ex);
        }
    }
}
