/*
 * Receives a page of income records together with its total count and a reset flag.
 */
package app.agent.mycommission;

import com.alpha.origin.entity.homepage.TradeBalanceRecord;

import java.util.List;

public interface HomeView {
    void showList(int count, List<TradeBalanceRecord> items, boolean reset);
}
