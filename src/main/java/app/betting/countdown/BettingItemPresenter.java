/*
 * Declares a presenter that takes a type, shows one LotteryInfo, renders into a LinearLayout, and
 * caches and binds CountdownView instances keyed by lottery id, alongside the lifecycle callbacks.
 */
package app.betting.countdown;

import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.origin.entity.betting.LotteryInfo;

import app.base.LifecycleCallbacks;

/**
 * Loads the lotteries of one type and keeps the countdown of each shown item.
 */
public interface BettingItemPresenter extends LifecycleCallbacks {

    void setType(String type);

    void bindCountdown(boolean flag, String lotteryId, CountdownView countdown);

    void showBettingItem(LotteryInfo entity);

    void renderLayout(LinearLayout linearLayout);

    void cacheCountdown(String lotteryId, CountdownView countdown);
}
