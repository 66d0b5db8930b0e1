package com.alpha.common.ui.activity.promotion;

import app.base.LifecycleCallbacks;

/**
 * 优惠活动详情页的Presenter接口，定义了详情页所需的业务能力：
 * 领取优惠券、加载各项数据、防作弊验证配置。
 */
public interface PromotionDetailContract extends LifecycleCallbacks {

    /**
     * 领取优惠券
     *
     * @param courtesyId  优惠券ID
     * @param conditionId 条件ID
     * @param type        优惠券类型；空字符串表示不设置类型
     * @param ydtoken     防作弊Token
     */
    void receiveCourtesy(String courtesyId, String conditionId, String type, String ydtoken);

    /**
     * 领取奖励并获取最新余额
     *
     * @param availableId 可领取优惠券ID
     */
    void loadBalance(String availableId);

    /**
     * Fetches the condition list for one courtesy; receiveCourtesy also calls it after a
     * successful claim.
     */
    void loadCourtesies(String courtesyId);

    /**
     * 查询是否启用防作弊验证
     */
    boolean isAntiCheatEnabled();

    /**
     * 分页获取优惠
     */
    void loadCourtesyPage(int current, int pageSize);

    /**
     * 获取活动详情
     */
    void loadResourceDetail(String id);
}
