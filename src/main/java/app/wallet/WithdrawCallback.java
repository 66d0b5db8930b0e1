/*
 * Receives balance, confirmation-step and success events, and answers whether a withdrawal may
 * proceed.
 */
package app.wallet;

import com.alpha.origin.entity.homepage.AccountBalance;

public interface WithdrawCallback {
    void onUserInfoLoaded(AccountBalance data);
    void onVerificationRequired();
    void onPasswordRequired();
    void onWithdrawSuccess();
    boolean canWithdraw();
}
