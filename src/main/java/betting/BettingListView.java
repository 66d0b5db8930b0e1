/*
 * Calls the fragment makes on its presenter: fetch records, re-apply a multiple, recompute the
 * total, plus onDestroy.
 */
package betting;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BettingListView extends LifecycleCallbacks {
   void onLotteryChanged(int multiple, String lotteryId, int num);

   void onMultipleChanged(int multiple, List<BetRecord> records);

   void onSlipsUpdated(List<BetRecord> records);
}
