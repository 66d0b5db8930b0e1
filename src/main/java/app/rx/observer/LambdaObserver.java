package app.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/** 处理 Rx Observer 的回调
 *
 * LambdaObserver
 * 功能：处理 Observable 的 Lambda 回调。
 * 说明：
 *      提供 Rx 的 Observer 接口实现。
 *      用于在订阅 Observable 时，处理事件、错误和完成回调。
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    /**
     * One handler for each Observer event; all four must be non-null, because each is called
     * without a check.
     */
    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Consumer<? super Disposable> onSubscribe;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                          Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The AtomicReference holds the upstream Disposable; setOnce accepts only the first one,
        // so a repeated onSubscribe never runs the subscribe handler twice.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the subscribe handler throws, upstream is cancelled and the failure is sent
                // through onError, so the observer ends in a terminal state.
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                // If the value handler throws, upstream is disposed first so no more values
                // arrive, and the failure is then reported once through onError.
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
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
            // The reference is marked disposed before the handler runs, so any event arriving
            // later is ignored, and isDisposed is already true inside the handler.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // When the error handler itself throws, both throwables are passed to the global
                // RxJava handler together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // Errors after termination or disposal still go to the global handler instead of being
            // silently dropped.
            RxJavaPlugins.onError(t);
        }
    }
}
