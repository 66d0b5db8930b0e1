/*
 * A single no-argument method that signals success and never failure.
 */
package callback;

/**
 * Runs once a chat room has been left.
 */
public interface QuitCallback {
    void onSuccess();
}
