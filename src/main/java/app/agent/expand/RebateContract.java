/*
 * Loads and exposes the two end bonus groups, pages expand records, and sends an expand id to the
 * server.
 */
package app.agent.expand;

import com.alpha.origin.entity.agent.BonusGroup;

import app.base.LifecycleCallbacks;

public interface RebateContract extends LifecycleCallbacks {

    BonusGroup getSecondExpand();

    void bindExpandId(String mExpandId);

    BonusGroup getFirstExpand();

    void loadRebateRange();

    void loadExpandList(int page, int pageParams, boolean refresh);
}
