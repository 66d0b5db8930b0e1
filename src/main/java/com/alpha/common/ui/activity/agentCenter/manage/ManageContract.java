/*
 * Operations the management presenter offers on top of the lifecycle callbacks: paged subordinate
 * loads by code or id, a full load, bonus range lookup, group update and the current agent.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import com.alpha.origin.entity.agent.BonusGroup;

import app.base.LifecycleCallbacks;

public interface ManageContract extends LifecycleCallbacks {


    void loadSubordinatesByUserCode(int current, int size, boolean loadMore, String userType, String userCode);

    void loadRebateRange();

    void loadSubordinatesByUserId(int current, int size, boolean loadMore, String userType, String userCode);

    void loadAllSubordinates();

    void updateBonusGroup(String userCode, String bonusGroup);

    BonusGroup getCurrentAgent();
}
