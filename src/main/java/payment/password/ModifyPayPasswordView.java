/*
 * Contract for a lifecycle-aware presenter that changes an existing pay password.
 */
package payment.password;

import app.base.LifecycleCallbacks;

public interface ModifyPayPasswordView extends LifecycleCallbacks {
    void modifyPayPassword(final String oldPayPassword, final String newPayPassword);
}
