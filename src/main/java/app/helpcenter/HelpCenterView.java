/*
 * Adds a help-center search action on top of the LifecycleCallbacks hooks.
 */
package app.helpcenter;

import app.base.LifecycleCallbacks;

public interface HelpCenterView extends LifecycleCallbacks {

    void searchHelpCenter(String name);
}
