/*
 * Presenter contract that adds periodic ranking refresh to the lifecycle hooks.
 */
package app.homepage.ranking;

import app.base.LifecycleCallbacks;

public interface RankingRefresher extends LifecycleCallbacks {

    void startPolling();
}
