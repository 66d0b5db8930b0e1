package D7;

/**
 * Declares no method of its own.
 */
@FunctionalInterface
public interface f {
}
