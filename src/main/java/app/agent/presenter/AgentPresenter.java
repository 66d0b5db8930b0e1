/*
 * Contract for a presenter that loads agent configuration and follows the host lifecycle.
 */
package app.agent.presenter;

import app.base.LifecycleCallbacks;

public interface AgentPresenter extends LifecycleCallbacks {
    void loadAgents();
}
