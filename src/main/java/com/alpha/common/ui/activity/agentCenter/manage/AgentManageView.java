/*
 * Declares the callbacks a view implements to show an upgrade dialog, report a submit, set bonus
 * rates, receive selected user ids, and react to group changes.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import com.alpha.origin.entity.agent.BonusGroup;

import java.util.List;

public interface AgentManageView {

    void showUpgradeDialog(BonusGroup currentAgent, BonusGroup userUpdatedSet, int updatedCount);

    void onSubmitSuccess();

    void setBonusRate(int bonusRate, double curBonusRate);

    void onUserIdsSelected(List<String> userIds);

    void onGroupChanged(int checkedRadioButtonId);
}
