/*
 * Callbacks from the list presenter: config loaded, and a page of promotions with its total.
 */
package com.alpha.common.ui.activity.promotion;

import com.alpha.origin.entity.homepage.HomeCourtesyItem;

import java.util.List;

public interface PromotionListView {
    void onConfigLoaded();
    void showPromotions(int total, List<HomeCourtesyItem> activityList, boolean isRefresh);
}
