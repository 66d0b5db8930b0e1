/*
 * Declares the view side of a chat betting screen, on top of the lifecycle callbacks it extends.
 * Getters read the current selection, amount, odds, balance, status and paging values back from
 * the screen. Setters and show calls push titles, timers, dialogs, loading, results and warnings
 * into it. A caller drives the screen only through these methods, and no order is set here.
 */
package com.alpha.common.ui.fragment.chat;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryBetInfo;
import com.alpha.origin.entity.betting.LotteryRecord;
import com.alpha.origin.entity.betting.PlayNode;
import com.alpha.origin.entity.betting.PrizeHistory;

import app.event.RecentEvent;

import java.util.ArrayList;
import java.util.List;

public interface ChatBetView extends LifecycleCallbacks {

  void clearSelection();

  void reset();

  /**
   * Declared as ArrayList rather than List, so implementers must return that concrete type.
   */
  ArrayList<BetOrderEntity> getSelectedItems();

  double getAmount();

  void showMessage(String message);

  void showDialog(String title, String msg);

  void dismissDialog();

  LotteryRecord getBetInfo();

  List<PlayNode> getRecords();

  int getMaxBet();

  int getOffset();

  int getCount();

  void hideLoading();

  void showLoading();

  void setTab(int tab);

  int getSelectedIndex();

  boolean isZodiac();

  boolean isLoading();

  boolean isEnabled();

  String getTitle();

  double getOdds();

  int getStatus();

  int getBetCount();

  double getBalance();

  List<PrizeHistory> getOptions();

  void onSelect(int index);

  void setSelectedIndex(int index);

  void setVisible(boolean visible);

  void setTitle(String teams);

  void setHint(String s);

  void setAmount(double v);

  void showTimer(String string, String s, long l);

  String getSubtitle();

  void notifyChanged();

  void showError(String message);

  void updateProgress(int i, int h);

  void showDetail(RecentEvent accept);

  void setRange(int minRed, int maxRed, int defaultRed);

  int getRedpacketCount();

  void showTip(String string);

  void refresh();

  void showBetResult(String ordNo, int index, boolean b, boolean b1);

  LotteryBetInfo getRedpacketInfo();

  void showConfirm(String string, String valueOf, int index);

  void showWarning(String msg);
}
