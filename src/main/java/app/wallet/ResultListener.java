/*
 * Notified once a submitted action succeeds; it carries no result data.
 */
package app.wallet;

public interface ResultListener {
    void onRefreshed();
}
