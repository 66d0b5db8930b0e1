/*
 * Presenter contract for one chat ranking page, with lifecycle hooks inherited for cleanup.
 */
package app.chat.page;

import app.base.LifecycleCallbacks;

public interface ChatPagePresenter extends LifecycleCallbacks {

    /**
     * Loads the chat ranking of one type ("3", "2" or "4", by the page's tab).
     */
    void loadMembersByType(String type);
}
