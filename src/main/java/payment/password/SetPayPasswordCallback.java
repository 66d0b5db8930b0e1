/*
 * Notifies the caller once a request to set the pay password finishes.
 */
package payment.password;

public interface SetPayPasswordCallback {
    void onComplete();
}
