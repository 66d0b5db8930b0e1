/*
 * Declares the withdraw request and the pre-check that picks its confirmation step.
 */
package app.wallet;

import app.base.LifecycleCallbacks;

public interface WithdrawContract extends LifecycleCallbacks {
    void withdraw(double amount, String code);
    void onWithdrawRequested(final String amount, final double balance);
}
