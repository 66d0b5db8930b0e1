/*
 * Functional interface that supplies a value without input and may throw any Throwable.
 */
package D7;

@FunctionalInterface
public interface h<T> {
   T get() throws Throwable;
}
