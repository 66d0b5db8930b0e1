/*
 * Functional interface mapping one value to a result, allowed to throw any Throwable.
 */
package D7;

@FunctionalInterface
public interface e_2<T, R> {
   R apply(T value) throws Throwable;
}
