/*
 * Contract for a lifecycle-aware presenter that sets the pay password from one value.
 */
package payment.password;

import app.base.LifecycleCallbacks;

public interface SetPayPasswordView extends LifecycleCallbacks {
    void setPayPassword(final String payPassword);
}
