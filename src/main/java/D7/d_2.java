/*
 * Functional interface that consumes one value and may throw any Throwable.
 */
package D7;

@FunctionalInterface
public interface d_2<T> {
   void accept(T value) throws Throwable;
}
