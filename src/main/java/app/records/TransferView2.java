package app.records;

import app.base.LifecycleCallbacks;

/**
 * Loads a page of game-platform transfer records for a PlatformListView.
 */
public interface TransferView2 extends LifecycleCallbacks {

    /** page is 1-based; isLoadingMore true adds to the shown list instead of replacing it. */
    void showOptions(int page, int pageSize, boolean isLoadingMore);
}
