/*
 * Callbacks a record list screen receives: a page of results, or a failure.
 */
package app.records;

import com.alpha.origin.entity.chess.BetRecord;

import java.util.List;

public interface RecordView {

    void showRecords(int total, List<BetRecord> records, boolean append);

    void showEmpty();
}
