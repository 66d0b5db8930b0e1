/*
 * Callback contract that receives one page of balance detail records for display.
 */
package app.homepage.balance;

import com.alpha.origin.entity.homepage.BalanceDetailItem;

import java.util.List;

public interface BalanceListener {

    void showBalanceDetails(int total, List<BalanceDetailItem> records, boolean append);
}
