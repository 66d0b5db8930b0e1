/*
 * Receives one loaded page of balance details, a total and a replace flag.
 */
package app.balance.ui;

import com.alpha.origin.entity.agent.BalanceDetail;

import java.util.List;

public interface ExpandListCallback {
    void onDataLoaded(int total, List<BalanceDetail> list, boolean replace);
}
