package app.model;

import java.util.List;

/**
 * One page of balance-treasure trades, with total giving the full count.
 */
public class TradeRecordResult {
    private List<TradeRecord> details;
    private int total;

    public List<TradeRecord> getDetails() {
        return details;
    }

    public int getTotal() {
        return total;
    }
}
