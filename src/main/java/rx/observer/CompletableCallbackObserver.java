/*
 * CompletableObserver that runs one lambda on completion or on error and stores its upstream
 * Disposable in itself. Unlike the Observer variant, it has no disposed check before running a
 * lambda and marks itself DISPOSED only after the lambda returns or fails.
 */
package rx.observer;

import reactive.CompletableObserver;
import disposables.Disposable;
import helpers.DisposableHelper;
import app.error.Exceptions;
import functional.ThrowingConsumer;
import functional.ThrowingRunnable;
import plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableCallbackObserver extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {


    final ThrowingConsumer<? super Throwable> onErrorAction;

    final ThrowingRunnable onCompleteAction;


    public CompletableCallbackObserver(ThrowingConsumer<? super Throwable> onErrorAction,
                                       ThrowingRunnable onCompleteAction) {
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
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
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A failing lambda is sent to the global RxJavaPlugins handler, since there is no
            // downstream; the DISPOSED mark below still runs.
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            onErrorAction.accept(throwable);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Only the lambda's failure is reported here; the incoming error is not wrapped with
            // it.
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

}
