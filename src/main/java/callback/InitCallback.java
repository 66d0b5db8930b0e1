/*
 * A single no-argument method that signals completion and never failure.
 */
package callback;

/**
 * Runs once the IM connection is established.
 */
public interface InitCallback {
    void onComplete();
}
