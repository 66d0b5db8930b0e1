/*
 * Declares what the slip presenter calls on its screen: a title built from a balance string and a
 * styled label, styled summary and result texts, a countdown from a period number and remaining
 * time, order updates, and notices when work is done.
 */
package app.betting;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BetOrderEntity;

/**
 * Screen contract of the bet slip screens, driven by BetSlipPresenter.
 */
public interface BettingSlipsView {

    /**
     * Runs a script call in the slip page, where the screen has one.
     */
    void evaluate(String script);

    void setTitle(String balance, SpannableStringBuilder label);

    void startCountdown(String periodNo, long remainTime, boolean showTips);

    String getLotteryId();

    void onSubmitFinished();

    void updateBetOrder(BetOrderEntity order);

    void setResultText(SpannableStringBuilder amount);

    void setSummaryText(SpannableStringBuilder total);

    void onPeriodLoaded();
}
