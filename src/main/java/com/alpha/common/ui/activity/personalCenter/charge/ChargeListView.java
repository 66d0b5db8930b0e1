package com.alpha.common.ui.activity.personalCenter.charge;

import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.charge.PayTopType;
import com.alpha.origin.entity.homepage.UserProfile;

import java.util.List;

/**
 * 充值列表页面View接口
 */
public interface ChargeListView {
    /**
     * 显示充值类型列表
     * @param payTopTypes 充值类型列表
     */
    void showChargeList(List<PayTopType> payTopTypes);
    
    /**
     * 显示代理信息
     */
    void showAgentInfo(int code, int userId, WalletInfo bindResultM, String channelId);
    
    /**
     * 显示用户信息
     * @param userInfo 用户信息
     */
    void showUserInfo(UserProfile userInfo);
}
