/*
 * Signals, with no data, that a load succeeded; DiscountPresenter calls it.
 */
package com.alpha.common.ui.fragment.discount;

public interface DataLoadCallback {

    void onDataLoaded();

}
