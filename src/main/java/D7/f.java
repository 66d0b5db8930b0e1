/*
 * An interface that declares no methods or constants.
 */
package D7;

public interface f {
}
