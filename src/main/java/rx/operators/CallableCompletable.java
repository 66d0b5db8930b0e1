/*
 * Runs a callable synchronously on subscription and turns its outcome into a completion or an
 * error signal; the callable's return value is ignored.
 */
package rx.operators;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import app.error.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    final Callable<?> task;

    public CallableCompletable(Callable<?> callable) {
        this.task = callable;
    }

    @Override // io.reactivex.Completable
    protected void subscribeActual(CompletableObserver completableObserver) {
        Disposable empty = Disposables.b();
        completableObserver.onSubscribe(empty);
        // The observer gets its disposable before the call; if it was disposed meanwhile, a
        // failure goes to RxJavaPlugins.onError and a success sends nothing.
        try {
            this.task.call();
        } catch (Throwable th) {
            Exceptions.b(th);
            if (!empty.isDisposed()) {
                completableObserver.onError(th);
            } else {
                RxJavaPlugins.onError(th);
            }
            return;
        }
        if (empty.isDisposed()) {
            return;
        }
        completableObserver.onComplete();
    }
}
