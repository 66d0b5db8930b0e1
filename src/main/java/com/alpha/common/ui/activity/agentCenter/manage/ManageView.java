/*
 * Screen callbacks the management presenter drives: replacing or appending subordinate lists with
 * their total and summaries, hiding the loading indicator and confirming a bonus group update.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import com.alpha.origin.entity.agent.UserAgentInfo;
import com.alpha.origin.entity.agent.UserAgentSummary;

import java.util.List;

public interface ManageView  {

    void showSubordinates(int total, List<UserAgentInfo> list, List<UserAgentSummary> summary);

    void hideLoading();

    void appendSubordinates(int total, List<UserAgentInfo> list, List<UserAgentSummary> summary, boolean more);

    void onUpdateSuccess();

}
