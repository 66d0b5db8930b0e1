/*
 * Declares the presenter that BettingListFragment creates as a LotteryPresenter: it takes a type
 * and visibility, loads data, caches each card's CountdownView by lottery id, and binds or
 * re-renders countdowns on request.
 */
package app.betting.countdown;

import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import app.base.LifecycleCallbacks;

/**
 * Loads the lottery list for a BettingListView and keeps the countdown of each shown lottery.
 */
public interface BettingPresenter extends LifecycleCallbacks {

    void setType(String type);

    void bindCountdown(boolean visible, String lotteryId, CountdownView countdownView);

    void setUserVisible(boolean visible);

    void renderLayout(LinearLayout root);

    void stopRefresh();

    void loadData();

    void cacheCountdown(String lotteryId, CountdownView countdownView);

    void onCreate();
}
