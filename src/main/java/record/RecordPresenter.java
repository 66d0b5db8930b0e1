/*
 * Declares loadItems, which takes the dictionary name, on top of the shared lifecycle callbacks.
 */
package record;

import app.base.LifecycleCallbacks;

/**
 * Presenter contract for a record filter: loads the options of a dictionary such as "TRADE_TYPE".
 */
public interface RecordPresenter extends LifecycleCallbacks {
    void loadItems(String dictName);
}
