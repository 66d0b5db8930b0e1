/*
 * Callbacks the presenter uses to push totals and records and to read the per-slip amount.
 */
package betting;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BettingPresenterView {
   void onAmountChanged(int count, double amount);

   void onBetsLoaded(List<BetRecord> records);

   void refresh();

   double getTotalAmount();
}
