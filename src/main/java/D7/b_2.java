/*
 * Functional interface for a two-argument function that returns a result and may throw any
 * Throwable.
 */
package D7;

@FunctionalInterface
public interface b_2<T1, T2, R> {
   R a(T1 first, T2 second) throws Throwable;
}
