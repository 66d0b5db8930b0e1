/*
 * Declares view callbacks for one page of transfer records, with a refresh flag, or for an empty
 * result.
 */
package app.records;

import java.util.List;

import com.alpha.origin.entity.chess.TransferRecord;

public interface PlatformListView {
    void showPlatformList(int pager, List<TransferRecord> items, boolean isRefresh);

    void onNoPlatforms();
}
