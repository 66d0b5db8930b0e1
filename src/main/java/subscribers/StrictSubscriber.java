/*
 * Wraps a downstream Subscriber and checks signalling rules on both sides. A second onSubscribe,
 * or a request for zero or fewer items, is turned into an error for downstream. onNext, onError
 * and onComplete go through HalfSerializer, which uses this object's integer value and the shared
 * AtomicThrowable to coordinate delivery to downstream.
 */
package subscribers;

import flowable.FlowableSubscriber;

import subscriptions.SubscriptionHelper;

import util.AtomicThrowable;

import util.HalfSerializer;

import app.reactive.Subscriber;

import app.reactive.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class StrictSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

	final Subscriber<? super T> downstream;

	final AtomicThrowable error;

	final AtomicLong requested;

	final AtomicReference<Subscription> subscription;

	final AtomicBoolean once;

	/**
	 * Set before a terminal signal is forwarded, so a cancel that arrives afterwards does nothing.
	 */
	volatile boolean done;

	public StrictSubscriber(Subscriber<? super T> downstream) {
		this.downstream = downstream;
		this.error = new AtomicThrowable();
		this.requested = new AtomicLong();
		this.subscription = new AtomicReference<Subscription>();
		this.once = new AtomicBoolean();
	}

	@Override
	public void onSubscribe(Subscription s) {
		if (once.compareAndSet(false, true)) {
			// Downstream receives this wrapper before upstream is attached. Any request it makes
			// in the meantime is held in requested and forwarded by deferredSetOnce.
			downstream.onSubscribe(this);
			SubscriptionHelper.deferredSetOnce(subscription, requested, s);
		} else {
			s.cancel();
			// Cancels both the extra subscription and the stored one, then fails downstream with
			// an IllegalStateException.
			cancel();
			onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
		}
	}

	@Override
	public void onNext(T t) {
		HalfSerializer.onNext(downstream, t, this, error);
	}

	@Override
	public void cancel() {
		if (!done) {
			SubscriptionHelper.cancel(subscription);
		}
	}

	@Override
	public void request(long n) {
		// A request of zero or less cancels upstream and fails downstream; for example, request(0)
		// produces an IllegalArgumentException whose message quotes 0.
		if (n <= 0) {
			cancel();
			onError(new IllegalArgumentException(
					"\u00a73.9 violated: positive request amount required but it was " + n));
		} else {
			// Before upstream arrives, the amount accumulates in requested; after that it goes
			// straight to the stored subscription.
			SubscriptionHelper.deferredRequest(subscription, requested, n);
		}
	}

	@Override
	public void onComplete() {
		done = true;
		HalfSerializer.onComplete(downstream, this, error);
	}

	@Override
	public void onError(Throwable t) {
		done = true;
		HalfSerializer.onError(downstream, t, this, error);
	}


}
