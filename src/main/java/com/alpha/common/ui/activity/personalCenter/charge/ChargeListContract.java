package com.alpha.common.ui.activity.personalCenter.charge;

import app.base.LifecycleCallbacks;

/**
 * 充值列表页面Presenter接口
 */
public interface ChargeListContract extends LifecycleCallbacks {
    /**
     * 加载代理信息
     */
    void loadAgentInfo(int code, int userId, String channelId);
    
    /**
     * 刷新用户信息
     */
    void refreshUserInfo();
    
    /**
     * 加载充值列表
     * @param currency 币种
     */
    void loadChargeList(boolean showAllChannels, String currency);
}
