/*
 * Declares the calls a slip presenter answers. Getters return the total money, bet count,
 * available balance, current period and current bet. Other calls take odds by ball, position rows,
 * a bet limit, a currency, a play type, a period record and bet lists to recalculate or submit.
 * loadPeriod fetches by lottery id and a count, with two flags, and getCurrentPeriod returns the
 * same LotteryRecord type that updatePeriod takes.
 */
package app.betting;

import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.OddsItem;

import app.base.LifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract of the bet slip screens: the slip list, its totals, the current period and
 * the order submission.
 */
public interface BetSlipView extends LifecycleCallbacks {

    double getTotalMoney();

    int getBetCount();

    void showTitle();

    void setForceShowDetail(boolean forceShowDetail);

    void setOddsByBall(List<OddsItem> list);

    void setDataLocked(boolean dataLocked);

    void updatePeriod(LotteryRecord lotteryRecord);

    void setAvailableBalance(double availableBalance);

    void setPlayType(String playType);

    void submitBets(List<BetOrderEntity> bets);

    void updateBetCount(int count, String plays);

    void setCurrency(String currencyType);

    void recalculate(List<BetOrderEntity> bets);

    void loadPeriod(String lotteryId, int num, boolean loadingBar, boolean startCountDown);

    LotteryRecord getCurrentPeriod();

    void setBetLimit(double betLimit);

    void setPositionItems(ArrayList<BallRow> positionItems);

    BetOrderEntity getCurrentBet();

    void addBetByNumber(String plays);

    double getAvailableBalance();

    void setCurrentBet(BetOrderEntity item);
}
