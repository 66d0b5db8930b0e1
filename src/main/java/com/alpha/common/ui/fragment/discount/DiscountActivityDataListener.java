/*
 * Callback fired once platform configuration has been fetched and stored.
 */
package com.alpha.common.ui.fragment.discount;

public interface DiscountActivityDataListener {
    void onDataLoaded();
}
