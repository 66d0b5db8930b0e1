/*
 * Callbacks for a subscription handle, each value, completion, or an error.
 */
package app.reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onComplete();

    void onError(Throwable t);
}
