package app.balance.ui;

import app.base.LifecycleCallbacks;

/**
 * Loads pages of the balance detail (trade records) for a BalanceDetailFragment.
 */
public interface JobChildren extends LifecycleCallbacks {

    /** page is 1-based; isAppend true adds to the shown list instead of replacing it. */
    void showCodes(String type, String begin, String end, String code, int page, int size, boolean isAppend);
}
