/*
 * Callbacks the presenter uses to report SMS and wallet results to the dialog.
 */
package app.sms;

import com.alpha.origin.entity.homepage.WalletResult;

public interface SmsView {
    void showCountdown();

    void openBindDigital();

    void onVerifySuccess(WalletResult data);
}
