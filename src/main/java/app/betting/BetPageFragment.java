/*
 * Hosts two child fragments in R.id.fragmentContainer and switches between them: a
 * BetInputFragment for tab "0" and a BetAmountFragment for tab "1". Each child is created on first
 * display from the code, count, singleBetLimit and number held here, so values set earlier arrive
 * as its arguments, while later setters forward to children already added. Child callbacks are
 * relayed to one PageListener, and the getters and flags read the input child, returning fixed
 * defaults without it. initViews must run before switchTo so the saved tab and any restored
 * children are picked up.
 */
package app.betting;

import com.alpha.book.R;

import app.base.PrefKeys;
import app.ui.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class BetPageFragment extends BaseFragment implements BetInputFragment.BetInputListener, BetAmountFragment.BetListener {

    private BetInputFragment lotteryFragment;
    private BetAmountFragment betFragment;
    /**
     * "1" means the amount child is the current tab, anything else the input child; loaded from
     * betTabPref in initViews and afterwards changed only in memory by onConfirm.
     */
    private String selectedTab;
    /**
     * Passed to children on creation and used as a floor in getMaxBet.
     */
    private double count;
    private String code;
    private PageListener listener;
    private String number;
    private double singleBetLimit;

    public static BetPageFragment newInstance(String code) {
        BetPageFragment fragment = new BetPageFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The input child's count change is passed on as onItemAdded and its multiple change as
     * onItemRemoved; nothing is sent while no listener is set.
     */
    @Override
    public void onCountChanged(int count) {
        if (listener != null) {
            listener.onItemAdded(count);
        }
    }

    @Override
    public void onMultipleChanged(int times) {
        if (listener != null) {
            listener.onItemRemoved(times);
        }
    }

    /**
     * Switches to whichever child is not visible: the visible one is hidden and the other is
     * shown, added again if detached, or created with the current values. If neither is visible
     * the transaction is empty and selectedTab is unchanged, yet the listener still hears the
     * current tab. commitAllowingStateLoss lets this run after state is saved, but such a switch
     * can be lost if the activity is recreated.
     */
    @Override
    public void onConfirm() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (lotteryFragment != null && lotteryFragment.isVisible()) {
            transaction.hide(lotteryFragment);
            selectedTab = "1";
            if (betFragment != null) {
                if (!betFragment.isAdded()) {
                    transaction.add(R.id.fragmentContainer, betFragment);
                } else {
                    transaction.show(betFragment);
                }
            } else {
                betFragment = BetAmountFragment.newInstance(code, count, singleBetLimit, number);
                betFragment.setListener(this);
                transaction.add(R.id.fragmentContainer, betFragment);
            }
        } else if (betFragment != null && betFragment.isVisible()) {
            transaction.hide(betFragment);
            selectedTab = "0";
            if (lotteryFragment != null) {
                if (!lotteryFragment.isAdded()) {
                    transaction.add(R.id.fragmentContainer, lotteryFragment);
                } else {
                    transaction.show(lotteryFragment);
                }
            } else {
                lotteryFragment = BetInputFragment.newInstance(code, count, singleBetLimit, number);
                lotteryFragment.setListener(this);
                transaction.add(R.id.fragmentContainer, lotteryFragment);
            }
        }
        transaction.commitAllowingStateLoss();
        if (listener != null) {
            listener.onTabSwitched("1".equals(selectedTab));
        }
    }

    @Override
    public void onAmountChanged(double amount) {
        if (listener != null) {
            listener.onAmountChanged(amount);
        }
    }

    @Override
    public void onBetChanged(boolean animate, String count) {
        if (listener != null) {
            listener.onBetChanged(animate, count);
        }
    }

    @Override
    public void onClearBets() {
        if (listener != null) {
            listener.onClearBets();
        }
    }

    /**
     * No child is added here; switchTo(true) does that, using the selectedTab read from the
     * preference.
     */
    @Override
    public void initViews(View rootView) {
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
        selectedTab = PrefKeys.betTabPref.load(requireContext());
        // Children restored by the fragment manager are reused so new copies are not added over them.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BetAmountFragment) {
                betFragment = (BetAmountFragment) child;
                betFragment.setListener(this);
            } else if (child instanceof BetInputFragment) {
                lotteryFragment = (BetInputFragment) child;
                lotteryFragment.setListener(this);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bet_page_layout, container, false);
    }

    public void clearBetSelection() {
        if (betFragment != null && betFragment.isVisible()) {
            betFragment.clearSelection();
        }
    }

    public void clearFocusAll() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.clearFocusAll();
        }
        if (betFragment != null && betFragment.isAdded()) {
            betFragment.clearAmountFocus();
        }
    }

    public void hideConfirm() {
        if (betFragment != null && betFragment.isVisible()) {
            betFragment.onConfirm(false);
        }
    }

    /**
     * The amount child's close buttons can only be clicked while it is visible, so the toggle here
     * returns to the input child and sets selectedTab to "0".
     */
    @Override
    public void onClose() {
        onConfirm();
    }

    public void hideKeyboard() {
        if (betFragment != null && betFragment.isVisible()) {
            betFragment.hideKeyboard();
        }
    }

    /**
     * Returns the larger of the input child's amount and count, so amount 5 with count 10 gives
     * 10; without an added input child it returns 2.
     */
    public double getMaxBet() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            return Math.max(lotteryFragment.getAmount(), count);
        }
        return Double.parseDouble("2");
    }

    /**
     * Falls back to 1 when the input child is not added.
     */
    public int getPlayCount() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            return lotteryFragment.getCount();
        } else {
            return 1;
        }
    }

    public int getMode() {
        int betMode = 0;
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            betMode = lotteryFragment.getMultiple();
        }
        return betMode;
    }

    public boolean isBetTab() {
        return "1".equals(selectedTab);
    }

    public void clearAll() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.toggleMultipleMode();
        }
    }

    public void resetLottery() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.decrementMultiple();
        }
    }

    /**
     * Stored so that a child created later receives it as an argument; children already added
     * redraw their numbers now.
     */
    public void setNumber(String number) {
        this.number = number;
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.showNumbers(number);
        }
        if (betFragment != null && betFragment.isAdded()) {
            betFragment.showZodiacs(number);
        }
    }

    /**
     * The amount child has its zodiac strip cleared and then every preset deselected.
     */
    public void resetSelection() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.reset();
        }
        if (betFragment != null && betFragment.isAdded()) {
            betFragment.refresh();
            betFragment.resetBets();
        }
    }

    public void clearZodiacSelection() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.clearSelection();
        }
        if (betFragment != null && betFragment.isAdded()) {
            betFragment.onPrimaryRefresh();
        }
    }

    /**
     * true adds or shows the child for selectedTab without hiding the other one; false hides
     * whichever child is visible, checking the amount child first.
     */
    public void switchTo(boolean animate) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            // 检查 isBetTab 的值，决定显示哪个片段
            if ("1".equals(selectedTab)) {
                if (betFragment != null) {
                    // 如果 betFragment 已经存在，检查它是否添加到 FragmentManager
                    if (!betFragment.isAdded()) {
                        transaction.add(R.id.fragmentContainer, betFragment);
                    } else {
                        transaction.show(betFragment);
                    }
                } else {
                    // 创建新的 betFragment 实例
                    betFragment = BetAmountFragment.newInstance(code, count, singleBetLimit, number);
                    betFragment.setListener(this);
                    transaction.add(R.id.fragmentContainer, betFragment);
                }
            } else {
                if (lotteryFragment != null) {
                    // 如果 lotteryFragment 已经存在，检查它是否添加到 FragmentManager
                    if (!lotteryFragment.isAdded()) {
                        transaction.add(R.id.fragmentContainer, lotteryFragment);
                    } else {
                        transaction.show(lotteryFragment);
                    }
                } else {
                    // 创建新的 lotteryFragment 实例
                    lotteryFragment = BetInputFragment.newInstance(code, count, singleBetLimit, number);
                    lotteryFragment.setListener(this);
                    transaction.add(R.id.fragmentContainer, lotteryFragment);
                }
            }
        } else {
            // 隐藏当前可见的片段
            if (betFragment != null && betFragment.isVisible()) {
                transaction.hide(betFragment);
            } else if (lotteryFragment != null && lotteryFragment.isVisible()) {
                transaction.hide(lotteryFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Only the input child gets the new values at once; the amount child reads singleBetLimit just
     * from its arguments when it is created.
     */
    public void setLimits(double count, double singleBetLimit) {
        this.count = count;
        this.singleBetLimit = singleBetLimit;
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.setLimits(count, singleBetLimit);
        }
    }

    public void setPlayType(int playType) {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.setMultiple(playType);
        }
    }

    /**
     * Both added children are cleared before taking the new code; the amount child only needs the
     * code to choose icons or text in showZodiacs.
     */
    public void setCode(String code, double count) {
        this.code = code;
        this.count = count;
        if (lotteryFragment != null && lotteryFragment.isAdded()){
            lotteryFragment.reset();
            lotteryFragment.setBetData(code, count);
        }
        if (betFragment != null && betFragment.isAdded()){
            betFragment.refresh();
            betFragment.setCode(code);
        }
    }

    public void setMultiplier(double odds) {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            lotteryFragment.updateTotal(odds);
        }
    }

    /**
     * True when no input child is added.
     */
    public boolean isValid() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            return lotteryFragment.isAutoConfirmChecked();
        }
        return true;
    }

    /**
     * False when no input child is added.
     */
    public boolean isSelectionComplete() {
        if (lotteryFragment != null && lotteryFragment.isAdded()) {
            return lotteryFragment.isMultipleEnabled();
        }
        return false;
    }

    public interface PageListener {
        void onItemAdded(int count);

        void onItemRemoved(int times);

        void onAmountChanged(double amount);

        void onTabSwitched(boolean betTab);

        void onBetChanged(boolean animate, String count);

        void onClearBets();
    }
}
