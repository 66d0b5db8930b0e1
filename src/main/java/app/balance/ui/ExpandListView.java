/*
 * A single callback delivers the total count, the records of one page, and whether those records
 * replace the list already shown.
 */
package app.balance.ui;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.List;

/**
 * Screen contract for the promotion code list: receives each loaded page of records.
 */
public interface ExpandListView {
    void onDataLoaded(int total, List<ExpandRecord> records, boolean replace);
}
