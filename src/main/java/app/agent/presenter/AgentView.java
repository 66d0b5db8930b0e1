/*
 * Display callbacks for the agent screen: one configuration, or nothing.
 */
package app.agent.presenter;

import com.alpha.origin.entity.agent.ActivityConfig;

public interface AgentView{

    void showAgent(ActivityConfig  agent);

    void showEmpty();
}
