/*
 * Contract with lifecycle callbacks for slip requests and results keyed by list position, with
 * multiple, count and records.
 */
package betting;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BettingSlipView extends LifecycleCallbacks {
   void onSlipsResult(int position, int multiple, int count, List<BetRecord> records);

   void onSlipsRequest(int position, int multiple, int count, String lotteryId, int num);

   void onSlipsUpdated(List<BetRecord> records);
}
