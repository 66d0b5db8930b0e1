package com.alpha.common.ui.activity.promotion;

import com.alpha.origin.entity.homepage.HomeContentItem;
import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.CourtesyItem;

import java.util.List;

/**
 * 优惠活动详情页的视图接口，定义了Presenter层可通知UI层的操作：
 * 刷新余额、展示优惠券信息列表、展示优惠详情、展示优惠领取成功。
 */
public interface PromotionDetailView {

    /**
     * 通知UI刷新账户余额信息
     */
    void request();

    /**
     * 展示优惠券条件列表
     *
     * @param activityConditions 优惠条件列表
     */
    void showCourtesies(List<ActivityCondition> activityConditions);

    /**
     * 展示分页优惠详情
     *
     * @param courtesyList 优惠列表
     */
    void showCourtesyPage(List<CourtesyItem> courtesyList);

    /**
     * 展示优惠活动详情
     *
     * @param homeContentItem 优惠活动资源详情
     */
    void showResourceDetail(HomeContentItem homeContentItem);

    /**
     * 展示优惠领取成功。
     */
    void showReceiveSuccess();
}
