/*
 * Declares a presenter contract on top of LifecycleCallbacks: refresh, a filtered, sorted and
 * paged agent list request that may append, per-row check state, and a loading-more flag.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import app.base.LifecycleCallbacks;

public interface AgentManagePresenter extends LifecycleCallbacks {

    void refresh();

    void requestAgentList(String userId, String startTime, int startPage, String endTime, String keyword, String sortKey, String sortType, boolean appendResult, boolean showProgress, String filterKey, String filterValue);

    void updateItemState(int adapterPosition, boolean isChecked);

    boolean isLoadingMore();
}
