/*
 * Language list loading on top of lifecycle callbacks.
 */
package app.homepage;

import app.base.LifecycleCallbacks;

public interface LineView extends LifecycleCallbacks {

    void loadLineList();

}
