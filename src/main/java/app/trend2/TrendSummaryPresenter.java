/*
 * Declares a single request for the lottery type list, plus the inherited lifecycle callbacks.
 */
package app.trend2;

import app.base.LifecycleCallbacks;

public interface TrendSummaryPresenter extends LifecycleCallbacks {
    void loadSummaryTypes();
}
