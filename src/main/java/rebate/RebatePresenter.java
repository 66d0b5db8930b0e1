/*
 * Requests one page of rebate records between two times; showLoading is forwarded to the view.
 */
package rebate;

import app.base.LifecycleCallbacks;

/**
 * 返点记录 Presenter 接口
 */
public interface RebatePresenter extends LifecycleCallbacks {

    void queryRebate(String startTime, String endTime, int page, int size, boolean showLoading);
}
