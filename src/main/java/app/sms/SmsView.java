package app.sms;

import com.alpha.origin.entity.homepage.HomeTabPresenterImpl;

/**
 * Callbacks the SMS presenter makes back into the dialog.
 */
public interface SmsView {
    void showCountdown();

    void openBindDigital();

    void onVerifySuccess(HomeTabPresenterImpl data);
}
