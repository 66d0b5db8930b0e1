/*
 * Functional interface that tests one value for a boolean outcome and may throw any Throwable.
 */
package D7;

@FunctionalInterface
public interface g_2<T> {
   boolean test(T value) throws Throwable;
}
