/*
 * Adapts BetSlipAdapter2's single BetSlipListener into two listeners. The row's item click becomes
 * SlipChangeListener.onSlipRemoved, and the amount click becomes SlipClickListener.onItemClick,
 * both with the row position. The bridge is installed once in the constructor and checks each
 * listener for null when it fires, so either may be set or replaced at any time. setMaxAmount
 * forwards the limit to the parent's setCostLimit.
 */
package adapters;

import android.content.Context;

import app.adapter.BetSlipAdapter2;

/**
 * Slip rows of the Mark Six bet slip: the rows of BetSlipAdapter2, with the listeners and bounds
 * the slip screen sets. Tapping a row's amount selects that slip for the amount chips; the row's
 * button removes the slip.
 */
public class SlipAdapter extends BetSlipAdapter2 {

    private SlipClickListener slipClickListener;
    private SlipChangeListener slipChangeListener;
    private double minAmount;

    public SlipAdapter(Context context) {
        super(context);
        // Installed once here; the null checks inside let the slip listeners arrive after
        // construction.
        setListener(new BetSlipListener() {
            @Override
            public void onItemClick(int p) {
                if (slipChangeListener != null) {
                    slipChangeListener.onSlipRemoved(p);
                }
            }

            @Override
            public void onItemAmountClick(int pos) {
                if (slipClickListener != null) {
                    slipClickListener.onItemClick(pos);
                }
            }
        });
    }

    public interface SlipClickListener {
        void onItemClick(int position);
    }

    public interface SlipChangeListener {
        void onSlipRemoved(int position);
    }

    public void setSlipClickListener(SlipClickListener slipClickListener) {
        this.slipClickListener = slipClickListener;
    }

    public void setSlipChangeListener(SlipChangeListener slipChangeListener) {
        this.slipChangeListener = slipChangeListener;
    }

    /**
     * The most one slip may cost: amounts above it show the limit.
     */
    public void setMaxAmount(double maxAmount) {
        setCostLimit(maxAmount);
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }
}
