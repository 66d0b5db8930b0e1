/*
 * A single-method callback with no arguments; the implementer decides how to ask.
 */
package listener;

/**
 * Runs when a room needs a password that was not saved, so it has to be asked for.
 */
public interface JoinCallback {
    void onPasswordMissing();
}
