/*
 * View contract with the same four methods as BettingPresenterView, declared as its own type.
 */
package betting;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BettingPageView {
   void onAmountChanged(int count, double amount);

   void onBetsLoaded(List<BetRecord> records);

   void refresh();

   double getTotalAmount();
}
