/*
 * Presenter contract adding a paged agent load to the shared lifecycle callbacks.
 */
package app.agent;

import app.base.LifecycleCallbacks;

/** 代理中心 Presenter。 */
public interface AgentCenterPresenter extends LifecycleCallbacks {
    void loadAgents(int pageNum, int pageSize, boolean refresh);
}
