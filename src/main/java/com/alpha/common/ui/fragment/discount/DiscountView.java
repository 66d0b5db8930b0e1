package com.alpha.common.ui.fragment.discount;

import com.alpha.origin.entity.personal.ActivityCondition;

import java.util.List;

/**
 * Screen side of the discount list, driven by DiscountModel.
 */
interface DiscountView {

    /**
     * Receives a non-empty list only. The model toasts on empty results instead.
     */
    void showDiscounts(List<ActivityCondition> entities);

    /**
     * Called when a fetch ends without a list: it failed or came back empty.
     */
    void onDiscountsNotLoaded();

    /**
     * Called after a successful exchange.
     */
    void onExchangeSuccess();

}
