/*
 * Contract that BettingPresenter implements: period loading, countdown refresh and bet submission,
 * on top of the LifecycleCallbacks hooks.
 */
package app.betting.view;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.LotteryRecord;

import java.util.ArrayList;
import java.util.List;

public interface BettingView extends LifecycleCallbacks {

    /** 查询当前期号并开始倒计时 */
    void loadBettingPeriod(String lotteryId, int num, boolean isForce, boolean isShowLoading);

    /** 刷新倒计时 */
    void refreshCountdown(LotteryRecord period);

    /**
     * Must be called before submitBets, which reads the stored list.
     */
    void setBettingList(ArrayList<BetOrderEntity> bettingList);

    /** 提交下注 */
    void submitBets(int lotteryId, double total, List<BetRecord> followList, boolean isAutoStop);

}
