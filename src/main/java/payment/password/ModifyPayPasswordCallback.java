/*
 * Notifies the caller once a pay-password change request has finished.
 */
package payment.password;

public interface ModifyPayPasswordCallback {
    void onComplete();
}
