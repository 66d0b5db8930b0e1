/*
 * Declares a presenter contract with one action, submit, plus lifecycle callbacks.
 */
package app.wallet;

import app.base.LifecycleCallbacks;

public interface AccountActionContract extends LifecycleCallbacks {
    void submit();
}
