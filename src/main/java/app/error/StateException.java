/*
 * Final unchecked exception that only passes its message to IllegalStateException.
 */
package app.error;

public final class StateException extends IllegalStateException {
    public StateException(String s) {
        super(s);
    }
}
