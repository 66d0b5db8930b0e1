/*
 * Single callback used to pass a refresh request up to a parent.
 */
package app.trend;

public interface RefreshListener {
    void onRefresh2();
}
