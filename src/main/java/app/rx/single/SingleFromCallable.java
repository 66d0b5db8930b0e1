package app.rx.single;

import A7.j_2;
import A7.k_2;

import B7.c_2;
import B7.d_2;

import C7.b_2;

import D7.h;

import T7.a_2;

import java.util.concurrent.Callable;

/**
 * A {@link j_2} that invokes passed function and emits its result for each new k_2.
 * <p>
 * Allows you to defer execution of passed function until k_2 subscribes to {@link j_2}.
 * In case function throws, an exception is delivered to the k_2 instead of the result.
 * If the function returns null, the k_2 is completed without a value.
 *
 * @param <T>
 * 		the value type
 */
public final class SingleFromCallable<T> extends j_2<T> implements h<T> {
	final Callable<? extends T> callable;

	public SingleFromCallable(Callable<? extends T> callable) {
		this.callable = callable;
	}

	@Override
	protected void c(k_2<? super T> observer) {
		// The disposable is handed to the observer before the callable runs, so a subscriber that
		// disposes at once skips the call entirely.
		d_2 disposable = c_2.b();
		observer.a(disposable);

		if (disposable.e()) {
			return;
		}

		T value;

		try {
			value = callable.call();
		} catch (Throwable e) {
			// Errors that arrive after disposal go to a_2.q instead of the observer, so no
			// terminal event follows a dispose.
			b_2.b(e);
			if (!disposable.e()) {
				observer.onError(e);
			} else {
				a_2.q(e);
			}
			return;
		}
		if (!disposable.e()) {
			// A null result completes without a value rather than signalling an error.
			if (value == null) {
				observer.onComplete();
			} else {
				observer.onSuccess(value);
			}
		}
	}

	@Override
	public T get() throws Exception {
		// Runs the callable synchronously on the caller's thread, with no disposal checks;
		// exceptions propagate unchanged.
		return callable.call();
	}
}
