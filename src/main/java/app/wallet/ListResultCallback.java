/*
 * Receives one page of trade records with its total count and load-more flag.
 */
package app.wallet;

import app.model.TradeRecord;

import java.util.List;

public interface ListResultCallback {
    void onListLoaded(int totalCount, List<TradeRecord> todayRecordList, boolean isLoadMore);
}
