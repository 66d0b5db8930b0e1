/*
 * Callback a presenter invokes once lottery items are available.
 */
package app.lottery;

public interface LoadCallback {

    void onLotteriesLoaded();
}
