/*
 * Runs the betting panel of a chat room: initView builds a ChatBetPresenter from the fragment
 * arguments, and this class implements the view callbacks that presenter calls back into, turning
 * each one into UI changes. The bet area in R.id.bet_container holds either a bet sheet or a ball
 * picker. An operator picker sits in R.id.operator_container, and play-list and history panels
 * overlay the bet area. Each switching method removes the other two of sheet, ball picker and
 * operator picker and nulls their fields, so a non-null field means that child is still attached.
 * A WebView loads a script from the app assets, and its JavaScript bridge feeds values back to the
 * presenter. Countdown ticks refresh the presenter, and the end of a countdown reloads the draw
 * result and tells the host, through BetListener, to refresh the room.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.LotteryUtils;
import app.helper.TrendChartBuilder;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.TrendTextAdapter2;
import app.adapter.TextTagAdapter;
import app.adapter.LotteryNumberAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.common.ui.activity.lotteryOrder.LotteryOrderActivity;
import com.alpha.common.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;

import databinding.FragmentChatBetBinding;

import app.base.PrefKeys;

import app.event.BalanceEvent;
import app.event.RecentEvent;

import option.OptionItem;
import option.OptionPicker;

import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.betting.BallFragment;
import app.betting.BetSheetFragment;
import app.betting.OperatorFragment;

/**
 * The fragment is both the presenter's view and the listener of every child fragment it creates,
 * so child callbacks arrive here and are mostly forwarded to the presenter.
 */
public class ChatBetFragment extends BaseBindingFragment<FragmentChatBetBinding> implements BettingChatView, LotteryPlayFragment.OnSelectListener, BetSheetFragment.BetSheetListener, BallFragment.Listener, OperatorFragment.Listener, BettingListFragment.BettingListener, View.OnClickListener {
    /**
     * Typed as the view interface but assigned a ChatBetPresenter in initView. It is null until
     * initView runs, which is why setRoomInfo, resetBetting, onBalanceChange and onDestroyView
     * check it; the other callbacks assume it is set.
     */
    private ChatBetView presenter;
    /**
     * Set to true in initView and changed only through setNotifyEnabled; it gates the period-ended
     * toast in showCountdown.
     */
    private boolean notifyEnabled;//是否提示
    /**
     * Read once in initView from the stored token and not re-read later in this class; it gates
     * bet submission, the bet-records menu entry and isAllowed.
     */
    private boolean loggedIn = false;//是否已登录
    /**
     * Comes from the "isBankerRoom" argument, which only newInstanceBanker puts. When true, the
     * play list can open even if limit_play_switch is on.
     */
    private boolean bankerRoom = false;
    /**
     * Taken from the "id" argument. It is sent back to the presenter on load, refresh and
     * countdown end, and it filters RecentEvent in handleRecordEvent.
     */
    private String gameId;//游戏id
    private BetListener betListener;
    /**
     * Operator picker, hosted in operator_container; the other child fragments go into
     * bet_container.
     */
    private OperatorFragment numberFragment;
    /**
     * Bet sheet. It is created only by showBettingFragment and is removed whenever the ball picker
     * or operator picker is shown.
     */
    private BetSheetFragment resultFragment;
    /**
     * Play list panel; created once on first open and then only hidden and shown.
     */
    private LotteryPlayFragment ruleFragment;//玩法
    private BallFragment ballFragment;//球
    /**
     * History panel; a new instance is created on each open and it is removed on close.
     */
    private BettingListFragment historyFragment;

    /**
     * Arguments for a normal room. "type" and "multiple" are not put, so initView reads isPlay as
     * true and multiple as 1, and bankerRoom stays false.
     */
    public static ChatBetFragment newInstance(String id, String code, String targetId, String roomId, String status) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("code", code);
        args.putString("targetId", targetId);
        args.putString("roomId", roomId);
        args.putString("status", status);
        ChatBetFragment fragment = new ChatBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Banker-room variant. isPlay decides whether the confirm button can show, amount goes to
     * setBetValue, and rate becomes the multiple passed to presenter.showConfirm.
     */
    public static ChatBetFragment newInstanceBanker(String id, String code, boolean isPlay, String roomId,
                                                    String amount, String targetId, int rate, String status) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("code", code);
        args.putBoolean("type", isPlay);
        args.putString("roomId", roomId);
        args.putString("value", amount);
        args.putString("targetId", targetId);
        args.putInt("multiple", rate);
        args.putString("status", status);
        args.putBoolean("isBankerRoom", true);
        ChatBetFragment fragment = new ChatBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserName(String jsUrl) {
        Logger.log("jsUrl:" + jsUrl);
        binding.webView.post(() -> loadUrl(jsUrl));
    }

    @Override
    public void clearInput() {
        if (resultFragment != null) {
            resultFragment.clearSelection();
        }
    }

    /**
     * The presenter takes the amount even when no sheet is attached; the sheet's selection is
     * restored only if it is currently added.
     */
    public void setBetAmount(double amount, List<Integer> items) {
        presenter.setAmount(amount);
        if (resultFragment != null && resultFragment.isAdded()) {
            resultFragment.restoreSelection(amount, items);
        }
    }

    @Override
    public void showEmpty() {
        if (historyFragment != null) {
            historyFragment.setItems(presenter.getOptions());
            historyFragment.hideLoading();
        }
    }

