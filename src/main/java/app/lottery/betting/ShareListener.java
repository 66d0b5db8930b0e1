/*
 * Callback that a share service fires when a share request has finished.
 */
package app.lottery.betting;

public interface ShareListener {
    void onShareDone();
}
