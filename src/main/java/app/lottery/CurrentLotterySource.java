/*
 * Lifecycle-aware source that reports the id of the currently selected lottery.
 */
package app.lottery;

import app.base.LifecycleCallbacks;

public interface CurrentLotterySource extends LifecycleCallbacks {

    String getCurrentLotteryId();

}
