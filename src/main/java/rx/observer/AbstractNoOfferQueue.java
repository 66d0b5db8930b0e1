/*
 * Base for QueueDisposable types that refuse offer: it is final and always throws.
 */
package rx.observer;

import queues.QueueDisposable;

public abstract class AbstractNoOfferQueue<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T elem) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
