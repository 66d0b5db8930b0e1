/*
 * Declares the operations that drive a lottery betting screen, split by its own banners into data
 * accessors and business actions. Because it extends LifecycleCallbacks, the hosting page can
 * forward its lifecycle into it. It covers counts, stakes, amounts and multiples, balance, odds
 * and play nodes, period and order numbers, the bet slip list, and the loading, empty and confirm
 * states.
 */
package com.alpha.common.ui.activity.betting;

import app.event.RecentEvent;

import android.text.Editable;

import com.alpha.origin.entity.betting.LotteryBetInfo;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.PlayNode;
import com.alpha.origin.entity.betting.OddsItem;
import com.alpha.origin.entity.lottery.LotteryItem;

import app.base.LifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter: 玩法投注
 */
public interface BettingPresenter extends LifecycleCallbacks {

    double getBalance();

    /* ===================================================
       数据方法
       =================================================== */

    void setCount(int count);

    void setStake(int stake);

    void setAmount(double amount);

    void addBet(String ball, int type);

    boolean isCombined();

    String getBetTypeName();

    int getCount();

    boolean isEnabled();

    void setShowLoading(boolean b);

    String getPlayName();

    void showBetCount(int sum);

    void setHintText(String format);

    LotteryBetInfo getRecordInfo();

    void setRandomBalls(String internalBalls);

    void resetBet();

    void resetState();

    boolean isQuickBet();

    void setBetTypeName(String betType);

    String getOrderNo();

    List<OddsItem> getMatchList();

    int getStatus();

    void loadData();

    void setPosition(int position);

    void refreshOdds();

    /**
     * The minimum amount arrives as a String, not as a number.
     */
    void setMinAmount(String recommendAmt);

    void setTitleText(String lotteryName);

    void setRange(int bti, int bi);

    String getRoundNo();

    List<LotteryItem> getLotteryItems();

    /**
     * Takes the amount field's Editable directly, unlike setAmount, which takes a double.
     */
    void setAmountInput(Editable editable);

    double getAvailableBalance();

    List<PrizeHistory> getOptions();

    /**
     * Takes PlayNode items, the same type that getOddsList returns, while getMatchList returns
     * OddsItem.
     */
    void showOddsList(List<PlayNode> playNodes);

    int getLotteryId();

    void setPlayInfo(String betType, String betNumber);

    /* ===================================================
       业务方法
       =================================================== */

    void applyBetConfig(boolean isQuickBet, String betNumber, int stake, boolean autoFill, boolean combinedBet);

    /**
     * setTab and setSortMode both take an int named sortMode.
     */
    void setTab(int sortMode);

    void setSortMode(int sortMode);

    void clearAmount();

    double getWinAmount();

    void setProgress(int period);

    void showEmptyView();

    void submitBet();

    int getMultiple();

    List<PlayNode> getOddsList();

    void showLoading();

    /**
     * Takes the event together with a success flag.
     */
    void showConfirmDialog(RecentEvent recentEvent, boolean success);

    void clearSlips();

    void hideLoading();

    void setTextAt(int ft, String f);

    /**
     * setSlipList and getSlipList both use ArrayList, the type that Bundle.putParcelableArrayList
     * accepts for passing slips between pages.
     */
    void setSlipList(ArrayList<BetOrderEntity> betList);

    void closePage();

    boolean isLoggedIn();

    int getMaxMultiple();

    int getMinBetCount();

    int getBetCount();

    ArrayList<BetOrderEntity> getSlipList();

    /**
     * Returns a LotteryRecord, the Parcelable period type that the slips page reads and writes
     * under the RECORD key.
     */
    LotteryRecord getCurrentRecord();
}
