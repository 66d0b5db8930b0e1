/*
 * Receives a page of fee records, the total count and the append flag.
 */
package app.presenter;

import com.alpha.origin.entity.homepage.TakeFeeRecord;

import java.util.List;

public interface PageResultCallback {
    void onResult(int totalCount, List<TakeFeeRecord> records, boolean append);
}