    /**
     * Host entry for switching room and target; it is ignored before initView has created the
     * presenter.
     */
    public void setRoomInfo(String roomId, String targetId) {
        if (presenter != null) {
            presenter.showDialog(roomId, targetId);
        }
    }

    @Override
    public void dismissView() {
        if (numberFragment != null) {
            showFragment(numberFragment);
        } else {
            showSecondaryFragment();
        }
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        if (DeviceUtils2.isVg(requireContext())) {
            String language = LocaleUtil.getAppLanguage(requireContext());
            if (language.contains("zh")) {
                ViewAnimator.setVisibleOrGone(binding.ruleTextAlt, false);
                ViewAnimator.setVisibleOrGone(binding.ruleText, isEnabled);
            } else {
                ViewAnimator.setVisibleOrGone(binding.ruleTextAlt, isEnabled);
                ViewAnimator.setVisibleOrGone(binding.ruleText, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.ruleTextAlt, false);
            ViewAnimator.setVisibleOrGone(binding.ruleText, isEnabled);
        }
    }

    @Override
    public void appendBets(List<BetRowEntity> data, int limit, int offset) {
        // When isZodiac is set, or isEnabled is set, rows go to the ball picker. Otherwise they
        // go to the bet sheet, which is updated only if it already exists.
        if (!presenter.isZodiac()) {
            if (presenter.isEnabled()) {
                prependBets(data, limit, offset);
            } else {
                refreshBetFragment(data, limit, offset);
            }
        } else {
            prependBets(data, limit, offset);
        }
    }

    /**
     * With no sheet attached the rows are dropped, because this path never creates one; only
     * showSummary does.
     */
    private void refreshBetFragment(List<BetRowEntity> data, int limit, int offset) {
        if (resultFragment != null) {
            showFragment(resultFragment);
            resultFragment.setBetData(data, limit, offset);
        }
    }

    @Override
    public void onAmountChanged(double amount) {
        presenter.setAmount(amount);
    }

    @Override
    public void setTabIndex(int value) {
        if (resultFragment != null) {
            resultFragment.setIncrement(value);
        } else if (ballFragment != null) {
            ballFragment.updateSelection(value);
        }
    }

    @Override
    public void prependBets(List<BetRowEntity> data, int limit, int offset) {
        if (ballFragment != null) {
            showFragment(ballFragment);
            ballFragment.setData(data, limit, offset);
        } else {
            showNumberFragment(presenter.getTitle(), data.get(0).getBallEntityList(), presenter.getSelectedIndex());
        }
    }

    @Override
    public void showRetry() {
        if (ruleFragment != null && ruleFragment.isAdded()) {
            ViewAnimator.setVisibleOrGone(binding.overlay, false);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
            ft.hide(ruleFragment);
            ft.commitAllowingStateLoss();
            rotateBottomArrow(false);
        }
    }

    /**
     * The third parameter receives presenter.getSelectedIndex() at both call sites. Title, items
     * and that value are used only when the picker is created; an existing picker is just shown.
     */
    private void showNumberFragment(String title, List<BallEntity> items, int limit) {
        ViewAnimator.setVisibleOrGone(binding.overlay, false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
        if (ballFragment == null) {
            ballFragment = BallFragment.newInstance(title, items, limit);
            ballFragment.setListener(this);
            ft.add(R.id.bet_container, ballFragment);
        } else {
            ft.show(ballFragment);
        }
        // Removing the sheet and operator picker in the same transaction leaves the ball picker as
        // the only bet-area child.
        if (resultFragment != null && resultFragment.isAdded()) {
            ft.remove(resultFragment);
            resultFragment = null;
        }
        //处理二级数字选择页
        if (numberFragment != null && numberFragment.isAdded()) {
            ft.remove(numberFragment);
            numberFragment = null;
        }
        ft.commitAllowingStateLoss();
        afterFragmentSwitch();
    }

    /**
     * Callers pass only non-null fields, so the fragment is already added and is only shown. The
     * branch on its class removes the other two pickers: sheet removes ball and operator, ball
     * removes sheet and operator, operator removes sheet and ball. These removals skip the isAdded
     * check that the other switching methods make.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
        if (fragment instanceof BetSheetFragment) {
            if (ballFragment != null) {
                ft.remove(ballFragment);
                ballFragment = null;
            }
            if (numberFragment != null) {
                ft.remove(numberFragment);
                numberFragment = null;
            }
        } else if (fragment instanceof BallFragment) {
            if (resultFragment != null) {
                ft.remove(resultFragment);
                resultFragment = null;
            }
            if (numberFragment != null) {
                ft.remove(numberFragment);
                numberFragment = null;
            }
        } else if (fragment instanceof OperatorFragment) {
            if (resultFragment != null) {
                ft.remove(resultFragment);
                resultFragment = null;
            }
            if (ballFragment != null) {
                ft.remove(ballFragment);
                ballFragment = null;
            }
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        afterFragmentSwitch();
    }

    /**
     * Uses no slide animation, unlike the other switches. The operator picker goes into its own
     * container, so the sheet and ball picker in bet_container are removed to leave it as the only
     * picker.
     */
    private void showSecondaryFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (numberFragment == null) {
            numberFragment = OperatorFragment.newInstance(false, null);
            numberFragment.setListener(this);
            ft.add(R.id.operator_container, numberFragment);
        } else {
            ft.show(numberFragment);
        }
        if (resultFragment != null && resultFragment.isAdded()) {
            ft.remove(resultFragment);
            resultFragment = null;
        }
        if (ballFragment != null && ballFragment.isAdded()) {
            ft.remove(ballFragment);
            ballFragment = null;
        }
        ft.commitAllowingStateLoss();
        afterFragmentSwitch();
    }

    /**
     * Toggles by presence. If history is added it is removed and whichever bet-area child was
     * hidden is shown again. Otherwise the overlay appears, the sheet, ball picker and play list
     * are hidden, and a new history panel is added.
     */
    private void toggleHistoryFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
        if (historyFragment != null && historyFragment.isAdded()) {
            rotateTopArrow(false);
            ft.remove(historyFragment);
            historyFragment = null;
            // The sheet is checked before the ball picker; the switching methods never keep both
            // attached.
            if (resultFragment != null && resultFragment.isAdded() && resultFragment.isHidden()) {
                ft.show(resultFragment);
                ViewAnimator.setVisibleOrGone(binding.overlay, false);
            } else if (ballFragment != null && ballFragment.isHidden()) {
                ViewAnimator.setVisibleOrGone(binding.overlay, false);
                ft.show(ballFragment);
            }
            // Closing history also closes the play list if it is visible, so no panel stays over
            // the restored bet area.
            if (ruleFragment != null && !ruleFragment.isHidden()) {
                ft.hide(ruleFragment);
                rotateBottomArrow(false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.overlay, true);
            if (resultFragment != null && !resultFragment.isHidden()) {
                ft.hide(resultFragment);
            }
            if (ballFragment != null && !ballFragment.isHidden()) {
                ft.hide(ballFragment);
            }
            if (ruleFragment != null && !ruleFragment.isHidden()) {
                ft.hide(ruleFragment);
                rotateBottomArrow(false);
            }
            // The options are copied into a new ArrayList, so the panel does not share the
            // presenter's list. Each open builds a fresh instance, so nothing from a previous
            // opening is kept.
            historyFragment = BettingListFragment.newInstance(gameId, new ArrayList<>(presenter.getOptions()), presenter.getSubtitle());
            historyFragment.setListener(this);
            ft.add(R.id.bet_container, historyFragment);
            rotateTopArrow(true);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showRule(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Decodes twice, so content that arrives with escaped tags (for example &lt;b&gt;)
                // is first turned into markup and then rendered. A single pass would show the tags
                // as literal text.
                binding.ruleText.setText(Html.fromHtml(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                binding.ruleTextAlt.setText(Html.fromHtml(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.ruleText.setText(Html.fromHtml(Html.fromHtml(content).toString()));
                binding.ruleTextAlt.setText(Html.fromHtml(Html.fromHtml(content).toString()));
            }
        } else {
            binding.ruleText.setText("");
            binding.ruleTextAlt.setText("");
        }
    }

    @Override
    public void onSelected(int limit, int items, int from) {
        presenter.setRange(limit, items, from);
        presenter.setTitle(gameId);
    }

    @Override
    public void setResultText(String jsName) {
        Logger.log("jsName:" + jsName);
        binding.webView.removeJavascriptInterface("LotteryBet");
        binding.webView.addJavascriptInterface(new JsBridge(), "LotteryBet");
        jsName = "<!DOCTYPE html><html><head><title></title><meta charset=\"utf-8\" /></head><body><script src=\"file:///android_asset/libs/" + jsName + ".js\"></script></body></html>";
        binding.webView.loadDataWithBaseURL(null, jsName, "text/html", "utf-8", null);
    }

    @Override
    public void showHint(String data) {
        if (numberFragment != null && numberFragment.isAdded()) {
            numberFragment.setInputText(data);
        }
    }

    @Override
    public void updateBetState(boolean finished, boolean animate, boolean pending, String extraText, List<String> results, long time) {
        binding.resultGrid.setClickable(false);
        binding.resultGrid.setPressed(false);
        binding.resultGrid.setEnabled(false);
        if (results != null && results.size() > 0) {
            if (pending) {
                ViewAnimator.setVisibleOrGone(binding.resultGrid, false);
                ViewAnimator.setVisibleOrGone(binding.pendingView, true);
            } else {
                ViewAnimator.setVisibleOrGone(binding.resultGrid, true);
                ViewAnimator.setVisibleOrGone(binding.pendingView, false);
            }
            bindDrawResult(finished, animate, pending, extraText, results, time);
        } else {
            binding.resultLabel.setText("");
        }
    }

    // Lays out the latest draw numbers according to the lottery type
    private void bindDrawResult(boolean finished, boolean animate, boolean pending, String extraText, List<String> results, long time) {
        // The label shows only when there is extra text, and whether it shows also changes the
        // margin in the pk10 and default layouts below.
        if (!TextUtils.isEmpty(extraText)) {
            ViewAnimator.setVisibleOrGone(binding.resultLabel, true);
            binding.resultLabel.setText(extraText);
        } else {
            ViewAnimator.setVisibleOrGone(binding.resultLabel, false);
        }
        // Branches are tried in order (pk10, qwc, number grid, colour, default) on
        // presenter.getSubtitle(), and the first match wins.
        if (LotteryUtils.isPk10Code(presenter.getSubtitle())) {
            // The cast requires historyLayout's parent to be a LinearLayout. The left margin is 15
            // dp with extra text and 25 dp without.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) binding.historyLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(ViewAnimator.dpToPxRounded(!TextUtils.isEmpty(extraText) ? 15.0F : 25.0F, requireContext()), 0, 0, 0);
            }
            TextTagAdapter adapter = new TextTagAdapter(requireContext(), LotteryUtils.formatNumbers(results));
            adapter.setColored(true);
            // pk10 uses seven fixed columns; the qwc branch uses one column per number and the
            // number-grid branch uses ten.
            binding.resultGrid.setNumColumns(7);
            binding.resultGrid.setAdapter(adapter);
        } else if (LotteryUtils.isQwcCode(presenter.getSubtitle())) {
            LotteryNumberAdapter adapter = new LotteryNumberAdapter(requireContext(), true);
            // Only the qwc adapter gets the draw time; it is built with a true flag and takes the
            // raw result strings.
            adapter.setTime(time);
            adapter.setItems(results);
            binding.resultGrid.setNumColumns(results.size());
            binding.resultGrid.setAdapter(adapter);
        } else if (LotteryUtils.isNumberGridCode(presenter.getSubtitle())) {
            TrendTextAdapter2 adapter = new TrendTextAdapter2(requireContext(), TrendChartBuilder.parseNumbers(results));
            binding.resultGrid.setNumColumns(10);
            binding.resultGrid.setAdapter(adapter);
        } else if (LotteryUtils.isColorCode(presenter.getSubtitle())) {
            // Only the first result is read. getResultColors giving one colour shows the first
            // card, two colours show both cards, and any other count hides both cards and the
            // text.
            String result = results.get(0);
            binding.resultText.setText(result);
            ArrayList<Integer> colors = LotteryUtils.getResultColors(requireContext(), result);
            if (colors.size() == 1) {
                ViewAnimator.setVisibleOrGone(binding.firstColorCard, true);
                ViewAnimator.setVisibleOrGone(binding.secondColorCard, false);
                ViewAnimator.setVisibleOrGone(binding.resultText, true);
                binding.firstColorCard.setCardBackgroundColor(colors.get(0).intValue());
            } else if (colors.size() == 2) {
                ViewAnimator.setVisibleOrGone(binding.firstColorCard, true);
                ViewAnimator.setVisibleOrGone(binding.secondColorCard, true);
                ViewAnimator.setVisibleOrGone(binding.resultText, true);
                binding.firstColorCard.setCardBackgroundColor(colors.get(0).intValue());
                binding.secondColorCard.setCardBackgroundColor(colors.get(1).intValue());
            } else {
                ViewAnimator.setVisibleOrGone(binding.firstColorCard, false);
                ViewAnimator.setVisibleOrGone(binding.secondColorCard, false);
                ViewAnimator.setVisibleOrGone(binding.resultText, false);
            }
        } else {
            // With extra text the margin is 1.86^(10 - n) dp, otherwise (10 - n) * 16 dp, and the
            // spacing is (10 - n) * 1.2 dp. For n = 5 that gives about 22.3 dp or 80 dp of margin
            // and 6 dp of spacing. For n = 10 it gives 1 dp or 0 dp of margin and no spacing.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) binding.historyLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(ViewAnimator.dpToPxRounded(!TextUtils.isEmpty(extraText) ? (float) Math.pow(1.86, 10 - results.size())
                        : (10 - results.size()) * 16, requireContext()), 0, 0, 0);
            }
            binding.resultGrid.setHorizontalSpacing(ViewAnimator.dpToPxRounded((10 - results.size()) * 1.2F, requireContext()));
            TextTagAdapter adapter = new TextTagAdapter(requireContext(), results);
            adapter.setColored(false);
            // One column per number keeps the whole draw on a single row.
            binding.resultGrid.setNumColumns(results.size());
            binding.resultGrid.setAdapter(adapter);
        }
    }

    @Override
    public void onItemSelected(int first, int row) {
        presenter.updateProgress(first, row);
    }

    @Override
    public void showSummary(boolean isShow, List<BetRowEntity> data, List<OperatorButton> buttons, double balance, long period) {
        if (!presenter.isZodiac()) {
            if (presenter.isEnabled()) {
                refreshBallList(data);
            } else {
                if (resultFragment != null) {
                    showFragment(resultFragment);
                    // The sheet gets offset 0 and the presenter's maximum bet as its limit.
                    resultFragment.setBetData(data, 0, presenter.getMaxBet());
                    resultFragment.setAmount(balance);
                    resultFragment.setButtonsVisible(isShow, buttons);
                } else {
                    showBettingFragment(isShow, data, buttons, balance, period);
                }
            }
        } else {
            refreshBallList(data);
        }
    }

    /**
     * Same choice as prependBets but calls setBallEntities. The first row must exist when the
     * picker still has to be created.
     */
    private void refreshBallList(List<BetRowEntity> data) {
        if (ballFragment != null) {
            showFragment(ballFragment);
            ballFragment.setBallEntities(data);
        } else {
            showNumberFragment(presenter.getTitle(), data.get(0).getBallEntityList(), presenter.getSelectedIndex());
        }
    }

    /**
     * A new sheet is built from the presenter's subtitle, title and odds plus the given rows,
     * buttons, amount and period. An existing sheet is only shown and these arguments are ignored.
     */
    private void showBettingFragment(boolean isShow, List<BetRowEntity> data, List<OperatorButton> buttons, double amount, long period) {
        ViewAnimator.setVisibleOrGone(binding.overlay, false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
        if (resultFragment == null) {
            resultFragment = BetSheetFragment.newInstance(isShow, presenter.getSubtitle(), presenter.getTitle(), presenter.getOdds(), data, buttons, amount, period);
            resultFragment.setListener(this);
            ft.add(R.id.bet_container, resultFragment);
        } else {
            ft.show(resultFragment);
        }
        if (ballFragment != null && ballFragment.isAdded()) {
            ft.remove(ballFragment);
            ballFragment = null;
        }
        if (numberFragment != null && numberFragment.isAdded()) {
            ft.remove(numberFragment);
            numberFragment = null;
        }
        ft.commitAllowingStateLoss();
        afterFragmentSwitch();
    }

    private void afterFragmentSwitch() {
    }

    @Override
    public void onOperatorsChanged(String data) {

    }

    @Override
    public void onItemSelected(String code, String title, long amount) {
        presenter.showTimer(code, title, amount);
    }

    @Override
    public void showNotice(String data) {
        if (!TextUtils.isEmpty(data) && data.length() > 3) {
            if (DeviceUtils2.isVg(requireContext())) {
                binding.lastPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), data.substring(data.length() - 3)));
            } else {
                binding.lastPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", data.substring(data.length() - 3), getString(R.string.period_suffix)));
            }
        } else {
            if (DeviceUtils2.isVg(requireContext())) {
                binding.lastPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), data));
            } else {
                binding.lastPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", data, getString(R.string.period_suffix)));
            }
        }
    }

    @Override
    public void setBets(List<BetRowEntity> items) {
        if (!presenter.isZodiac()) {
            if (presenter.isEnabled()) {
                refreshBallList(items);
            } else {
                updateBetList(items);
            }
        } else {
            refreshBallList(items);
        }
    }

    private void updateBetList(List<BetRowEntity> items) {
        if (resultFragment != null) {
            showFragment(resultFragment);
            resultFragment.updateList(items);
        }
    }

    @Override
    public void updateBetList(int index, List<BetRowEntity> items) {
        if (!presenter.isZodiac()) {
            if (!presenter.isEnabled()) {
                if (resultFragment != null) {
                    showFragment(resultFragment);
                    resultFragment.updateItem(index, items.get(index));
                }
            } else {
                refreshBallList(items);
            }
        } else {
            refreshBallList(items);
        }
    }

    @Override
    public void clearBets() {
        if (resultFragment != null) {
            resultFragment.refreshButtons();
        }
    }

    @Override
    public void setWarning(String data) {
        ViewAnimator.setVisibleOrGone(binding.playProgress, false);
        binding.playNameText.setText(data);
        ViewAnimator.setVisibleOrGone(binding.playNameText, true);
        ViewAnimator.setVisibleOrInvisible(binding.playArrow, bankerRoom || !requireContext().getResources().getBoolean(R.bool.limit_play_switch) || !LotteryUtils.isKsanCode(presenter.getSubtitle()));
    }

    @Override
    public void showCountdown(String timeValue, long time, boolean toast) {
        if (!TextUtils.isEmpty(timeValue) && timeValue.length() > 3) {
            if (DeviceUtils2.isVg(requireContext())) {
                binding.currentPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), timeValue.substring(timeValue.length() - 3)));
            } else {
                binding.currentPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", timeValue.substring(timeValue.length() - 3), getString(R.string.period_suffix)));
            }
        } else {
            if (DeviceUtils2.isVg(requireContext())) {
                binding.currentPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.period_prefix), timeValue));
            } else {
                binding.currentPeriodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", timeValue, getString(R.string.period_suffix)));
            }
        }
        // The countdown restarts on every call. Its interval listener then calls presenter.refresh
        // each second, and its end listener calls onCountdownEnd.
        binding.countdownView.start(time);
        //处理是否弹窗
        if (toast) {
            // The toast needs the toast flag, an attached fragment and notifyEnabled. It shows the
            // full period value, not the shortened one.
            if (isAdded() && notifyEnabled) {
                ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.period_ended_format), timeValue), 1, requireContext());
            }
        }
    }

    /**
     * The host calls this after a confirm has been handled. hideLoading is the only call in this
     * class that pairs with the showLoading in onClick; while presenter.isLoading() is true,
     * confirm taps do nothing.
     */
    public void resetBetting() {
        if (presenter != null) {
            presenter.hideLoading();
        }
        clearInput();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        //点击事件
        binding.playNameText.setOnClickListener(this);
        binding.playArrow.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
        binding.historyLayout.setOnClickListener(this);
        binding.inputBar.submitButton.setOnClickListener(this);
        binding.inputBar.confirmButton.setOnClickListener(this);
        binding.inputBar.actionIcon.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        notifyEnabled = true;
        presenter = new ChatBetPresenter(requireContext(), this);
        loggedIn = !TextUtils.isEmpty(PrefKeys.token.load(requireContext()));
        setupWebView();
        if (getArguments() != null) {
            gameId = getArguments().getString("id");
            String gameCode = getArguments().getString("code");
            boolean isPlay = getArguments().getBoolean("type", true);
            String roomId = getArguments().getString("roomId");
            String value = getArguments().getString("value");
            String targetId = getArguments().getString("targetId");
            int multiple = getArguments().getInt("multiple", 1);
            String status = getArguments().getString("status");
            bankerRoom = getArguments().getBoolean("isBankerRoom", false);
            // The confirm button shows only when isPlay is true and the code is neither qwc nor
            // pk10.
            if (isPlay) {
                ViewAnimator.setVisibleOrGone(binding.inputBar.confirmButton, !LotteryUtils.isQwcCode(gameCode) && !LotteryUtils.isPk10Code(gameCode));
            } else {
                ViewAnimator.setVisibleOrGone(binding.inputBar.confirmButton, false);
            }
            presenter.showTip(gameCode);
            presenter.showError(status);
            setBetValue(value);
            // A banker room goes through showConfirm with the multiple. Other rooms call
            // showDialog only when a target id was given.
            if (bankerRoom) {
                presenter.showConfirm(roomId, targetId, multiple);
            } else if (!TextUtils.isEmpty(targetId)) {
                presenter.showDialog(roomId, targetId);
            }
            presenter.setHint(gameId);
            // The initial load passes false as the last flag; onCountdownEnd makes the same call
            // with true.
            presenter.showBetResult(gameId, 1, false, false);
        }
        presenter.setVisible(bankerRoom);
        //监听倒计时是否结束事件
        binding.countdownView.setOnCountdownEndListener(cv -> onCountdownEnd(cv));
        //倒计时事件
        binding.countdownView.setOnCountdownIntervalListener(1000, (cv, millisInFuture) -> onCountdownInterval(cv, millisInFuture));
        //确定输入框中的投注
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.inputBar.betButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(vd -> onTimerTick(vd));
    }

    /**
     * Subscriber of the throttled bet-button clicks; despite its name it only submits or asks for
     * login.
     */
    private void onTimerTick(Object o) throws Exception {
        submitOrPromptLogin();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebChromeClient(new WebChromeClient());//辅助 WebView 处理 JavaScript 的对话框，网站图标，网站标题等
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String target = ChatBetFragment.this.presenter.getTitle();
                // validLimitCount runs only when the title starts with "707", or starts with
                // "7016" and is longer than seven characters; "70161234" qualifies and "7016123"
                // does not.
                if (!TextUtils.isEmpty(target) && (target.startsWith("707") || (target.startsWith("7016") && target.length() > 7))) {
                    setUserName("javascript:validLimitCount()");
                }
            }
        });
        // Returning true consumes long presses, so the WebView shows no selection or context menu.
        binding.webView.setOnLongClickListener(v -> true);
    }

    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    //当时间小于等于0时 触发
    private void onCountdownEnd(CountdownView cv) {
        // The host is told only when bet info exists, and it gets that info's period number. The
        // draw result is reloaded in any case.
        if (presenter.getBetInfo() != null) {
            if (betListener != null) {
                betListener.onRoomRefresh(presenter.getBetInfo().getPeriodNo());
            }
        }
        presenter.showBetResult(gameId, 1, false, true);
    }

    //倒计时每个跳秒调用
    private void onCountdownInterval(CountdownView cv, long millisInFuture) {
        // Runs every 1000 ms, as registered in initView.
        presenter.refresh();
    }

    //是否可以投注
    @Override
    public boolean isAllowed() {
        // Reflects the login state read in initView, not the current token.
        return loggedIn;
    }

    //初始化投注值
    public void setBetValue(String data) {
        // The raw value, which may be null for a normal room, goes straight to
        // presenter.showMessage.
        presenter.showMessage(data);
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        ViewAnimator.setVisibleOrInvisible(binding.refreshEnabledView, refreshEnabled);
        ViewAnimator.setVisibleOrInvisible(binding.refreshDisabledView, !refreshEnabled);
    }

    /**
     * May be null; every use checks for null first.
     */
    public void setBetListener(BetListener listener) {
        betListener = listener;
    }

    /**
     * The play state behind the page (current period, amount bounds, lottery code), for a host
     * that hands the bets on to a slip page.
     */
    public ChatBetView getPresenter() {
        return presenter;
    }

    /**
     * Only events with a non-empty lottery id equal to gameId reach the presenter; all others are
     * ignored.
     */
    public void handleRecordEvent(RecentEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.getLotteryId()) && event.getLotteryId().equals(this.gameId)) {
            presenter.showDetail(event);
        }
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public void focusInput() {
        binding.inputBar.betInput.requestFocus();
    }

    @Override
    public String getCurrency() {
        return gameId;
    }

    @Override
    public List<OperatorButton> getOperatorButtons() {
        return resultFragment != null ? resultFragment.getButtonItems() : null;
    }

    //提交投注
    private void submitOrPromptLogin() {
        // When logged in, presenter.reset() is called; otherwise a toast asks the user to log in.
        if (loggedIn) {
            presenter.reset();
        } else {
            ToastUtils.show(R.string.login_required, requireContext());
        }
    }

    @Override
    public void setMessageText(int count, SpannableStringBuilder text) {
        if (count > 0) {
            // The tag marks the icon as active. onClick reads it: a null tag dismisses the dialog,
            // and any other value clears the selection.
            binding.inputBar.actionIcon.setTag(1);
            binding.inputBar.actionIcon.setImageResource(R.drawable.ic_action_active);
        } else {
            binding.inputBar.actionIcon.setTag(null);
            binding.inputBar.actionIcon.setImageResource(R.drawable.ic_action_idle);
        }

        binding.inputBar.betInput.requestFocus();
        binding.inputBar.betInput.setText(text);
    }

    /**
     * Not an override; forwards the index and count to presenter.updateProgress.
     */
    public void onSelected(int index, int count) {
        presenter.updateProgress(index, count);
    }

    @Override
    public void onSelected(int index) {
        presenter.updateProgress(0, index);
    }

    @Override
    public void onItemToggled(int index) {
        presenter.updateProgress(0, index);
    }

    @Override
    public void setLoading(boolean enabled) {
        binding.contentLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.loadingLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The event's contents are not read; presenter.notifyChanged() is called.
     */
    public void onBalanceChange(BalanceEvent event) {
        if (presenter != null) {
            presenter.notifyChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.playNameText.getId() || v.getId() == binding.playArrow.getId()) {
            // Opening is refused for a non-banker room when limit_play_switch is on and the code
            // is Ksan, which matches the arrow hidden in setWarning.
            if (!bankerRoom && requireContext().getResources().getBoolean(R.bool.limit_play_switch)) {
                if (LotteryUtils.isKsanCode(presenter.getSubtitle())) {
                    return;
                }
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_down_out);
            // Added and visible means the list is open, so this branch closes it: the hidden sheet
            // or ball picker comes back and any open history panel is removed.
            if (ruleFragment != null && ruleFragment.isAdded() && !ruleFragment.isHidden()) {
                ft.hide(ruleFragment);
                if (resultFragment != null && resultFragment.isHidden()) {
                    ft.show(resultFragment);
                    ViewAnimator.setVisibleOrGone(binding.overlay, false);
                } else if (ballFragment != null && ballFragment.isHidden()) {
                    ft.show(ballFragment);
                    ViewAnimator.setVisibleOrGone(binding.overlay, false);
                }
                if (historyFragment != null && historyFragment.isAdded()) {
                    rotateTopArrow(false);
                    ft.remove(historyFragment);
                    historyFragment = null;
                }
                rotateBottomArrow(false);
            } else {
                // Opening hides the bet-area children and removes history, so only the play list
                // is over the overlay.
                ViewAnimator.setVisibleOrGone(binding.overlay, true);
                if (resultFragment != null && !resultFragment.isHidden()) {
                    ft.hide(resultFragment);
                }
                if (ballFragment != null && !ballFragment.isHidden()) {
                    ft.hide(ballFragment);
                }
                if (historyFragment != null && !historyFragment.isHidden()) {
                    rotateTopArrow(false);
                    ft.remove(historyFragment);
                    historyFragment = null;
                }
                // The list is created once and reused. If presenter.getRecords() is null nothing
                // is added, but the overlay and arrow still switch to open.
                if (ruleFragment != null) {
                    ft.show(ruleFragment);
                } else if(presenter.getRecords() != null) {
                    ruleFragment = LotteryPlayFragment.newInstance(presenter.getSubtitle(), presenter.getCount(), presenter.getRedpacketCount(), presenter.getStatus(), new ArrayList<>(presenter.getRecords()));
                    ruleFragment.setOnSelectListener(ChatBetFragment.this);
                    ft.add(R.id.bet_container, ruleFragment);
                }
                rotateBottomArrow(true);
            }
            ft.commitAllowingStateLoss();
        } else if (v.getId() == binding.menuButton.getId()) {
            showFilterMenu();
        } else if (v.getId() == binding.historyLayout.getId()) {
            toggleHistoryFragment();
        } else if (v.getId() == binding.inputBar.submitButton.getId()) {
            if (betListener != null) {
                // Passes the presenter's current subtitle, odds, offset, balance and amount to the
                // host.
                betListener.onBetSubmit(presenter.getSubtitle(), presenter.getOdds(), presenter.getOffset(), presenter.getBalance(), presenter.getAmount());
            }
        } else if (v.getId() == binding.inputBar.confirmButton.getId()) {
            // With no bets a toast asks the user to choose first. The total is count times odds
            // times offset; for example 3 bets at odds 2 with offset 5 give 30.
            if (presenter.getBetCount() > 0) {
                if (!presenter.isLoading() && betListener != null) {
                    presenter.showLoading();
                    betListener.onBetConfirm(gameId, presenter.getBetCount(), presenter.getBetCount() * presenter.getOdds() * presenter.getOffset(),presenter.getSelectedItems());
                }
            } else {
                ToastUtils.show(R.string.select_bet_first, requireContext());
            }
        } else if (v.getId() == binding.inputBar.actionIcon.getId()) {
            // The tag set in setMessageText chooses the action: null dismisses the dialog and 1
            // clears the selection.
            if (binding.inputBar.actionIcon.getTag() == null) {
                presenter.dismissDialog();
            } else {
                presenter.clearSelection();
            }
        } else if (v.getId() == binding.refreshButton.getId()) {
            // Asks the presenter again for the hint of the current game.
            presenter.setHint(gameId);
        }
    }

    @Override
    public void setBetColor(int data) {
        if (resultFragment != null) {
            // 处理投注
            resultFragment.setSelectedIndex(data);
        } else if (ballFragment != null) {
            // 处理数字选择投注
            ballFragment.setSelectedIndex(data);
        }
    }

    private void rotateBottomArrow(final boolean status) {
        // A 180° turn around the centre over 300 ms. The animation is cleared when it ends, so the
        // final look comes from the open or closed drawable set then.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.playArrow.clearAnimation();
                if (status) {
                    binding.playArrow.setImageResource(R.drawable.ic_arrow_open);
                } else {
                    binding.playArrow.setImageResource(R.drawable.ic_arrow_closed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.playArrow.startAnimation(rotateAnimation);
    }

    private void rotateTopArrow(final boolean status) {
        // The same turn and drawable swap as the play arrow, applied to the history arrow.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.historyArrow.clearAnimation();
                if (status) {
                    binding.historyArrow.setImageResource(R.drawable.ic_arrow_open);
                } else {
                    binding.historyArrow.setImageResource(R.drawable.ic_arrow_closed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.historyArrow.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroyView() {
        // Stops both arrow animations and releases the presenter before the base class tears down
        // the view.
        binding.playArrow.clearAnimation();
        binding.historyArrow.clearAnimation();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public FragmentChatBetBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The container is passed for layout params only; the fragment system attaches the
        // returned view.
        return FragmentChatBetBinding.inflate(inflater, container, false);
    }

    /**
     * Host callbacks for countdown-end refresh, slip submission and confirming the selected bets.
     */
    public interface BetListener {
        void onRoomRefresh(String code);

        void onBetSubmit(String subtitle, double odds, int offset, double balance, double amount);

        void onBetConfirm(String id, int count, double total, ArrayList<BetOrderEntity> items);
    }

    /**
     * The ids match those built in showFilterMenu, and any other id does nothing. If redpacket
     * info is missing, the related bundle keys are left out, but trend still receives the game id.
     */
    private void onFilterItemClick(AdapterView<?> parent, View view, int position, long id, OptionItem option) {
        Intent intent;
        Bundle bundle;
        switch (option.id) {
            case 1:
                intent = new Intent(requireContext(), TrendActivity.class);
                bundle = new Bundle();
                if (presenter.getRedpacketInfo() != null) {
                    bundle.putString("name", presenter.getRedpacketInfo().getLotteryName());
                    bundle.putString("code", presenter.getRedpacketInfo().getCode());
                }
                bundle.putString("id", gameId);
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case 2:
                intent = new Intent(requireContext(), LotteryItemActivity.class);
                bundle = new Bundle();
                if (presenter.getRedpacketInfo() != null) {
                    bundle.putString("id", presenter.getRedpacketInfo().getLotteryId());
                    bundle.putString("title", presenter.getRedpacketInfo().getLotteryName());
                    bundle.putString("code", presenter.getSubtitle());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            case 3:
                // Bet records need login; the other entries open without it.
                if (loggedIn) {
                    startActivity(new Intent(requireContext(), LotteryOrderActivity.class));
                    requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                } else {
                    ToastUtils.show(R.string.login_required, requireContext());
                }
                break;
            case 4:
                //投注页面规则跳转
                intent = new Intent(requireContext(), GameRuleActivity.class);
                bundle = new Bundle();
                if (presenter.getRedpacketInfo() != null) {
                    bundle.putString("id", presenter.getRedpacketInfo().getLottrryTypeRuleId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
        }
    }

    private void showFilterMenu() {
        // Rebuilt on every tap; the picker shows as a drop-down under the menu button.
        OptionPicker picker = new OptionPicker(requireContext());
        picker.setWidth(-1);
        picker.setBackground(R.drawable.bg_menu_popup);
        picker.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
        picker.setOnItemClickListener((parent, view, position, id, option) -> onFilterItemClick(parent, view, position, id, option));
        List<OptionItem> items = new ArrayList<>();
        // The second OptionItem argument is the id that onFilterItemClick switches on, so the two
        // must stay in step.
        items.add(new OptionItem(R.drawable.ic_menu_trend, 1, getString(R.string.trend_chart)));
        items.add(new OptionItem(R.drawable.ic_menu_lottery,2, getString(R.string.lottery_info)));
        items.add(new OptionItem(R.drawable.ic_menu_records,3, getString(R.string.bet_records)));
        items.add(new OptionItem(R.drawable.ic_menu_rules, 4, getString(R.string.game_rules)));
        picker.setItems(items);
        picker.setOutsideTouchable(true);
        if (picker.getListView() != null) {
            ColorDrawable line = new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.menu_divider));
            picker.getListView().setDivider(line);
            // Dividers are 0.5 dp converted to whole pixels.
            picker.getListView().setDividerHeight(ViewAnimator.dpToPxRounded(0.5f, requireContext()));
        }
        picker.showAsDropDown(binding.menuButton);
    }

    /**
     * Registered as "LotteryBet" in setResultText. JavaScript calls these methods on a WebView
     * thread, not the main thread, and each passes its value straight to the presenter.
     */
    private class JsBridge {

        @JavascriptInterface
        public void callBetLimitCount(int index) {
            Logger.log("callback:" + index);
            ChatBetFragment.this.presenter.setTab(index);
        }

        @JavascriptInterface
        public void showBettingAmount(int number) {
            Logger.log("callback:" + number);
            ChatBetFragment.this.presenter.setSelectedIndex(number);
        }

        @JavascriptInterface
        public void showRandomBalls(String data) {
            Logger.log("callback:" + data);
            ChatBetFragment.this.presenter.showWarning(data);
        }
    }
}
