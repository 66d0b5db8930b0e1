package app.status;

/**
 * Base of the message status types.
 */
public abstract class BaseStatus {
}
