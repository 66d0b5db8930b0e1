/*
 * Presenter contract for loading buy and sell reports within a time range, with an optional user
 * id.
 */
package app.records;

import app.base.LifecycleCallbacks;

public interface BuyRecordPresenter extends LifecycleCallbacks {

    void setUserId(String userId);

    void loadBuyRecords(String gtBetDatetime, String ltBetDatetime);

    void loadSellRecords(String gtBetDatetime, String ltBetDatetime);
}
