/*
 * Functional interface for a no-argument action whose run may throw any Throwable.
 */
package D7;

@FunctionalInterface
public interface a_2 {
   void run() throws Throwable;
}
