/*
 * Base for QueueDisposable types that also carry an AtomicInteger; offer is final and always
 * throws, so the queue cannot be fed through it.
 */
package rx.observer;

import queues.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractAtomicCounter<T> extends AtomicInteger implements QueueDisposable<T> {


    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
