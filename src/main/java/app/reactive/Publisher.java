/*
 * Source of T values that a Subscriber registers with through subscribe.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
