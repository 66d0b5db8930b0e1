/*
 * Declares what a betting screen offers to the code that drives it: status, progress and countdown
 * display, bet-row and bet-slip lists, amount, multiple and count input, the keyboard, tabs,
 * operator buttons, and queries on login, betting and page state. Several values come in getter
 * and setter pairs, such as getMultiple and setMultiple, getBetAmount and setBetAmount,
 * getSelectedTab and setSelectedTab, and isQuickMode and setQuickMode.
 */
package com.alpha.common.ui.activity.betting;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.OperatorButton;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.BetOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * View: 投注页面
 */
public interface BettingPageView {

    void showStatus(boolean visible, String text);
    void setProgress(int progress);
    /**
     * Takes the period number, the remaining seconds and whether the end should be shown.
     */
    void updateCountdown(String periodNo, long seconds, boolean showEnd);
    void clearSelection();

    /**
     * Takes the same slip list as showSlips plus a flag for the bet button; ArrayList is the list
     * type that Bundle.putParcelableArrayList accepts.
     */
    void showSlipsWithFlag(ArrayList<BetOrderEntity> slips, boolean showBetBtn);
    void showLoading();
    void hideLoading();
    void showRecordDialog();
    void refreshBalance();

    void resetState();

    boolean isLoggedIn();
    boolean isBettingEnabled();

    void loadUrlOnUi(String url);

    void setQuickMode(boolean quick);

    void setSubmitEnabled(boolean enabled);

    void setTitleText(String title);

    double getBetAmount();

    /**
     * Rows come with a start and an end bound; updateBetRows takes the same three arguments.
     */
    void showBetRows(List<BetRowEntity> rows, int start, int end);

    String getAmountText();

    void setKeyboardVisible(boolean visible);

    void updateBetRows(List<BetRowEntity> rows, int start, int end);

    void setPeriodText(String period);

    void setMultiple(int multiple);

    void showOperatorButtons(boolean visible, List<OperatorButton> buttons);

    List<OperatorButton> getOperatorButtons();

    void setBalanceText(String balance);

    int getMultiple();

    void setHintText(String hint);

    void showSlips(ArrayList<BetOrderEntity> slips);

    String getPlayName();

    void setAmountRange(double min, double max);

    void clearBetInput();

    void setBalance(double balance);

    void setBetRows(List<BetRowEntity> rows);

    /**
     * Sets up a play in one call: the quick, combined, random and tracking flags, the play name,
     * the tab titles and a time value.
     */
    void applyPlayConfig(boolean quick, boolean combined, boolean random, boolean tracking,
                         String playName, List<String> tabs, long time);

    /**
     * Takes one position with the rows, unlike the start and end range of showBetRows.
     */
    void updateRowsAt(int position, List<BetRowEntity> rows);

    boolean isQuickMode();

    void showBetSuccess();

    /**
     * Takes the success flag, rows, operator buttons, balance and time together.
     */
    void showBetPage(boolean success, List<BetRowEntity> rows, List<OperatorButton> buttons,
                     double balance, long time);

    int getSelectedTab();

    void hideKeyboard();

    void scrollToTop();

    void setTrackingVisible(boolean visible);

    /**
     * Row text arrives as a spanned builder, so any styling is chosen by the caller.
     */
    void setRowText(int position, SpannableStringBuilder text);

    void setSelectedTab(int tab);

    void showEmptyView();

    void setAmountText(String amount);

    void setBetAmount(double amount);

    void setRowsEnabled(boolean enabled);

    String getGameId();

    void openSlipsPage(ArrayList<BetOrderEntity> slips);

    boolean isKeyboardShown();

    void setBetCount(int count);

    void refreshRows();

    void showMessage(String message);

    void showRulesDialog();

    boolean isPageActive();

    void setRandomEnabled(boolean enabled);

    void finishPage();
}
