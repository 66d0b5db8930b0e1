/*
 * Lottery display contract that takes pushes (results, notices, errors, enabled state) and also
 * exposes state through getLotteryList and getSelectedLottery; it extends LifecycleCallbacks.
 */
package app.chatroom;

import com.alpha.origin.entity.lottery.LotteryItem;

import app.base.LifecycleCallbacks;

import java.util.List;

public interface LotteryView extends LifecycleCallbacks {
    void showLotteryResult(String issue, String result);

    void showLotteryNotice(String s);

    void showLotteryError(String s);

    List<LotteryItem> getLotteryList();

    int getSelectedLottery();

    void setLotteryEnabled(boolean b);

    void selectLottery(int idx);

    void refreshLottery();

}
