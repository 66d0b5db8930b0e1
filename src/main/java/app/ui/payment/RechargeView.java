/*
 * Presenter contract for loading one page of recharge records, plus the methods inherited from
 * LifecycleCallbacks.
 */
package app.ui.payment;

import app.balance.request.RechargeRecordQuery;
import app.base.LifecycleCallbacks;

public interface RechargeView extends LifecycleCallbacks {
    void loadRecharges(int current, int size, boolean reset, RechargeRecordQuery query);
}
