package com.alpha.common.ui.activity.promotion;

import app.base.LifecycleCallbacks;

/**
 * 优惠活动列表页的Presenter接口，定义了列表页所需的业务能力：
 * 加载平台配置、设置平台类型、分页加载促销信息。
 */
public interface PromotionListPresenter extends LifecycleCallbacks {

    /**
     * 获取当前平台的配置信息
     */
    void loadPlatformConfig();

    /**
     * 设置平台类型
     * @param platType 平台类型标识
     */
    void setPlatType(String platType);

    /**
     * 分页加载促销活动列表
     * @param current  当前页码
     * @param pageSize 每页条数
     * @param refresh  是否为刷新
     */
    void loadPromotions(int current, int pageSize, boolean refresh);
}
