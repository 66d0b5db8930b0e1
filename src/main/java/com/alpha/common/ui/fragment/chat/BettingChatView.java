/*
 * Declares the calls a betting chat screen must answer. Some push data and state into it: bet rows
 * set whole, appended or prepended, loading, empty, retry and refresh states, countdowns, notices
 * and a summary. Others read values back, such as operator buttons, the currency and whether
 * acting is allowed. No implementation or call order is fixed here.
 */
package com.alpha.common.ui.fragment.chat;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;

import java.util.List;

public interface BettingChatView {
    /**
     * Append and prepend both pass the total along with a paging value, a limit or an offset, so
     * the implementer can judge how much remains to load.
     */
    void appendBets(List<BetRowEntity> items, int total,int limit);

    void prependBets(List<BetRowEntity> items,int total, int offset);

    void setLoading(boolean loading);

    void showEmpty();

    void showRetry();

    void setRefreshEnabled(boolean enabled);

    void clearInput();

    void setBetColor(int color);

    void setBets(List<BetRowEntity> node);

    void showRule(String msg);

    void updateBetList(int count, List<BetRowEntity> data);

    void updateBetState(boolean isNew, boolean disabled, boolean isOpenBalls, String countText, List<String> numbers,long countdown);

    List<OperatorButton> getOperatorButtons();

    void showHint(String msg);

    void showCountdown(String countText, long countdown,boolean show);

    void setResultText(String content);

    void setUserName(String userName);

    void setMessageText(int index, SpannableStringBuilder builder);

    void showNotice(String notice);

    void setWarning(String msg);

    void setTabIndex(int selectedIndex);

    void setEnabledState(boolean isEnabled);

    void showSummary(boolean showSummary, List<BetRowEntity> items, List<OperatorButton> summary, double grandTotal, long currentTimeStamp);

    boolean isAllowed();

    void clearBets();

    void dismissView();

    String getCurrency();

    void resetBetting();
}
