/*
 * Lookup contract for a presenter, combined with the shared lifecycle callbacks.
 */
package ui.account;

import app.base.LifecycleCallbacks;

public interface QueryUserView extends LifecycleCallbacks {
    void queryUser(String userCode, String telPhone4);
}
