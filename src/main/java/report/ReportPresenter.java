/*
 * Declares the report search and paging calls plus setType; onCreate gets an empty default, so
 * implementations need not override it.
 */
package report;

import android.os.Bundle;

import app.base.LifecycleCallbacks;

/**
 * Presenter of the agent team reports. The type is "1" for the agent's own report and "2" for
 * the team's; it applies to the next search or page load.
 */
public interface ReportPresenter extends LifecycleCallbacks {

    default void onCreate(Bundle savedInstanceState) {}

    void setType(String type);

    void search(String gtTime, String ltTime, String userCode);

    void loadReport(int page, int size, boolean loadMore, String gtTime, String ltTime, String userCode);
}
