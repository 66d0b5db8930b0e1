/*
 * Receives a computed discount result: an index, the courtesy items, three values and a flag.
 */
package com.alpha.common.ui.fragment.discount;

import com.alpha.origin.entity.personal.CourtesyItem;

import java.util.List;

public interface DiscountCalculateListener {

    void onDiscountCalculated(int index, List<CourtesyItem> items, double value1, double value2, double value3, boolean flag);

}
