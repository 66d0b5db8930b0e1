/*
 * Generic interface over two type parameters that declares no methods.
 */
package D7;

public interface c_2<T1, T2> {
}
